/*
 * Application object that counts started activities, excluding launch, scan and ad screens, and
 * uses that count to tell when the app goes to the background and comes back. When the count drops
 * to zero it stores the stop time. If a tracked activity starts again more than 10 seconds later
 * and AdManager reports its ad as expired, it preloads the tertiary interstitial and then the
 * secondary one. Separately, the process-wide ON_START event asks AdController to show an ad on
 * the activity last recorded as current.
 */
package com.ralravio.image.recovery;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.ralravio.image.recovery.d.AdController;
import com.ralravio.image.recovery.d.AdListener;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.ralravio.image.recovery.d.TertiaryInterstitial;

public class RecoveryApp extends MultiDexApplication implements LifecycleObserver {

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static RecoveryApp instance;
    private AdController adController;
    /**
     * Number of tracked activities between onStart and onStop; zero means every tracked screen is
     * stopped.
     */
    private int startedActivityCount = 0;
    /**
     * Holds -1 while no background stop is recorded, which turns off the elapsed-time check in
     * onActivityStarted.
     */
    private long lastStopTime = -1;
    /**
     * Target activity for showAdIfAvailable; it is not updated while an ad is on screen.
     */
    private Activity currentActivity;

    private void registerLifecycleCallbacks() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Excluded screens are never counted, so opening or closing them neither marks the
                // app as backgrounded nor as returning.
                if (isTrackedActivity(activity)) {
                    startedActivityCount--;

                    if (startedActivityCount == 0) {
                        lastStopTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // An activity started while an ad is showing is not recorded, so the ad does not
                // become its own target.
                if (!adController.isShowingAd()) {
                    currentActivity = activity;
                }

                // For example, a stop at time t and a start at t+12000 gives 12000 > 10000, so
                // preloading runs if the ad has expired; a start at t+8000 skips it.
                if (isTrackedActivity(activity)) {
                    // Returning from background after more than 10 seconds
                    if (startedActivityCount == 0
                            && lastStopTime != -1
                            && System.currentTimeMillis() - lastStopTime > 10000
                            && AdManager.isAdExpired()) {
                        // The secondary interstitial is preloaded only after the tertiary one
                        // finishes without error.
                        TertiaryInterstitial.getInstance().preload(new TertiaryInterstitial.LoadCallback() {
                            @Override
                            public void onLoadFinished(boolean isError) {
                                if (!isError) {
                                    SecondaryInterstitial.getInstance().preload(null);
                                }
                            }
                        });
                    }

                    // The increment comes after the check, so the check sees zero only for the
                    // first tracked activity to start after a full stop.
                    startedActivityCount++;
                }
            }
        });
    }

    public static RecoveryApp getInstance() {
        return instance;
    }

    /**
     * Matches substrings of the class name relative to the package, so any class whose name
     * contains one of these texts is excluded.
     */
    private boolean isTrackedActivity(Activity activity) {
        return !activity.getLocalClassName().contains("LauAct")
                && !activity.getLocalClassName().contains("ScanAct")
                && !activity.getLocalClassName().contains("AdActivity");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before AdManager.init so code running during init can already reach getInstance.
        instance = this;
        AdManager.getInstance().init(this);

        registerLifecycleCallbacks();
        adController = new AdController();
    }

    /**
     * Triggered through the generated lifecycle adapter when the whole process moves to the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        adController.showAdIfAvailable(currentActivity);
    }

    /**
     * Clearing the stop time stops the next tracked start from counting as a return from the
     * background.
     */
    public void resetLastStopTime() {
        lastStopTime = -1;
    }

    public void showAd(Activity activity, AdListener listener) {
        adController.showAd(activity, listener);
    }

}
