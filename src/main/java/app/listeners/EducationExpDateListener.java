/*
 * Receives the start date picked for EducationExpAct and accepts it only if it lies before the
 * current end time. An accepted pick updates startTime and shows the year and month through the
 * title_card_time format.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.EducationExpAct;

import app.dialog.DateCallback;

public final class EducationExpDateListener implements DateCallback {
    public final EducationExpAct activity;

    public EducationExpDateListener(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        EducationExpAct educationExpAct = this.activity;
        long endTime = educationExpAct.endTime;
        // An endTime of 0 or less counts as unset and lets any pick through. Example: with endTime
        // 1000, a time of 900 is stored, while 1000 is rejected because equal times fail the
        // strict check.
        if (endTime <= 0 || time < endTime) {
            educationExpAct.startTime = time;
            educationExpAct.startTimeText.setText(String.format(educationExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            // Otherwise the error hint goes to HudUtils.showToast and the label keeps its old text.
            com.kaopiz.kprogresshud.HudUtils.showToast(educationExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
