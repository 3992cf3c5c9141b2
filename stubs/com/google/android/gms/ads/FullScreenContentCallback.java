/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which this build cannot use: the
 * registry serves only releases that need a newer androidx.core than aapt here can link. An ad
 * service is not rebuilt; this keeps the calls that the app makes, with a loaded ad that has no
 * screen of its own.
 */
package com.google.android.gms.ads;

/**
 * The library's callback also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
