/*
 * Edits the personal details of a resume and returns them as a ResumeModel.UserInfoModel. onCreate
 * binds the fields, fills them from an optional "data" extra and takes the birth year from the
 * first four characters of the stored birthday. A click first hides the keyboard. Then it does one
 * of three things: opens a date picker, opens an options picker or bottom sheet whose callbacks
 * are built around this activity, or checks all nine fields in order and builds the result.
 * birthYear links the prefill to the age computed on save.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.mode.ResultCode;

import app.export.ClickTracker;
import app.export.MarriageSelectListener;
import app.export.SheetCancelAltListener;
import app.export.SheetOkListener;
import app.export.TextHelper;

import app.listeners.BirthdayPickCallback;
import app.listeners.BirthdayTimeSelectListener;
import app.listeners.EditUserInfoCallback;
import app.listeners.EditUserInfoClearCallback;
import app.listeners.EditUserInfoListener;
import app.listeners.SexSelectListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EditUserInfoAct extends BaseAct implements View.OnClickListener {

    /**
     * Year used for the age on save; onCreate sets it from a prefilled birthday of four or more
     * characters, and otherwise it keeps the default 0.
     */
    public int birthYear;
    public AppCompatEditText nameInput;
    public AppCompatTextView birthdayView;
    public AppCompatEditText phoneInput;
    public AppCompatEditText emailInput;
    public AppCompatTextView sexView;
    public AppCompatEditText nationInput;
    public AppCompatEditText politicalInput;
    public AppCompatTextView marriageView;
    public AppCompatEditText cityInput;
    public AppCompatImageButton backButton;
    public AppCompatTextView saveButton;
    public LinearLayoutCompat avatarLayout;

    @Override
    public void onClick(View v) {
        // Runs before the switch, so every handled click dismisses the keyboard, including taps
        // that open a picker or sheet.
        ClickTracker.hideKeyboard(this, v);
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.birthdayView:
                BirthdayPickCallback callback = new BirthdayPickCallback(this);
                Calendar startDate = Calendar.getInstance();
                // Calendar months start at 0, so month index 1 here is February; the selectable
                // range runs from this date to the current moment.
                startDate.set(1922, 1, 1);
                // The type array enables only the first two of six wheels, year and month. The
                // chosen value goes through BirthdayTimeSelectListener to BirthdayPickCallback.
                new TimePickerBuilder(
                        EditUserInfoAct.this,
                        new BirthdayTimeSelectListener(callback))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelColor(getColor(R.color.color_C89852))
                        .setSubCalSize(13)
                        .setSubmitColor(getColor(R.color.theme_color))
                        .setDate(Calendar.getInstance())
                        .setRangDate(startDate, Calendar.getInstance())
                        .setDate(Calendar.getInstance())
                        .build().show();
                break;
            case R.id.saveBtn:
                // Checks run in on-screen order and each failure shows its own toast and breaks
                // out of the switch. Only the first empty field is reported, and nothing is
                // returned until all nine are filled.
                if (TextHelper.isEmpty(nameInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_name_is_empty));
                    break;
                }
                if (TextHelper.isEmpty(birthdayView)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_birthday_empty));
                    break;
                }
                if (TextHelper.isEmpty(phoneInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_phone_empty));
                    break;
                }
                if (TextHelper.isEmpty(emailInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_email_empty));
                    break;
                }
                if (TextHelper.isEmpty(sexView)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_sex_empty));
                    break;
                }
                if (TextHelper.isEmpty(nationInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_nation_empty));
                    break;
                }
                if (TextHelper.isEmpty(politicalInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_political_empty));
                    break;
                }
                if (TextHelper.isEmpty(marriageView)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_marriage_empty));
                    break;
                }
                if (TextHelper.isEmpty(cityInput)) {
                    HudUtils.showToast(getString(R.string.edit_user_info_city_empty));
                    break;
                }

                ResumeModel.UserInfoModel info = new ResumeModel.UserInfoModel();
                info.name = TextHelper.getTextValue(nameInput);
                // Age is the current calendar year minus birthYear, with month and day not
                // considered; a birthYear 30 below the current year gives 30 whatever the birth
                // month.
                int age = (Calendar.getInstance().get(Calendar.YEAR) - birthYear);
                // The number is put into the age_holder format string, so info.age is stored as
                // display text, not as an int.
                info.age = String.format(getString(R.string.age_holder), age);
                info.phone = TextHelper.getTextValue(phoneInput);
                info.birthday = TextHelper.getTextValue(birthdayView);
                info.email = TextHelper.getTextValue(emailInput);
                info.sex = TextHelper.getTextValue(sexView);
                info.nation = TextHelper.getTextValue(nationInput);
                info.political = TextHelper.getTextValue(politicalInput);
                info.marriage = TextHelper.getTextValue(marriageView);
                info.city = TextHelper.getTextValue(cityInput);

                Intent okIntent = new Intent();
                // The model goes back as a Serializable extra under "data", the same key onCreate
                // reads, with ResultCode.PERSONAL_INFO.
                okIntent.putExtra("data", info);
                setResult(ResultCode.PERSONAL_INFO, okIntent);
                finish();

                break;
            case R.id.sexView:
                EditUserInfoListener sexListener = new EditUserInfoListener(this);
                // App.isChinese chooses between the _zh array and the default array, and the
                // picker shows that list in array order.
                List<String> sexEntities = Arrays.asList(App.isChinese ?
                        getResources().getStringArray(R.array.sex_entities_zh) :
                        getResources().getStringArray(R.array.sex_entities));

                // Cancel and confirm colors and the button text size 13 match the birthday picker.
                // The selection reaches EditUserInfoListener through SexSelectListener.
                PickerOptions sexOptions = new PickerOptions(1);
                sexOptions.textColorCancel = getColor(R.color.color_C89852);
                sexOptions.textColorConfirm = getColor(R.color.theme_color);
                sexOptions.textSizeSubmitCancel = 13;
                sexOptions.context = this;
                sexOptions.optionsSelectListener = new SexSelectListener(sexListener);

                OptionsPickerView sexPicker = new OptionsPickerView<>(sexOptions);
                sexPicker.setPicker(sexEntities);
                sexPicker.show();
                break;
            case R.id.marriageView:
                EditUserInfoCallback marriageListener = new EditUserInfoCallback(this);
                List<String> marriageEntities = Arrays.asList(App.isChinese ?
                        getResources().getStringArray(R.array.marriage_entities_zh) :
                        getResources().getStringArray(R.array.marriage_entities));

                PickerOptions marriageOptions = new PickerOptions(1);
                marriageOptions.textColorCancel = getColor(R.color.color_C89852);
                marriageOptions.textColorConfirm = getColor(R.color.theme_color);
                marriageOptions.textSizeSubmitCancel = 13;
                marriageOptions.context = this;
                // Set up like the sex picker, but the selection goes through
                // MarriageSelectListener to EditUserInfoCallback.
                marriageOptions.optionsSelectListener = new MarriageSelectListener(marriageListener);

                OptionsPickerView marriagePicker = new OptionsPickerView<>(marriageOptions);
                marriagePicker.setPicker(marriageEntities);
                marriagePicker.show();
                break;
            case R.id.avatarLayout:
                // The take-photo and cancel buttons get different listener types that share one
                // callback and the sheet; a button missing from the layout is simply left unwired.
                EditUserInfoClearCallback clearCallback = new EditUserInfoClearCallback(this);
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.BottomDialog);
                sheetDialog.setContentView(R.layout.avatar_dialog_layout);
                View okBtn = sheetDialog.findViewById(R.id.takePhotoBtn);
                if (okBtn != null) okBtn.setOnClickListener(new SheetOkListener(sheetDialog, clearCallback));
                View cancelBtn = sheetDialog.findViewById(R.id.cancelBtn);
                if (cancelBtn != null) cancelBtn.setOnClickListener(new SheetCancelAltListener(sheetDialog, clearCallback));
                sheetDialog.show();
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_user_info_layout);

        backButton = findViewById(R.id.backBtn);
        nameInput = findViewById(R.id.nameInput);
        birthdayView = findViewById(R.id.birthdayView);
        phoneInput = findViewById(R.id.phoneInput);
        emailInput = findViewById(R.id.emailInput);
        sexView = findViewById(R.id.sexView);
        nationInput = findViewById(R.id.nationInput);
        politicalInput = findViewById(R.id.politicalInput);
        marriageView = findViewById(R.id.marriageView);
        cityInput = findViewById(R.id.cityInput);
        saveButton = findViewById(R.id.saveBtn);
        avatarLayout = findViewById(R.id.avatarLayout);

        backButton.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        sexView.setOnClickListener(this);
        marriageView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);

        // The extra may be absent, in which case every field starts empty and birthYear stays 0.
        ResumeModel.UserInfoModel serializable = (ResumeModel.UserInfoModel) getIntent().getSerializableExtra("data");

        if (serializable != null) {
            nameInput.setText(serializable.name);
            birthdayView.setText(serializable.birthday);
            if (serializable.birthday != null && serializable.birthday.length() >= 4) {
                // Integer.parseInt throws NumberFormatException when the first four characters are
                // not digits, so a prefilled birthday must begin with a four-digit year.
                birthYear = Integer.parseInt(serializable.birthday.substring(0, 4));
            }
            phoneInput.setText(serializable.phone);
            emailInput.setText(serializable.email);
            sexView.setText(serializable.sex);
            nationInput.setText(serializable.nation);
            politicalInput.setText(serializable.political);
            marriageView.setText(serializable.marriage);
            cityInput.setText(serializable.city);
        }
    }

}
