/*
 * Stand-in for the ad mediation SDK (ads.mediation.core), which no reachable registry serves. An ad
 * service is not rebuilt: a placement that init registered shows a plain placeholder, any other
 * placement fails.
 */
package ads.mediation.core;

public interface AdSlotListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClicked();
}
