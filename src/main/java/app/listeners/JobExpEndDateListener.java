/*
 * Checks a picked end date of the job entry against its start time. When the end is later, it
 * stores the time in endTime and shows it with the y_m_d format.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.JobExpAct;

import app.callbacks.DateCallback;

public final class JobExpEndDateListener implements DateCallback {
    public final JobExpAct activity;

    @Override // app.callbacks.DateCallback
    public void onDateSelected(int year, int month, long timestamp) {
        JobExpAct jobExpAct = this.activity;
        long startTime = jobExpAct.startTime;
        // Refused when a start is set and is at or after the pick, so an end equal to the start
        // gives the time_error toast. A start of 0 or less allows any end.
        if (startTime > 0 && startTime >= timestamp) {
            com.kaopiz.kprogresshud.HudUtils.showToast(jobExpAct.getString(R.string.time_error));
        } else {
            jobExpAct.endTime = timestamp;
            jobExpAct.endDateText.setText(String.format(jobExpAct.getString(R.string.y_m_d), year, month));
        }
    }

    public JobExpEndDateListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }
}
