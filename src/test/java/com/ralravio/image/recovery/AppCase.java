/*
 * Gives the tests a common base: resetSingletons runs before each test and clears the state that
 * earlier tests left behind. The static helpers start screens, follow the intents they start,
 * write files and wait on background work. Tests call start or follow to get a set-up activity,
 * then waitFor when a result depends on the scan thread.
 */
package com.ralravio.image.recovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ralravio.image.recovery.d.PrimaryInterstitial;
import com.ralravio.image.recovery.d.RecoveryData;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.ralravio.image.recovery.d.TertiaryInterstitial;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the Robolectric tests: the app's singletons start empty, screens start from the
 * intents that the app sends, and files are made in the test's own external storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * The app of the previous test, whose lifecycle observer is removed at the next reset.
     */
    private static RecoveryApp lastApp;

    @Before
    public void resetSingletons() {
        // Robolectric keeps static state between tests: use up any ad a test before left ready.
        if (PrimaryInterstitial.getInstance().isReady()) {
            PrimaryInterstitial.getInstance().show(null, null);
        }
        if (SecondaryInterstitial.getInstance().isReady()) {
            SecondaryInterstitial.getInstance().show(null, null);
        }
        if (TertiaryInterstitial.getInstance().isReady()) {
            TertiaryInterstitial.getInstance().show(null, null);
        }
        // Stopping before clearing keeps an old scan thread from adding results after the clear.
        RecoveryData.getInstance().stopScan(true);
        RecoveryData.getInstance().clear();
        // The process lifecycle outlives the test too: only this test's app may observe it.
        if (lastApp != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lastApp);
        }
        lastApp = RecoveryApp.getInstance();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the screen that the activity asked for last, and checks that it is of the given type.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent off the started queue, so a second follow from the same activity sees
        // the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(type, intent);
    }

    protected static File file(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates missing folders; an existing file is overwritten with the new length.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero: file("DCIM/Camera/a.jpg", 1000) gives a 1000-byte file.
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Runs the main looper until the condition holds, while background work (the scan) goes on.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about five seconds, before the final check.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
