/*
 * Runs a form screen for adding or editing one education entry of a resume: school, degree, major,
 * start and end month, and a free-text description. onCreate binds the views. When the launching
 * intent carries a SubSubResumeModel under "data", it fills the form from it and enables delete;
 * otherwise the form starts empty in add mode. onClick routes taps to pickers, bottom-sheet
 * confirmations and the content editor, whose result comes back through contentLauncher.
 * saveAndBroadcast validates every field, wraps the entry in a SubResumeModel, finishes the screen
 * and sends the entry as an "update_sub" broadcast; the listener and callback objects are built
 * with this activity and reach its public fields, including hasChanged and fromSheet.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.mode.ResultCode;

import app.listeners.EducationExpDateListener;
import app.listeners.EducationExpEndDateListener;
import app.listeners.EducationExpTextListener;
import app.listeners.EducationExpToggleListener;
import app.listeners.EducationExpConfirmCallback;
import app.listeners.EducationExpDeleteCallback;

import app.export.ClickTracker;
import app.export.TextHelper;
import app.export.DateSelectListener;
import app.export.OptionSelectListener;
import app.export.SheetConfirmListener;
import app.export.SheetCancelListener;
import app.export.SheetOkListener;
import app.export.SheetCancelAltListener;
import app.export.DatePickerLauncher;
import app.export.KeyboardWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EducationExpAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatEditText titleEdit;

    public AppCompatTextView degreeText;
    public AppCompatEditText majorEdit;
    public AppCompatTextView startTimeText;
    public AppCompatTextView endTimeText;
    public AppCompatTextView saveButton;
    public LinearLayoutCompat moreLayout;
    public AppCompatTextView headerText;
    public AppCompatTextView contentText;
    public AppCompatImageButton moreButton;

    /**
     * Raw start and end values copied unchanged into the saved entry; onCreate loads them from an
     * existing entry.
     */
    public long startTime;
    public long endTime;
    public String content;
    /**
     * Identifier of the entry being edited; it stays 0 in add mode, which makes saveAndBroadcast
     * create a new id.
     */
    public long entryId;

    /**
     * Action string set on the saved-entry intent; a receiver must filter on this exact value to
     * get the entry.
     */
    private final String UPDATE_ACTION = "update_sub";
    /**
     * Set to true in this class when either date picker is opened; it decides whether the more
     * button asks for confirmation before leaving.
     */
    public boolean hasChanged = false;


    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast, so one
     * problem is reported per attempt. On success it builds a SubResumeModel holding exactly one
     * SubSubResumeModel, optionally opens a fresh form, finishes this screen and broadcasts the
     * entry.
     */
    public final void saveAndBroadcast() {
        boolean check = true;
        if (TextHelper.isEmpty(titleEdit)) {
            HudUtils.showToast(getString(R.string.school));
            check = false;
        } else if (TextHelper.isEmpty(degreeText)) {
            HudUtils.showToast(getString(R.string.add_education_exp));
            check = false;
        } else if (TextHelper.isEmpty(majorEdit)) {
            HudUtils.showToast(getString(R.string.major));
            check = false;
        } else if (TextHelper.isEmpty(startTimeText)) {
            HudUtils.showToast(getString(R.string.add_start_time));
            check = false;
        } else if (TextHelper.isEmpty(endTimeText)) {
            HudUtils.showToast(getString(R.string.add_end_time));
            check = false;
        } else if (TextHelper.isEmpty(contentText)) {
            HudUtils.showToast(getString(R.string.add_exp_content));
            check = false;
        }
        // A failed check clears fromSheet, so a later plain save does not also reopen a blank
        // form.
        if (!check) {
            fromSheet = false;
            return;
        }

        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        // The section type is fixed at 1 for entries from this screen, and the section name is the
        // header title shown here.
        subResumeModel.type = 1;
        subResumeModel.name = TextHelper.getTextValue(headerText);
        subResumeModel.subName = getString(R.string.exp_content);
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();

        // Zero means add mode, so the current time in milliseconds becomes the id; an edited entry
        // keeps the id it was loaded with.
        if (entryId == 0) {
            subSubResumeModel.id = System.currentTimeMillis();
        } else {
            subSubResumeModel.id = entryId;
        }
        subSubResumeModel.title = TextHelper.getTextValue(titleEdit);
        subSubResumeModel.major = TextHelper.getTextValue(majorEdit);
        subSubResumeModel.edu = TextHelper.getTextValue(degreeText);
        // Taken from the field kept in sync by contentLauncher and onCreate, not read back from
        // contentText.
        subSubResumeModel.content = content;
        subSubResumeModel.startTime = startTime;
        subSubResumeModel.endTime = endTime;
        // Joins the two displayed dates with a hyphen; onCreate splits this string on hyphens and
        // reads parts 0 and 1 to refill the two date views.
        subSubResumeModel.rightText = TextHelper.getTextValue(startTimeText) + "-" + TextHelper.getTextValue(endTimeText);
        subResumeModel.subSubResumeModels = new ArrayList<>();
        subResumeModel.subSubResumeModels.add(subSubResumeModel);

        // Degree and major are also sent as plain extras beside the serialized section under
        // "data".
        Intent editEdu = new Intent()
                .putExtra("data", subResumeModel)
                .putExtra("edu_exp", TextHelper.getTextValue(degreeText))
                .putExtra("major", TextHelper.getTextValue(majorEdit));
        // When fromSheet is set, a new blank form is started before this one finishes, so the user
        // lands on an empty add screen.
        if (fromSheet) {
            restartWithTitle();
        }
        editEdu.setAction(UPDATE_ACTION);
        finish();
        // finish() only schedules teardown, so the broadcast is still sent after it.
        sendBroadcast(editEdu);
    }

    /**
     * Dispatches by view id after passing every click to ClickTracker. The more button leaves
     * directly or asks first, the degree view opens a list picker, the date views open pickers,
     * submit saves, the delete row asks before removing and the description opens the text editor.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (view.getId() == R.id.more) {
            boolean backToLast = false;
            // All six fields empty means nothing would be lost, so the screen is replaced by a
            // fresh form without asking.
            if (TextHelper.isEmpty(titleEdit)
                    && TextHelper.isEmpty(degreeText)
                    && TextHelper.isEmpty(majorEdit)
                    && TextHelper.isEmpty(startTimeText)
                    && TextHelper.isEmpty(endTimeText)
                    && TextHelper.isEmpty(contentText)) {
                backToLast = true;
            }

            if (backToLast) {
                restartWithTitle();
                finish();
                return;
            }
            // With changes, a bottom sheet offers two actions that both receive the same
            // EducationExpConfirmCallback; each button is wired only if the layout contains it.
            if (this.hasChanged) {
                EducationExpConfirmCallback cb = new EducationExpConfirmCallback(this);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetTheme);
                bottomSheetDialog.setContentView(R.layout.dialog_bottom_again);
                View rightButton = bottomSheetDialog.findViewById(R.id.restoredActionBtn);
                if (rightButton != null) {
                    rightButton.setOnClickListener(new SheetConfirmListener(bottomSheetDialog, cb));
                }
                View leftButton = bottomSheetDialog.findViewById(R.id.deleteActionLeft);
                if (leftButton != null) {
                    leftButton.setOnClickListener(new SheetCancelListener(bottomSheetDialog, cb));
                }
                bottomSheetDialog.show();
                return;
            } else {
                // Without recorded changes the screen restarts as a blank form and finishes
                // without asking.
                restartWithTitle();
                finish();
                return;
            }
        }

        if (view.getId() == R.id.degree) {
            PickerOptions options;
            OptionsPickerView pickerView;
            boolean isChinese = App.isChinese;
            String[] degreeArray;
            List items;
            // Only the string array differs between the branches: App.isChinese picks the Chinese
            // or English degree list, and the picker styling is identical.
            if (isChinese) {
                degreeArray = getResources().getStringArray(R.array.degree);
                EducationExpTextListener listener = new EducationExpTextListener(this);
                items = Arrays.asList(degreeArray);
                options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                options.textColorCancel = getColor(R.color.sheet_cancel);
                options.textColorConfirm = getColor(R.color.sheet_confirm);
                options.textSizeSubmitCancel = 13;
                options.context = this;
                // The same list object goes to the selection listener and to the picker, so both
                // see the entries in the same order.
                options.optionsSelectListener = new OptionSelectListener(listener, items);
                pickerView = new OptionsPickerView(options);
                pickerView.setPicker(items);
                pickerView.show();
            } else {
                degreeArray = getResources().getStringArray(R.array.degree_en);
                EducationExpTextListener listener2 = new EducationExpTextListener(this);
                items = Arrays.asList(degreeArray);
                options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                options.textColorCancel = getColor(R.color.sheet_cancel);
                options.textColorConfirm = getColor(R.color.sheet_confirm);
                options.textSizeSubmitCancel = 13;
                options.context = this;
                options.optionsSelectListener = new OptionSelectListener(listener2, items);
                pickerView = new OptionsPickerView(options);
                pickerView.setPicker(items);
                pickerView.show();
            }
            return;
        }
        if (view.getId() == R.id.end_time_text) {
            this.hasChanged = true;
            EducationExpEndDateListener listener3 = new EducationExpEndDateListener(this);
            // The picked date reaches DateSelectListener together with this year-month pattern and
            // EducationExpEndDateListener.
            SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            // The upper bound is December 31 of the current year plus five; Calendar months are
            // zero-based, so 11 is December. startCal still holds the current time here, which is
            // why its year is read before the next line overwrites it.
            endCal.set(startCal.get(Calendar.YEAR) + 5, 11, 31);


            // startCal is then reused as the fixed lower bound, January 1 (month 0) of the given
            // year.
            startCal.set(1922, 0, 1);
            // The type array enables only the year and month columns, and the wheels open on the
            // current date within the range.
            new TimePickerBuilder(this, new DateSelectListener(pattern, listener3))
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelColor(getColor(R.color.sheet_cancel))
                    .setSubCalSize(13)
                    .setSubmitColor(getColor(R.color.sheet_confirm))
                    .setDate(Calendar.getInstance())
                    .setRangDate(startCal, endCal)
                    .setDate(Calendar.getInstance())
                    .build().show();
            return;
        }
        // The start date uses the shared DatePickerLauncher instead of the inline builder used for
        // the end date.
        if (view.getId() == R.id.start_time_text) {
            DatePickerLauncher.show(this, new EducationExpDateListener(this));
            this.hasChanged = true;
            return;
        }
        if (view.getId() == R.id.submit_btn) {
            // A direct submit never reopens a blank form, so fromSheet is cleared before saving.
            fromSheet = false;
            saveAndBroadcast();
            return;
        }
        // Removal goes through a second bottom sheet whose two buttons share one
        // EducationExpDeleteCallback; the row is enabled only in edit mode.
        if (view.getId() == R.id.delete_layout) {
            EducationExpDeleteCallback cb = new EducationExpDeleteCallback(this);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetTheme);
            bottomSheetDialog.setContentView(R.layout.dialog_bottom_remove);
            View rightButton = bottomSheetDialog.findViewById(R.id.restoredActionBtn);
            if (rightButton != null) {
                rightButton.setOnClickListener(new SheetOkListener(bottomSheetDialog, cb));
            }
            View leftButton = bottomSheetDialog.findViewById(R.id.deleteActionLeft);
            if (leftButton != null) {
                leftButton.setOnClickListener(new SheetCancelAltListener(bottomSheetDialog, cb));
            }
            bottomSheetDialog.show();
            return;
        }
        // Opens the description editor with the current text and a section title; the reply is
        // handled asynchronously by contentLauncher.
        if (view.getId() == R.id.desc_text) {
            Intent jumpEdit = new Intent(this, EditContentAct.class)
                    .putExtra("content", content)
                    .putExtra("title", getString(R.string.edu_2));
            contentLauncher.launch(jumpEdit);
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A result with the editor's code and non-null data
     * replaces content and the shown text; any other result leaves both unchanged.
     */
    public ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        public void onActivityResult(ActivityResult result) {
            // 108 is the result code EditContentAct returns with the edited text
            if (result.getResultCode() == ResultCode.EDIT_CONTENT && result.getData() != null) {
                Intent intent = result.getData();
                content = intent.getStringExtra("content");
                contentText.setText(content);
            }
        }
    });

    /**
     * Only cleared in this class; when true, a successful save also opens a fresh blank form.
     */
    public boolean fromSheet = false;

    /**
     * Starts a new instance of this screen carrying only the header title, so it opens in add mode
     * with empty fields and delete disabled.
     */
    public final void restartWithTitle() {
        Intent goToAddEducation = new Intent(this, EducationExpAct.class)
                .putExtra("title", TextHelper.getTextValue(headerText));
        startActivity(goToAddEducation);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_education_exp);
        backButton = findViewById(R.id.back_btn);
        titleEdit = findViewById(R.id.school);
        degreeText = findViewById(R.id.degree);
        majorEdit = findViewById(R.id.major);
        startTimeText = findViewById(R.id.start_time_text);
        endTimeText = findViewById(R.id.end_time_text);
        saveButton = findViewById(R.id.submit_btn);
        moreLayout = findViewById(R.id.delete_layout);
        headerText = findViewById(R.id.tvTitle);
        contentText = findViewById(R.id.desc_text);
        moreButton = findViewById(R.id.more);

        backButton.setOnClickListener(this);
        degreeText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Delete stays disabled until an existing entry is loaded below.
        moreLayout.setEnabled(false);

        Object modelData = getIntent().getSerializableExtra("data");
        String resumeTitle = getIntent().getStringExtra("title");
        headerText.setText(resumeTitle);
        // Without a SubSubResumeModel under "data" the screen stays in add mode with only the
        // header title set.
        if (!(modelData instanceof ResumeModel.SubResumeModel.SubSubResumeModel)) return;

        ResumeModel.SubResumeModel.SubSubResumeModel subSubModel = (ResumeModel.SubResumeModel.SubSubResumeModel) modelData;
        titleEdit.setText(subSubModel.title);
        startTime = subSubModel.startTime;
        endTime = subSubModel.endTime;

        // rightText holds "start-end"
        String[] dateBounds = subSubModel.rightText.split("-");
        degreeText.setText(subSubModel.edu);
        majorEdit.setText(subSubModel.major);
        // Requires rightText to split into at least two parts, or reading index 1 throws.
        startTimeText.setText(dateBounds[0]);
        endTimeText.setText(dateBounds[1]);

        entryId = subSubModel.id;
        content = subSubModel.content;
        contentText.setText(content);
        // Edit mode reveals the more button and makes the delete row fully opaque and clickable.
        moreButton.setVisibility(View.VISIBLE);
        moreLayout.setAlpha(1);
        moreLayout.setEnabled(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new KeyboardWatcher is created on each resume and given the toggle listener; it is not
        // stored in a field.
        EducationExpToggleListener listener = new EducationExpToggleListener(this);
        KeyboardWatcher variableHeightListener = new KeyboardWatcher(this);
        variableHeightListener.listener = listener;
    }
}
