/*
 * Lets the user edit one text entry under a title and returns it to the caller. onCreate fills the
 * views from the launching Intent, and onClick saves or goes back. onBackPressed decides whether
 * leaving needs a confirmation sheet. Saving refuses empty content, and backing out asks first
 * only when hasChanges is true and the content is not empty.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.mode.ResultCode;

import app.export.ClickTracker;
import app.export.KeyboardWatcher;
import app.export.SheetConfirmLegacyListener;
import app.export.SheetDismissLegacyListener;

import app.listeners.EditContentDismissCallback;
import app.listeners.EditContentToggleListener;

public class EditContentAct extends BaseAct implements View.OnClickListener {

    /**
     * Starts false, so back leaves at once unless something sets it to true.
     */
    public boolean hasChanges = false;
    public AppCompatImageButton backButton;
    public AppCompatTextView titleView;
    public AppCompatEditText contentInput;
    public long contentType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                ClickTracker.hideKeyboard(this, titleView);
                onBackPressed();
                break;
            case R.id.saveBtn:
                ClickTracker.hideKeyboard(this, titleView);
                String content = contentInput.getText().toString();
                // Empty content shows a toast and returns, so the screen stays open and no result
                // is set.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content)) {
                    HudUtils.showToast(getString(R.string.edit_res_content_is_empty));
                    return;
                }
                Intent okIntent = new Intent();
                okIntent.putExtra("content", content);
                okIntent.putExtra("type", contentType);
                okIntent.putExtra("title", titleView.getText().toString());
                // Returns content, type and title with ResultCode.EDIT_CONTENT; the type is the
                // value read in onCreate, sent back unchanged.
                setResult(ResultCode.EDIT_CONTENT, okIntent);
                finish();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        if (!hasChanges) {
            super.onBackPressed();
            return;
        }
        String content = contentInput.getText().toString();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content)) {
            super.onBackPressed();
            return;
        }
        // Ask before leaving with unsaved content
        EditContentDismissCallback callback = new EditContentDismissCallback(this);
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.BottomDialog);
        sheetDialog.setContentView(R.layout.exit_dialog_layout);
        View okButton = sheetDialog.findViewById(R.id.okBtn);
        // findViewById on the sheet returns null if its layout lacks the id, so each button is
        // wired only when it is found.
        if (okButton != null) {
            okButton.setOnClickListener(new SheetConfirmLegacyListener(sheetDialog, callback));
        }
        View cancelButton = sheetDialog.findViewById(R.id.cancelBtn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new SheetDismissLegacyListener(sheetDialog, callback));
        }
        sheetDialog.show();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_content_layout);

        backButton = findViewById(R.id.backBtn);
        titleView = findViewById(R.id.titleLabel);
        contentInput = findViewById(R.id.contentInput);

        backButton.setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");

        String content = intent.getStringExtra("content");

        // Defaults to 0 when the launching Intent has no "type" extra.
        contentType = intent.getLongExtra("type", 0L);

        titleView.setText(title);

        // The field is filled only for non-empty content, while a null title still shows as empty
        // text because TextView treats a null setText as empty.
        if (!TextUtils.isEmpty(content)) {
            contentInput.setText(content);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume attaches a new keyboard watcher whose listener is bound to this activity.
        EditContentToggleListener toggleListener = new EditContentToggleListener(this);
        new KeyboardWatcher(this).listener = toggleListener;
    }
}
