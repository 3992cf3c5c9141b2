/*
 * Runs one interstitial through AdManager and tells the caller when it is over. A flag stays set
 * for as long as the ad flow runs.
 */
package com.ralravio.image.recovery.d;

import android.app.Activity;

/**
 * Shows the launch ad and the ad on return to the foreground through AdManager, and remembers
 * while one of them is on screen.
 */
public class AdController {
    private boolean showingAd = false;

    public boolean isShowingAd() {
        return showingAd;
    }

    /**
     * Does nothing without an activity or while an ad is already showing.
     */
    public void showAdIfAvailable(Activity activity) {
        if (activity != null && !showingAd) {
            showAd(activity, null);
        }
    }

    public void showAd(Activity activity, AdListener listener) {
        // Set before the request and cleared only in onResult, so it stays true if no result ever
        // arrives; showAd itself does not check it.
        showingAd = true;
        AdManager.getInstance().showFallbackInterstitial(activity, new AdResultListener() {
            @Override
            public void onResult(boolean success) {
                showingAd = false;
                if (listener != null) {
                    listener.onComplete(success);
                }
            }
        });
    }
}
