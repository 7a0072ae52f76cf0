/*
 * Sets EducationExpAct's hasChanged flag to true whenever the keyboard hides, whether or not any
 * text changed. Keyboard-shown events are ignored, so only the hide event raises the flag.
 */
package app.listeners;

import app.export.KeyboardWatcher;

import com.dalterel.resumemaker.act.EducationExpAct;

public final class EducationExpToggleListener implements KeyboardWatcher.Listener {
    public final EducationExpAct activity;

    public EducationExpToggleListener(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardHidden() {
        this.activity.hasChanged = true;
    }
}
