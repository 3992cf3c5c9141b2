/*
 * Singleton for a third interstitial, with the same load, hold and show cycle as the others. One
 * ad is held at a time and counts as ready for an hour after loading. show falls through to the
 * dismiss callback when no ad is held. The load and dismiss callbacks are single fields that each
 * new preload or show overwrites. AdManager tries it first whenever the primary ad is not ready.
 */
package com.ralravio.image.recovery.d;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralravio.image.recovery.RecoveryApp;

/**
 * 备用插页广告管理类，与主插页使用同一广告单元 ID。
 */
public class TertiaryInterstitial {

    public interface LoadCallback {
        void onLoadFinished(boolean isError);
    }

    public interface DismissCallback {
        void onInterstitialDismissed();
    }

    private static TertiaryInterstitial instance;

    private InterstitialAd ad;
    /**
     * Load timestamp behind the one-hour freshness rule in isReady.
     */
    private long loadedAt;
    private LoadCallback loadListener;
    private DismissCallback dismissListener;

    private String adUnitId = "<INTERSTITIAL_AD_UNIT_ID>";

    private TertiaryInterstitial() {
    }

    public static TertiaryInterstitial getInstance() {
        if (instance == null) {
            instance = new TertiaryInterstitial();
        }
        return instance;
    }

    // 已加载且加载时间未超过一小时才视为可用。
    public boolean isReady() {
        // Both conditions must hold: an ad is held, and fewer than 3,600,000 ms have passed since
        // it loaded.
        return ad != null && (System.currentTimeMillis() - loadedAt < 3600000L);
    }

    public void preload(LoadCallback listener) {
        try {
            this.loadListener = listener;
            // Repeated preloads while a fresh ad is held do nothing except replace the stored
            // listener.
            if (!isReady()) {
                loadAd();
            }
        } catch (Exception e) {
            // Exceptions from the request or the load call go to the listener as an error.
            ad = null;
            if (loadListener != null) {
                loadListener.onLoadFinished(true);
            }
            Log.e("ADError", Log.getStackTraceString(e));
        }
    }

    public void show(Activity activity, DismissCallback listener) {
        this.dismissListener = listener;
        // The held ad is shown even if it is older than an hour, because only null is checked.
        if (ad != null) {
            ad.show(activity);
        } else if (this.dismissListener != null) {
            // Calling the dismiss callback here lets callers proceed the same way whether or not
            // an ad appeared.
            this.dismissListener.onInterstitialDismissed();
        }
    }

    private void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(RecoveryApp.getInstance(), adUnitId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loadedAt = System.currentTimeMillis();
                        ad = interstitialAd;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad is cleared before the listener runs, so the next show
                                // with no reload goes straight to the callback.
                                ad = null;
                                if (dismissListener != null) {
                                    dismissListener.onInterstitialDismissed();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                ad = null;
                                if (dismissListener != null) {
                                    dismissListener.onInterstitialDismissed();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // 显示动作无需额外处理。
                            }
                        });
                        // A successful load reports false, meaning no error, to the latest preload
                        // listener.
                        if (loadListener != null) {
                            loadListener.onLoadFinished(false);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("ADError", loadAdError.getMessage());
                        // A failed load leaves no ad held, so isReady stays false until a later
                        // preload succeeds.
                        ad = null;
                        if (loadListener != null) {
                            loadListener.onLoadFinished(true);
                        }
                    }
                });
    }
}
