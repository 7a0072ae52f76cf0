/*
 * Edits one professional-skill entry, made of a name and a proficiency level picked from a list,
 * and sends the result out as an "update_sub" broadcast. onCreate decides the mode: a
 * SubSubResumeModel in the "data" extra means editing, which fills the fields, keeps the entry's
 * id and enables the delete row and the add-another button; otherwise the page starts blank.
 * saveSkill validates the fields, wraps the entry in a type 4 SubResumeModel and finishes, while
 * the shouldRelaunch flag decides whether a fresh blank page opens first. The add-another button
 * either reopens a blank page at once or, when the form has changes, asks through a bottom sheet.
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

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.R;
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
     * Read by the add-another click: while it is false, the page is replaced without asking to
     * save.
     */
    public boolean isModified = false;
    /**
     * When true at the end of saveSkill, a blank copy of this page is started before this one
     * finishes; failed validation and the save button both reset it to false.
     */
    public boolean shouldRelaunch = false;
    /**
     * Stays 0 for a new entry, and saveSkill then uses the current time as the new id.
     */
    public long itemId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_skill_layout);

        backButton = findViewById(R.id.ib_back);
        saveButton = findViewById(R.id.ib_add_another);
        titleInput = findViewById(R.id.et_skill);
        optionText = findViewById(R.id.tv_level);
        headerTitle = findViewById(R.id.tv_title);
        confirmText = findViewById(R.id.tv_save);
        submitLayout = findViewById(R.id.ll_delete);

        submitLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        optionText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The delete row starts disabled and is enabled only when an existing entry is loaded
        // below.
        submitLayout.setEnabled(false);

        Serializable extra = getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        headerTitle.setText(title);

        // instanceof also rejects a null extra, so a missing "data" extra leaves the page in
        // new-entry mode.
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
        // Each resume creates a new KeyboardWatcher whose listener is a ProSkillEditListener bound
        // to this activity.
        ProSkillEditListener editWatcher = new ProSkillEditListener(this);
        KeyboardWatcher watcher = new KeyboardWatcher(this);
        watcher.listener = editWatcher;
    }

    /**
     * 弹窗选择技能熟练程度
     */
    private void selectOption() {
        // App.isChinese chooses the Chinese or the default level list, and the same list goes both
        // to the picker and to the selection listener.
        String[] options = App.isChinese
                ? getResources().getStringArray(R.array.skill_level_zh)
                : getResources().getStringArray(R.array.skill_level);
        ProSkillTextListener optionsSelectListener = new ProSkillTextListener(this);
        List<String> skillOptions = Arrays.asList(options);
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.textColorCancel = getColor(R.color.sheet_cancel);
        pickerOptions.textColorConfirm = getColor(R.color.sheet_confirm);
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
        // Checks run in order and stop at the first failure: an empty skill name is reported
        // before an empty level, so only one toast is shown.
        boolean canFinish = true;
        if (TextHelper.isEmpty(titleInput)) {
            HudUtils.showToast(getString(R.string.input_skill_name));
            canFinish = false;
        } else if (TextHelper.isEmpty(optionText)) {
            HudUtils.showToast(getString(R.string.input_proficiency));
            canFinish = false;
        }
        if (!canFinish) {
            // Clearing shouldRelaunch on failure means a later successful save does not open a
            // blank page on its own.
            shouldRelaunch = false;
            return;
        }
        ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
        // The entry is wrapped in a new SubResumeModel of type 4 that holds exactly one
        // SubSubResumeModel, and the header title becomes its name.
        model.type = 4L;
        model.name = TextHelper.getTextValue(headerTitle);
        model.subName = getString(R.string.pro_skill_detail);
        model.subSubResumeModels = new ArrayList<>();

        ResumeModel.SubResumeModel.SubSubResumeModel subModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        // An existing entry keeps its id; a new one, with itemId 0, gets the current time in
        // milliseconds.
        subModel.id = itemId == 0 ? System.currentTimeMillis() : itemId;
        subModel.title = TextHelper.getTextValue(titleInput);
        subModel.subTitle = TextHelper.getTextValue(optionText);
        model.subSubResumeModels.add(subModel);

        Intent intent = new Intent();
        intent.putExtra("data", model);
        // The blank page is started before finish(), while this one is still alive.
        if (shouldRelaunch) {
            relaunchWithTitle();
        }
        // The broadcast goes out before finish(); its "data" extra carries the whole
        // SubResumeModel.
        intent.setAction("update_sub");
        sendBroadcast(intent);
        finish();
    }

    /**
     * 编辑另一个简历指定子模板
     */
    public final void relaunchWithTitle() {
        // Only the header title is passed, with no "data" extra, so the new page opens in
        // new-entry mode.
        startActivity(new Intent(this, ProSkillAct.class).putExtra("title", TextHelper.getTextValue(headerTitle)));
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to ClickTracker before it is dispatched.
        ClickTracker.track(this, view);
        switch (view.getId()) {
            case R.id.tv_level:
                selectOption();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // A plain save never relaunches.
                shouldRelaunch = false;
                saveSkill();
                break;
            case R.id.ll_delete:
                // The delete confirmation is a bottom sheet whose tvOk and tvCancle views each get
                // a sheet listener wrapping the same ProSkillDeleteListener; a view absent from
                // the layout is left without a listener.
                ProSkillDeleteListener deleteListener = new ProSkillDeleteListener(this);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                mBottomSheetDialog.setContentView(R.layout.delete_dialog_view);

                View cancelDeleteBtn = mBottomSheetDialog.findViewById(R.id.tvOk);
                if (cancelDeleteBtn != null) {
                    cancelDeleteBtn.setOnClickListener(new SheetOkListener(mBottomSheetDialog, deleteListener));
                }
                View confirmDeleteBtn = mBottomSheetDialog.findViewById(R.id.tvCancle);
                if (confirmDeleteBtn != null) {
                    confirmDeleteBtn.setOnClickListener(new SheetCancelAltListener(mBottomSheetDialog, deleteListener));
                }
                mBottomSheetDialog.show();
                break;
            case R.id.ib_add_another:
                // Nothing entered, or nothing marked modified, means a blank page replaces this
                // one at once; for example, an edit page with both fields filled still skips the
                // dialog while isModified is false.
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
                // Otherwise a save-or-quit bottom sheet is shown, and both of its buttons wrap one
                // ProSkillSaveListener.
                ProSkillSaveListener saveListener = new ProSkillSaveListener(this);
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
            default:
                break;
        }
    }
}
