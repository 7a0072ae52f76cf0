/*
 * Confirming the sheet sets fromSheet on InternShipExpAct and then calls saveAndBroadcast. The
 * flag is written first, so it is already set when the save runs. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.InternShipExpAct;

import app.dialog.SheetCallback;

public final class InternShipExpConfirmCallback implements SheetCallback {
    public final InternShipExpAct activity;

    public InternShipExpConfirmCallback(InternShipExpAct internShipExpAct) {
        this.activity = internShipExpAct;
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        InternShipExpAct internShipExpAct = this.activity;
        internShipExpAct.fromSheet = true;
        internShipExpAct.saveAndBroadcast();
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }
}
