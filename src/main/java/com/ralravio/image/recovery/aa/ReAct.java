/*
 * Lists the image files in the recovered-photos folder as a two-column thumbnail grid. When there
 * are none, it opens the finish screen with the no-photo message and closes.
 */
package com.ralravio.image.recovery.aa;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.a.ThumbnailAdapter;
import com.ralravio.image.recovery.d.AppConstants;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Navigator;
import com.dradera.file.restore.binding.ReBaseBinding;

import java.io.File;
import java.util.ArrayList;

public class ReAct extends BaseActivity<ReBaseBinding> {

    private ArrayList<File> photoFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.view_restore_photos);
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
        File rootDir = Environment.getExternalStorageDirectory();
        // From Android 11 on, the app-specific directory is used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootDir = this.getExternalFilesDir(null);
        }
        // The folder is AppConstants.folderPath, placed under the chosen root.
        File folderDir = new File(rootDir, AppConstants.folderPath);
        if(!folderDir.exists()){
            // Creating the folder first makes listFiles return an empty array rather than null on
            // a first run.
            folderDir.mkdirs();
        }
        // Only direct entries are listed, not subfolders' contents, and listFiles gives them in no
        // fixed order.
        File[] files = folderDir.listFiles();
        addImageFiles(files);
        // An empty list also covers a folder that holds only non-image files.
        if (photoFiles.size() == 0) {
            Navigator.openFinish(this, getString(R.string.no_recovery_photo), false);
            finish();
            return;
        }
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, photoFiles);
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.resultList.setAdapter(adapter);
    }

    @Override
    protected void afterContentSet() {
    }

    private void addImageFiles(File[] files){
        // A null array, which listFiles returns on an I/O error, adds nothing.
        if(files==null || files.length==0) return;
        for(File file:files){
            // Files are kept by name only, through AppUtils.isImageFile. The contents are not
            // checked.
            if(AppUtils.isImageFile(file.getName())){
                photoFiles.add(file);
            }

        }
    }
}
