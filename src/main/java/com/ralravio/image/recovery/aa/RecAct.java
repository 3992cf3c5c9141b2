/*
 * Shows the files of one recovered category as a checkable two-column grid, with a live count and
 * total size of the selected files. The category index comes from the "category" extra into the
 * shared RecoveryData. A missing, out-of-range or empty category sends the user to the finish
 * screen instead. The adapter reports selection changes through onUpdate, which recomputes the
 * summary, and the action button passes the selected files to AppUtils.shareFiles.
 */
package com.ralravio.image.recovery.aa;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.a.CheckableImageAdapter;
import com.ralravio.image.recovery.b.FileGroup;
import com.ralravio.image.recovery.c.UpdateListener;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.RecoveryData;
import com.ralravio.image.recovery.d.Toasts;
import com.dradera.file.restore.binding.RecBaseBinding;

import java.io.File;

public class RecAct extends BaseActivity<RecBaseBinding> implements UpdateListener {
    private CheckableImageAdapter adapter;
    private int categoryIndex;
    private FileGroup recoveryGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rec;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.restore_photo);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected void beforeContentSet() {
        try {
            // The index defaults to 0 when the extra is missing.
            this.categoryIndex = getIntent().getIntExtra("category", 0);
            // With 3 categories, index 3 fails this check. A negative index passes it but makes
            // get throw, which the catch below handles the same way.
            if (categoryIndex >= RecoveryData.getInstance().getCategories().size()) {
                Navigator.openFinish(this, getString(R.string.no_recovery_photo), false);
                finish();
                return;
            }
            // recoveryGroup stays null on every failure path, and initContent relies on that.
            recoveryGroup = RecoveryData.getInstance().getCategories().get(categoryIndex);
        } catch (Exception e) {
            e.printStackTrace();
            Navigator.openFinish(this, getString(R.string.no_recovery_photo), false);
            finish();
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Without a group, beforeContentSet has already opened the finish screen and finished.
        if (recoveryGroup == null) {
            return;
        }
        // A category with no files also ends at the finish screen, not an empty grid.
        if (recoveryGroup.getFiles().size() == 0) {
            Navigator.openFinish(this, getString(R.string.no_recovery_photo), false);
            finish();
            return;
        }
        // The activity is passed as the UpdateListener, so each selection change calls onUpdate.
        adapter = new CheckableImageAdapter(this, recoveryGroup, this);
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.resultList.setAdapter(adapter);
        // The first call shows the starting totals before the user selects anything.
        updateSummary();
    }

    @Override
    protected void afterContentSet() {

    }

    public void refreshAdapter() {
        this.adapter.clearSelection();
    }

    /**
     * Counts only files that are both selected and still on disk. For example, selected files of
     * 1000 and 2000 bytes, plus a selected one that was deleted, give "(2 File(s), " followed by
     * the formatted 3000 bytes.
     */
    public void updateSummary() {
        if (recoveryGroup.getFiles().size() == 0) return;
        int count = 0;
        long size = 0;
        for (File f : recoveryGroup.getFiles()) {
            if (adapter.getSelectedFiles().contains(f) && f.exists()) {
                count++;
                size += f.length();
            }
        }
        binding.restoreText.setText("(" + count + " File(s), " + AppUtils.formatFileSize(size) + " size)");
    }

    @Override
    public void onUpdate() {
        updateSummary();
    }

    public void onRecoveryClick(View view) {
        if (noFileSelected()) {
            Toasts.show(this, R.string.cannot_delete);
        } else {
            AppUtils.shareFiles(this, this.adapter.getSelectedFiles());
        }
    }

    /**
     * Returns true when none of this category's files is in the adapter's selected set. Selected
     * files outside the category do not count.
     */
    private boolean noFileSelected() {
        boolean noneSelected = true;
        for (File f : recoveryGroup.getFiles()) {
            if (adapter.getSelectedFiles().contains(f)) {
                noneSelected = false;
            }
        }
        return noneSelected;
    }

}
