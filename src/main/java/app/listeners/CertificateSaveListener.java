/*
 * On confirm, sets the activity's reopen-on-save flag and then calls its save, so anything the
 * save does already sees the flag as true. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.CertificateOfHonorAct;

import app.callbacks.SheetCallback;

public final class CertificateSaveListener implements SheetCallback {
    public final CertificateOfHonorAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        this.activity.reopenOnSave = true;
        this.activity.saveItem();
    }

    public CertificateSaveListener(CertificateOfHonorAct certificateOfHonorAct) {
        this.activity = certificateOfHonorAct;
    }
}
