/*
 * Shows the single photo whose path comes in the "file_path" extra. It loads through Glide, with a
 * default picture while loading and on error.
 */
package com.ralravio.image.recovery.aa;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.d.Logger;
import com.dradera.file.restore.binding.PhotoBaseBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PhoAct extends BaseActivity<PhotoBaseBinding> {
    private String filePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pho;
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
        // The path is null when the extra is missing.
        filePath = getIntent().getStringExtra("file_path");
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The catch covers exceptions thrown while the request is being built, such as Glide.with
        // on a destroyed activity. Load failures happen later and show the error drawable instead.
        try {
            Glide.with(this)
                    .load(filePath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_pic)
                            .error(R.drawable.ic_default_pic))
                    .into(binding.photoView);
        } catch (Exception e) {
            // The stack trace is logged and the view keeps whatever it showed before.
            Logger.log(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void afterContentSet() {

    }
}
