/*
 * Confirming the sheet sets fromSheet on EducationExpAct and then calls saveAndBroadcast. The flag
 * is written first, so it is already set when the save runs. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.EducationExpAct;

import app.dialog.SheetCallback;

public final class EducationExpConfirmCallback implements SheetCallback {
    public final EducationExpAct activity;

    public EducationExpConfirmCallback(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        EducationExpAct educationExpAct = this.activity;
        educationExpAct.fromSheet = true;
        educationExpAct.saveAndBroadcast();
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }
}
