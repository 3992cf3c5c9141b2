/*
 * Stand-in for the ad mediation SDK (ads.mediation.core), which no reachable registry serves. An ad
 * service is not rebuilt: a placement that init registered shows a plain placeholder, any other
 * placement fails.
 */
package ads.mediation.core;

import android.content.Context;
import android.widget.FrameLayout;

public class AdSlot {
    private final Context context;
    private FrameLayout container;
    private AdModel adModel;
    private String placement;
    private AdSlotListener listener;

    public AdSlot(Context context) {
        this.context = context;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(AdSlotListener listener) {
        this.listener = listener;
    }

    Context getContext() {
        return context;
    }

    FrameLayout getContainer() {
        return container;
    }

    String getPlacement() {
        return placement;
    }

    AdSlotListener getListener() {
        return listener;
    }
}
