/*
 * Edits one certificate-of-honor entry: a name in titleEdit and a description in rightTextView,
 * shown under a section title that arrives in the "title" extra. When a SubSubResumeModel arrives
 * in "data", the fields are pre-filled, its id is kept and the delete row is enabled. Otherwise
 * the screen stays in new-entry mode. saveItem validates both fields, wraps the entry in a type-10
 * SubResumeModel, broadcasts it with action "update_sub" and finishes. The bottom sheets pass
 * their buttons to listener classes built with this activity. reopenOnSave decides whether a save
 * also opens a fresh editor.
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

import app.listeners.CertificateDateListener;
import app.listeners.CertificateDeleteListener;
import app.listeners.CertificateEditListener;
import app.listeners.CertificateSaveListener;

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

public class CertificateOfHonorAct extends BaseAct implements View.OnClickListener {
    public AppCompatImageButton backButton;
    public AppCompatImageButton moreButton;
    public AppCompatTextView saveButton;
    public AppCompatTextView rightTextView;
    public AppCompatEditText titleEdit;
    public AppCompatTextView titleView;
    /**
     * Becomes true once the description picker has been launched. The save prompt in the "more"
     * branch appears only after that.
     */
    public boolean sheetEnabled = false;
    public LinearLayoutCompat sheetLayout;
    /**
     * 0 means a new entry. Otherwise it holds the id of the loaded entry, so the saved copy
     * carries the same id.
     */
    public long subSubId;
    /**
     * When true, saveItem also starts an empty editor with the same title. Failed validation and
     * the bsSave button reset it to false.
     */
    public boolean reopenOnSave = false;

    /**
     * The new instance gets only the title and no "data", so it opens empty with the delete row
     * disabled.
     */
    public void reopenWithTitle() {
        String name = TextHelper.getTextValue(titleView);
        final Intent intent = new Intent(this, CertificateOfHonorAct.class);
        startActivity(intent.putExtra("title", name));
    }

    public void saveItem() {
        boolean valid = true;
        // The name is checked first, so only the first missing field produces a toast.
        if (TextHelper.isEmpty(titleEdit)) {
            HudUtils.showToast(this.getString(R.string.please_input_name_of_certificates));
            valid = false;
        } else if (TextHelper.isEmpty(rightTextView)) {
            HudUtils.showToast(this.getString(R.string.please_input_honor_description));
            valid = false;
        }

        if (!valid) {
            // Clearing the flag means a later valid save reopens the editor only if something sets
            // the flag again.
            reopenOnSave = false;
            return;
        }

        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 10;
        subResumeModel.name = TextHelper.getTextValue(titleView);
        subResumeModel.subSubResumeModels = new ArrayList<>();
        final ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // A new entry takes the current time in milliseconds as its id; an edited entry keeps its
        // loaded id.
        if (this.subSubId == 0) {
            subSubResumeModel.id = System.currentTimeMillis();
        } else {
            subSubResumeModel.id = subSubId;
        }
        subSubResumeModel.title = TextHelper.getTextValue(titleEdit);
        subSubResumeModel.rightText = TextHelper.getTextValue(rightTextView);
        subResumeModel.subSubResumeModels.add(subSubResumeModel);
        final Intent intent = new Intent();
        intent.putExtra("data", subResumeModel);
        // The fresh editor starts before this one broadcasts and finishes, so the user lands on
        // the empty copy.
        if (reopenOnSave) {
            reopenWithTitle();
        }
        intent.setAction("update_sub");
        // The result goes out as a broadcast with action "update_sub", not through setResult, so
        // it reaches whatever receiver listens for that action.
        this.sendBroadcast(intent);
        this.finish();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        switch (view.getId()) {
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.delete:
                final CertificateDeleteListener certificateDeleteListener = new CertificateDeleteListener(this);
                // In the delete sheet, OK goes through SheetOkListener and cancel through
                // SheetCancelAltListener, and both get the same CertificateDeleteListener.
                final BottomSheetDialog deleteSD = new BottomSheetDialog(this, R.style.bsdPopupTheme);
                deleteSD.setContentView(R.layout.sheet_delete);
                final View okBtn1 = deleteSD.findViewById(R.id.bsOk);
                if (okBtn1 != null) {
                    okBtn1.setOnClickListener(new SheetOkListener(deleteSD, certificateDeleteListener));
                }
                final View cancelBtn2 = deleteSD.findViewById(R.id.bsCancel);
                if (cancelBtn2 != null) {
                    cancelBtn2.setOnClickListener(new SheetCancelAltListener(deleteSD, certificateDeleteListener));
                }
                deleteSD.show();
                break;
            case R.id.more:
                // The prompt appears only when something was typed and the picker was opened.
                // Otherwise "more" drops the current input and switches to an empty editor for the
                // same title.
                boolean anyTyped = !TextHelper.isEmpty(titleEdit) || !TextHelper.isEmpty(rightTextView);
                if (anyTyped && sheetEnabled) {
                    final CertificateSaveListener certificateSaveListener = new CertificateSaveListener(this);
                    final BottomSheetDialog saveSD = new BottomSheetDialog(this, R.style.bsdPopupTheme);
                    saveSD.setContentView(R.layout.sheet_saveonly);
                    final View okBtn2 = saveSD.findViewById(R.id.bsOk);
                    if (okBtn2 != null) {
                        okBtn2.setOnClickListener(new SheetConfirmListener(saveSD, certificateSaveListener));
                    }
                    final View cancelBtn1 = saveSD.findViewById(R.id.bsCancel);
                    if (cancelBtn1 != null) {
                        cancelBtn1.setOnClickListener(new SheetCancelListener(saveSD, certificateSaveListener));
                    }
                    saveSD.show();
                } else {
                    reopenWithTitle();
                    finish();
                }
                break;
            case R.id.date:
                // The flag is set right after launching, whether or not the user then picks
                // anything.
                DatePickerLauncher.launch(this, new CertificateDateListener(this));
                sheetEnabled = true;
                break;
            case R.id.bsSave:
                // The explicit save button always saves without reopening.
                reopenOnSave = false;
                this.saveItem();
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_certificateofhonor);
        this.backButton = this.findViewById(R.id.back);
        this.moreButton = this.findViewById(R.id.more);
        this.rightTextView = this.findViewById(R.id.date);
        this.titleView = this.findViewById(R.id.title);
        this.titleEdit = this.findViewById(R.id.edit);
        this.saveButton = this.findViewById(R.id.bsSave);
        // The R.id.delete row is stored as sheetLayout and stays disabled until an existing entry
        // is loaded.
        this.sheetLayout = this.findViewById(R.id.delete);
        rightTextView.setOnClickListener(this);
        this.sheetLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        this.sheetLayout.setEnabled(false);
        final Intent intent = this.getIntent();
        final Serializable data = intent.getSerializableExtra("data");
        final String titleValue = intent.getStringExtra("title");
        titleView.setText(titleValue);
        // Missing data, or data of any other type, leaves the screen in new-entry mode.
        if (data instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            final ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = (ResumeModel.SubResumeModel.SubSubResumeModel) data;
            this.titleEdit.setText(subSubResumeModel.title);
            this.rightTextView.setText(subSubResumeModel.rightText);
            this.subSubId = subSubResumeModel.id;
            this.moreButton.setVisibility(View.VISIBLE);
            this.sheetLayout.setAlpha(1.0f);
            this.sheetLayout.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final CertificateEditListener certificateEditListener = new CertificateEditListener(this);
        // A new KeyboardWatcher is made on every resume, and its listener is assigned after
        // construction.
        new KeyboardWatcher(this).listener = certificateEditListener;
    }
}
