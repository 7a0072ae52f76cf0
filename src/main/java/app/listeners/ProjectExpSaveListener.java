/*
 * On confirm, sets the project screen's relaunch flag before calling its save, so the save already
 * sees the flag as true. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ProjectExpAct;

import app.callbacks.SheetCallback;

public final class ProjectExpSaveListener implements SheetCallback {
    public final ProjectExpAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    public ProjectExpSaveListener(ProjectExpAct projectExpAct) {
        this.activity = projectExpAct;
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        this.activity.shouldRelaunch = true;
        this.activity.saveProject();
    }
}
