/*
 * Builds the launch intent from the package manager; open turns an intent's component class name
 * into an activity class, runs it through setup and prints its simple name. After idling 5 s, past
 * the 4600 ms delay, it opens the one screen the launch screen started and goes no further.
 */
package com.ralravio.image.recovery;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric: RecoveryApp from the manifest, then the
 * activity that the manifest's launcher intent names. It lets the launch screen's delay pass and
 * prints each screen that the app's own navigation reaches. Not part of the test suite: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RecoveryApp.getInstance().getPackageManager()
                .getLaunchIntentForPackage(RecoveryApp.getInstance().getPackageName());
        Activity launchScreen = open(launch);
        // LauAct opens the guide 4600 ms after it starts.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The launch screen must have started something by now; a null intent would make open fail
        // on getComponent.
        open(shadowOf(launchScreen).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        return activity;
    }
}
