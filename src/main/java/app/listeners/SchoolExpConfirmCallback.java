/*
 * Confirming the sheet sets needsRefresh on SchoolExpAct and then calls saveEntry. The flag is
 * written first, so it is already set when the save runs. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.SchoolExpAct;

import app.dialog.SheetCallback;

public final class SchoolExpConfirmCallback implements SheetCallback {
    public final SchoolExpAct activity;

    public SchoolExpConfirmCallback(SchoolExpAct schoolExpAct) {
        this.activity = schoolExpAct;
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        SchoolExpAct schoolExpAct = this.activity;
        schoolExpAct.needsRefresh = true;
        schoolExpAct.saveEntry();
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }
}
