/*
 * Base screen that inflates a data-binding layout and runs a fixed setup order for subclasses.
 * onCreate sets portrait, then inflates the layout from getLayoutId. It then calls
 * beforeContentSet, sets up the toolbar, and calls initContent and afterContentSet, so every hook
 * can already use binding. The toolbar's home button acts as back. One progress dialog is shared
 * by showProgress and dismissProgress.
 */
package com.ralravio.image.recovery.aa;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.d.Logger;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    protected T binding;
    protected ProgressDialog progressDialog = null;

    protected abstract void afterContentSet();

    protected abstract void beforeContentSet();

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected abstract String getTitleText();

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    protected abstract void initContent(Bundle bundle);

    public void showProgress() {
        // The dialog is created once and reused. ProgressDialog.show already displays it, and
        // later calls show it again until dismissProgress clears the field.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, null, getString(R.string.md_loading));
        }
        this.progressDialog.show();
    }

    public void dismissProgress() {
        try {
            // While the activity is finishing, the dialog and the field are left as they are.
            if (isFinishing()) {
                return;
            }
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                // Clearing the field makes the next showProgress build a new dialog.
                this.progressDialog = null;
            }
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        // A layout id of -1 means no layout, so binding stays null and none of the setup hooks
        // run.
        if (layoutId != -1) {
            this.binding = DataBindingUtil.setContentView(this, layoutId);
            beforeContentSet();
            setupToolbar();
            initContent(bundle);
            afterContentSet();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        String titleText = getTitleText();
        // A null or empty title falls back to the app name.
        if (!TextUtils.isEmpty(titleText)) {
            toolbar.setTitle(titleText);
        } else {
            toolbar.setTitle(R.string.app_name);
        }
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns this toolbar's
        // bar and not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled as
        // back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
