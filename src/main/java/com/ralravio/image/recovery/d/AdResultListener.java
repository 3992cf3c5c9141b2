/*
 * In AdManager, onResult gets true after an interstitial closes and false when none was ready.
 */
package com.ralravio.image.recovery.d;

// 定义广告结果监听，用于统一回调。
public interface AdResultListener {
    void onResult(boolean success);
}
