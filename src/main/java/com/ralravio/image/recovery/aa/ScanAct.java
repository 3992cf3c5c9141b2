/*
 * Scan screen that shows the scanning view, hooks a listener into the shared RecoveryData, starts
 * the scan and loads a banner. Each found file raises an on-screen counter on the UI thread. When
 * the scan completes, the scan layout is swapped for a result layout that shows RecoveryData's own
 * count. scanFinished lets onDestroy stop only a scan that has not completed, while leaving with
 * back stops it in every case. The result button shows an interstitial, then opens the categories
 * screen and finishes.
 */
package com.ralravio.image.recovery.aa;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.c.ScanListener;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.AdResultListener;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.Navigator;
import com.ralravio.image.recovery.d.PrimaryInterstitial;
import com.ralravio.image.recovery.d.RecoveryData;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.dradera.file.restore.binding.ActivityScanBinding;

import ads.mediation.core.AdModel;
import ads.mediation.core.AdSlotListener;

/**
 * 扫描页面，展示扫描进度并在扫描完成后展示结果。
 */
public class ScanAct extends BaseActivity<ActivityScanBinding> {

    /**
     * Set to true in showResults. onDestroy reads it to skip stopScan once the scan has completed.
     */
    private boolean scanFinished = false;
    /**
     * Drives only the live counter. It is changed only inside the UI-thread runnable, so
     * increments never run at the same time.
     */
    private int foundCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected void beforeContentSet() {
        // 无额外处理，直接继续进入内容初始化。
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        binding.scanningView.setVisibility(View.VISIBLE);
        // startScan runs before loadAds, so the scan does not wait on the banner request.
        startScan();
        loadAds();
    }

    @Override
    protected void afterContentSet() {
        // 当前页面无需额外处理。
    }

    // 先加载主广告位，失败后改用备用广告位；两者都失败时显示应用推荐。
    private void loadAds() {
        AdManager.getInstance().showBanner(
                this,
                binding.adContainer,
                "RECOVERY_RESULT",
                AdModel.AD_MODEL_LIGHT_MIDDLE,
                new AdSlotListener() {
                    @Override
                    public void onAdFailed() {
                        // Second placement into the same container, with the same success handling
                        // as the first.
                        AdManager.getInstance().showBanner(
                                ScanAct.this,
                                binding.adContainer,
                                "RECOVERY_FRESULT",
                                AdModel.AD_MODEL_LIGHT_MIDDLE,
                                new AdSlotListener() {
                                    @Override
                                    public void onAdFailed() {
                                        // Both placements failed, so adLayout stays hidden and
                                        // appAdLayout is shown in its place.
                                        binding.appAdLayout.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        binding.adLayout.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }
                                }
                        );
                    }

                    @Override
                    public void onAdLoaded() {
                        binding.adLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked() {
                    }
                }
        );
    }

    private void startScan() {
        // Warms the primary interstitial only when isAdExpired is true. If that load reports an
        // error, the secondary one is preloaded with no callback, so onShowFileClick may still
        // find an ad ready.
        if (AdManager.isAdExpired()) {
            PrimaryInterstitial.getInstance().preload(new PrimaryInterstitial.LoadCallback() {
                @Override
                public void onLoadFinished(boolean isError) {
                    if (isError) {
                        SecondaryInterstitial.getInstance().preload(null);
                    }
                }
            });
        }
        // The listener is set before startScan is called, so callbacks from the very start of the
        // scan already have a receiver.
        RecoveryData.getInstance().setScanListener(new ScanListener() {
            @Override
            public void onScanComplete() {
                // RecoveryData already delivers this on the main thread, so unlike onFileFound it
                // is not posted.
                showResults();
            }

            @Override
            public void onFileFound(String filePath) {
                // runOnUiThread keeps the counter and TextView update on the main thread whatever
                // thread reports the file. For example, three reports show 1, 2 and 3 in turn.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        foundCount++;
                        binding.foundCountText.setText(String.valueOf(foundCount));
                    }
                });
            }
        });
        RecoveryData.getInstance().startScan();
    }

    private void showResults() {
        scanFinished = true;
        binding.scanLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        // The final number comes from RecoveryData.getFoundCount, not from the local foundCount.
        binding.resultCountText.setText(String.valueOf(RecoveryData.getInstance().getFoundCount()));
    }

    public void onAppAdClick(View view) {
        // 已安装关联应用时直接打开，否则打开另一应用的商店页面。
        String targetPackage = "com.mediarecovery.deletedvideorecovery.deletedaudiorecovery";
        String fallbackPackage = "com.recover.video.deletedvideorecovery";
        // The installed check and the store page use different package names.
        if (AppUtils.isAppInstalled(this, targetPackage)) {
            AppUtils.openApp(this, targetPackage);
        } else {
            AppUtils.openStorePage(this, fallbackPackage);
        }
    }

    public void onShowFileClick(View view) {
        // 展示插页广告后打开分类页面。
        AdManager.getInstance().showInterstitialOrFallback(this, new AdResultListener() {
            @Override
            public void onResult(boolean isClose) {
                // isClose is ignored, so navigation happens both after an ad closes and at once
                // when no ad was ready.
                Navigator.openCategories(ScanAct.this);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the scan whether or not it finished. For an unfinished scan, onDestroy calls
        // stopScan(true) a second time.
        RecoveryData.getInstance().stopScan(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers any exit path other than back, as long as showResults has not run.
        if (!scanFinished) {
            RecoveryData.getInstance().stopScan(true);
        }
    }
}
