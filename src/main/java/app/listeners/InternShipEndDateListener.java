/*
 * Receives the end date picked for InternShipExpAct and accepts it only if it lies after the
 * current start time. An accepted pick updates endTime and shows the year and month through the
 * title_card_time format.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.InternShipExpAct;

import app.dialog.DateCallback;

public final class InternShipEndDateListener implements DateCallback {
    public final InternShipExpAct activity;

    public InternShipEndDateListener(InternShipExpAct internShipExpAct) {
        this.activity = internShipExpAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        InternShipExpAct internShipExpAct = this.activity;
        long startTime = internShipExpAct.startTime;
        // A startTime of 0 or less counts as unset and lets any pick through. Example: with
        // startTime 500, a time of 600 is stored, while 500 is rejected because equal values fail
        // the strict check.
        if (startTime <= 0 || startTime < time) {
            internShipExpAct.endTime = time;
            internShipExpAct.endTimeText.setText(String.format(internShipExpAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
        } else {
            // Otherwise the error hint goes to HudUtils.showToast and the label keeps its old text.
            com.kaopiz.kprogresshud.HudUtils.showToast(internShipExpAct.getString(R.string.hint_timeset_error));
        }
    }
}
