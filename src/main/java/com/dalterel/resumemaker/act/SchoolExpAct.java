/*
 * Edits one school experience entry: its title, an education level chosen from a picker, the
 * major, start and end months from date pickers, and a description written in EditContentAct. When
 * opened with a "data" entry, the fields are filled from it and the delete button and the
 * isNoLimit layout become active. Saving checks the six fields in a fixed order, wraps the entry
 * in a SubResumeModel, broadcasts it with action "update_sub" and finishes. The needsRefresh flag
 * makes a save also open a blank copy of this screen with the same header. The pickerOpened flag
 * makes the delete button ask for confirmation before leaving.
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

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.mode.ResultCode;

import app.listeners.SchoolExpEndDateListener;
import app.listeners.SchoolExpStartDateListener;
import app.listeners.SchoolExpTextListener;
import app.listeners.SchoolExpToggleListener;
import app.listeners.SchoolExpConfirmCallback;
import app.listeners.SchoolExpDeleteCallback;

import app.export.KeyboardWatcher;
import app.export.ClickTracker;
import app.export.TextHelper;
import app.export.OptionSelectListener;
import app.export.SheetCancelListener;
import app.export.SheetConfirmListener;
import app.export.SheetOkListener;
import app.export.SheetCancelAltListener;
import app.export.DatePickerLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolExpAct extends BaseAct implements View.OnClickListener {
    public AppCompatImageButton backButton;
    /**
     * Description text shown in contentView; loaded from an existing entry or replaced by
     * EditContentAct's result.
     */
    public String content;
    /**
     * Copied unchanged into the saved entry; loaded from an existing entry in onCreate.
     */
    public long endTime;
    public AppCompatImageButton deleteButton;
    public AppCompatTextView contentView;
    public AppCompatTextView endTimeView;
    public AppCompatTextView eduView;
    public AppCompatTextView headerView;
    public AppCompatEditText majorInput;
    /**
     * Set when either date picker is shown; the delete button then asks for confirmation instead
     * of leaving at once.
     */
    public boolean pickerOpened = false;
    /**
     * Zero marks a new entry, and saveEntry then gives it a time-based id; otherwise it holds the
     * edited entry's id.
     */
    public long recordId;
    public AppCompatTextView saveButton;
    public long startTime;
    public AppCompatTextView startTimeView;
    public AppCompatEditText titleInput;
    public LinearLayoutCompat timeLayout;
    public ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override // androidx.activity.result.ActivityResultCallback
        public final void onActivityResult(Object obj) {
            SchoolExpAct.this.onContentResult((ActivityResult) obj);
        }
    });
    /**
     * When true at save time, saveEntry also opens a fresh copy of this screen; it is cleared on
     * the save click and on failed validation.
     */
    public boolean needsRefresh = false;

    /**
     * Only a result with code EDIT_CONTENT and a data intent replaces the description; a cancelled
     * editor leaves it as it was.
     */
    private void onContentResult(ActivityResult r) {
        if (r.getResultCode() == ResultCode.EDIT_CONTENT && r.getData() != null) {
            Intent data = r.getData();
            this.content = data.getStringExtra("content");
            SchoolExpAct.this.contentView.setText(SchoolExpAct.this.content);
        }
    }

    /**
     * Starts a new SchoolExpAct with only the header's "title" extra; with no "data" extra,
     * onCreate leaves all of its fields empty.
     */
    public final void relaunchWithTitle() {
        String title = TextHelper.getTextValue(this.headerView);
        startActivity(new Intent(this, SchoolExpAct.class).putExtra("title", title));
    }

    /**
     * Validation stops at the first empty field in the order title, education, major, start, end,
     * description, and shows that field's toast; for example, an empty major with a filled title
     * and education shows BHS_WARNING_1 and nothing is saved.
     */
    public final void saveEntry() {
        boolean valid = true;
        if (TextHelper.isEmpty(this.titleInput)) {
            HudUtils.showToast(getString(R.string.BHS_WARNING_3));
            valid = false;
        } else if (TextHelper.isEmpty(this.eduView)) {
            HudUtils.showToast(getString(R.string.SCHOOL_RECORD_TOAST_2));
            valid = false;
        } else if (TextHelper.isEmpty(this.majorInput)) {
            HudUtils.showToast(getString(R.string.BHS_WARNING_1));
            valid = false;
        } else if (TextHelper.isEmpty(this.startTimeView)) {
            HudUtils.showToast(getString(R.string.BHS_WARNING_4));
            valid = false;
        } else if (TextHelper.isEmpty(this.endTimeView)) {
            HudUtils.showToast(getString(R.string.BHS_WARNING_2));
            valid = false;
        } else if (TextHelper.isEmpty(this.contentView)) {
            HudUtils.showToast(getString(R.string.SCHOOL_RECORD_TOAST_1));
            valid = false;
        }
        if (!valid) {
            this.needsRefresh = false;
            return;
        }
        ResumeModel.SubResumeModel subResume = new ResumeModel.SubResumeModel();
        subResume.type = 9L;
        // The section takes the screen's header text as its name and holds exactly one entry.
        subResume.name = TextHelper.getTextValue(this.headerView);
        subResume.subSubResumeModels = new ArrayList<>();
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResume = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // A new entry gets the current time in milliseconds as its id; an edited entry keeps its
        // original id.
        if (this.recordId == 0) {
            subSubResume.id = System.currentTimeMillis();
        } else {
            subSubResume.id = this.recordId;
        }
        subSubResume.title = TextHelper.getTextValue(this.titleInput);
        subSubResume.major = TextHelper.getTextValue(this.majorInput);
        subSubResume.edu = TextHelper.getTextValue(this.eduView);
        subSubResume.content = this.content;
        subSubResume.startTime = this.startTime;
        subSubResume.endTime = this.endTime;
        // Joins the two shown dates with "-": "2019.09" and "2023.06" give "2019.09-2023.06",
        // which onCreate splits back apart.
        subSubResume.rightText = TextHelper.getTextValue(this.startTimeView) + "-" + TextHelper.getTextValue(this.endTimeView);
        subResume.subSubResumeModels.add(subSubResume);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", subResume).putExtra("edu_exp", TextHelper.getTextValue(this.eduView)).putExtra("major", TextHelper.getTextValue(this.majorInput));
        // The blank copy is started before the broadcast and finish, so the next screen opens as
        // this one closes.
        if (this.needsRefresh) {
            relaunchWithTitle();
        }
        // The entry, education text and major go out as a broadcast with action "update_sub", not
        // as an activity result.
        resultIntent.setAction("update_sub");
        sendBroadcast(resultIntent);
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each click is passed to ClickTracker before it is handled.
        ClickTracker.track(this, view);
        int id = view.getId();
        if (id == R.id.m_back) {
            onBackPressed();
        } else if (id == R.id.month_start) {
            this.pickerOpened = true;
            DatePickerLauncher.show(this, new SchoolExpStartDateListener(this));
        } else if (id == R.id.month_end) {
            this.pickerOpened = true;
            DatePickerLauncher.show(this, new SchoolExpEndDateListener(this));
        } else if (id == R.id.delete) {
            // When all six fields are empty, nothing can be lost, so the screen reopens blank and
            // closes without asking.
            if (TextHelper.isEmpty(this.titleInput) && TextHelper.isEmpty(this.eduView) && TextHelper.isEmpty(this.majorInput) && TextHelper.isEmpty(this.startTimeView) && TextHelper.isEmpty(this.endTimeView) && TextHelper.isEmpty(this.contentView)) {
                relaunchWithTitle();
                finish();
            } else if (this.pickerOpened) {
                // Ask for confirmation before leaving with changed dates
                final SchoolExpConfirmCallback callback = new SchoolExpConfirmCallback(this);
                BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                dialog.setContentView(R.layout.layout_bottom_sure);
                View tvOk = dialog.findViewById(R.id.tvOk);
                // Each null check only skips wiring a button that the sheet layout does not
                // contain.
                if (tvOk != null) {
                    tvOk.setOnClickListener(new SheetConfirmListener(dialog, callback));
                }
                View tvCancle = dialog.findViewById(R.id.tvCancle);
                if (tvCancle != null) {
                    tvCancle.setOnClickListener(new SheetCancelListener(dialog, callback));
                }
                dialog.show();
            } else {
                relaunchWithTitle();
                finish();
            }
        } else if (id == R.id.save) {
            // Cleared first so that a plain save does not reopen the screen.
            this.needsRefresh = false;
            saveEntry();
        } else if (id == R.id.edu_top) {
            // The education options come from a string array chosen by language.
            String[] eduArray = App.isChinese ? getResources().getStringArray(R.array.edu_items) : getResources().getStringArray(R.array.edu_items_en);
            SchoolExpTextListener listener = new SchoolExpTextListener(this);
            List<String> list = Arrays.asList(eduArray);
            PickerOptions options = new PickerOptions(1);
            options.textColorCancel = getColor(R.color.gray);
            options.textColorConfirm = getColor(R.color.blue);
            options.textSizeSubmitCancel = 13;
            options.context = this;
            // The same list goes to the selection listener and to the picker, so a selected index
            // refers to the items shown.
            options.optionsSelectListener = new OptionSelectListener(listener, list);
            OptionsPickerView pvOptions = new OptionsPickerView(options);
            pvOptions.setPicker(list);
            pvOptions.show();
        } else if (id == R.id.isNoLimit) {
            // Opens a delete confirmation sheet; this layout only responds once onCreate enables
            // it for an existing entry.
            final SchoolExpDeleteCallback deleteCallback = new SchoolExpDeleteCallback(this);
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
            dialog.setContentView(R.layout.delete_dialog_view);
            View tvOk = dialog.findViewById(R.id.tvOk);
            if (tvOk != null) {
                tvOk.setOnClickListener(new SheetOkListener(dialog, deleteCallback));
            }
            View tvCancle = dialog.findViewById(R.id.tvCancle);
            if (tvCancle != null) {
                tvCancle.setOnClickListener(new SheetCancelAltListener(dialog, deleteCallback));
            }
            dialog.show();
        } else if (id == R.id.content) {
            // Passes the current description and a heading to the editor; its result comes back
            // through contentLauncher to onContentResult.
            this.contentLauncher.launch(new Intent(this, EditContentAct.class).putExtra("content", this.content).putExtra("title", getString(R.string.DESC_OF_SCHOOL)));
        }
    }

    @Override // androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.period_update);
        this.backButton = findViewById(R.id.m_back);
        this.titleInput = findViewById(R.id.ed_title);
        this.eduView = findViewById(R.id.edu_top);
        this.majorInput = findViewById(R.id.major);
        this.startTimeView = findViewById(R.id.month_start);
        this.endTimeView = findViewById(R.id.month_end);
        this.saveButton = findViewById(R.id.save);
        this.timeLayout = findViewById(R.id.isNoLimit);
        this.headerView = findViewById(R.id.big_operation_title);
        this.contentView = findViewById(R.id.content);
        this.deleteButton = findViewById(R.id.delete);
        this.backButton.setOnClickListener(this);
        this.eduView.setOnClickListener(this);
        this.startTimeView.setOnClickListener(this);
        this.endTimeView.setOnClickListener(this);
        this.timeLayout.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.contentView.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        // Starts disabled so a new, unsaved entry offers no delete sheet.
        this.timeLayout.setEnabled(false);
        Serializable serializable = getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        this.headerView.setText(title);
        // Fields are filled only when "data" holds a SubSubResumeModel; any other value leaves the
        // form blank for a new entry.
        if (serializable instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = (ResumeModel.SubResumeModel.SubSubResumeModel) serializable;
            this.titleInput.setText(subSubResumeModel.title);
            this.startTime = subSubResumeModel.startTime;
            this.endTime = subSubResumeModel.endTime;
            // Expects rightText in the "start-end" form written by saveEntry; part 0 fills the
            // start view and part 1 the end view.
            String[] time = subSubResumeModel.rightText.split("-");
            this.eduView.setText(subSubResumeModel.edu);
            this.majorInput.setText(subSubResumeModel.major);
            this.startTimeView.setText(time[0]);
            this.endTimeView.setText(time[1]);
            this.recordId = subSubResumeModel.id;
            this.content = subSubResumeModel.content;
            this.contentView.setText(this.content);
            // An existing entry shows the delete button and fully enables the isNoLimit layout.
            this.deleteButton.setVisibility(View.VISIBLE);
            this.timeLayout.setAlpha(1.0f);
            this.timeLayout.setEnabled(true);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onResume() {
        super.onResume();
        // Each resume creates a KeyboardWatcher for this activity and gives it a toggle listener
        // that holds this activity.
        SchoolExpToggleListener toggleListener = new SchoolExpToggleListener(this);
        new KeyboardWatcher(this).listener = toggleListener;
    }
}
