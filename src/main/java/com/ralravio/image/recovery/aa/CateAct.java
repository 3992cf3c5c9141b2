/*
 * Shows the recovered photo categories held in the shared RecoveryData as a two-column grid. When
 * there are no categories, it opens the finish screen with the no-photo message instead.
 */
package com.ralravio.image.recovery.aa;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.a.CategoryAdapter;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.RecoveryData;
import com.dradera.file.restore.binding.ResultBaseBinding;

public class CateAct extends BaseActivity<ResultBaseBinding> {
    private CategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate;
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
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The check comes before any adapter is built, so an empty result never shows an empty
        // grid. The return keeps the rest of the setup from running on an activity that is already
        // finishing.
        if (RecoveryData.getInstance().getCategories().size() == 0) {
            Navigator.openFinish(this, getString(R.string.no_recovery_photo),false);
            finish();
            return;
        }
        // The adapter gets only the activity, so the category list it shows is not passed in from
        // here.
        adapter = new CategoryAdapter(this);
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.resultList.setAdapter(adapter);
    }

    @Override
    protected void afterContentSet() {

    }
}
