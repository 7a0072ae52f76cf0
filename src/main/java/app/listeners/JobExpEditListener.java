/*
 * Sets the job-experience screen's edited flag to true each time the soft keyboard hides. The
 * delete confirmation clears the flag, and keyboard-shown events are ignored.
 */
package app.listeners;

import com.dalterel.resumemaker.act.JobExpAct;

import app.export.KeyboardWatcher;

public final class JobExpEditListener implements KeyboardWatcher.Listener {
    public final JobExpAct activity;

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardHidden() {
        this.activity.contentEdited = true;
    }

    public JobExpEditListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }
}
