/*
 * Edits the job-intention section of a resume: salary, city and position are filled from an
 * optional entry passed in the intent. Once all three are filled, they go back to the caller as an
 * activity result with ResultCode.JOB_INTENTION. A bottom sheet offers deletion through
 * JobHuntingDeleteListener, and it is enabled only when an existing entry was passed in. Unlike
 * the job-experience screen, no id or times are kept, so the returned entry carries only its three
 * texts.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import app.listeners.JobHuntingDeleteListener;

import app.export.ClickTracker;
import app.export.SheetCancelAltListener;
import app.export.SheetOkListener;
import app.export.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class JobHuntingIntentionAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatEditText salaryEdit;
    public AppCompatEditText cityEdit;
    public AppCompatEditText positionEdit;
    public AppCompatTextView saveButton;
    /**
     * Delete popup; onCreate disables it, and it is turned back on only for an existing entry.
     */
    public LinearLayoutCompat moreLayout;
    public AppCompatTextView headerText;

    /**
     * Handles back, save and delete; taps on any other view fall to the default case and return.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);

        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                return;
            case R.id.saveText:
                // Checks run in the order salary, city, position; the first empty one shows its
                // toast and returns with nothing sent back.
                if (TextHelper.isEmpty(this.salaryEdit)) {
                    HudUtils.showToast(getString(R.string.salaryTip));
                    return;
                } else if (TextHelper.isEmpty(this.cityEdit)) {
                    HudUtils.showToast(getString(R.string.cityTip));
                    return;
                } else if (TextHelper.isEmpty(this.positionEdit)) {
                    HudUtils.showToast(getString(R.string.positionTip));
                    return;
                } else {
                    ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
                    // Section type 0, named after the header text, holding exactly one entry in
                    // its list.
                    subResumeModel.type = 0;
                    subResumeModel.name = TextHelper.getTextValue(this.headerText);
                    subResumeModel.subName = getString(R.string.jobIntention);
                    subResumeModel.subSubResumeModels = new ArrayList<>();
                    ResumeModel.SubResumeModel.SubSubResumeModel res = new ResumeModel.SubResumeModel.SubSubResumeModel();
                    // Field mapping, as the resume editor and the previews read it: position goes
                    // to title, city to subTitle, salary to rightText. onCreate reads the same mapping back, so both must change
                    // together.
                    res.title = TextHelper.getTextValue(this.positionEdit);
                    res.subTitle = TextHelper.getTextValue(this.cityEdit);
                    res.rightText = TextHelper.getTextValue(this.salaryEdit);
                    subResumeModel.subSubResumeModels.add(res);
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) subResumeModel);
                    // Returned through setResult to the activity that started this screen, which
                    // then closes; no broadcast is sent here.
                    setResult(ResultCode.JOB_INTENTION, intent);
                    finish();
                }
                return;
            case R.id.morePopup:
                // The delete sheet's confirm and cancel buttons wrap the same
                // JobHuntingDeleteListener; a button absent from the sheet layout gets no
                // listener.
                JobHuntingDeleteListener listener = new JobHuntingDeleteListener(this);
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
            default:
                return;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_job_hunting);

        backButton = findViewById(R.id.cancel);
        salaryEdit = findViewById(R.id.salary);
        cityEdit = findViewById(R.id.city);
        positionEdit = findViewById(R.id.position);
        headerText = findViewById(R.id.headerText);
        saveButton = findViewById(R.id.saveText);
        moreLayout = findViewById(R.id.morePopup);

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // Delete stays disabled for a new entry, since there is nothing to remove yet.
        moreLayout.setEnabled(false);

        // A data extra of the entry type fills the three fields using the same mapping the save
        // path writes; anything else leaves them empty.
        Serializable data = getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");

        headerText.setText(title);
        if (data instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) data;
            positionEdit.setText(model.title);
            cityEdit.setText(model.subTitle);
            salaryEdit.setText(model.rightText);
            // Full opacity and the enabled state mark edit mode, where the delete sheet can be
            // opened.
            moreLayout.setAlpha(1.0f);
            moreLayout.setEnabled(true);
        }
    }
}
