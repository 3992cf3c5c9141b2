/*
 * Places files on storage, waits for ScanAct's result panel, and checks the counts, the folder
 * groups RecoveryData keeps, and the screens that read those groups. CateAct and RecAct list what
 * an earlier scanned() in the same test found. With nothing found, they and ReAct hand over to
 * FinAct and finish. The stop on back is given 300 ms of real sleep before the views are checked.
 */
package com.ralravio.image.recovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.aa.CateAct;
import com.ralravio.image.recovery.aa.FinAct;
import com.ralravio.image.recovery.aa.ReAct;
import com.ralravio.image.recovery.aa.RecAct;
import com.ralravio.image.recovery.aa.ScanAct;
import com.ralravio.image.recovery.b.FileGroup;
import com.ralravio.image.recovery.d.PrimaryInterstitial;
import com.ralravio.image.recovery.d.RecoveryData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScanTest extends AppCase {

    /** Photos in two folders, one of them hidden, beside files that are no photos. */
    private static void placeFiles() throws Exception {
        // Only the three image files count, whatever the extension's case (b.PNG counts); the .txt
        // and .mp3 files must be skipped.
        file("DCIM/Camera/a.jpg", 1000);
        file("DCIM/Camera/b.PNG", 536);
        file("Pictures/.hidden/c.webp", 10);
        file("Download/notes.txt", 10);
        file("Music/song.mp3", 10);
    }

    @Test
    public void scanCountsEachPhotoShowsTheTotalAndOpensTheCategories() throws Exception {
        placeFiles();
        ScanAct scan = scanned();
        TextView found = scan.findViewById(R.id.tv_found_count);
        // 3 is a.jpg, b.PNG and c.webp; the same total must show again in the result panel.
        assertEquals("3", found.getText().toString());
        assertEquals(View.GONE, scan.findViewById(R.id.lv_scan).getVisibility());
        assertEquals("3", ((TextView) scan.findViewById(R.id.tv_result_count)).getText().toString());
        // The RECOVERY_RESULT banner.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.lv_ad).getVisibility());
        // AdSdk.show empties the container before adding its placeholder, so a registered
        // placement leaves exactly one child.
        assertEquals(1, ((ViewGroup) scan.findViewById(R.id.fl_ad_container)).getChildCount());

        // Show files goes through the primary interstitial that the scan screen preloaded.
        assertTrue(PrimaryInterstitial.getInstance().isReady());
        ((ViewGroup) scan.findViewById(R.id.lv_result)).getChildAt(1).performClick();
        assertFalse(PrimaryInterstitial.getInstance().isReady());
        follow(scan, CateAct.class);
        assertTrue(scan.isFinishing());
    }

    static ScanAct scanned() throws InterruptedException {
        ScanAct scan = start(ScanAct.class, null);
        // A VISIBLE result panel marks the scan's end, so callers can read RecoveryData
        // afterwards.
        waitFor(() -> scan.findViewById(R.id.lv_result).getVisibility() == View.VISIBLE);
        return scan;
    }

    @Test
    public void scanGroupsPhotosByFolderHiddenOnesTooAndSkipsOtherFiles() throws Exception {
        placeFiles();
        scanned();
        Map<String, Integer> groups = new HashMap<>();
        // Keys are each path's last folder: DCIM/Camera gives Camera with a.jpg and b.PNG, and
        // Pictures/.hidden gives .hidden with c.webp; a map makes the check ignore group order.
        for (FileGroup group : RecoveryData.getInstance().getCategories()) {
            groups.put(group.getName(), group.getFiles().size());
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("Camera", 2);
        expected.put(".hidden", 1);
        assertEquals(expected, groups);
        assertEquals(3, RecoveryData.getInstance().getFoundCount());
    }

    @Test
    public void backDuringTheScanStopsItBeforeItCompletes() throws Exception {
        placeFiles();
        // Created but not yet idle: the scan's completion cannot have reached the screen.
        ScanAct scan = Robolectric.buildActivity(ScanAct.class).create().get();
        scan.onBackPressed();
        // 300 ms of real time lets the stopped scan post anything it still would, and idling then
        // runs it; the panel must stay GONE.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, scan.findViewById(R.id.lv_result).getVisibility());
    }

    @Test
    public void categoriesShowOneCellPerFolderAndATapOpensThatFolder() throws Exception {
        placeFiles();
        scanned();
        CateAct categories = start(CateAct.class, null);
        // Lets the RecyclerView lay out its cells before they are counted: one per folder, two
        // here.
        ShadowLooper.idleMainLooper();
        RecyclerView list = categories.findViewById(R.id.rv_result);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cell = list.getChildAt(i);
            // Adapter positions, not child order, map each cell to its group, whose file count
            // must read, for example, 2 Files for Camera.
            FileGroup group = RecoveryData.getInstance().getCategories().get(list.getChildAdapterPosition(cell));
            assertEquals(group.getFiles().size() + " Files",
                    ((TextView) cell.findViewById(R.id.tv_photo_count)).getText().toString());
        }
        list.getChildAt(1).performClick();
        RecAct folder = follow(categories, RecAct.class);
        // The folder screen gets the tapped cell's adapter position as the int extra category; -1
        // means it was missing.
        assertEquals(list.getChildAdapterPosition(list.getChildAt(1)), folder.getIntent().getIntExtra("category", -1));
    }

    @Test
    public void screensWithNothingToShowOpenTheFinishScreenAndClose() {
        // No scan runs in this test, so every screen finds nothing; each must pass this text to
        // FinAct under the same category key that elsewhere carries a position, and then finish.
        String none = RecoveryApp.getInstance().getString(R.string.no_recovery_photo);
        CateAct categories = start(CateAct.class, null);
        assertEquals(none, follow(categories, FinAct.class).getIntent().getStringExtra("category"));
        assertTrue(categories.isFinishing());

        RecAct folder = start(RecAct.class, null);
        assertEquals(none, follow(folder, FinAct.class).getIntent().getStringExtra("category"));
        assertTrue(folder.isFinishing());

        ReAct restored = start(ReAct.class, null);
        assertEquals(none, follow(restored, FinAct.class).getIntent().getStringExtra("category"));
        assertTrue(restored.isFinishing());
    }
}
