/*
 * Sets the project screen's modified flag to true each time the soft keyboard hides. The delete
 * confirmation clears the flag, and keyboard-shown events are ignored.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ProjectExpAct;

import app.export.KeyboardWatcher;

public final class ProjectExpEditListener implements KeyboardWatcher.Listener {
    public final ProjectExpAct activity;

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardHidden() {
        this.activity.isModified = true;
    }

    public ProjectExpEditListener(ProjectExpAct projectExpAct) {
        this.activity = projectExpAct;
    }
}
