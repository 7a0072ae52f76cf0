/*
 * Takes a picked birth year and month. It stores the year in birthYear and shows year and month
 * through the title_card_time format; month only appears in the text.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.EditUserInfoAct;

import app.callbacks.DateCallback;

public final class BirthdayPickCallback implements DateCallback {
    public final EditUserInfoAct activity;

    public BirthdayPickCallback(EditUserInfoAct editUserInfoAct) {
        this.activity = editUserInfoAct;
    }

    @Override
    public void onDateSelected(int year, int month, long time) {
        this.activity.birthYear = year;
        this.activity.birthdayView.setText(String.format(this.activity.getString(R.string.title_card_time), year, month));
    }
}
