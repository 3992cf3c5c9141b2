/*
 * Checks LauAct's timed intro and ad, the tap that skips it, GAct's start button, and the
 * interstitial shown when the app returns from the background. Intro timing follows the main
 * looper's clock, advanced by idleMainLooper, while the ten-second absence is waited out in real
 * time with Thread.sleep. The return-ad tests register androidx.startup's provider so that
 * ProcessLifecycleOwner reports process start and stop. They background every screen they start
 * before ending.
 */
package com.ralravio.image.recovery;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.aa.GAct;
import com.ralravio.image.recovery.aa.LauAct;
import com.ralravio.image.recovery.aa.MAct;
import com.ralravio.image.recovery.aa.ScanAct;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.ralravio.image.recovery.d.TertiaryInterstitial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppCase {

    private static Intent launcher() {
        RecoveryApp app = RecoveryApp.getInstance();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launchScreenShowsTheLaunchAdAfterItsDelayAndOpensTheGuide() {
        LauAct launch = start(LauAct.class, launcher());
        // 4500 ms stops just short of the launch delay: the title and ad must be ready, but no
        // screen started yet.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        // The intro has revealed the title, and the ad preloaded at the end of the image's
        // animation is ready.
        assertEquals(0, launch.findViewById(R.id.tv_app_tip).getVisibility());
        assertTrue(TertiaryInterstitial.getInstance().isReady());
        assertNull(shadowOf(launch).getNextStartedActivity());

        // 100 ms more reaches 4600 ms, where LauAct shows the tertiary ad, so it is no longer
        // ready, and opens the guide.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(TertiaryInterstitial.getInstance().isReady());
        // The secondary preload follows the tertiary's successful load.
        assertTrue(SecondaryInterstitial.getInstance().isReady());
        follow(launch, GAct.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void tapOnTheLaunchScreenOpensTheGuideAtOnce() {
        LauAct launch = start(LauAct.class, launcher());
        ViewGroup content = launch.findViewById(android.R.id.content);
        // Child 0 of the content frame is the root of LauAct's layout, where a tap lands.
        content.getChildAt(0).performClick();
        follow(launch, GAct.class);
        assertTrue(launch.isFinishing());
        // The launch delay that follows loads no ad and opens no second guide.
        ShadowLooper.idleMainLooper(4600, TimeUnit.MILLISECONDS);
        // The guide's intent was already taken off the queue, so any intent now would be a second
        // launch.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void guideStartOpensHome() {
        GAct guide = start(GAct.class, null);
        guide.findViewById(R.id.cv_start).performClick();
        follow(guide, MAct.class);
        assertTrue(guide.isFinishing());
    }

    /**
     * Does the host's part that Robolectric leaves out: the startup provider starts the process
     * lifecycle. AppInitializer would remember the last test's process, so it starts anew here.
     */
    private static void installStartupProvider() throws ReflectiveOperationException {
        // AppInitializer keeps its singleton in this private static field; clearing it makes the
        // next getInstance build a new one that has initialized nothing.
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The authority is the package name plus .androidx-startup, the one androidx.startup
        // declares; creating the provider runs the manifest's initializers.
        Robolectric.setupContentProvider(InitializationProvider.class,
                RecoveryApp.getInstance().getPackageName() + ".androidx-startup");
    }

    /**
     * Sends the app to the background: ProcessLifecycleOwner reports the stop after 700 ms. Each
     * test that installs the startup provider ends in the background, because the process
     * lifecycle outlives the test and a later RecoveryApp would otherwise be sent ON_START while
     * it registers.
     */
    private static void background(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        // One second of looper time covers the 700 ms delay, so ON_STOP has been sent by the time
        // this returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void returningAfterMoreThanTenSecondsShowsAnInterstitial() throws Exception {
        installStartupProvider();
        ActivityController<GAct> guide = Robolectric.buildActivity(GAct.class).setup();
        background(guide);
        // Real time, 100 ms past the ten seconds the ad needs.
        Thread.sleep(10_100);
        guide.restart();
        ShadowLooper.idleMainLooper();
        // The tertiary ad was loaded on return and shown on ON_START; its load chained the
        // secondary.
        assertFalse(TertiaryInterstitial.getInstance().isReady());
        assertTrue(SecondaryInterstitial.getInstance().isReady());
        background(guide);
    }

    @Test
    public void returnAdNeedsMoreThanTenSecondsAndATrackedScreen() throws Exception {
        installStartupProvider();
        ActivityController<GAct> guide = Robolectric.buildActivity(GAct.class).setup();
        background(guide);
        // Back at once, far under ten seconds, so no ad may load.
        guide.restart();
        assertFalse(TertiaryInterstitial.getInstance().isReady());
        background(guide);

        Thread.sleep(10_100);
        // The scan screen is not counted: coming back to it loads nothing.
        ActivityController<ScanAct> scan = Robolectric.buildActivity(ScanAct.class).setup();
        // Starting ScanAct is what brings the process back to ON_START.
        assertFalse(TertiaryInterstitial.getInstance().isReady());
        // The first tracked screen after the pause does.
        guide.restart();
        // Loaded but still ready: ScanAct had already started the process, so no ON_START follows
        // to show it.
        assertTrue(TertiaryInterstitial.getInstance().isReady());
        // Both screens go to the background, so the process ends stopped, as later tests need.
        background(scan);
        background(guide);
    }
}
