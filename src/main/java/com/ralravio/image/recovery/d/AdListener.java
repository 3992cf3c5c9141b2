package com.ralravio.image.recovery.d;

// 广告展示结束的回调。
public interface AdListener {
    /**
     * Called once the ad flow ends; true when an interstitial was shown.
     */
    void onComplete(boolean isAdShown);
}
