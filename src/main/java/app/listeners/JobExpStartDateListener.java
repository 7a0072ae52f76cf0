/*
 * The start-date side of the job entry. A pick is kept in startTime and shown with title_card_time
 * only when it comes before endTime. JobExpEndDateListener guards endTime the same way, so start
 * stays before end whichever date is picked first.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.JobExpAct;

import app.dialog.DateCallback;

public final class JobExpStartDateListener implements DateCallback {
    public final JobExpAct activity;

    public JobExpStartDateListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        JobExpAct jobExpAct = this.activity;
        long endTime = jobExpAct.endTime;
        // An end time of 0 or less means no end is set. The start must be strictly earlier than
        // the end.
        if (endTime <= 0 || time < endTime) {
            // Example: with an end of 5000, a pick of 4999 is stored here; a pick of 5000 is
            // refused.
            jobExpAct.startTime = time;
            jobExpAct.startDateText.setText(String.format(jobExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            // Otherwise the error hint goes to HudUtils.showToast and the label keeps its old text.
            com.kaopiz.kprogresshud.HudUtils.showToast(jobExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
