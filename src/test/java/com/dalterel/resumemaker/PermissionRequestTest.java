/*
 * Drives the storage-permission request from a plain activity under Robolectric and records every
 * status the callback reports, so each test can assert which status arrives and when. request
 * starts the flow, and answer plays the system dialog's reply by granting at most one permission,
 * both in the result array and in the shadow application. answer then idles the main looper so
 * that posted UI work runs before the test asserts. The tests cover a permission that is already
 * held, the banner shown during the system prompt, a permanent denial that leads to a settings
 * dialog, and the path with the banner switched off, which flips a static flag that must be
 * restored afterwards.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dalterel.resumemaker.act.AboutAct;
import com.ralbenex.permissions.PermissionRequest.PermissionRequestKt;
import com.ralbenex.permissions.PermissionTopDialog;
import com.ralbenex.permissions.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.permission.request.PermissionRationale;

/** The storage request as NewResumeAct (false, true, true) and AlbumActivity (false, true, false) make it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * Permission names matched against the requested list. Granting SELECTED alone is a partial
     * grant, which the tests expect the callback to report as 2.
     */
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    /**
     * Statuses delivered to the callback, in order. JUnit creates a fresh instance for each test,
     * so the list starts empty and isEmpty means nothing has been reported yet.
     */
    private final List<Integer> results = new ArrayList<>();

    /**
     * Starts the request with the given force flag. The lambda returns Unit because the callback
     * is a Kotlin function type called from Java. Whether a system prompt was raised is read
     * afterwards from the shadow activity.
     */
    private AboutAct request(boolean force) {
        AboutAct act = Robolectric.setupActivity(AboutAct.class);
        PermissionRequestKt.checkAndObtainStoragePermission(act, false, true, force, status -> {
            results.add((Integer) status);
            return kotlin.Unit.INSTANCE;
        });
        return act;
    }

    /** Answers the system dialog, granting only the given permission. */
    private void answer(AboutAct act, String grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // Builds one answer per requested name, in request order. When grant is null no entry
        // equals it, so every permission is denied.
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = asked.requestedPermissions[i].equals(grant) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Granting in the shadow application as well keeps later permission checks consistent with
        // the answer array. The null case grants nothing.
        if (grant != null) {
            shadowOf(act.getApplication()).grantPermissions(grant);
        }
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // Runs what the result handler posted to the main looper, such as dismissing dialogs,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void grantedAnswersAtOnce() {
        // The permission is held before the request, so the callback fires at once with 1 and no
        // system prompt is recorded.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(IMAGES);
        AboutAct act = request(true);
        assertEquals(List.of(1), results);
        assertNull(shadowOf(act).getLastRequestedPermission());
    }

    @Test
    public void bannerShowsWhileTheSystemAsksAndTheAnswerArrives() {
        AboutAct act = request(true);
        // Three names are requested in one prompt, and no status is reported until they are
        // answered.
        assertEquals(3, shadowOf(act).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(results.isEmpty());
        // The banner is only showing after 300 ms of looper time have been idled.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner instanceof PermissionTopDialog && banner.isShowing());
        // The banner lists numbered reasons, starting with images at 1 and then video at 2.
        String lines = ((TextView) banner.findViewById(R.id.tv_permission_content)).getText().toString();
        assertTrue(lines.startsWith("1." + act.getString(R.string.label_permission_read_media_images_usage_desc)));
        assertTrue(lines.contains("2." + act.getString(R.string.label_permission_read_media_video_usage_desc)));

        // Granting only the user-selected permission yields status 2 and dismisses the banner.
        answer(act, SELECTED);
        assertFalse(banner.isShowing());
        assertEquals(List.of(2), results);
    }

    @Test
    public void deniedForGoodOffersSettingsAndItsNegativeButtonDenies() {
        // With force false and everything denied, a settings dialog appears instead of a status.
        // Only its negative button then reports 3.
        AboutAct act = request(false);
        answer(act, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        assertEquals(act.getString(R.string.label_permission_positive_setting), ((TextView) dialog.findViewById(R.id.btn_permission_positive)).getText().toString());
        assertTrue(results.isEmpty());
        dialog.findViewById(R.id.btn_permission_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(3), results);
    }

    @Test
    public void withoutTheBannerADirectRequestDeniedForGoodOffersSettings() {
        // The flag is static and shared by every test, so the finally block restores it even when
        // an assertion fails. Without the banner, the request first shows PermissionsDialog, and
        // its positive button raises the system prompt.
        PermissionRationale.dialogEnabled = false;
        try {
            AboutAct act = request(true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
            dialog.findViewById(R.id.btn_permission_positive).performClick();
            // After a full denial the same dialog stays up, and its positive button switches to
            // the settings label with no status reported.
            answer(act, null);
            assertTrue(dialog.isShowing());
            assertEquals(act.getString(R.string.label_permission_positive_setting), ((TextView) dialog.findViewById(R.id.btn_permission_positive)).getText().toString());
            assertTrue(results.isEmpty());
        } finally {
            PermissionRationale.dialogEnabled = true;
        }
    }
}
