/*
 * Stores and shows a picked end date for the project entry only when no start is set or the start
 * is earlier. Otherwise it shows hint_timeset_error and changes nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.ProjectExpAct;

import app.dialog.DateCallback;

public final class ProjectExpEndDateListener implements DateCallback {
    public final ProjectExpAct activity;

    public ProjectExpEndDateListener(ProjectExpAct projectExpAct) {
        this.activity = projectExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        ProjectExpAct projectExpAct = this.activity;
        long other = projectExpAct.startTime;
        // Example: with a start of 2000, a pick of 3000 passes and sets endTime to 3000. A pick of
        // 2000 is refused, because an equal date doesn't count as later.
        if (other <= 0 || other < time) {
            projectExpAct.endTime = time;
            projectExpAct.endDateText.setText(String.format(projectExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            com.kaopiz.kprogresshud.HudUtils.showToast(projectExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
