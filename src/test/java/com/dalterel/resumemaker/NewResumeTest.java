/*
 * Exercises the resume editor, started with "pos" 3 on an empty store: its default rows and
 * completion rate, the update_sub broadcast the editors send, preview and leaving with back, the
 * round trip through section management, and an avatar picked through the album. Entries reach the
 * editor either as an activity result fed back with receiveResult or as a broadcast delivered by
 * idling the main looper. Most checks read rows of rvModel by position.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalterel.resumemaker.act.AlbumActivity;
import com.dalterel.resumemaker.act.EditUserInfoAct;
import com.dalterel.resumemaker.act.EducationExpAct;
import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.act.ResumePreviewAct;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;
import com.ralbenex.utils.album.data.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.export.ResumeStore;

/** The resume editor, started as the home screen starts it (no extras, or "pos"). */
@RunWith(RobolectricTestRunner.class)
public class NewResumeTest {
    private NewResumeAct act;

    @Before
    public void openNewResume() {
        // An empty store lets the back and preview checks tell whether this resume was saved.
        ResumeStore.prefs.edit().clear().commit();
        act = Robolectric.buildActivity(NewResumeAct.class, new Intent(RuntimeEnvironment.getApplication(), NewResumeAct.class).putExtra("pos", 3)).setup().get();
    }

    private String rowText(int position, int id) {
        return ((TextView) Screens.row(act.findViewById(R.id.rvModel), position).findViewById(id)).getText().toString();
    }

    private String rate() {
        return ((TextView) act.findViewById(R.id.tvComRate)).getText().toString();
    }

    /** An education entry, broadcast as EducationExpAct sends it. */
    private void broadcastEducation() {
        // A section of type 1 with one entry; its edu and major are then filled in as
        // EducationExpAct sends them.
        SubResumeModel section = PreviewTest.section(1, act.getString(R.string.edu_exp), "Zhejiang University");
        section.subSubResumeModels.get(0).edu = "Bachelor";
        section.subSubResumeModels.get(0).major = "Physics";
        act.sendBroadcast(new Intent("update_sub").setPackage(act.getPackageName()).putExtra("data", section));
        // The broadcast is limited to this app's package and reaches the receiver only once the
        // main looper runs, so every check must come after this idle.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewResumeHasItsDefaultSectionsAndNothingDone() {
        assertEquals(act.getString(R.string.format_completion_rate, "0%"), rate());
        String[] titles = {act.getString(R.string.job_want), act.getString(R.string.edu_exp), act.getString(R.string.job_exp),
                act.getString(R.string.pro_exp), act.getString(R.string.pro_skill), act.getString(R.string.certificate_of_honor),
                act.getString(R.string.self_evaluation)};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], rowText(i, R.id.tv_name));
        }
        // The certificate row also shows certificate_of_honor_detail as its second line.
        assertEquals(act.getString(R.string.certificate_of_honor_detail), rowText(5, R.id.tv_sub_name));

        // A row's action button opens that section's editor for a result; for row 1 that is
        // EducationExpAct.
        Screens.row(act.findViewById(R.id.rvModel), 1).findViewById(R.id.tv_action).performClick();
        assertEquals(EducationExpAct.class.getName(), shadowOf(act).getNextStartedActivityForResult().intent.getComponent().getClassName());
        act.findViewById(R.id.tvInfoAdd).performClick();
        Intent edit = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(EditUserInfoAct.class.getName(), edit.getComponent().getClassName());
        ResumeModel.UserInfoModel info = new ResumeModel.UserInfoModel();
        info.name = "Ada Li";
        // Result code 104 with a UserInfoModel under "data" fills the header, and a name alone
        // moves the rate from 0% to 11%.
        shadowOf(act).receiveResult(edit, 104, new Intent().putExtra("data", info));
        assertEquals("Ada Li", ((TextView) act.findViewById(R.id.tvName)).getText().toString());
        assertEquals(act.getString(R.string.format_completion_rate, "11%"), rate());
    }

    @Test
    public void anEmptyResumeIsNotPreviewedAndNotKept() {
        act.findViewById(R.id.tvReview).performClick();
        // With nothing filled in, the preview is refused with a toast, and back still leaves the
        // store empty.
        assertEquals(act.getString(R.string.go_fill_resume), Screens.toast());
        act.findViewById(R.id.ibBack).performClick();
        assertTrue(ResumeStore.getAll().isEmpty());
    }

    @Test
    public void aBroadcastEntryIsShownCountedAndSaved() {
        broadcastEducation();
        assertEquals("Zhejiang University", rowText(1, R.id.subPreviewTitleView));
        assertEquals(act.getString(R.string.format_completion_rate, "11%"), rate());
        // The broadcast entry's edu also reaches userInfo.edu.
        assertEquals("Bachelor", act.resumeModel.userInfo.edu);
        act.findViewById(R.id.tvReview).performClick();
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(ResumePreviewAct.class.getName(), preview.getComponent().getClassName());
        // Preview receives the "pos" the editor was started with and the id under which the resume
        // was saved before launch, so the stored copy already holds the education entry at index
        // 1.
        assertEquals(3, preview.getIntExtra("pos", -1));
        ResumeModel saved = ResumeStore.getResumeById(preview.getLongExtra("id", 0));
        assertEquals("Zhejiang University", saved.subResumeModels.get(1).subSubResumeModels.get(0).title);
    }

    @Test
    public void sectionManagementsResultReordersTheRows() {
        act.findViewById(R.id.ibMore).performClick();
        Intent opened = shadowOf(act).getNextStartedActivityForResult().intent;
        // The intent captured from ibMore starts the real ModelEditAct, and its result after back
        // is handed to the editor by receiveResult, as a return from that screen would deliver it.
        ModelEditAct sections = Robolectric.buildActivity(ModelEditAct.class, opened).setup().get();
        sections.findViewById(R.id.tv_toggle).performClick();
        Screens.row(sections.findViewById(R.id.rv_model), 0).findViewById(R.id.ib_move_down).performClick();
        sections.onBackPressed();
        shadowOf(act).receiveResult(opened, Screens.resultCode(sections), shadowOf(sections).getResultIntent());
        assertEquals(act.getString(R.string.edu_exp), rowText(0, R.id.tv_name));
        assertEquals(act.getString(R.string.job_want), rowText(1, R.id.tv_name));
        broadcastEducation();
        // After the swap, the education section is row 0 and the broadcast entry appears there, so
        // incoming entries follow the section's type, not its old position.
        assertEquals("Zhejiang University", rowText(0, R.id.subPreviewTitleView));
    }

    @Test
    public void aPickedPhotoIsKeptShownChangedAndDeletedWithItsFiles() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // The image sits in bucket 1, "Camera", and the permission grant lets the picker read
        // images.
        Uri picked = store.addImage(AlbumTest.imageFile("face.png"), 1, "Camera", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        act.findViewById(R.id.ivHead2).performClick();
        // With no photo yet, the dialog's tvCancel leads to the album; idling lets that launch
        // happen before the started intent is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        Intent album = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The MediaFile carries the row URI that the fake store returned for face.png.
        MediaFile file = new MediaFile(1, 1, "face.png", "", picked, 1, "Camera", 0, "image/png", 100, 100);
        shadowOf(act).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("MEDIA_FILE", file));
        // The photo is stored asynchronously, so the test waits until avatar is set.
        AlbumTest.waitFor(() -> act.resumeModel.userInfo.avatar != null);

        File photo = new File(act.resumeModel.userInfo.avatar);
        File thumb = new File(act.resumeModel.userInfo.thumbAvatar);
        // Both the photo and its thumbnail must be real files under the app's files directory.
        assertTrue(photo.exists() && thumb.exists() && photo.getPath().startsWith(act.getFilesDir().getPath()));
        assertEquals(View.INVISIBLE, act.findViewById(R.id.llAddPhoto2).getVisibility());
        assertEquals(act.getString(R.string.format_completion_rate, "11%"), rate());
        act.findViewById(R.id.ibBack).performClick();
        assertEquals(photo.getPath(), ResumeStore.getAll().get(0).userInfo.avatar);

        act.findViewById(R.id.ivHead2).performClick();
        // btn_change reopens the album; picking again stores new files under a new path and
        // deletes both old ones.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_change).performClick();
        ShadowLooper.idleMainLooper();
        album = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("MEDIA_FILE", file));
        AlbumTest.waitFor(() -> !photo.getPath().equals(act.resumeModel.userInfo.avatar));
        assertFalse(photo.exists() || thumb.exists());
        File changed = new File(act.resumeModel.userInfo.avatar);
        File changedThumb = new File(act.resumeModel.userInfo.thumbAvatar);
        assertTrue(changed.exists() && changedThumb.exists());

        act.findViewById(R.id.ivHead2).performClick();
        // btn_gallery removes the avatar: both files are deleted, avatar becomes null and the rate
        // falls back to 0%.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        assertFalse(changed.exists() || changedThumb.exists());
        assertNull(act.resumeModel.userInfo.avatar);
        assertEquals(act.getString(R.string.format_completion_rate, "0%"), rate());
    }
}
