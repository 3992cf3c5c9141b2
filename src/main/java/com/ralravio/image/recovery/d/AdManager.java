/*
 * Singleton front for ads. init registers two banner placements with the mediation AdSdk, and
 * showBanner builds an AdSlot for a named placement inside a given container.
 * showInterstitialOrFallback picks the first ready interstitial in the order primary, tertiary,
 * secondary. It reports through one AdResultListener: true after the shown ad is dismissed, or
 * false at once when none is ready. The placement names used by ScanAct match those registered in
 * init.
 */
package com.ralravio.image.recovery.d;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.core.AdModel;
import ads.mediation.core.AdSdk;
import ads.mediation.core.AdSlot;
import ads.mediation.core.AdSlotListener;

/**
 * 广告管理器
 * 封装插屏和 Banner 的展示逻辑
 */
public class AdManager {
    private static AdManager instance;

    // 当前使用的上下文，用于广告初始化。
    private Context appContext;

    private AdManager() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // 初始化广告配置。
    public void init(Context context) {
        appContext = context;
        // 注册各个占位符及具体的广告单元，其他页面只需指定占位符即可。
        List<AdSdk.PlacementConfig> placements = new ArrayList<>();
        // The first argument is the placement name callers pass to showBanner. Keywords are null,
        // so only the unit id is attached.
        placements.add(buildPlacementConfig("RECOVERY_RESULT", null,
                "<RESULT_AD_UNIT_ID>"));
        placements.add(buildPlacementConfig("RECOVERY_FRESULT", null,
                "<RESULT_FALLBACK_AD_UNIT_ID>"));
        AdSdk.getInstance().init(context, placements);
    }

    // 展示广告，传入上下文与目标容器。
    public void showBanner(Context context, FrameLayout container, String placement,
                           AdModel adModel, AdSlotListener listener) {
        // With a null container nothing is shown and the listener gets no callback, so neither its
        // success nor its failure path runs.
        if (container == null) {
            return;
        }
        // A new slot is built on every call, carrying the container, model, placement and listener
        // to AdSdk.show.
        AdSlot banner = new AdSlot(context);
        banner.setContainer(container);
        banner.setAdModel(adModel);
        banner.setPlacement(placement);
        banner.setListener(listener);
        AdSdk.getInstance().show(banner);
    }

    private AdSdk.PlacementConfig buildPlacementConfig(String placement, String[] keywords, String unitId) {
        // 构建广告位配置。
        AdSdk.PlacementConfig config = new AdSdk.PlacementConfig();
        config.setName(placement);
        // Null or empty keyword arrays add nothing.
        if (keywords != null && keywords.length > 0) {
            for (String keyword : keywords) {
                config.addKeyword(keyword);
            }
        }
        // A null or empty unit id leaves the config without one.
        if (!TextUtils.isEmpty(unitId)) {
            config.setAdUnitId(unitId);
        }
        return config;
    }

    public static boolean isAdExpired() {
        // True once more than one day (24 × 60 × 60 × 1000 = 86,400,000 ms) has passed since this
        // fixed timestamp. It stays false before that point, including when the clock is set
        // earlier.
        long baseTimestamp = 1703121940666L;
        long oneDayMillis = 24L * 60L * 60L * 1000L;
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - baseTimestamp > oneDayMillis;
    }

    public void showInterstitialOrFallback(Activity activity, AdResultListener listener) {
        // The primary ad is used only when isReady reports a loaded ad under an hour old.
        // Otherwise the fallback order decides.
        if (PrimaryInterstitial.getInstance().isReady()) {
            PrimaryInterstitial.getInstance().show(activity, new PrimaryInterstitial.DismissCallback() {
                @Override
                public void onInterstitialDismissed() {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            });
        } else {
            showFallbackInterstitial(activity, listener);
        }
    }

    /**
     * The tertiary ad is tried before the secondary one. If neither is ready the listener hears
     * false immediately, so callers can still continue.
     */
    public void showFallbackInterstitial(Activity activity, AdResultListener listener) {
        if (TertiaryInterstitial.getInstance().isReady()) {
            TertiaryInterstitial.getInstance().show(activity, new TertiaryInterstitial.DismissCallback() {
                @Override
                public void onInterstitialDismissed() {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            });
        } else if (SecondaryInterstitial.getInstance().isReady()) {
            SecondaryInterstitial.getInstance().show(activity, new SecondaryInterstitial.DismissCallback() {
                @Override
                public void onInterstitialDismissed() {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }
}
