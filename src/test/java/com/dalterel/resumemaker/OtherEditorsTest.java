/*
 * Runs the job-intention, skill and certificate editors with the helpers from
 * EducationEditorsTest. Each test first checks the toast for a missing field, then saves an entry,
 * reopens the editor with that entry and deletes it through its confirmation dialog. The skill and
 * certificate editors answer with the update_sub broadcast, while the job-intention editor sets an
 * activity result, which result reads.
 */
package com.dalterel.resumemaker;

import static com.dalterel.resumemaker.EducationEditorsTest.broadcast;
import static com.dalterel.resumemaker.EducationEditorsTest.entryOf;
import static com.dalterel.resumemaker.EducationEditorsTest.start;
import static com.dalterel.resumemaker.EducationEditorsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalterel.resumemaker.act.CertificateOfHonorAct;
import com.dalterel.resumemaker.act.JobHuntingIntentionAct;
import com.dalterel.resumemaker.act.ProSkillAct;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel.SubSubResumeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job intention (type 0), professional skill (type 4) and certificate (type 10) editors. */
@RunWith(RobolectricTestRunner.class)
public class OtherEditorsTest {

    private static SubSubResumeModel result(JobHuntingIntentionAct act) {
        // Result code 105 with a type-0 section under "data" is how this editor hands back its
        // entry, in place of a broadcast.
        assertEquals(105, Screens.resultCode(act));
        SubResumeModel section = (SubResumeModel) shadowOf(act).getResultIntent().getSerializableExtra("data");
        assertEquals(0, section.type);
        return section.subSubResumeModels.get(0);
    }

    @Test
    public void jobIntentionKeepsEachValueInItsField() {
        JobHuntingIntentionAct act = start(JobHuntingIntentionAct.class, 0, null);
        Screens.type(act, R.id.position, "Designer");
        act.findViewById(R.id.saveText).performClick();
        // A position alone is refused with the salaryTip toast.
        assertEquals(act.getString(R.string.salaryTip), Screens.toast());
        Screens.type(act, R.id.city, "Shanghai");
        Screens.type(act, R.id.salary, "20k");
        act.findViewById(R.id.saveText).performClick();
        SubSubResumeModel saved = result(act);
        // Each input lands in its own model field: position in title, city in subTitle, salary in
        // rightText.
        assertEquals("Designer", saved.title);
        assertEquals("Shanghai", saved.subTitle);
        assertEquals("20k", saved.rightText);

        // Reopening with the saved entry fills the fields back, and confirming the more sheet
        // returns the entry with isDelete set.
        JobHuntingIntentionAct again = start(JobHuntingIntentionAct.class, 0, saved);
        assertEquals("Designer", text(again, R.id.position));
        assertEquals("20k", text(again, R.id.salary));
        again.findViewById(R.id.morePopup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.SheetDlgConfirm).performClick();
        assertTrue(result(again).isDelete);
    }

    @Test
    public void skillIsBroadcastAndDeletedThroughTheSheet() {
        ProSkillAct act = start(ProSkillAct.class, 4, null);
        Screens.type(act, R.id.et_skill, "Java");
        act.findViewById(R.id.tv_save).performClick();
        assertEquals(act.getString(R.string.input_proficiency), Screens.toast());
        act.findViewById(R.id.tv_level).performClick();
        // Saving before a level is picked only shows input_proficiency; level option 3 is then
        // expected back as "Expert" in subTitle.
        Screens.pick(3);
        act.findViewById(R.id.tv_save).performClick();
        SubSubResumeModel saved = entryOf(broadcast(), 4);
        assertEquals("Java", saved.title);
        assertEquals("Expert", saved.subTitle);

        ProSkillAct again = start(ProSkillAct.class, 4, saved);
        again.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        SubSubResumeModel deleted = entryOf(broadcast(), 4);
        // The delete keeps the saved id, so it names the same entry.
        assertTrue(deleted.isDelete && deleted.id == saved.id);
    }

    @Test
    public void certificateNeedsItsDateAndIsSaved() {
        CertificateOfHonorAct act = start(CertificateOfHonorAct.class, 10, null);
        Screens.type(act, R.id.edit, "Scholarship");
        act.findViewById(R.id.bsSave).performClick();
        // A title without a date is refused with the please_input_honor_description toast.
        assertEquals(act.getString(R.string.please_input_honor_description), Screens.toast());
        act.findViewById(R.id.date).performClick();
        Screens.pick(2019, 11);
        act.findViewById(R.id.bsSave).performClick();
        SubSubResumeModel saved = entryOf(broadcast(), 10);
        assertEquals("Scholarship", saved.title);
        // The picked year and month come back as rightText in year.month form: 2019, 11 gives
        // "2019.11".
        assertEquals("2019.11", saved.rightText);

        CertificateOfHonorAct again = start(CertificateOfHonorAct.class, 10, saved);
        again.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bsOk).performClick();
        assertTrue(entryOf(broadcast(), 10).isDelete);
    }
}
