package com.dalterel.resumemaker;

import static com.dalterel.resumemaker.EducationEditorsTest.broadcast;
import static com.dalterel.resumemaker.EducationEditorsTest.describe;
import static com.dalterel.resumemaker.EducationEditorsTest.entryOf;
import static com.dalterel.resumemaker.EducationEditorsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalterel.resumemaker.act.InternShipExpAct;
import com.dalterel.resumemaker.act.JobExpAct;
import com.dalterel.resumemaker.act.ProjectExpAct;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel.SubSubResumeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.GregorianCalendar;

/** Work (type 2), internship (type 7) and project (type 3) experience editors. */
@RunWith(RobolectricTestRunner.class)
public class WorkEditorsTest {

    private static SubSubResumeModel stored() {
        SubSubResumeModel entry = new SubSubResumeModel();
        entry.id = 7;
        entry.title = "Acme";
        entry.subTitle = "Engineer";
        entry.rightText = "2016.01-2018.12";
        entry.content = "Built things";
        return entry;
    }

    private static void dates(Activity act, int startRow, int endRow) {
        act.findViewById(startRow).performClick();
        Screens.pick(2018, 3);
        act.findViewById(endRow).performClick();
        Screens.pick(2020, 7);
    }

    private static void checkNewEntry(SubSubResumeModel entry) {
        assertEquals("Acme", entry.title);
        assertEquals("Engineer", entry.subTitle);
        assertEquals("2018.03-2020.07", entry.rightText);
        assertEquals("Built things", entry.content);
        assertTrue(entry.duration > 0 && entry.duration == entry.endTime - entry.startTime);
    }

    @Test
    public void workEntryWithItsDatesAndTheSaveSheetOpensAnother() {
        JobExpAct act = start(JobExpAct.class, 2, null);
        Screens.type(act, R.id.title, "Acme");
        Screens.type(act, R.id.subTitle, "Engineer");
        dates(act, R.id.startDateRLayout, R.id.endDateRLayout);
        describe(act, R.id.contentText, "Built things");
        act.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.SheetDlgConfirm).performClick();
        checkNewEntry(entryOf(broadcast(), 2));
        assertEquals(JobExpAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedEndIsNeitherShownNorSaved() {
        SubSubResumeModel entry = stored();
        entry.rightText = "2018.03-2021.06";
        entry.startTime = new GregorianCalendar(2018, 2, 1).getTimeInMillis();
        entry.endTime = new GregorianCalendar(2021, 5, 1).getTimeInMillis();
        JobExpAct act = start(JobExpAct.class, 2, entry);
        act.findViewById(R.id.endDateRLayout).performClick();
        Screens.pick(2017, 1);
        assertEquals(act.getString(R.string.time_error), Screens.toast());
        assertEquals("2021.06", EducationEditorsTest.text(act, R.id.endDateText));
        act.findViewById(R.id.saveText).performClick();
        SubSubResumeModel saved = entryOf(broadcast(), 2);
        assertEquals("2018.03-2021.06", saved.rightText);
        assertEquals(entry.endTime, saved.endTime);
        assertEquals(entry.endTime - entry.startTime, saved.duration);
    }

    @Test
    public void internshipEntryAndItsDeletion() {
        InternShipExpAct act = start(InternShipExpAct.class, 7, null);
        Screens.type(act, R.id.company, "Acme");
        Screens.type(act, R.id.position, "Engineer");
        dates(act, R.id.start_time_layout, R.id.end_time_layout);
        describe(act, R.id.work_desc_text, "Built things");
        act.findViewById(R.id.submit_btn).performClick();
        checkNewEntry(entryOf(broadcast(), 7));

        InternShipExpAct existing = start(InternShipExpAct.class, 7, stored());
        assertEquals("2018.12", EducationEditorsTest.text(existing, R.id.end_time_text));
        existing.findViewById(R.id.delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.restoredActionBtn).performClick();
        SubSubResumeModel deleted = entryOf(broadcast(), 7);
        assertTrue(deleted.isDelete && deleted.id == 7);
    }

    @Test
    public void projectEntryAndItsDeletion() {
        ProjectExpAct act = start(ProjectExpAct.class, 3, null);
        Screens.type(act, R.id.et_title, "Acme");
        Screens.type(act, R.id.et_sub_title, "Engineer");
        dates(act, R.id.ll_start_time, R.id.ll_end_time);
        describe(act, R.id.tv_content, "Built things");
        act.findViewById(R.id.tv_save).performClick();
        checkNewEntry(entryOf(broadcast(), 3));

        ProjectExpAct existing = start(ProjectExpAct.class, 3, stored());
        existing.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancle).performClick();
        assertEquals(false, existing.isFinishing());
        existing.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        SubSubResumeModel deleted = entryOf(broadcast(), 3);
        assertTrue(deleted.isDelete && deleted.id == 7);
    }
}
