/*
 * Runs the main screen. It asks for storage access at startup, and it shows an extra app card when
 * AdManager.isAdExpired is true. The scan and restored-files buttons each show a fallback
 * interstitial and then continue whatever the ad result. A scan needs storage access: startScan
 * records the scan type and sets pendingScan, and the permission result then opens the scan screen
 * only when that flag is set. Leaving through onDestroy clears the shared RecoveryData.
 */
package com.ralravio.image.recovery.aa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.RecoveryApp;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.AdResultListener;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.RecoveryData;
import com.ralravio.image.recovery.d.Toasts;
import com.dradera.file.restore.binding.MainBaseBinding;

public class MAct extends BaseActivity<MainBaseBinding> implements View.OnClickListener {
    /**
     * Set only by startScan. It lets onRequestPermissionsResult tell a scan-triggered request
     * apart from the one made at startup.
     */
    private boolean pendingScan = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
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
        // The toolbar shows no up arrow on this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The return value is ignored here. The request is only asked for early, and since
        // pendingScan is still false, its result can lead only to the denial toast.
        checkStoragePermission();
        if(AdManager.isAdExpired()){
            binding.layoutAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterContentSet() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RecoveryData is a shared singleton, so clearing it here drops the scan results held for
        // the other screens.
        RecoveryApp.getInstance().resetLastStopTime();
        RecoveryData.getInstance().clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_privacy_police:
                // The privacy page opens in whatever app handles ACTION_VIEW for the URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/privacypolicy.html")));
                return true;
            case R.id.menu_rate_us:
                AppUtils.rateApp(this);
                return true;
            case R.id.menu_share_us:
                AppUtils.shareApp(this);
                return true;
        }
        // Menu items not handled above go to the base class.
        return super.onMenuItemClick(item);
    }

    /**
     * Opens the named app when it is installed. Otherwise it opens the store page for the package
     * given in the else branch.
     */
    public void onAppAdClick(View view) {
        String packageName = "com.mediarecovery.deletedvideorecovery.deletedaudiorecovery";
        if(AppUtils.isAppInstalled(this, packageName)){
            AppUtils.openApp(this, packageName);
        }else{
            AppUtils.openStorePage(this, "com.recover.video.deletedvideorecovery");
        }
    }


    public void onBackPressed() {
        // The task moves to the background instead of finishing, so onDestroy and its data
        // clearing do not run on Back.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The scan continues after the interstitial whatever the result, as a photo scan.
     */
    public void onScanClick(View view) {
        AdManager.getInstance().showFallbackInterstitial(this, new AdResultListener() {
            @Override
            public void onResult(boolean isAdShowed) {
                startScan(RecoveryData.SCAN_TYPE_PHOTO);
            }
        });
    }

    public void onRestoredClick(View view) {
        // The review screen opens whatever the interstitial result is.
        AdManager.getInstance().showFallbackInterstitial(this, new AdResultListener() {
            @Override
            public void onResult(boolean isAdShowed) {
                Navigator.openReview(MAct.this);
            }
        });
    }

    private void startScan(int scanType) {
        // The scan type is stored before the permission check, so the scan screen can read it
        // whether it opens here or from the permission callback.
        RecoveryData.getInstance().setScanType(scanType);
        pendingScan = true;
        // When access is missing, the request is sent and the scan screen opens later from
        // onRequestPermissionsResult.
        if (checkStoragePermission()) {
            Navigator.openScan(this);
        }
    }

    /**
     * Returns true only when reading is already allowed. Otherwise it requests access with code 0
     * and returns false. API 33 and up checks READ_MEDIA_IMAGES, and below 23 there are no runtime
     * grants.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // Three permissions are asked for together, but the result handler checks only the
                // first, READ_MEDIA_IMAGES on this branch.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            }
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Here the first entry, READ_EXTERNAL_STORAGE, is the one the result handler checks.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled, and it is treated as a denial.
        // The request code is not checked, because both requests use code 0.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toasts.show(this, R.string.storage_permission);
        } else if (this.pendingScan) {
            Navigator.openScan(this);
        }
    }
}
