/*
 * Tests the folder, restored and photo screens over files written to the test storage. folder
 * builds one scanned folder and opens it, and cell finds a photo's row by name. Each test clicks
 * through and checks what the screen shows or the intent it starts.
 */
package com.ralravio.image.recovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.ralravio.image.recovery.aa.PhoAct;
import com.ralravio.image.recovery.aa.ReAct;
import com.ralravio.image.recovery.aa.RecAct;
import com.ralravio.image.recovery.b.FileGroup;
import com.ralravio.image.recovery.d.AppConstants;
import com.ralravio.image.recovery.d.RecoveryData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilesTest extends AppCase {

    /** The folder screen of one scanned folder with three photos, as the categories open it. */
    private static RecAct folder() throws Exception {
        // Sizes 1000, 536 and 10 keep the selection sums easy to check.
        file("DCIM/Camera/a.jpg", 1000);
        file("DCIM/Camera/b.jpg", 536);
        file("DCIM/Camera/c.jpg", 10);
        ScanTest.scanned();
        // After the scan, Camera is the only folder with images, so it is category 0.
        RecAct folder = start(RecAct.class, new Intent().putExtra("category", 0));
        // Runs pending main-thread work so the list has laid out its rows.
        ShadowLooper.idleMainLooper();
        return folder;
    }

    private static View cell(RecAct folder, String name) {
        RecyclerView list = folder.findViewById(R.id.rv_result);
        FileGroup group = RecoveryData.getInstance().getCategories().get(0);
        // Only laid-out children are searched. Each is matched through its adapter position, since
        // child order alone does not name the file.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (group.getFiles().get(list.getChildAdapterPosition(cell)).getName().equals(name)) {
                return cell;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void selectingTwoPhotosUpdatesTheSummaryAndRestoreSharesExactlyThem() throws Exception {
        RecAct folder = folder();
        TextView summary = folder.findViewById(R.id.tv_delete_size);
        // Nothing is selected yet: zero files and 0 bytes.
        assertEquals("(0 File(s), 0 B size)", summary.getText().toString());
        cell(folder, "a.jpg").performClick();
        cell(folder, "b.jpg").performClick();
        assertEquals(View.VISIBLE, cell(folder, "a.jpg").findViewById(R.id.ic_check).getVisibility());
        // 1000 + 536 bytes is 1536, which is 1.50 KB at 1024 bytes per KB.
        assertEquals("(2 File(s), 1.50 KB size)", summary.getText().toString());

        folder.findViewById(R.id.cv_restore).performClick();
        Intent chooser = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        HashSet<String> names = new HashSet<>();
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals(folder.getPackageName() + ".fileprovider", uri.getAuthority());
            names.add(uri.getLastPathSegment());
        }
        // The size check catches a repeated file that the name set would hide.
        assertEquals(2, uris.size());
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpg")), names);
    }

    @Test
    public void restoreWithNothingSelectedToastsAndSharesNothing() throws Exception {
        RecAct folder = folder();
        cell(folder, "c.jpg").performClick();
        // A second click on the same photo clears its selection, leaving none.
        cell(folder, "c.jpg").performClick();
        folder.findViewById(R.id.cv_restore).performClick();
        assertEquals(folder.getString(R.string.cannot_delete), ShadowToast.getTextOfLatestToast());
        // Nothing was started: no share happens without a selection.
        assertNull(shadowOf(folder).getNextStartedActivity());
    }

    @Test
    public void restoredPhotosListTheRecoveryFolderImagesAndATapOpensThePhoto() throws Exception {
        File recovery = new File(RecoveryApp.getInstance().getExternalFilesDir(null), AppConstants.folderPath);
        recovery.mkdirs();
        // Two image names and one text file; only the two images are expected in the list.
        new File(recovery, "one.jpg").createNewFile();
        new File(recovery, "two.png").createNewFile();
        new File(recovery, "notes.txt").createNewFile();
        ReAct restored = start(ReAct.class, null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = restored.findViewById(R.id.rv_result);
        assertEquals(2, list.getAdapter().getItemCount());

        // Either image may be the first row, so both names are accepted below.
        list.getChildAt(0).performClick();
        String path = follow(restored, PhoAct.class).getIntent().getStringExtra("file_path");
        assertTrue(path.endsWith("one.jpg") || path.endsWith("two.png"));
    }

    @Test
    public void photoScreenLoadsTheGivenFile() throws Exception {
        // Created empty, then overwritten with a real 7 by 5 PNG.
        File photo = file("DCIM/photo.png", 0);
        Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image loads off the main thread, so the test polls instead of checking once.
        PhoAct screen = start(PhoAct.class, new Intent().putExtra("file_path", photo.getPath()));
        ImageView view = screen.findViewById(R.id.view_photo);
        // Glide fits the 7 x 5 photo to the view, wider than high; the placeholder is square.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth()
                > ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
    }
}
