/*
 * Edits one project-experience entry. The entry has start and end dates from a date picker, a
 * post, a project name and a longer description written on a separate EditContentAct screen.
 * onCreate loads an existing SubSubResumeModel from the "data" extra when one is present,
 * splitting its rightText into the two date labels, and otherwise starts blank. saveProject checks
 * five fields in order, packs the entry into a type 3 SubResumeModel and sends it in an
 * "update_sub" broadcast before finishing. startTime, endTime, content, isModified and
 * shouldRelaunch are shared state that the launcher callback, the click handling and saving all
 * read or change.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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

import app.listeners.ProjectExpDeleteListener;
import app.listeners.ProjectExpEditListener;
import app.listeners.ProjectExpEndDateListener;
import app.listeners.ProjectExpPickerDismissListener;
import app.listeners.ProjectExpSaveListener;
import app.listeners.ProjectExpStartDateListener;

import app.export.ClickTracker;
import app.export.DatePickerLauncher;
import app.export.KeyboardWatcher;
import app.export.SheetCancelAltListener;
import app.export.SheetCancelListener;
import app.export.SheetConfirmListener;
import app.export.SheetOkListener;
import app.export.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 项目经验编辑页面
 */
public class ProjectExpAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatImageButton saveButton;
    public AppCompatTextView startDateText;
    public AppCompatTextView endDateText;
    public AppCompatEditText titleInput;
    public AppCompatEditText subtitleInput;
    public AppCompatTextView contentText;
    public AppCompatTextView headerTitle;
    public AppCompatTextView confirmText;
    public LinearLayoutCompat submitLayout;

    /**
     * Set true when a description comes back or a date picker is opened; while it is false, the
     * add-another click leaves without asking.
     */
    public boolean isModified = false;
    /**
     * Copied from a loaded entry; saveProject stores startTime and endTime and also their
     * difference.
     */
    public long startTime;
    public long endTime;
    /**
     * Stays 0 for a new entry, and saveProject then uses the current time as the id.
     */
    public long itemId;
    /**
     * Held apart from contentText; this value is what is sent to EditContentAct and what is saved.
     */
    public String content;

    /**
     * Registered in a field initializer, which meets the Activity Result API rule that launchers
     * must be registered before the activity is started.
     */
    public ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only the EDIT_CONTENT result code with data is accepted; any other result leaves
                // content and isModified unchanged.
                if (result.getResultCode() == ResultCode.EDIT_CONTENT && result.getData() != null) {
                    Intent data = result.getData();
                    content = data.getStringExtra("content");
                    contentText.setText(content);
                    isModified = true;
                }
            }
    );

    /**
     * When true at the end of saveProject, a blank copy of this page is started before this one
     * finishes; failed validation and the save button reset it to false.
     */
    public boolean shouldRelaunch = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_exp_layout);

        backButton = findViewById(R.id.ib_back);
        saveButton = findViewById(R.id.ib_add_another);
        startDateText = findViewById(R.id.tv_start_date);
        endDateText = findViewById(R.id.tv_end_date);
        titleInput = findViewById(R.id.et_title);
        subtitleInput = findViewById(R.id.et_sub_title);
        contentText = findViewById(R.id.tv_content);
        headerTitle = findViewById(R.id.tv_title);
        confirmText = findViewById(R.id.tv_save);
        submitLayout = findViewById(R.id.ll_delete);

        findViewById(R.id.ll_start_time).setOnClickListener(this);
        findViewById(R.id.ll_end_time).setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        contentText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The delete row starts disabled and is enabled only when an existing entry is loaded.
        submitLayout.setEnabled(false);

        Serializable extra = getIntent().getSerializableExtra("data");
        headerTitle.setText(getIntent().getStringExtra("title"));
        // instanceof also rejects a null extra, so a missing "data" extra keeps the page in
        // new-entry mode.
        if (extra instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel project = (ResumeModel.SubResumeModel.SubSubResumeModel) extra;
            titleInput.setText(project.title);

            // rightText is read in the "start-end" form that saveProject builds: "A-B" splits into
            // "A" for the start label and "B" for the end label.
            String[] firstDates = project.rightText.split("-");
            itemId = project.id;
            startTime = project.startTime;
            endTime = project.endTime;
            subtitleInput.setText(project.subTitle);
            content = project.content;
            // An empty description leaves contentText as the layout set it.
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
            }
            startDateText.setText(firstDates[0]);
            endDateText.setText(firstDates[1]);

            saveButton.setVisibility(View.VISIBLE);
            submitLayout.setAlpha(1f);
            submitLayout.setEnabled(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a new KeyboardWatcher whose listener is a ProjectExpEditListener
        // bound to this activity.
        ProjectExpEditListener editWatcher = new ProjectExpEditListener(this);
        KeyboardWatcher watcher = new KeyboardWatcher(this);
        watcher.listener = editWatcher;
    }

    /**
     * 编辑另一个简历指定子模板
     */
    public final void relaunchWithTitle() {
        startActivity(new Intent(this, ProjectExpAct.class).putExtra("title", TextHelper.getTextValue(headerTitle)));
    }

    /**
     * 构建项目经验子模板并通过广播发送
     */
    public final void saveProject() {
        // Checks run in the order start date, end date, post, project name, description, and stop
        // at the first empty one, so only one toast is shown.
        boolean canFinish = true;
        if (TextHelper.isEmpty(startDateText)) {
            HudUtils.showToast(getString(R.string.select_start_time));
            canFinish = false;
        } else if (TextHelper.isEmpty(endDateText)) {
            HudUtils.showToast(getString(R.string.select_end_time));
            canFinish = false;
        } else if (TextHelper.isEmpty(titleInput)) {
            HudUtils.showToast(getString(R.string.input_pro_post));
            canFinish = false;
        } else if (TextHelper.isEmpty(subtitleInput)) {
            HudUtils.showToast(getString(R.string.input_pro_name));
            canFinish = false;
        } else if (TextHelper.isEmpty(contentText)) {
            HudUtils.showToast(getString(R.string.input_pro_intro));
            canFinish = false;
        }
        if (!canFinish) {
            // Clearing shouldRelaunch on failure means a later successful save does not open a
            // blank page on its own.
            shouldRelaunch = false;
            return;
        }
        ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
        // The entry is wrapped in a new SubResumeModel of type 3 that holds exactly one
        // SubSubResumeModel, named after the header title.
        model.type = 3L;
        model.name = TextHelper.getTextValue(headerTitle);
        model.subName = getString(R.string.pro_exp_detail);
        model.subSubResumeModels = new ArrayList<>();

        ResumeModel.SubResumeModel.SubSubResumeModel subModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // An existing entry keeps its id; a new one gets the current time in milliseconds.
        subModel.id = itemId == 0 ? System.currentTimeMillis() : itemId;
        subModel.title = TextHelper.getTextValue(titleInput);
        subModel.subTitle = TextHelper.getTextValue(subtitleInput);
        // duration is endTime minus startTime; with startTime 1000 and endTime 4000 it is 3000.
        subModel.duration = endTime - startTime;
        subModel.content = content;
        subModel.startTime = startTime;
        subModel.endTime = endTime;
        // rightText joins the two date labels with "-", the form that onCreate splits when the
        // entry is reopened.
        subModel.rightText = TextHelper.getTextValue(startDateText) + "-" + TextHelper.getTextValue(endDateText);
        model.subSubResumeModels.add(subModel);

        Intent intent = new Intent();
        intent.putExtra("data", model);
        // The blank page is started before the broadcast and finish(), while this one is still
        // alive.
        if (shouldRelaunch) {
            relaunchWithTitle();
        }
        intent.setAction("update_sub");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                shouldRelaunch = false;
                saveProject();
                break;
            case R.id.ll_delete:
                // The delete confirmation is a bottom sheet whose tvOk and tvCancle views each
                // wrap the same ProjectExpDeleteListener; a view absent from the layout gets no
                // listener.
                ProjectExpDeleteListener deleteListener = new ProjectExpDeleteListener(this);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                mBottomSheetDialog.setContentView(R.layout.delete_dialog_view);

                View confirmDeleteBtn = mBottomSheetDialog.findViewById(R.id.tvOk);
                if (confirmDeleteBtn != null) {
                    confirmDeleteBtn.setOnClickListener(new SheetOkListener(mBottomSheetDialog, deleteListener));
                }
                View cancelDeleteBtn = mBottomSheetDialog.findViewById(R.id.tvCancle);
                if (cancelDeleteBtn != null) {
                    cancelDeleteBtn.setOnClickListener(new SheetCancelAltListener(mBottomSheetDialog, deleteListener));
                }
                mBottomSheetDialog.show();
                break;
            case R.id.tv_content:
                // The current description is sent to EditContentAct, and the edited text comes
                // back through contentLauncher.
                contentLauncher.launch(new Intent(this, EditContentAct.class)
                        .putExtra("content", content)
                        .putExtra("title", getString(R.string.pro_intro)));
                break;
            case R.id.ib_add_another:
                // All five fields empty, or nothing marked modified, means the page is replaced by
                // a blank one without asking.
                if (TextHelper.isEmpty(startDateText) && TextHelper.isEmpty(endDateText) && TextHelper.isEmpty(titleInput)
                        && TextHelper.isEmpty(subtitleInput) && TextHelper.isEmpty(contentText)) {
                    relaunchWithTitle();
                    finish();
                    return;
                }
                if (!isModified) {
                    relaunchWithTitle();
                    finish();
                    return;
                }
                // Otherwise a save-or-quit bottom sheet is shown, and both of its buttons wrap one
                // ProjectExpSaveListener.
                ProjectExpSaveListener saveListener = new ProjectExpSaveListener(this);
                BottomSheetDialog mBottomSheetDialog2 = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                mBottomSheetDialog2.setContentView(R.layout.is_save_dialog_view);
                View saveBtn = mBottomSheetDialog2.findViewById(R.id.tvOk);
                if (saveBtn != null) {
                    saveBtn.setOnClickListener(new SheetConfirmListener(mBottomSheetDialog2, saveListener));
                }
                View quitBtn = mBottomSheetDialog2.findViewById(R.id.tvCancle);
                if (quitBtn != null) {
                    quitBtn.setOnClickListener(new SheetCancelListener(mBottomSheetDialog2, saveListener));
                }
                mBottomSheetDialog2.show();
                break;
            case R.id.ll_start_time:
                // isModified is set as soon as the picker opens, whether or not a date is then
                // chosen; start and end each get their own date listener and a new dismiss
                // listener.
                DatePickerLauncher.show(this, new ProjectExpStartDateListener(this), new ProjectExpPickerDismissListener(this));
                isModified = true;
                break;
            case R.id.ll_end_time:
                DatePickerLauncher.show(this, new ProjectExpEndDateListener(this), new ProjectExpPickerDismissListener(this));
                isModified = true;
                break;
            default:
                break;
        }
    }
}
