/*
 * Shows the guide screen, which has no title and no toolbar. Its start button leads to the main
 * screen.
 */
package com.ralravio.image.recovery.aa;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.RecoveryApp;
import com.ralravio.image.recovery.d.Navigator;
import com.dradera.file.restore.binding.GuideBaseBinding;

public class GAct extends BaseActivity<GuideBaseBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_g;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected void beforeContentSet() {
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {

    }

    @Override
    protected void afterContentSet() {

    }

    public void onStartClick(View view) {
        // The last stop time is reset before leaving. Calling finish afterwards takes the guide
        // off the back stack, so Back from the main screen does not return here.
        RecoveryApp.getInstance().resetLastStopTime();
        Navigator.openMain(this);
        finish();
    }
}
