/*
 * On confirm, sets the activity's restart-after-save flag before calling its save, so the save
 * already sees the flag as true. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.JobExpAct;

import app.callbacks.SheetCallback;

public final class JobExpSaveListener implements SheetCallback {
    public final JobExpAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        this.activity.restartAfterSave = true;
        this.activity.saveEntry();
    }

    public JobExpSaveListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }
}
