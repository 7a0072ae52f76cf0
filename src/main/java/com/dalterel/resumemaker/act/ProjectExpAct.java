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
import com.kaopiz.kprogresshud.c_2;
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
     * Set by a returned content result and by opening either date picker. It decides whether the
     * save button asks before leaving.
     */
    public boolean isModified = false;
    public long startTime;
    public long endTime;
    public long itemId;
    public String content;

    /**
     * Registered as a field so registration happens before the activity starts, as
     * registerForActivityResult requires. Only result code 108 with data updates the content;
     * anything else leaves it unchanged.
     */
    public ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == ResultCode.EDIT_CONTENT && result.getData() != null) {
                    Intent data = result.getData();
                    content = data.getStringExtra("content");
                    contentText.setText(content);
                    isModified = true;
                }
            }
    );

    /**
     * When true, a successful saveProject also opens a new blank ProjectExpAct with the same
     * header title. Failed validation and plain confirm clear it.
     */
    public boolean shouldRelaunch = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493018);

        backButton = findViewById(2131296534);
        saveButton = findViewById(2131296542);
        startDateText = findViewById(2131296949);
        endDateText = findViewById(2131296915);
        titleInput = findViewById(2131296488);
        subtitleInput = findViewById(2131296487);
        contentText = findViewById(2131296939);
        headerTitle = findViewById(2131296954);
        confirmText = findViewById(2131296944);
        submitLayout = findViewById(2131296601);

        findViewById(2131296613).setOnClickListener(this);
        findViewById(2131296602).setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        contentText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Delete stays disabled for a new item and is enabled only when an existing item arrives
        // in "data".
        submitLayout.setEnabled(false);

        Serializable extra = getIntent().getSerializableExtra("data");
        headerTitle.setText(getIntent().getStringExtra("title"));
        if (extra instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel project = (ResumeModel.SubResumeModel.SubSubResumeModel) extra;
            titleInput.setText(project.title);

            // rightText must hold exactly one "-", as saveProject writes it ("start-end" splits
            // into {"start", "end"}). With no "-", firstDates[1] is out of range. A date
            // containing "-" would shift the parts.
            String[] firstDates = project.rightText.split("-");
            itemId = project.id;
            startTime = project.startTime;
            endTime = project.endTime;
            subtitleInput.setText(project.subTitle);
            content = project.content;
            // Empty content is not set, so the view keeps its layout default.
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
        boolean canFinish = true;
        // Fields are checked in on-screen order, and only the first empty one is reported.
        if (TextHelper.isEmpty(startDateText)) {
            c_2.b(getString(2131755399));
            canFinish = false;
        } else if (TextHelper.isEmpty(endDateText)) {
            c_2.b(getString(2131755395));
            canFinish = false;
        } else if (TextHelper.isEmpty(titleInput)) {
            c_2.b(getString(2131755143));
            canFinish = false;
        } else if (TextHelper.isEmpty(subtitleInput)) {
            c_2.b(getString(2131755142));
            canFinish = false;
        } else if (TextHelper.isEmpty(contentText)) {
            c_2.b(getString(2131755141));
            canFinish = false;
        }
        if (!canFinish) {
            shouldRelaunch = false;
            return;
        }
        ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
        // Always type 3, with exactly one item, sent in the "update_sub" broadcast.
        model.type = 3L;
        model.name = TextHelper.getTextValue(headerTitle);
        model.subName = getString(2131755343);
        model.subSubResumeModels = new ArrayList<>();

        ResumeModel.SubResumeModel.SubSubResumeModel subModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // An edited item keeps its id, while a new one gets the current time in milliseconds.
        subModel.id = itemId == 0 ? System.currentTimeMillis() : itemId;
        subModel.title = TextHelper.getTextValue(titleInput);
        subModel.subTitle = TextHelper.getTextValue(subtitleInput);
        // Both times come from the date pickers or the edited item, and both are 0 if never set.
        // For example, start 1000 and end 5000 give 4000 in the same unit.
        subModel.duration = endTime - startTime;
        subModel.content = content;
        subModel.startTime = startTime;
        subModel.endTime = endTime;
        // Joined with "-", which onCreate splits again when this item is edited.
        subModel.rightText = TextHelper.getTextValue(startDateText) + "-" + TextHelper.getTextValue(endDateText);
        model.subSubResumeModels.add(subModel);

        Intent intent = new Intent();
        intent.putExtra("data", model);
        // The next screen is started before this one finishes, so the user lands on a blank form.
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
            case 2131296534:
                onBackPressed();
                break;
            case 2131296944:
                shouldRelaunch = false;
                saveProject();
                break;
            case 2131296601:
                ProjectExpDeleteListener deleteListener = new ProjectExpDeleteListener(this);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, 2131820833);
                mBottomSheetDialog.setContentView(2131492902);

                View cancelDeleteBtn = mBottomSheetDialog.findViewById(2131296910);
                if (cancelDeleteBtn != null) {
                    cancelDeleteBtn.setOnClickListener(new SheetOkListener(mBottomSheetDialog, deleteListener));
                }
                View confirmDeleteBtn = mBottomSheetDialog.findViewById(2131296904);
                if (confirmDeleteBtn != null) {
                    confirmDeleteBtn.setOnClickListener(new SheetCancelAltListener(mBottomSheetDialog, deleteListener));
                }
                mBottomSheetDialog.show();
                break;
            case 2131296939:
                // The current content is passed in for editing. The edited text comes back through
                // contentLauncher.
                contentLauncher.launch(new Intent(this, EditContentAct.class)
                        .putExtra("content", content)
                        .putExtra("title", getString(2131755344)));
                break;
            case 2131296542:
                // With all five fields empty, or nothing changed, the screen moves straight to a
                // blank form without asking.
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
                ProjectExpSaveListener saveListener = new ProjectExpSaveListener(this);
                BottomSheetDialog mBottomSheetDialog2 = new BottomSheetDialog(this, 2131820833);
                mBottomSheetDialog2.setContentView(2131492927);
                View saveBtn = mBottomSheetDialog2.findViewById(2131296910);
                if (saveBtn != null) {
                    saveBtn.setOnClickListener(new SheetConfirmListener(mBottomSheetDialog2, saveListener));
                }
                View quitBtn = mBottomSheetDialog2.findViewById(2131296904);
                if (quitBtn != null) {
                    quitBtn.setOnClickListener(new SheetCancelListener(mBottomSheetDialog2, saveListener));
                }
                mBottomSheetDialog2.show();
                break;
            case 2131296613:
                DatePickerLauncher.show(this, new ProjectExpStartDateListener(this), new ProjectExpPickerDismissListener(this));
                // Marked as modified as soon as the picker opens, even if no date is then picked.
                isModified = true;
                break;
            case 2131296602:
                DatePickerLauncher.show(this, new ProjectExpEndDateListener(this), new ProjectExpPickerDismissListener(this));
                isModified = true;
                break;
            default:
                break;
        }
    }
}
