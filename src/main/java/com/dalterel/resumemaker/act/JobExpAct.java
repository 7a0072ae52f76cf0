/*
 * Edits one job-experience entry: the form is filled from an optional entry passed in the intent,
 * and the result goes back to the resume as a broadcast, not an activity result. Dates come from
 * date-picker listeners, and the description comes back from EditContentAct through
 * editContentLauncher. Delete and leave prompts run through bottom sheets whose listeners receive
 * this activity, while contentEdited records whether anything changed. saveEntry checks the five
 * fields in a fixed order, rebuilds the entry and finishes; when restartAfterSave is set, it first
 * opens a blank copy of this screen through openNewEntry.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.mode.ResultCode;

import app.listeners.JobExpStartDateListener;
import app.listeners.JobExpDatePickerDismissListener;
import app.listeners.JobExpDeleteListener;
import app.listeners.JobExpEditListener;
import app.listeners.JobExpPickerDismissListener;
import app.listeners.JobExpEndDateListener;
import app.listeners.JobExpSaveListener;

import app.export.ClickTracker;
import app.export.DatePickerLauncher;
import app.export.KeyboardWatcher;
import app.export.SheetCancelListener;
import app.export.SheetCancelAltListener;
import app.export.SheetConfirmListener;
import app.export.SheetOkListener;
import app.export.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class JobExpAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatImageButton submitButton;
    public AppCompatTextView startDateText;
    public AppCompatTextView endDateText;
    public AppCompatEditText titleEdit;
    public AppCompatEditText subTitleEdit;
    public AppCompatTextView contentText;
    public AppCompatTextView saveButton;
    public LinearLayoutCompat moreLayout;
    /**
     * Entry start and end times, loaded from the passed-in entry in onCreate and otherwise 0
     * unless other code assigns them; saveEntry copies both and stores their difference as the
     * duration.
     */
    public long startTime;
    public long endTime;
    /**
     * Description text shown in contentText; it is replaced by EditContentAct's result and sent
     * back to that screen as the starting text when the description is opened again.
     */
    public String contentValue;
    /**
     * Set when the description comes back from the editor or either date picker is opened; while
     * true, the top save button shows the save prompt instead of leaving at once.
     */
    public boolean contentEdited = false;
    /**
     * Id of the entry being edited; 0 means a new entry, and saveEntry then gives it an id from
     * the current time in milliseconds.
     */
    public long entryId;
    public AppCompatTextView headerText;

    /**
     * Only a ResultCode.EDIT_CONTENT result that carries data applies the returned content extra,
     * so backing out or any other result code leaves the text and the edited flag as they were.
     */
    public ActivityResultLauncher<Intent> editContentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public final void onActivityResult(ActivityResult activityResult) {
            if (activityResult.getResultCode() == ResultCode.EDIT_CONTENT) {
                Intent data = activityResult.getData();
                if (data == null) {
                    return;
                }
                contentValue = data.getStringExtra("content");
                contentText.setText(contentValue);
                contentEdited = true;
            }
        }
    });


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_job_exp);

        backButton = findViewById(R.id.cancel);
        submitButton = findViewById(R.id.save);
        startDateText = findViewById(R.id.startDateText);
        endDateText = findViewById(R.id.endDateText);
        titleEdit = findViewById(R.id.title);
        headerText = findViewById(R.id.headerText);
        subTitleEdit = findViewById(R.id.subTitle);
        contentText = findViewById(R.id.contentText);
        saveButton = findViewById(R.id.saveText);
        moreLayout = findViewById(R.id.morePopup);

        findViewById(R.id.startDateRLayout).setOnClickListener(this);
        findViewById(R.id.endDateRLayout).setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        moreLayout.setEnabled(false);

        // An entry passed as data switches the screen to edit mode; any other or missing extra
        // leaves the form blank with the delete option disabled.
        Serializable data = getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        headerText.setText(title);
        if (data instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) data;
            titleEdit.setText(model.title);
            // rightText holds the start and end date texts joined by a hyphen, as saveEntry writes
            // it, so index 0 of the split is the start label and index 1 the end label; for
            // example a value built from start text A and end text B splits back into A and B.
            String[] split = model.rightText.split("-");
            this.entryId = model.id;
            this.startTime = model.startTime;
            this.endTime = model.endTime;
            subTitleEdit.setText(model.subTitle);
            contentValue = model.content;
            // An empty description leaves contentText as it was inflated instead of setting it to
            // an empty string.
            if (!TextUtils.isEmpty(contentValue)) {
                contentText.setText(contentValue);
            }
            startDateText.setText(split[0]);
            endDateText.setText(split[1]);
            // Only edit mode makes the top save button visible and turns the delete popup on at
            // full opacity.
            submitButton.setVisibility(View.VISIBLE);
            moreLayout.setAlpha(1.0f);
            moreLayout.setEnabled(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        JobExpEditListener listener = new JobExpEditListener(this);
        new KeyboardWatcher(this).listener = listener;
    }

    /**
     * Read by saveEntry after a successful save: when true, a blank JobExpAct is started before
     * this one finishes. The bottom saveText button clears it so that path only closes, and a
     * failed check clears it too.
     */
    public boolean restartAfterSave = false;

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);

        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                return;
            case R.id.endDateRLayout:
                // Opening either date picker counts as an edit even before a date is chosen, so a
                // later tap on the top save button goes through the save prompt.
                DatePickerLauncher.show(this, new JobExpEndDateListener(this), new JobExpDatePickerDismissListener(JobExpAct.this));
                contentEdited = true;
                return;
            case R.id.morePopup:
                // The delete sheet's confirm and cancel buttons each wrap the same
                // JobExpDeleteListener; a button missing from the sheet layout gets no listener.
                JobExpDeleteListener listener = new JobExpDeleteListener(this);
                BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CityMakerSheetDialog);
                dialog.setContentView(R.layout.sheet_dlg_two_action);

                View sheetDialogConfirm = dialog.findViewById(R.id.SheetDlgConfirm);
                if (sheetDialogConfirm != null) {
                    SheetOkListener okListener = new SheetOkListener(dialog, listener);
                    sheetDialogConfirm.setOnClickListener(okListener);
                }

                View sheetDialogCancel = dialog.findViewById(R.id.SheetDlgCancel);
                if (sheetDialogCancel != null) {
                    SheetCancelAltListener cancelListener = new SheetCancelAltListener(dialog, listener);
                    sheetDialogCancel.setOnClickListener(cancelListener);
                }

                dialog.show();

                return;
            case R.id.save:
                // Nothing entered: open a fresh entry screen right away
                boolean isBFilled = (TextHelper.isEmpty(startDateText) &&
                        TextHelper.isEmpty(endDateText) &&
                        TextHelper.isEmpty(titleEdit) &&
                        TextHelper.isEmpty(subTitleEdit) &&
                        TextHelper.isEmpty(contentText));
                if (isBFilled) {
                    openNewEntry();
                    finish();
                    return;
                }
                // Unsaved changes: ask before leaving
                if (contentEdited) {
                    // The save prompt's two buttons share one JobExpSaveListener, and this branch
                    // returns without finishing the activity itself.
                    JobExpSaveListener listener2 = new JobExpSaveListener(this);
                    BottomSheetDialog dialog2 = new BottomSheetDialog(this, R.style.CityMakerSheetDialog);
                    dialog2.setContentView(R.layout.sheet_dlg_save_tip);

                    View sheetDialogConfirm2 = dialog2.findViewById(R.id.SheetDlgConfirm);
                    if (sheetDialogConfirm2 != null) {
                        SheetConfirmListener confirmListener2 = new SheetConfirmListener(dialog2, listener2);
                        sheetDialogConfirm2.setOnClickListener(confirmListener2);
                    }

                    View sheetDialogCancel2 = dialog2.findViewById(R.id.SheetDlgCancel);
                    if (sheetDialogCancel2 != null) {
                        SheetCancelListener cancelListener2 = new SheetCancelListener(dialog2, listener2);
                        sheetDialogCancel2.setOnClickListener(cancelListener2);
                    }

                    dialog2.show();

                    return;
                }
                // Fields are filled but contentEdited is false: as in the empty case, a blank
                // screen opens and this one closes without saving.
                openNewEntry();
                finish();
                return;
            case R.id.saveText:
                restartAfterSave = false;
                saveEntry();
                return;
            case R.id.startDateRLayout:
                DatePickerLauncher.show(this, new JobExpStartDateListener(this), new JobExpPickerDismissListener(JobExpAct.this));
                contentEdited = true;
                return;
            case R.id.contentText:
                // The current description and a localized title go to EditContentAct; its reply is
                // handled in editContentLauncher.
                editContentLauncher.launch(new Intent(this, EditContentAct.class)
                        .putExtra("content", this.contentValue)
                        .putExtra("title", getString(R.string.descrip)));
                return;
            default:
                return;
        }
    }

    /**
     * Starts another JobExpAct carrying only the header title and no data extra, so it opens as a
     * blank new entry; the callers finish this one afterwards.
     */
    public final void openNewEntry() {
        Intent intent = new Intent(JobExpAct.this, JobExpAct.class);
        intent.putExtra("title", TextHelper.getTextValue(headerText));
        startActivity(intent);
    }

    /**
     * Checks stop at the first empty field in the order start date, end date, title, subtitle,
     * description; that field's toast is shown and nothing is saved. A valid form becomes one
     * SubResumeModel of type 2 that holds a single entry, and an edited entry keeps its existing
     * id.
     */
    public final void saveEntry() {

        boolean valid = true;
        if (TextHelper.isEmpty(this.startDateText)) {
            HudUtils.showToast(getString(R.string.startTimeTip));
            valid = false;
        } else if (TextHelper.isEmpty(this.endDateText)) {
            HudUtils.showToast(getString(R.string.endTimeTip));
            valid = false;
        } else if (TextHelper.isEmpty(this.titleEdit)) {
            HudUtils.showToast(getString(R.string.titleTip));
            valid = false;
        } else if (TextHelper.isEmpty(this.subTitleEdit)) {
            HudUtils.showToast(getString(R.string.subTitleTip));
            valid = false;
        } else if (TextHelper.isEmpty(this.contentText)) {
            HudUtils.showToast(getString(R.string.contentTip));
            valid = false;
        }

        if (!valid) {
            restartAfterSave = false;
            return;
        }

        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 2;
        subResumeModel.name = TextHelper.getTextValue(this.headerText);
        subResumeModel.subName = getString(R.string.jobPro);
        subResumeModel.subSubResumeModels = new ArrayList<>();
        ResumeModel.SubResumeModel.SubSubResumeModel res = new ResumeModel.SubResumeModel.SubSubResumeModel();
        if (this.entryId == 0) {
            res.id = System.currentTimeMillis();
        } else {
            res.id = this.entryId;
        }
        res.title = TextHelper.getTextValue(this.titleEdit);
        res.subTitle = TextHelper.getTextValue(this.subTitleEdit);
        // Duration is the plain difference of the stored times; for example, start 1000 and end
        // 5000 give 4000 in the same unit.
        res.duration = this.endTime - this.startTime;
        res.content = this.contentValue;
        res.startTime = this.startTime;
        res.endTime = this.endTime;
        // Written in the same hyphen-joined form that onCreate splits back into the two date
        // labels.
        res.rightText = TextHelper.getTextValue(this.startDateText) + "-" +
                TextHelper.getTextValue(this.endDateText);
        subResumeModel.subSubResumeModels.add(res);
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) subResumeModel);
        // The blank screen is started before this one finishes, so a new entry screen follows
        // straight after the save.
        if (restartAfterSave) {
            openNewEntry();
        }
        // The result leaves as a broadcast with action update_sub and the model under data, not
        // through setResult, so it goes to receivers registered for that action rather than to the
        // caller.
        intent.setAction("update_sub");
        sendBroadcast(intent);
        finish();
    }
}
