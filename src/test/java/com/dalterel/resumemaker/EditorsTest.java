/*
 * Tests start each editor with Robolectric, passing the extras a caller would send, fill fields
 * through Screens helpers, and check refusals by toast text and saves by result code and intent.
 * Personal-info ages are compared against Calendar's current year, so the expectations keep
 * matching as years change.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalterel.resumemaker.act.EditContentAct;
import com.dalterel.resumemaker.act.EditUserInfoAct;
import com.dalterel.resumemaker.model.ResumeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The free-text and personal-info editors, started as the resume editor starts them. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    /**
     * Type 5 is sent as a long and must come back unchanged under type.
     */
    private EditContentAct startContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContentAct.class).putExtra("title", "Interests").putExtra("type", 5L);
        return Robolectric.buildActivity(EditContentAct.class, intent).setup().get();
    }

    @Test
    public void freeTextSavesWhatWasWritten() {
        EditContentAct act = startContent();
        assertEquals("Interests", ((TextView) act.findViewById(R.id.titleLabel)).getText().toString());
        // Saving with no text shows the empty-content toast and leaves the screen open.
        act.findViewById(R.id.saveBtn).performClick();
        assertEquals(act.getString(R.string.edit_res_content_is_empty), Screens.toast());
        assertFalse(act.isFinishing());

        Screens.type(act, R.id.contentInput, "Chess and climbing");
        act.findViewById(R.id.saveBtn).performClick();
        // A real save finishes with code 108, returning the text under content along with the same
        // type and title.
        assertEquals(108, Screens.resultCode(act));
        Intent result = shadowOf(act).getResultIntent();
        assertEquals("Chess and climbing", result.getStringExtra("content"));
        assertEquals(5L, result.getLongExtra("type", -1));
        assertEquals("Interests", result.getStringExtra("title"));
    }

    @Test
    public void leavingWithUnsavedTextAsksFirst() {
        EditContentAct act = startContent();
        Screens.keyboard(act, true);
        Screens.type(act, R.id.contentInput, "Draft");
        Screens.keyboard(act, false);
        // Back with unsaved text must open a confirm sheet instead of leaving; cancel closes only
        // the sheet, and ok on a second sheet finishes the screen.
        act.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.cancelBtn).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(act.isFinishing());

        act.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void personalInfoNeedsEachFieldAndReturnsTheAge() {
        EditUserInfoAct act = Robolectric.setupActivity(EditUserInfoAct.class);
        // Fields are checked in order, name first and then birthday, each with its own toast, and
        // the screen stays open while any is missing.
        act.findViewById(R.id.saveBtn).performClick();
        assertEquals(act.getString(R.string.edit_user_info_name_is_empty), Screens.toast());
        Screens.type(act, R.id.nameInput, "Ada Li");
        act.findViewById(R.id.saveBtn).performClick();
        assertEquals(act.getString(R.string.edit_user_info_birthday_empty), Screens.toast());
        assertFalse(act.isFinishing());

        act.findViewById(R.id.birthdayView).performClick();
        // Picking 1990 and month 5 must show 1990.05, the same format the loaded model below
        // carries.
        Screens.pick(1990, 5);
        assertEquals("1990.05", ((TextView) act.findViewById(R.id.birthdayView)).getText().toString());
        act.findViewById(R.id.sexView).performClick();
        // Sex index 1 must save as Female and marriage index 0 as Unmarried.
        Screens.pick(1);
        act.findViewById(R.id.marriageView).performClick();
        Screens.pick(0);
        Screens.type(act, R.id.phoneInput, "555 0100");
        Screens.type(act, R.id.emailInput, "ada@example.org");
        Screens.type(act, R.id.nationInput, "Han");
        Screens.type(act, R.id.politicalInput, "None");
        Screens.type(act, R.id.cityInput, "Hangzhou");
        act.findViewById(R.id.saveBtn).performClick();

        // Code 104 returns the model as a Serializable under data, with the age text built from
        // this year minus 1990.
        assertEquals(104, Screens.resultCode(act));
        ResumeModel.UserInfoModel info = (ResumeModel.UserInfoModel) shadowOf(act).getResultIntent().getSerializableExtra("data");
        assertEquals("Female", info.sex);
        assertEquals("Unmarried", info.marriage);
        assertEquals("Hangzhou", info.city);
        assertEquals(act.getString(R.string.age_holder, Calendar.getInstance().get(Calendar.YEAR) - 1990), info.age);
    }

    @Test
    public void loadedInfoKeepsItsAgeAndTheClearSheetEmptiesOnConfirmOnly() {
        // Every field is filled except age, which the save must derive from the birthday.
        ResumeModel.UserInfoModel info = new ResumeModel.UserInfoModel();
        info.name = "Ada Li";
        info.birthday = "1990.05";
        info.phone = "555 0100";
        info.email = "ada@example.org";
        info.sex = "Female";
        info.nation = "Han";
        info.political = "None";
        info.marriage = "Married";
        info.city = "Hangzhou";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoAct.class).putExtra("data", info);
        EditUserInfoAct act = Robolectric.buildActivity(EditUserInfoAct.class, intent).setup().get();

        // Cancel on the avatar sheet leaves the loaded fields untouched.
        act.findViewById(R.id.avatarLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertEquals("Ada Li", ((TextView) act.findViewById(R.id.nameInput)).getText().toString());

        act.findViewById(R.id.saveBtn).performClick();
        ResumeModel.UserInfoModel saved = (ResumeModel.UserInfoModel) shadowOf(act).getResultIntent().getSerializableExtra("data");
        // Saving the loaded model yields the same age as a fresh entry with that birth year.
        assertEquals(act.getString(R.string.age_holder, Calendar.getInstance().get(Calendar.YEAR) - 1990), saved.age);

        // The sheet's takePhotoBtn, by contrast, empties the form: name, birthday and city all
        // read empty afterwards.
        act.findViewById(R.id.avatarLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoBtn).performClick();
        assertEquals("", ((TextView) act.findViewById(R.id.nameInput)).getText().toString());
        assertEquals("", ((TextView) act.findViewById(R.id.birthdayView)).getText().toString());
        assertEquals("", ((TextView) act.findViewById(R.id.cityInput)).getText().toString());
    }
}
