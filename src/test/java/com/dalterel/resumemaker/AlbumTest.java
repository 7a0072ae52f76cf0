/*
 * Each test seeds a FakeMediaStore with real PNG files from the cache directory, grants or denies
 * the image permission, starts the screen with Robolectric and polls with waitFor while background
 * loads finish. The assertions read adapter items and row views through Screens, and the result
 * intent's extras for a pick.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalterel.resumemaker.act.AlbumActivity;
import com.dalterel.resumemaker.act.PhotoDetailAct;
import com.ralbenex.utils.album.data.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The app's own album and the full-screen photo. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes a real 8x8 PNG so image code can decode it and returns its path; reusing a name
     * overwrites the file.
     */
    static String imageFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Lets the main thread and the album's background loads run until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of pumping the main looper and sleeping 20ms, about four seconds,
        // before the final assert reports a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView list(Activity act, int id) {
        return act.findViewById(id);
    }

    /**
     * Returns the name text of the folder row at that position.
     */
    private static String folderName(Activity act, int position) {
        return ((TextView) Screens.row(list(act, R.id.first_recycler_view), position).findViewById(R.id.name_view)).getText().toString();
    }

    @Test
    public void foldersFilterTheGridAndATapReturnsTheImage() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // The assertions below expect the grid ordered by the last argument, highest first: cv.png
        // (300), sea.png (200), beach.png (100).
        store.addImage(imageFile("beach.png"), 1, "Holiday", 100);
        store.addImage(imageFile("cv.png"), 2, "Camera", 300);
        store.addImage(imageFile("sea.png"), 1, "Holiday", 200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AlbumActivity act = Robolectric.setupActivity(AlbumActivity.class);
        // With the permission granted before start, the permission panel stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.llAlbum).getVisibility());

        RecyclerView grid = list(act, R.id.second_recycler_view);
        // Waits for the last item as well as the count, since a position can still read null after
        // the count is set.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && act.getMediaFileAdapter().getItem(2) != null);
        assertEquals("cv.png", act.getMediaFileAdapter().getItem(0).getDisplayName());
        assertEquals("beach.png", act.getMediaFileAdapter().getItem(2).getDisplayName());

        RecyclerView folders = list(act, R.id.first_recycler_view);
        // Three rows: the all-recent entry at 0, then Holiday and Camera in an order the test does
        // not fix, hence the lookup below.
        waitFor(() -> folders.getAdapter().getItemCount() == 3);
        assertEquals(act.getString(R.string.album_recently), folderName(act, 0));
        int holiday = folderName(act, 1).equals("Holiday") ? 1 : 2;
        // Holiday holds beach.png and sea.png, so its row counts 2.
        assertEquals("2", ((TextView) Screens.row(folders, holiday).findViewById(R.id.count_view)).getText().toString());
        Screens.row(folders, holiday).performClick();
        // The filtered grid keeps the same order: sea.png (200) before beach.png (100).
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && act.getMediaFileAdapter().getItem(1) != null);
        assertEquals("sea.png", act.getMediaFileAdapter().getItem(0).getDisplayName());

        // A store change after loading must reach the open grid unprompted, putting new.png (400)
        // first in the Holiday view.
        store.addImage(imageFile("new.png"), 1, "Holiday", 400);
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && act.getMediaFileAdapter().getItem(0) != null
                && act.getMediaFileAdapter().getItem(0).getDisplayName().equals("new.png"));

        // In new, sea, beach order, position 2 is beach.png; the tap must finish with RESULT_OK
        // and the file under MEDIA_FILE.
        Screens.row(grid, 2).performClick();
        assertEquals(Activity.RESULT_OK, Screens.resultCode(act));
        MediaFile picked = shadowOf(act).getResultIntent().getParcelableExtra("MEDIA_FILE");
        assertEquals("beach.png", picked.getDisplayName());
        assertEquals(1, picked.getBucketId());
    }

    /**
     * Answers the latest request with three denials, -1 being PackageManager.PERMISSION_DENIED,
     * then runs the looper so the activity reacts.
     */
    private static void denyAll(AlbumActivity act) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deniedForGoodThePanelsAllowOffersTheSettingsAndTheGridLoads() throws Exception {
        FakeMediaStore.install().addImage(imageFile("cv.png"), 2, "Camera", 300);
        AlbumActivity act = Robolectric.setupActivity(AlbumActivity.class);
        denyAll(act);
        // Declining the dialog that follows the denial shows the in-page panel with only bt_0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_permission_negative).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.llAlbum).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.bt_0).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.bt_1).getVisibility());

        // A second denial after bt_0 brings up the settings dialog, whose positive button opens
        // the app-details settings page for a result.
        act.findViewById(R.id.bt_0).performClick();
        denyAll(act);
        Dialog settingsDialog = ShadowDialog.getLatestDialog();
        assertTrue(settingsDialog.isShowing());
        settingsDialog.findViewById(R.id.btn_permission_positive).performClick();
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(act.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The result is cancelled, so hiding the panel and loading the grid must rest on the
        // permission now being granted.
        shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, act.findViewById(R.id.llAlbum).getVisibility());
        waitFor(() -> act.getMediaFileAdapter().getItemCount() == 1 && act.getMediaFileAdapter().getItem(0) != null);
    }

    @Test
    public void photoDetailShowsTheImage() throws Exception {
        // Passes the PNG path in the url extra, waits for the image view to get a drawable, and
        // expects the back button to finish the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailAct.class).putExtra("url", imageFile("me.png"));
        PhotoDetailAct act = Robolectric.buildActivity(PhotoDetailAct.class, intent).setup().get();
        ImageView photo = act.findViewById(R.id.iv_photo);
        waitFor(() -> photo.getDrawable() != null);
        act.findViewById(R.id.ib_back).performClick();
        assertTrue(act.isFinishing());
    }
}
