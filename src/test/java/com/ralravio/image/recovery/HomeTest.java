/*
 * Drives MAct under Robolectric through clicks, toolbar actions and hand-made permission answers,
 * then reads what it requested, toasted or launched from its shadow. Robolectric records a
 * permission request but never answers it. The tests therefore clear the started-activity queue
 * and call onRequestPermissionsResult themselves, so only what the answer launched is left to
 * check. getNextStartedActivity removes the intent it returns, so one test can read several
 * launches in turn.
 */
package com.ralravio.image.recovery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.aa.MAct;
import com.ralravio.image.recovery.aa.ReAct;
import com.ralravio.image.recovery.aa.ScanAct;
import com.ralravio.image.recovery.d.TertiaryInterstitial;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppCase {
    /**
     * The request made on open must list exactly these, in this order; the same array is granted
     * and answered below, one result each.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void homeAsksForStorageOnOpenAndScanOpensTheScanOnceGranted() {
        MAct home = start(MAct.class, null);
        // Read before any click, so this is the request made as MAct opens; its code 0 is the one
        // the answers below use.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(request.requestedPermissions));

        // Without the grant Scan asks again, and the system answers.
        home.findViewById(R.id.lv_router_settings).performClick();
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home.getApplication()).grantPermissions(MEDIA);
        // 0 is PERMISSION_GRANTED for all three; the shadow grant just above is what lets the
        // second Scan click skip the request.
        home.onRequestPermissionsResult(0, MEDIA, new int[]{0, 0, 0});
        follow(home, ScanAct.class);

        // Once granted, Scan opens the scan directly.
        home.findViewById(R.id.lv_router_settings).performClick();
        follow(home, ScanAct.class);
    }

    @Test
    public void deniedStorageToastsAndOpensNothing() {
        MAct home = start(MAct.class, null);
        home.findViewById(R.id.lv_router_settings).performClick();
        shadowOf(home).clearNextStartedActivities();
        // -1 is PERMISSION_DENIED and nothing was granted, so the answer must toast the
        // storage_permission text and start nothing.
        home.onRequestPermissionsResult(0, MEDIA, new int[]{-1, -1, -1});
        assertEquals(home.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void restoredOpensTheRestoredPhotosThroughAnInterstitial() {
        MAct home = start(MAct.class, null);
        // Readies the tertiary ad so the click can show it; its not being ready afterwards shows
        // the click used it up.
        TertiaryInterstitial.getInstance().preload(null);
        home.findViewById(R.id.lv_speed_status).performClick();
        assertFalse(TertiaryInterstitial.getInstance().isReady());
        follow(home, ReAct.class);
    }

    /**
     * Idles the main looper so work the screen queued while starting has run, then fires the item;
     * performIdentifierAction returns false, failing the assert, when no item with that id exists.
     */
    private static Intent menu(MAct home, int id) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuOpensPrivacyRatingAndSharing() {
        MAct home = start(MAct.class, null);
        String store = "details?id=" + home.getPackageName();

        Intent privacy = menu(home, R.id.menu_privacy_police);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy-site.example/privacypolicy.html", privacy.getDataString());

        assertEquals("market://" + store, menu(home, R.id.menu_rate_us).getDataString());

        Intent chooser = menu(home, R.id.menu_share_us);
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + store));
    }

    @Test
    public void appPromotionOpensTheInstalledAppOrElseTheStorePage() {
        MAct home = start(MAct.class, null);
        View promotion = home.findViewById(R.id.lv_wifi_security);
        assertEquals(View.VISIBLE, promotion.getVisibility());

        home.findViewById(R.id.lv_app_ad).performClick();
        assertEquals("market://details?id=com.recover.video.deletedvideorecovery",
                shadowOf(home).getNextStartedActivity().getDataString());

        String promoted = "com.mediarecovery.deletedvideorecovery.deletedaudiorecovery";
        PackageInfo info = new PackageInfo();
        info.packageName = promoted;
        // installPackage alone gives no launch target; the ResolveInfo below answers the
        // MAIN/LAUNCHER query limited to this package, which is how a launch activity is looked
        // up.
        shadowOf(home.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = promoted;
        launcher.activityInfo.name = promoted + ".Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(promoted), launcher);
        home.findViewById(R.id.lv_app_ad).performClick();
        assertEquals(promoted, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void backKeepsHomeAlive() {
        MAct home = start(MAct.class, null);
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
