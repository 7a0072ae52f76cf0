/*
 * Exercises the resume preview screen end to end. Before each test it stores one filled resume
 * under ID and opens the preview on the second template. The tests then check rendering in all six
 * templates, template switching, export to the gallery or to a shared PDF, and the export dialog's
 * cancel and outside-tap handling. Helpers build section data, search view trees for visible text,
 * lay out preview pages at a fixed width, and drive the export dialog activity by hand. That last
 * step is needed because Robolectric only records started activities, so the dialog's result has
 * to be passed back to the preview explicitly. ShadowPdfDocument stands in for PdfDocument, and
 * native graphics mode lets views draw into real bitmaps.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.resumemaker.act.DialogActivity;
import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.act.ResumePreviewAct;
import com.dalterel.resumemaker.adapter.ResumeReviewFragmentAdapter;
import com.dalterel.resumemaker.adapter.SubPreviewAdapter1_Left;
import com.dalterel.resumemaker.adapter.SubPreviewAdapter2_Left;
import com.dalterel.resumemaker.adapter.SubPreviewAdapter4_Left;
import com.dalterel.resumemaker.adapter.SubPreviewAdapter5_Left;
import com.dalterel.resumemaker.adapter.SubPreviewAdapter6_Left;
import com.dalterel.resumemaker.adapter.SubResumeInfoAdapter;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel.SubSubResumeModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.export.ResumeStore;

/** The preview in six templates and the export, started as the resume editor's preview button does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class PreviewTest {
    /**
     * Resume id used by every test. storeFilledResume clears the store first, so no data carries
     * over between tests.
     */
    static final long ID = 9L;

    /**
     * Builds a section holding one entry whose fields are all derived from the title, so each
     * field is recognisable in rendered text. The entry id is type + 1, so sections of different
     * types get distinct ids; for example, type 10 gives id 11.
     */
    static SubResumeModel section(long type, String name, String title) {
        SubResumeModel section = new SubResumeModel();
        section.type = type;
        section.name = name;
        section.subSubResumeModels = new ArrayList<>();
        SubSubResumeModel entry = new SubSubResumeModel();
        entry.id = type + 1;
        entry.title = title;
        entry.subTitle = "Sub " + title;
        entry.rightText = "2015.09-2019.06";
        entry.content = "About " + title;
        section.subSubResumeModels.add(entry);
        return section;
    }

    /** Stores a filled resume: personal info and five sections. */
    static ResumeModel storeFilledResume() {
        // Empties the preferences behind the store, writing synchronously with commit, so each
        // test starts with no resumes.
        ResumeStore.prefs.edit().clear().commit();
        // On an empty store this returns a new model carrying the id, which is not stored until
        // save is called.
        ResumeModel resume = ResumeStore.getResume(ID);
        resume.userInfo = new ResumeModel.UserInfoModel();
        resume.userInfo.name = "Ada Li";
        resume.userInfo.phone = "555 0100";
        resume.userInfo.jobWant = "Designer";
        resume.subResumeModels = new ArrayList<>();
        // Types 0, 1, 2, 4 and 10 make five sections, and
        // eachTemplateShowsTheResumeAndLeavesItStored expects exactly five back after rendering.
        resume.subResumeModels.add(section(0, "Job intention", "Designer"));
        resume.subResumeModels.add(section(1, "Education", "Zhejiang University"));
        resume.subResumeModels.add(section(2, "Work", "Acme"));
        resume.subResumeModels.add(section(4, "Skills", "Java"));
        resume.subResumeModels.add(section(10, "Honours", "Scholarship"));
        ResumeStore.save(resume);
        return resume;
    }

    /**
     * Depth-first search for a TextView that contains the text and is shown. isShown needs the
     * view and all its ancestors to be visible, so text inside a GONE branch does not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ResumePreviewAct act;

    @Before
    public void openPreview() {
        storeFilledResume();
        // pos 1 selects the second template, which the first test checks as the pager's current
        // item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumePreviewAct.class).putExtra("id", ID).putExtra("pos", 1);
        act = Robolectric.buildActivity(ResumePreviewAct.class, intent).setup().get();
        // Runs whatever the activity posted during setup, so the tests see the settled screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the page fragment from the adapter's fragments list and measures it 320 px wide with
     * unbounded height. This lays out a long template fully, so its lower text counts as shown. It
     * needs the fragment's view to exist already; otherwise getView is null and measure throws.
     */
    private View page(int position) {
        Fragment page = ((ResumeReviewFragmentAdapter) act.previewPager.getAdapter()).fragments.get(position);
        View root = page.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        return root;
    }

    /** Fills in the export dialog and hands its answer to the preview. */
    private void export(String name, boolean pdf) {
        act.findViewById(R.id.dialog_open).performClick();
        // The preview starts the dialog for a result, and the dialog is built from that same
        // intent so it receives the same extras.
        Intent opened = shadowOf(act).getNextStartedActivityForResult().intent;
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, opened).setup().get();
        Screens.type(dialog, R.id.nameInput, name);
        // optionTwoLayout chooses PDF and optionOneLayout chooses the image format.
        dialog.findViewById(pdf ? R.id.optionTwoLayout : R.id.optionOneLayout).performClick();
        dialog.findViewById(R.id.saveBtn).performClick();
        // Saving must finish the dialog with result code 127, which is handed on unchanged below.
        assertEquals(127, Screens.resultCode(dialog));
        // Lays out the current page before the result arrives, so the page has a size when the
        // export draws it.
        page(act.previewPager.getCurrentItem());
        // Delivers the dialog's result intent to the preview's onActivityResult, which performs
        // the export.
        shadowOf(act).receiveResult(opened, 127, shadowOf(dialog).getResultIntent());
    }

    @Test
    public void eachTemplateShowsTheResumeAndLeavesItStored() {
        assertEquals(1, act.previewPager.getCurrentItem());
        // Checks all six fragments, not only the visible one; each must show the name, the school
        // and the employer.
        for (int i = 0; i < 6; i++) {
            View page = page(i);
            assertTrue("template " + i, shows(page, "Ada Li"));
            assertTrue("template " + i, shows(page, "Zhejiang University"));
            assertTrue("template " + i, shows(page, "Acme"));
        }
        // Rendering must leave the stored data alone: all five sections saved in setup are still
        // there.
        assertEquals(5, ResumeStore.getResumeById(ID).subResumeModels.size());
    }

    @Test
    public void thumbnailsSwitchTheTemplateAndTheToggleHidesThem() {
        View strip = act.findViewById(R.id.template_list);
        // Lays out the thumbnail strip and clicks its row 4. Both the pager and the thumbnail
        // selection must then move to 4.
        Screens.row(strip, 4).performClick();
        assertEquals(4, act.previewPager.getCurrentItem());
        assertEquals(4, act.thumbAdapter.selectedPosition);
        // The first tap of the toggle hides the strip with GONE, and the second tap shows it
        // again.
        act.findViewById(R.id.toggle).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        act.findViewById(R.id.toggle).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void imageExportGoesToTheGalleryUnderTheName() {
        // FakeMediaStore.install is called first so that the gallery insert can be queried back
        // through the content resolver.
        FakeMediaStore.install();
        export("Ada CV", false);
        Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name", "mime_type"}, null, null, null);
        assertTrue(row.moveToFirst());
        // The display name is the typed name plus .png, and the same typed name becomes the
        // resume's title.
        assertEquals("Ada CV.png", row.getString(0));
        assertEquals("image/png", row.getString(1));
        assertEquals("Ada CV", ResumeStore.getResumeById(ID).title);
        assertEquals(act.getString(R.string.KEY_TOAST_SAVED_IN_PHOTOS), Screens.toast());
    }

    @Test
    public void theExportNameStaysTheTitleWhenTheEditorSavesAgain() {
        FakeMediaStore.install();
        // Opens the editor on the stored resume in edit mode, then opens the preview from the
        // intent started by the editor's review button, as the app does.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), NewResumeAct.class).putExtra("id", ID).putExtra("edit", true);
        NewResumeAct editor = Robolectric.buildActivity(NewResumeAct.class, edit).setup().get();
        editor.findViewById(R.id.tvReview).performClick();
        act = Robolectric.buildActivity(ResumePreviewAct.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        export("Maria Keller CV", false);
        // After the export the test backs out of the preview, opens the sections screen and closes
        // it, and returns its result to the editor. It then leaves the editor with back. None of
        // the saves along this path may overwrite the title that the export set.
        act.onBackPressed();
        editor.findViewById(R.id.ibMore).performClick();
        Intent opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        ModelEditAct sections = Robolectric.buildActivity(ModelEditAct.class, opened).setup().get();
        sections.onBackPressed();
        shadowOf(editor).receiveResult(opened, Screens.resultCode(sections), shadowOf(sections).getResultIntent());
        editor.findViewById(R.id.ibBack).performClick();
        assertEquals("Maria Keller CV", ResumeStore.getResumeById(ID).title);
    }

    @Test
    public void pdfExportIsSharedAndDeletedOnLeaving() throws Exception {
        // A PDF export writes pdf/<name>.pdf under the app's external Documents directory, using
        // ShadowPdfDocument. One page is expected, hence /Count 1.
        export("Ada", true);
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Documents"), "pdf/Ada.pdf");
        assertTrue(pdf.exists());
        // ISO-8859-1 maps every byte to exactly one char, so the compressed image bytes cannot
        // corrupt the text search.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("/Count 1"));
        // The share goes through a chooser whose EXTRA_INTENT is an ACTION_SEND carrying a content
        // URI from the app's file provider.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalterel.resumemaker.fileprovider", stream.getAuthority());
        // Leaving the preview must delete the exported file.
        act.onBackPressed();
        assertFalse(pdf.exists());
    }

    @Test
    public void aRowShownAgainForAnotherEntryKeepsNoneOfItsText() {
        // Builds an entry with empty right text and empty content. It is bound into a holder that
        // just showed a full entry.
        SubSubResumeModel bare = section(2, "Work", "Bare").subSubResumeModels.get(0);
        bare.rightText = "";
        bare.content = "";
        List<RecyclerArrayAdapter<SubSubResumeModel>> adapters = List.of(new SubPreviewAdapter1_Left(act), new SubPreviewAdapter2_Left(act),
                new SubPreviewAdapter4_Left(act), new SubPreviewAdapter5_Left(act), new SubPreviewAdapter6_Left(act), new SubResumeInfoAdapter(act));
        for (RecyclerArrayAdapter<SubSubResumeModel> adapter : adapters) {
            adapter.addAll(new ArrayList<>(List.of(section(2, "Work", "Acme").subSubResumeModels.get(0), bare)));
            // Using one holder for both positions mimics recycling. If a binder skipped setting an
            // empty field, the previous entry's text would remain and the assertion would fail.
            BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(act), 0);
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            TextView content = row.itemView.findViewById(R.id.subPreviewContentView);
            TextView right = row.itemView.findViewById(R.id.subPreviewRightTextView);
            // SubResumeInfoAdapter is checked on its right-text view, and every other adapter on
            // its content view.
            String shown = adapter instanceof SubResumeInfoAdapter ? right.getText().toString() : content.getText().toString();
            assertEquals(adapter.getClass().getSimpleName(), "", shown);
        }
    }

    @Test
    public void cancelChangesNothing() {
        act.findViewById(R.id.dialog_open).performClick();
        Intent opened = shadowOf(act).getNextStartedActivityForResult().intent;
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, opened).setup().get();
        Screens.type(dialog, R.id.nameInput, "Other");
        // Cancel finishes the dialog. Its result is still delivered, and the title stays null
        // because nothing was saved.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(act).receiveResult(opened, Screens.resultCode(dialog), shadowOf(dialog).getResultIntent());
        assertNull(ResumeStore.getResumeById(ID).title);
    }

    @Test
    public void aTapOutsideFirstHidesTheKeyboardThenCloses() {
        DialogActivity dialog = Robolectric.setupActivity(DialogActivity.class);
        // With the keyboard up, the first tap on the overlay only hides the keyboard and the
        // dialog stays open. With the keyboard down, the same tap finishes the dialog.
        Screens.keyboard(dialog, true);
        dialog.findViewById(R.id.dialogOverlay).performClick();
        assertFalse(dialog.isFinishing());
        Screens.keyboard(dialog, false);
        dialog.findViewById(R.id.dialogOverlay).performClick();
        assertTrue(dialog.isFinishing());
    }
}
