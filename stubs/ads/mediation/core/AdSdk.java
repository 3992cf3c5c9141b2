/*
 * Stand-in for the ad mediation SDK (ads.mediation.core), which no reachable registry serves. An ad
 * service is not rebuilt: a placement that init registered shows a plain placeholder, any other
 * placement fails.
 */
package ads.mediation.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdk {
    private static AdSdk instance;

    private final Map<String, PlacementConfig> placements = new HashMap<>();

    private AdSdk() {
    }

    public static synchronized AdSdk getInstance() {
        if (instance == null) {
            instance = new AdSdk();
        }
        return instance;
    }

    public void init(Context context, List<PlacementConfig> configs) {
        for (PlacementConfig config : configs) {
            placements.put(config.name, config);
        }
    }

    /**
     * A registered placement gets a placeholder banner in the slot's container and onAdLoaded;
     * any other gets onAdFailed.
     */
    public void show(AdSlot slot) {
        if (!placements.containsKey(slot.getPlacement())) {
            slot.getListener().onAdFailed();
            return;
        }
        TextView banner = new TextView(slot.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight(150);
        banner.setBackgroundColor(Color.parseColor("#FFE082"));
        banner.setTextColor(Color.BLACK);
        slot.getContainer().removeAllViews();
        slot.getContainer().addView(banner);
        slot.getListener().onAdLoaded();
    }

    public static class PlacementConfig {
        private String name;
        private final List<String> keywords = new ArrayList<>();
        private String adUnitId;

        public void setName(String name) {
            this.name = name;
        }

        public void addKeyword(String keyword) {
            keywords.add(keyword);
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }
}
