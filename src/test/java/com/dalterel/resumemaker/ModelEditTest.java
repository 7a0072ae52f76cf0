/*
 * Checks the section-management screen against a resume saved in ResumeStore with three sections,
 * of types 0, 1 and 2. The row helpers read and tap the list through Screens.row, and tags lists
 * the section tags shown in the flow group. saved leaves the screen with back and reads what was
 * written to the store. One test lays out FlowViewGroup directly with fixed child sizes.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;
import com.dalterel.resumemaker.view.FlowViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.export.ResumeStore;
import app.export.TextHelper;

/** Section management, started as the resume editor's "more" button starts it. */
@RunWith(RobolectricTestRunner.class)
public class ModelEditTest {
    private static final long ID = 5L;
    private ModelEditAct act;

    @Before
    public void openWithAStoredResume() {
        // Clearing the preferences keeps resumes from earlier tests out of the store; the sections
        // of resume ID are then replaced by exactly these three.
        ResumeStore.prefs.edit().clear().commit();
        ResumeModel resume = ResumeStore.getResume(ID);
        resume.subResumeModels = new ArrayList<>();
        for (long type : new long[]{0, 1, 2}) {
            SubResumeModel section = new SubResumeModel();
            section.type = type;
            section.name = TextHelper.getTypeName(type);
            resume.subResumeModels.add(section);
        }
        ResumeStore.save(resume);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelEditAct.class).putExtra("id", ID);
        act = Robolectric.buildActivity(ModelEditAct.class, intent).setup().get();
    }

    private String rowName(int position) {
        return ((TextView) Screens.row(act.findViewById(R.id.rv_model), position).findViewById(R.id.tv_name)).getText().toString();
    }

    private void tapInRow(int position, int button) {
        Screens.row(act.findViewById(R.id.rv_model), position).findViewById(button).performClick();
    }

    private List<String> tags() {
        List<String> tags = new ArrayList<>();
        ViewGroup flow = act.findViewById(R.id.flow_group);
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return tags;
    }

    private void tapTag(String name) {
        Screens.tapText(act.findViewById(R.id.flow_group), act.getString(R.string.resume_title, name));
    }

    private List<SubResumeModel> saved() {
        // Back is what returns result 110 with the resume id; reading the store afterwards shows
        // what was persisted, not just what is on screen.
        act.onBackPressed();
        assertEquals(110, Screens.resultCode(act));
        assertEquals(ID, shadowOf(act).getResultIntent().getLongExtra("id", 0));
        return ResumeStore.get(ID).subResumeModels;
    }

    /** Types the name in the dialog now showing and confirms. */
    private void name(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void movingDownShowsAndSavesTheNewOrder() {
        // The toggle shows the move buttons, and the top row's move-up is hidden.
        act.findViewById(R.id.tv_toggle).performClick();
        assertEquals(View.INVISIBLE, Screens.row(act.findViewById(R.id.rv_model), 0).findViewById(R.id.ib_move_up).getVisibility());
        // Starting from types 0, 1, 2, moving row 0 down gives 1, 0, 2; moving row 2 up then gives
        // 1, 2, 0, the order checked on screen and in the store.
        tapInRow(0, R.id.ib_move_down);
        assertEquals(act.getString(R.string.edu_exp), rowName(0));
        assertEquals(act.getString(R.string.job_want), rowName(1));
        tapInRow(2, R.id.ib_move_up);
        assertEquals(act.getString(R.string.job_exp), rowName(1));
        List<SubResumeModel> sections = saved();
        assertEquals(List.of(1L, 2L, 0L), List.of(sections.get(0).type, sections.get(1).type, sections.get(2).type));
    }

    @Test
    public void aRemovedSectionGoesToTheTagsAndComesBack() {
        String work = act.getString(R.string.job_exp);
        // Deleting the last section after confirmation turns it into a tag titled with the
        // resume_title format and leaves two rows; tapping that tag appends the section back as
        // row 2 and removes the tag.
        tapInRow(2, R.id.ib_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(tags().contains(act.getString(R.string.resume_title, work)));
        assertEquals(2, ((com.jude.easyrecyclerview.EasyRecyclerView) act.findViewById(R.id.rv_model)).getRecyclerView().getAdapter().getItemCount());

        tapTag(work);
        assertEquals(work, rowName(2));
        assertTrue(!tags().contains(act.getString(R.string.resume_title, work)));
        assertEquals(3, saved().size());
    }

    @Test
    public void renameNeedsAName() {
        tapInRow(1, R.id.ib_copy);
        name("");
        // An empty name is refused with a toast and renames nothing; the second name() then sets
        // "Studies" on row 1.
        assertEquals(act.getString(R.string.input_model_name), Screens.toast());
        name("Studies");
        assertEquals("Studies", rowName(1));
        assertEquals("Studies", saved().get(1).name);
    }

    @Test
    public void tagsOfDifferentHeightsWrapBelowTheTallestAndAreMeasuredWhole() {
        FlowViewGroup flow = new FlowViewGroup(act);
        int[][] sizes = {{100, 60}, {100, 20}, {200, 40}, {50, 10}, {50, 90}};
        for (int[] size : sizes) {
            flow.addView(new View(act), new ViewGroup.MarginLayoutParams(size[0], size[1]));
        }
        flow.getChildAt(4).setVisibility(View.GONE);
        // At 300 px wide, children of 100x60 and 100x20 fill the first line, since the 200 px
        // child would reach 400. The 200x40 child starts the second line at top 60, the tallest
        // height on line one. The 50x10 child fits beside it at left 200, and the GONE 50x90 child
        // is skipped, so the height is 60 + 40 = 100.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 300, flow.getMeasuredHeight());
        assertEquals(100, flow.getMeasuredHeight());
        assertEquals(60, flow.getChildAt(2).getTop());
        assertEquals(200, flow.getChildAt(3).getLeft());
    }

    @Test
    public void twoCustomSectionsStayTwo() {
        tapTag(act.getString(R.string.custom));
        name("Hobbies");
        tapTag(act.getString(R.string.custom));
        name("Languages");
        List<SubResumeModel> sections = saved();
        assertEquals(5, sections.size());
        assertEquals("Hobbies", sections.get(3).name);
        assertEquals("Languages", sections.get(4).name);
        // Each tap on the custom tag adds a new section after the three defaults, and the two must
        // get distinct types so they stay separate sections.
        assertNotEquals(sections.get(3).type, sections.get(4).type);
    }
}
