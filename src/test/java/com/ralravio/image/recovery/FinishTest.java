/*
 * Tests the finish screen: its panels appear one by one, the rate dialog follows a stored count,
 * and interstitials are used in a fixed order. play steps the main looper one task at a time and
 * records each change of the four panels. It stops once the restored card shows or a dialog opens.
 * rateDialogAt builds on play and answers the dialog with no.
 */
package com.ralravio.image.recovery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.aa.FinAct;
import com.ralravio.image.recovery.aa.ReAct;
import com.ralravio.image.recovery.d.AdManager;
import com.ralravio.image.recovery.d.AppUtils;
import com.ralravio.image.recovery.d.PrimaryInterstitial;
import com.ralravio.image.recovery.d.SecondaryInterstitial;
import com.ralravio.image.recovery.d.TertiaryInterstitial;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinishTest extends AppCase {

    private static FinAct finish(boolean showRate) {
        // category becomes the result text; show_rate decides whether the rate check may open a
        // dialog.
        return start(FinAct.class, new Intent().putExtra("category", "All done").putExtra("show_rate", showRate));
    }

    private static int shown(FinAct screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Runs the screen's tasks one at a time until the rate check has run, and returns each new
     * state of the four panels (image, text, ad card, restored card; V visible, - not).
     */
    private static List<String> play(FinAct screen) {
        List<String> states = new ArrayList<>();
        int[] panels = {R.id.im_result, R.id.tv_result, R.id.cv_ad_container, R.id.cv_restored_files};
        // At most 1000 tasks, so a screen that never reaches the end cannot hang the test.
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == null
                && shown(screen, R.id.cv_restored_files) != View.VISIBLE; i++) {
            StringBuilder state = new StringBuilder();
            for (int panel : panels) {
                state.append(shown(screen, panel) == View.VISIBLE ? 'V' : '-');
            }
            // Only changes are kept, so several tasks with the same state count once; a run reads
            // like "----", "V---".
            if (states.isEmpty() || !states.get(states.size() - 1).contentEquals(state)) {
                states.add(state.toString());
            }
            // One task per round lets each state in between be recorded, which idling the whole
            // looper would skip.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return states;
    }

    @Test
    public void finishScreenRevealsEachPanelInTurnAndTheRestoredCardOpensTheRestoredPhotos() {
        FinAct screen = finish(false);
        assertEquals("All done", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        // The third panel is the ad card, holding the RECOVERY_RESULT banner.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.cv_ad_container)
                .findViewById(R.id.fl_ad_container)).getChildCount());
        assertEquals(Arrays.asList("----", "V---", "VV--", "VVV-"), play(screen));
        assertEquals(View.VISIBLE, shown(screen, R.id.cv_restored_files));
        assertNull(ShadowDialog.getLatestDialog());

        // A ready secondary ad is set up so the test can see the click use it.
        SecondaryInterstitial.getInstance().preload(null);
        screen.findViewById(R.id.cv_restored_files).performClick();
        assertFalse(SecondaryInterstitial.getInstance().isReady());
        // Lets delayed main-thread work within 100 ms run before the started screen is followed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        follow(screen, ReAct.class);
    }

    /** Plays the panels up to the rate check and returns the dialog it opened, or null. */
    private static Dialog rateDialogAt(int count) {
        AppUtils.setRateCount(count);
        FinAct screen = finish(true);
        play(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a dialog open the card must still be INVISIBLE; without one it must already be
        // VISIBLE.
        assertEquals(dialog == null ? View.VISIBLE : View.INVISIBLE, shown(screen, R.id.cv_restored_files));
        if (dialog != null) {
            dialog.findViewById(R.id.tv_no).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, shown(screen, R.id.cv_restored_files));
            // Clears the latest dialog so that the next call's play does not stop on this one at
            // once.
            ShadowDialog.reset();
        }
        return dialog;
    }

    @Test
    public void rateDialogShowsAtCountsZeroAndOneAndEachNoCounts() {
        // Each no raises the count by one: 0 becomes 1, 1 becomes 2, and at 2 no dialog opens.
        assertTrue(rateDialogAt(0) != null);
        assertEquals(1, AppUtils.getRateCount());
        assertTrue(rateDialogAt(1) != null);
        assertEquals(2, AppUtils.getRateCount());
        assertNull(rateDialogAt(2));
    }

    @Test
    public void rateSureOpensTheStorePageAndLeavesElevenStored() {
        AppUtils.setRateCount(0);
        FinAct screen = finish(true);
        play(screen);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        // 11 is past 2, where rateDialogAt already found no dialog.
        assertEquals(11, AppUtils.getRateCount());
        // The market link is expected, the first one openStorePage tries.
        assertEquals("market://details?id=" + screen.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialsGoPrimaryThenTertiaryThenSecondaryAndThenReportNone() {
        FinAct screen = finish(false);
        PrimaryInterstitial.getInstance().preload(null);
        SecondaryInterstitial.getInstance().preload(null);
        TertiaryInterstitial.getInstance().preload(null);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Readiness is read before each call, so the callback can tell which ad the call used
            // by which flag changed.
            boolean primary = PrimaryInterstitial.getInstance().isReady();
            boolean tertiary = TertiaryInterstitial.getInstance().isReady();
            // Shown with neither primary nor tertiary changed counts as secondary.
            AdManager.getInstance().showInterstitialOrFallback(screen, shown -> order.add(
                    !shown ? "none" : primary != PrimaryInterstitial.getInstance().isReady() ? "primary"
                            : tertiary != TertiaryInterstitial.getInstance().isReady() ? "tertiary" : "secondary"));
        }
        // The list is read without running the looper, so every callback must already have run
        // inside its call.
        assertEquals(Arrays.asList("primary", "tertiary", "secondary", "none"), order);
    }
}
