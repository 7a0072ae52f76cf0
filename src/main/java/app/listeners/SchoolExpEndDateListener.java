/*
 * Stores a picked end date for the school entry in endTime and shows it in endTimeView, but only
 * when no start is set or the start is earlier. Otherwise the hint_timeset_error toast appears and
 * nothing changes.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.SchoolExpAct;

import app.dialog.DateCallback;

public final class SchoolExpEndDateListener implements DateCallback {
    public final SchoolExpAct activity;

    public SchoolExpEndDateListener(SchoolExpAct schoolExpAct) {
        this.activity = schoolExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        SchoolExpAct schoolExpAct = this.activity;
        long startTime = schoolExpAct.startTime;
        // Example: with a start of 2000, a pick of 2001 is stored and a pick of 2000 is refused. A
        // start of 0 or less allows any end.
        if (startTime <= 0 || startTime < time) {
            schoolExpAct.endTime = time;
            schoolExpAct.endTimeView.setText(String.format(schoolExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            com.kaopiz.kprogresshud.HudUtils.showToast(schoolExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
