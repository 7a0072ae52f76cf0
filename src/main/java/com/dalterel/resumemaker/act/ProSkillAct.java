package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.c_2;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.ProSkillDeleteListener;
import app.listeners.ProSkillEditListener;
import app.listeners.ProSkillSaveListener;
import app.listeners.ProSkillTextListener;

import app.export.ClickTracker;
import app.export.KeyboardWatcher;
import app.export.OptionSelectListener;
import app.export.SheetCancelAltListener;
import app.export.SheetCancelListener;
import app.export.SheetConfirmListener;
import app.export.SheetOkListener;
import app.export.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专业技能编辑页面
 */
public class ProSkillAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatImageButton saveButton;
    public AppCompatEditText titleInput;
    public AppCompatTextView optionText;
    public AppCompatTextView headerTitle;
    public AppCompatTextView confirmText;
    public LinearLayoutCompat submitLayout;

    /**
     * When set, leaving through the save button asks whether to save. When not set, the screen is
     * left without asking.
     */
    public boolean isModified = false;
    /**
     * When true, a successful saveSkill also opens a new blank ProSkillAct with the same header
     * title. Every failed validation and every plain confirm clears it.
     */
    public boolean shouldRelaunch = false;
    /**
     * 0 means a new item, and saveSkill then gives it the current time as its id.
     */
    public long itemId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493017);

        backButton = findViewById(2131296534);
        saveButton = findViewById(2131296542);
        titleInput = findViewById(2131296490);
        optionText = findViewById(2131296940);
        headerTitle = findViewById(2131296954);
        confirmText = findViewById(2131296944);
        submitLayout = findViewById(2131296601);

        submitLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        optionText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The delete row stays disabled for a new item. It is enabled only when an existing item
        // arrives in "data".
        submitLayout.setEnabled(false);

        Serializable extra = getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        headerTitle.setText(title);

        // Any other "data" value, including none, leaves the screen in add mode with the save
        // button hidden.
        if (extra instanceof ResumeModel.SubResumeModel.SubSubResumeModel) {
            ResumeModel.SubResumeModel.SubSubResumeModel proSkillSkill = (ResumeModel.SubResumeModel.SubSubResumeModel) extra;
            titleInput.setText(proSkillSkill.title);
            itemId = proSkillSkill.id;
            optionText.setText(proSkillSkill.subTitle);

            saveButton.setVisibility(View.VISIBLE);
            submitLayout.setAlpha(1f);
            submitLayout.setEnabled(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProSkillEditListener editWatcher = new ProSkillEditListener(this);
        KeyboardWatcher watcher = new KeyboardWatcher(this);
        watcher.listener = editWatcher;
    }

    /**
     * 弹窗选择技能熟练程度
     */
    private void selectOption() {
        // Picks the language by App.isChinese. The same list is given to the picker and the select
        // listener, so a picked index maps to the string shown.
        String[] options = App.isChinese
                ? getResources().getStringArray(2130903051)
                : getResources().getStringArray(2130903045);
        ProSkillTextListener optionsSelectListener = new ProSkillTextListener(this);
        List<String> skillOptions = Arrays.asList(options);
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.textColorCancel = getColor(2131099651);
        pickerOptions.textColorConfirm = getColor(2131100182);
        pickerOptions.textSizeSubmitCancel = 13;
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = new OptionSelectListener(optionsSelectListener, skillOptions);
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(pickerOptions);
        pickerView.setPicker(skillOptions);
        pickerView.show();
    }

    /**
     * 构建专业技能子模板并通过广播发送
     */
    public final void saveSkill() {
        boolean canFinish = true;
        // Only the first empty field is reported. Title is checked before level.
        if (TextHelper.isEmpty(titleInput)) {
            c_2.b(getString(2131755146));
            canFinish = false;
        } else if (TextHelper.isEmpty(optionText)) {
            c_2.b(getString(2131755144));
            canFinish = false;
        }
        if (!canFinish) {
            shouldRelaunch = false;
            return;
        }
        ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
        // Always type 4, with exactly one item. The "update_sub" broadcast carries the item
        // wrapped in this sub-model.
        model.type = 4L;
        model.name = TextHelper.getTextValue(headerTitle);
        model.subName = getString(2131755348);
        model.subSubResumeModels = new ArrayList<>();

        ResumeModel.SubResumeModel.SubSubResumeModel subModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // An edited item keeps its id, while a new one gets the current time in milliseconds.
        subModel.id = itemId == 0 ? System.currentTimeMillis() : itemId;
        subModel.title = TextHelper.getTextValue(titleInput);
        subModel.subTitle = TextHelper.getTextValue(optionText);
        model.subSubResumeModels.add(subModel);

        Intent intent = new Intent();
        intent.putExtra("data", model);
        // The next screen is started before this one finishes, so the user lands on a blank form
        // for another entry.
        if (shouldRelaunch) {
            relaunchWithTitle();
        }
        intent.setAction("update_sub");
        sendBroadcast(intent);
        finish();
    }

    /**
     * 编辑另一个简历指定子模板
     */
    public final void relaunchWithTitle() {
        startActivity(new Intent(this, ProSkillAct.class).putExtra("title", TextHelper.getTextValue(headerTitle)));
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        switch (view.getId()) {
            case 2131296940:
                selectOption();
                break;
            case 2131296534:
                onBackPressed();
                break;
            case 2131296944:
                shouldRelaunch = false;
                saveSkill();
                break;
            case 2131296601:
                ProSkillDeleteListener deleteListener = new ProSkillDeleteListener(this);
                // Delete confirmation sheet. Each button lookup is null-checked, so a layout
                // without that id just leaves the button unwired.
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
            case 2131296542:
                // With nothing entered, or nothing changed, the screen moves straight to a blank
                // form without asking.
                if (TextHelper.isEmpty(titleInput) && TextHelper.isEmpty(optionText)) {
                    relaunchWithTitle();
                    finish();
                    return;
                }
                if (!isModified) {
                    relaunchWithTitle();
                    finish();
                    return;
                }
                // Otherwise the user chooses in a sheet between saving and quitting.
                ProSkillSaveListener saveListener = new ProSkillSaveListener(this);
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
            default:
                break;
        }
    }
}
