/*
 * Accepts a picked end date for the education entry only when it comes after the stored start. It
 * then keeps the time in endTime and shows the year and month in endTimeText.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.EducationExpAct;

import app.dialog.DateCallback;

public final class EducationExpEndDateListener implements DateCallback {
    public final EducationExpAct activity;

    public EducationExpEndDateListener(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        EducationExpAct educationExpAct = this.activity;
        long startTime = educationExpAct.startTime;
        // A start of 0 or less counts as unset and allows any end. An end equal to the start is
        // refused: with a start of 1000, a pick of 1000 shows the hint_timeset_error toast and
        // leaves endTime and the label unchanged.
        if (startTime <= 0 || startTime < time) {
            educationExpAct.endTime = time;
            educationExpAct.endTimeText.setText(String.format(educationExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            com.kaopiz.kprogresshud.HudUtils.showToast(educationExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
