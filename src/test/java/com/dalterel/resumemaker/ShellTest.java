package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalterel.resumemaker.act.LaunchAct;
import com.dalterel.resumemaker.act.MainAct;
import com.dalterel.resumemaker.act.MyResumeAct;
import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.act.ResumeModelAct;
import com.dalterel.resumemaker.act.SetAct;
import com.dalterel.resumemaker.act.SinglePreviewAct;
import com.dalterel.resumemaker.act.WebLoadAct;
import com.dalterel.resumemaker.model.ResumeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.export.ResumeStore;

/** The app from its start: consent, home, my resumes, the single preview and the template gallery. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void firstRun() {
        ResumeStore.prefs.edit().clear().commit();
    }

    private static LaunchAct launch() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalterel.resumemaker");
        return Robolectric.buildActivity(LaunchAct.class, start).setup().get();
    }

    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentLinksOpenTheirPages() {
        LaunchAct act = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView text = consent.findViewById(R.id.dlTextContent);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String label = shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString();
            link.onClick(text);
            Intent page = shadowOf(act).getNextStartedActivity();
            assertEquals(WebLoadAct.class.getName(), page.getComponent().getClassName());
            boolean privacy = label.contains("Privacy");
            assertEquals(act.getString(privacy ? R.string.ch_pri_policy : R.string.ch_ser_policy), page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").contains(privacy ? "/app/privacy?" : "/app/userAgreement?"));
        }
    }

    @Test
    public void agreeingOpensHomeNowAndOnTheNextStart() {
        LaunchAct act = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlButtonConfirm).performClick();
        assertTrue(ResumeStore.prefs.getBoolean("userAgree", false));
        assertEquals(MainAct.class.getName(), started(act));
        assertTrue(act.isFinishing());

        LaunchAct again = launch();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().getOwnerActivity() == again);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MainAct.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingClosesTheApp() {
        LaunchAct act = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlButtonRefuse).performClick();
        assertTrue(ResumeStore.prefs.contains("userAgree"));
        assertFalse(ResumeStore.prefs.getBoolean("userAgree", true));
        assertTrue(act.isFinishing());
    }

    @Test
    public void homeShowsTheTemplatesAndItsButtons() {
        MainAct home = Robolectric.setupActivity(MainAct.class);
        String[] titles = home.getResources().getStringArray(R.array.resume_type_title_en);
        String[] tags = home.getResources().getStringArray(R.array.resume_type_tag_en);
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], ((TextView) Screens.row(home.findViewById(R.id.rvContent), i).findViewById(R.id.tv_title)).getText().toString());
            assertEquals(tags[i], ((TextView) Screens.row(home.findViewById(R.id.rvContent), i).findViewById(R.id.tv_tag)).getText().toString());
        }
        Screens.row(home.findViewById(R.id.rvContent), 4).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(NewResumeAct.class.getName(), card.getComponent().getClassName());
        assertEquals(4, card.getIntExtra("pos", -1));
        home.findViewById(R.id.topCardTwo).performClick();
        assertEquals(MyResumeAct.class.getName(), started(home));
        home.findViewById(R.id.new_resume).performClick();
        assertEquals(NewResumeAct.class.getName(), started(home));
        home.findViewById(R.id.setting).performClick();
        assertEquals(SetAct.class.getName(), started(home));
        home.findViewById(R.id.topCardOne).performClick();
    }

    @Test
    public void aResumeMadeFromTheStartIsListedInMyResumes() {
        MainAct home = Robolectric.setupActivity(MainAct.class);
        home.findViewById(R.id.new_resume).performClick();
        NewResumeAct editor = Robolectric.buildActivity(NewResumeAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tvInfoAdd).performClick();
        Intent info = shadowOf(editor).getNextStartedActivityForResult().intent;
        ResumeModel.UserInfoModel person = new ResumeModel.UserInfoModel();
        person.name = "Ada Li";
        shadowOf(editor).receiveResult(info, 104, new Intent().putExtra("data", person));
        editor.sendBroadcast(new Intent("update_sub").setPackage(editor.getPackageName()).putExtra("data", PreviewTest.section(2, "Work", "Acme")));
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.ibBack).performClick();

        home.findViewById(R.id.topCardTwo).performClick();
        MyResumeAct mine = Robolectric.buildActivity(MyResumeAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, ((com.jude.easyrecyclerview.EasyRecyclerView) mine.findViewById(R.id.rv_resume)).getRecyclerView().getAdapter().getItemCount());
        Screens.row(mine.findViewById(R.id.rv_resume), 0).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewResumeAct.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit", false));
        assertEquals("Ada Li", ResumeStore.getResumeById(edit.getLongExtra("id", 0)).userInfo.name);
    }

    @Test
    public void deletingAResumeAsksAndRemovesItsPhoto() throws Exception {
        ResumeModel stored = PreviewTest.storeFilledResume();
        File photo = new File(AlbumTest.imageFile("avatar.png"));
        stored.userInfo.avatar = photo.getPath();
        ResumeStore.save(stored);
        MyResumeAct mine = Robolectric.setupActivity(MyResumeAct.class);
        Screens.row(mine.findViewById(R.id.rv_resume), 0).findViewById(R.id.ib_delete).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(mine.getString(R.string.delete_resume_tip), ((TextView) sheet.findViewById(R.id.tv_sheet_message)).getText().toString());
        sheet.findViewById(R.id.tvCancle).performClick();
        assertEquals(1, ResumeStore.getAll().size());
        assertTrue(photo.exists());

        Screens.row(mine.findViewById(R.id.rv_resume), 0).findViewById(R.id.ib_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertTrue(ResumeStore.getAll().isEmpty());
        assertFalse(photo.exists());
        assertEquals(0, ((com.jude.easyrecyclerview.EasyRecyclerView) mine.findViewById(R.id.rv_resume)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void singlePreviewShowsAnEditMadeMeanwhile() {
        ResumeModel stored = PreviewTest.storeFilledResume();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SinglePreviewAct.class).putExtra("id", PreviewTest.ID);
        org.robolectric.android.controller.ActivityController<SinglePreviewAct> screen = Robolectric.buildActivity(SinglePreviewAct.class, open).setup();
        assertEquals("Ada Li", ((TextView) screen.get().findViewById(R.id.name_text)).getText().toString());
        stored.userInfo.name = "Ada Lin";
        ResumeStore.save(stored);
        screen.pause().resume();
        assertEquals("Ada Lin", ((TextView) screen.get().findViewById(R.id.name_text)).getText().toString());
        screen.get().findViewById(R.id.edit_text).performClick();
        Intent edit = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(PreviewTest.ID, edit.getLongExtra("id", 0));
        assertTrue(edit.getBooleanExtra("edit", false));
    }

    @Test
    public void aTemplateInTheGalleryOpensTheEditor() {
        ResumeModelAct gallery = Robolectric.setupActivity(ResumeModelAct.class);
        Screens.row(gallery.findViewById(R.id.rv_model), 2).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(NewResumeAct.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("pos", -1));
    }
}
