/*
 * Drives the education editor and the school-experience editor through Robolectric the way a user
 * would, then reads what they send back. start builds the launching intent. The editors answer
 * with an "update_sub" broadcast, which broadcast picks up and entryOf unpacks into the first
 * entry of the sent section. describe stands in for the free-text editor's reply. The helpers are
 * static so OtherEditorsTest can import them, and because broadcast reads the newest broadcast,
 * each check must follow the action that sent it.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalterel.resumemaker.act.EditContentAct;
import com.dalterel.resumemaker.act.EducationExpAct;
import com.dalterel.resumemaker.act.SchoolExpAct;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel.SubSubResumeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Education (type 1) and school experience (type 9), started as the section list starts them. */
@RunWith(RobolectricTestRunner.class)
public class EducationEditorsTest {

    /**
     * Every intent gets "type" and "title", but "data" only for an existing entry, so a null entry
     * opens an empty form; setup() takes the activity through create, start and resume before it
     * is returned.
     */
    static <T extends Activity> T start(Class<T> screen, long type, SubSubResumeModel entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type).putExtra("title", "Section");
        if (entry != null) {
            intent.putExtra("data", entry);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The last "update_sub" broadcast. */
    static Intent broadcast() {
        // The application shadow records broadcasts for the whole test, so the last element is the
        // one from the latest save or delete; an empty list would throw here.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("update_sub", last.getAction());
        return last;
    }

    static SubSubResumeModel entryOf(Intent broadcast, long type) {
        // The editors send the whole section under "data"; checking its type catches a broadcast
        // from another editor, and only the first entry is read.
        SubResumeModel section = (SubResumeModel) broadcast.getSerializableExtra("data");
        assertEquals(type, section.type);
        return section.subSubResumeModels.get(0);
    }

    /** Taps the description row and writes the text in the free-text editor. */
    static void describe(Activity act, int row, String text) {
        act.findViewById(row).performClick();
        // The click must have started EditContentAct for a result; feeding back code 108 with
        // "content" is what puts the text into the form, as the later check on entry.content
        // shows.
        Intent opened = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(EditContentAct.class.getName(), opened.getComponent().getClassName());
        shadowOf(act).receiveResult(opened, 108, new Intent().putExtra("content", text));
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void newEducationIsBroadcastAndAnotherFormOpens() {
        EducationExpAct act = start(EducationExpAct.class, 1, null);
        // An empty form sends nothing and shows the school string as a toast, so the empty school
        // field is what stops this save.
        act.findViewById(R.id.submit_btn).performClick();
        assertEquals(act.getString(R.string.school), Screens.toast());

        Screens.type(act, R.id.school, "Zhejiang University");
        act.findViewById(R.id.degree).performClick();
        // Option 2 of the degree picker is expected to come back as "Bachelor" in the edu_exp
        // extra.
        Screens.pick(2);
        Screens.type(act, R.id.major, "Physics");
        act.findViewById(R.id.start_time_text).performClick();
        Screens.pick(2015, 9);
        act.findViewById(R.id.end_time_text).performClick();
        Screens.pick(2019, 6);
        describe(act, R.id.desc_text, "Graduated with honours");
        act.findViewById(R.id.more).performClick();
        // Confirming in the dialog opened from the more button both sends the entry and opens a
        // fresh form, which is why the test checks the broadcast and then the next started
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.restoredActionBtn).performClick();

        Intent sent = broadcast();
        assertEquals("Bachelor", sent.getStringExtra("edu_exp"));
        assertEquals("Physics", sent.getStringExtra("major"));
        SubSubResumeModel entry = entryOf(sent, 1);
        assertEquals("Zhejiang University", entry.title);
        // The two picked months are joined as start-end with dots: 2015, 9 and 2019, 6 give
        // "2015.09-2019.06".
        assertEquals("2015.09-2019.06", entry.rightText);
        assertEquals("Graduated with honours", entry.content);
        assertTrue(entry.startTime < entry.endTime);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EducationExpAct.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("data"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        EducationExpAct act = start(EducationExpAct.class, 1, null);
        act.findViewById(R.id.start_time_text).performClick();
        Screens.pick(2018, 3);
        act.findViewById(R.id.end_time_text).performClick();
        Screens.pick(2017, 3);
        assertEquals(act.getString(R.string.hint_timeset_error), Screens.toast());
        // The refused end month leaves its field empty rather than keeping the picked value.
        assertEquals("", text(act, R.id.end_time_text));

        // Kept so the second half can show that a start after the end, 2021.01 against 2020.06,
        // changes neither the field text nor the startTime field.
        long start = act.startTime;
        act.findViewById(R.id.end_time_text).performClick();
        Screens.pick(2020, 6);
        act.findViewById(R.id.start_time_text).performClick();
        Screens.pick(2021, 1);
        assertEquals("2018.03", text(act, R.id.start_time_text));
        assertEquals(start, act.startTime);
    }

    @Test
    public void schoolEntryOpensChangesAndDeletes() {
        SubSubResumeModel stored = new SubSubResumeModel();
        stored.id = 42;
        stored.title = "No. 1 High School";
        stored.edu = "High school";
        stored.major = "Science";
        stored.rightText = "2012.09-2015.06";
        stored.content = "Class monitor";
        SchoolExpAct act = start(SchoolExpAct.class, 9, stored);
        // An opened entry's rightText is split at the dash into the start and end month fields.
        assertEquals("2012.09", text(act, R.id.month_start));
        assertEquals("2015.06", text(act, R.id.month_end));
        Screens.type(act, R.id.major, "Arts");
        act.findViewById(R.id.save).performClick();
        SubSubResumeModel saved = entryOf(broadcast(), 9);
        // The stored id 42 must survive the save, and the unchanged months are rebuilt into the
        // same rightText.
        assertEquals(42, saved.id);
        assertEquals("Arts", saved.major);
        assertEquals("2012.09-2015.06", saved.rightText);
        assertFalse(saved.isDelete);

        SchoolExpAct again = start(SchoolExpAct.class, 9, stored);
        // On this screen the isNoLimit view opens the delete confirmation; tvOk sends the entry
        // back with isDelete set and the same id.
        again.findViewById(R.id.isNoLimit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        SubSubResumeModel deleted = entryOf(broadcast(), 9);
        assertEquals(42, deleted.id);
        assertTrue(deleted.isDelete);
    }
}
