/*
 * Runs a form screen for adding or editing one internship entry: company, position, start and end
 * dates, and a description. onCreate fills the form from a SubSubResumeModel under "data" when one
 * is passed and enables delete; otherwise the screen stays in add mode. onClick routes taps to
 * date pickers, confirmation sheets and the content editor, whose result returns through
 * contentLauncher. saveAndBroadcast validates the fields, packs one entry into a SubResumeModel
 * and broadcasts it with the "update_sub" action before finishing. Listener and callback objects
 * are built with this activity and reach its public fields, including hasChanged and fromSheet.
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

import app.listeners.InternShipExpDateListener;
import app.listeners.InternShipEndDateListener;
import app.listeners.InternShipExpToggleListener;
import app.listeners.InternShipExpConfirmCallback;
import app.listeners.InternShipExpDeleteCallback;

import app.export.ClickTracker;
import app.export.TextHelper;
import app.export.DatePickerLauncher;
import app.export.KeyboardWatcher;
import app.export.SheetConfirmListener;
import app.export.SheetCancelListener;
import app.export.SheetOkListener;
import app.export.SheetCancelAltListener;

import java.util.ArrayList;
import java.util.List;

public class InternShipExpAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatImageButton moreButton;
    public AppCompatTextView startTimeText;
    public AppCompatEditText titleEdit;

    public AppCompatTextView saveButton;
    public AppCompatEditText subTitleEdit;
    public AppCompatTextView headerText;
    public AppCompatTextView contentText;
    public AppCompatTextView endTimeText;
    public LinearLayoutCompat moreLayout;

    /**
     * The same action string that EducationExpAct sets on its saved-entry intent.
     */
    private final String saveAction = "update_sub";
    public long startTime;
    public long endTime;
    public String content;

    /**
     * Stays 0 in add mode; saveAndBroadcast then creates an id from the current time.
     */
    public long entryId;
    public boolean fromSheet = false;

    /**
     * Validation starts with the two dates, then checks company, position and description, and
     * stops at the first empty field with a single toast.
     */
    public final void saveAndBroadcast() {
        boolean proceed = true;
        if (TextHelper.isEmpty(startTimeText)) {
            HudUtils.showToast(getString(R.string.select_start_time));
            proceed = false;
        } else if (TextHelper.isEmpty(endTimeText)) {
            HudUtils.showToast(getString(R.string.select_end_time));
            proceed = false;
        } else if (TextHelper.isEmpty(titleEdit)) {
            HudUtils.showToast(getString(R.string.company));
            proceed = false;
        } else if (TextHelper.isEmpty(subTitleEdit)) {
            HudUtils.showToast(getString(R.string.position));
            proceed = false;
        } else if (TextHelper.isEmpty(contentText)) {
            HudUtils.showToast(getString(R.string.add_work_content));
            proceed = false;
        }
        // A failed check clears fromSheet, so a later plain save does not also open a blank form.
        if (!proceed) {
            fromSheet = false;
            return;
        }
        ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
        // The section type is fixed at 7 for entries from this screen; unlike the education
        // screen, no subName is set.
        model.type = 7;
        model.name = TextHelper.getTextValue(headerText);
        ResumeModel.SubResumeModel.SubSubResumeModel subModel = new ResumeModel.SubResumeModel.SubSubResumeModel();

        if (entryId == 0) {
            subModel.id = System.currentTimeMillis();
        } else {
            subModel.id = entryId;
        }
        subModel.title = TextHelper.getTextValue(titleEdit);
        subModel.subTitle = TextHelper.getTextValue(subTitleEdit);
        // Duration is the plain difference of the stored values, e.g. a start of 100 and an end of
        // 250 give 150; it is negative when end is below start.
        subModel.duration = endTime - startTime;
        subModel.content = content;
        subModel.startTime = startTime;
        subModel.endTime = endTime;
        // Displayed dates joined by a hyphen, which is the form onCreate splits to restore both
        // date views.
        subModel.rightText = TextHelper.getTextValue(startTimeText) + "-" + TextHelper.getTextValue(endTimeText);
        List<ResumeModel.SubResumeModel.SubSubResumeModel> modelsList = new ArrayList<>();
        modelsList.add(subModel);
        model.subSubResumeModels = modelsList;

        // Only the serialized section is sent, with no separate extras as on the education screen.
        Intent update = new Intent().putExtra("data", model);
        // When fromSheet is set, a fresh add-mode form is started before this one closes.
        if (fromSheet) {
            restartWithTitle();
        }
        update.setAction(saveAction);
        // Here the broadcast is sent before finish(), the reverse of the order in EducationExpAct.
        sendBroadcast(update);
        finish();
    }


    /**
     * Set when a date picker is opened or the editor returns new text; the more button asks for
     * confirmation only when it is true.
     */
    public boolean hasChanged = false;

    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.more) {

            // With all five fields empty the screen is replaced by a fresh form without asking.
            boolean allEmpty = false;
            if (TextHelper.isEmpty(startTimeText)
                    && TextHelper.isEmpty(endTimeText)
                    && TextHelper.isEmpty(titleEdit)
                    && TextHelper.isEmpty(subTitleEdit)
                    && TextHelper.isEmpty(contentText)) {
                allEmpty = true;
            }
            if (allEmpty) {
                restartWithTitle();
                finish();
                return;
            }
            // Both sheet buttons share one InternShipExpConfirmCallback and are wired only if
            // present in the layout.
            if (this.hasChanged) {
                InternShipExpConfirmCallback cb = new InternShipExpConfirmCallback(this);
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
                restartWithTitle();
                finish();
                return;
            }
        }
        // The pickers hang off the surrounding row layouts, so a tap anywhere on a row opens its
        // picker.
        if (v.getId() == R.id.start_time_layout) {
            this.hasChanged = true;

            DatePickerLauncher.show(this, new InternShipExpDateListener(this));
            return;
        }
        if (v.getId() == R.id.end_time_layout) {
            DatePickerLauncher.show(this, new InternShipEndDateListener(this));
            this.hasChanged = true;
            return;
        }
        if (v.getId() == R.id.submit_btn) {
            // A direct submit clears fromSheet so no blank form follows the save.
            fromSheet = false;
            saveAndBroadcast();
            return;
        }
        // The delete row is enabled only in edit mode; removal is confirmed through a second sheet
        // whose buttons share one InternShipExpDeleteCallback.
        if (v.getId() == R.id.delete_layout) {
            InternShipExpDeleteCallback cb = new InternShipExpDeleteCallback(this);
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
        // Opens the editor with the current description; its reply arrives through
        // contentLauncher.
        if (v.getId() == R.id.work_desc_text) {


            Intent contentIntent = new Intent(this, EditContentAct.class)
                    .putExtra("content", this.content)
                    .putExtra("title", getString(R.string.edit_text));
            contentLauncher.launch(contentIntent);
        }
    }

    /**
     * Registered at construction, as AndroidX requires; a result with the editor's code and
     * non-null data replaces content, updates the view and marks the form changed.
     */
    public ActivityResultLauncher<Intent> contentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        public void onActivityResult(ActivityResult result) {
            // 108 is the result code EditContentAct returns with the edited text
            if (result.getResultCode() == ResultCode.EDIT_CONTENT && result.getData() != null) {
                Intent resultData = result.getData();
                content = resultData.getStringExtra("content");
                contentText.setText(content);
                hasChanged=true;
            }
        }
    });

    /**
     * Opens a new instance with only the header title, so it starts empty in add mode.
     */
    public final void restartWithTitle() {
        Intent restartIntent = new Intent(this, InternShipExpAct.class)
                .putExtra("title", TextHelper.getTextValue(headerText));
        startActivity(restartIntent);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_work_exp);
        backButton = findViewById(R.id.back_btn);
        moreButton = findViewById(R.id.more);
        startTimeText = findViewById(R.id.start_time_text);
        headerText = findViewById(R.id.tvTitle);
        endTimeText = findViewById(R.id.end_time_text);
        titleEdit = findViewById(R.id.company);
        subTitleEdit = findViewById(R.id.position);
        contentText = findViewById(R.id.work_desc_text);
        saveButton = findViewById(R.id.submit_btn);
        moreLayout = findViewById(R.id.delete_layout);
        findViewById(R.id.start_time_layout).setOnClickListener(this);
        findViewById(R.id.end_time_layout).setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Delete stays disabled until an existing entry is loaded.
        moreLayout.setEnabled(false);

        Object modelData = getIntent().getSerializableExtra("data");
        String resumeTitle = getIntent().getStringExtra("title");
        headerText.setText(resumeTitle);
        // Without a SubSubResumeModel under "data" only the header title is set.
        if (!(modelData instanceof ResumeModel.SubResumeModel.SubSubResumeModel)) return;

        ResumeModel.SubResumeModel.SubSubResumeModel subSubModel = (ResumeModel.SubResumeModel.SubSubResumeModel) modelData;
        titleEdit.setText(subSubModel.title);

        // rightText holds "start-end"
        String[] timeRange = subSubModel.rightText.split("-");
        this.entryId = subSubModel.id;
        this.startTime = subSubModel.startTime;
        this.endTime = subSubModel.endTime;
        subTitleEdit.setText(subSubModel.subTitle);
        this.content = subSubModel.content;
        // The description view keeps its laid-out text when the loaded content is null or empty.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(this.content);
        }
        // Index 1 must exist, so rightText needs at least one hyphen.
        startTimeText.setText(timeRange[0]);
        endTimeText.setText(timeRange[1]);
        // Edit mode shows the more button and makes the delete row opaque and clickable.
        moreButton.setVisibility(View.VISIBLE);
        moreLayout.setAlpha(1);
        moreLayout.setEnabled(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new KeyboardWatcher gets the toggle listener on every resume and is not kept in a
        // field.
        InternShipExpToggleListener listener = new InternShipExpToggleListener(this);
        KeyboardWatcher variableHeightListener = new KeyboardWatcher(this);
        variableHeightListener.listener = listener;
    }

}
