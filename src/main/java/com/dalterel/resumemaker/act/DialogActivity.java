/*
 * Shows an export dialog where the user types a name and picks one of two options, then passes
 * both back to the calling activity. onCreate styles the window, binds the views and sends every
 * click to onClick. onClick either changes on-screen state, closes the screen, or puts the name
 * and option into a result Intent. The chosen option is held only in the selected flag of the two
 * check images.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalterel.resumemaker.R;

import app.export.ClickTracker;
import app.export.KeyboardWatcher;
import app.export.StatusBarHelper;

import app.listeners.DialogActivityToggleListener;

public class DialogActivity extends BaseAct implements View.OnClickListener {

    /**
     * Read by the overlay branch of onClick to choose between hiding the keyboard and closing the
     * dialog.
     */
    public boolean keyboardVisible;
    public View overlay;
    public AppCompatEditText nameInput;
    public AppCompatImageButton clearButton;
    public LinearLayoutCompat firstOptionRow, secondOptionRow;
    public AppCompatImageView firstOptionCheck, secondOptionCheck;
    public AppCompatTextView saveButton, cancelButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nameClearBtn:
                nameInput.getText().clear();
                break;
            case R.id.optionOneLayout:
                // Each row click selects one check and clears the other, so with the default set
                // in onCreate exactly one option is always selected.
                firstOptionCheck.setSelected(true);
                secondOptionCheck.setSelected(false);
                break;
            case R.id.optionTwoLayout:
                firstOptionCheck.setSelected(false);
                secondOptionCheck.setSelected(true);
                break;
            case R.id.dialogOverlay:
                // Tapping outside first only dismisses the keyboard
                if (keyboardVisible) {
                    ClickTracker.hideKeyboard(this, nameInput);
                    return;
                }
                finish();
                // Cancel, overlay and save all finish with no enter animation and the same exit
                // animation.
                overridePendingTransition(0, R.anim.act_out);
                break;
            case R.id.cancelBtn:
                finish();
                overridePendingTransition(0, R.anim.act_out);
                break;
            case R.id.saveBtn:
                String name = nameInput.getText().toString();
                Intent okIntent = new Intent();
                okIntent.putExtra("name", name);
                // True only when the second option is selected, so the default first option sends
                // false.
                okIntent.putExtra("pdf", secondOptionCheck.isSelected());
                // The caller gets "name" and "pdf" with code 127; the cancel and overlay branches
                // never call setResult, so the caller sees RESULT_CANCELED.
                setResult(127, okIntent);
                finish();
                overridePendingTransition(0, R.anim.act_out);
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_dialog_layout);

        // Transparent status bar with content fitted to the system windows
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared; the navigation bar stays translucent.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ViewGroup rootView = findViewById(android.R.id.content);
        int childCount = rootView.getChildCount();
        // Each ViewGroup child of the content frame is set to fit system windows, which pads it
        // clear of the bars it would otherwise draw under.
        for (int i = 0; i < childCount; i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
        StatusBarHelper.apply(this);

        overlay = findViewById(R.id.dialogOverlay);
        nameInput = findViewById(R.id.nameInput);
        clearButton = findViewById(R.id.nameClearBtn);
        firstOptionRow = findViewById(R.id.optionOneLayout);
        firstOptionCheck = findViewById(R.id.optionOneCheck);
        secondOptionRow = findViewById(R.id.optionTwoLayout);
        secondOptionCheck = findViewById(R.id.optionTwoCheck);
        saveButton = findViewById(R.id.saveBtn);
        cancelButton = findViewById(R.id.cancelBtn);
        // All six views share this activity as listener, and onClick tells them apart by id.
        overlay.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        firstOptionRow.setOnClickListener(this);
        secondOptionRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 默认选中第一项
        firstOptionCheck.setSelected(true);
        getIntent().getIntExtra("dialog_mode", 0);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a new watcher whose listener is bound to this activity.
        DialogActivityToggleListener toggleListener = new DialogActivityToggleListener(this);
        new KeyboardWatcher(this).listener = toggleListener;
    }

}
