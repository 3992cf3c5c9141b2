/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which this build cannot use: the
 * registry serves only releases that need a newer androidx.core than aapt here can link. An ad
 * service is not rebuilt; this keeps the calls that the app makes, with a loaded ad that has no
 * screen of its own.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /**
     * Every load succeeds at once: the callback gets a new ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // All arguments are ignored, and the callback runs before load returns; the library calls
        // back later, possibly with onAdFailedToLoad.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * There is no ad screen to open, so the ad reports itself shown and then dismissed.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
