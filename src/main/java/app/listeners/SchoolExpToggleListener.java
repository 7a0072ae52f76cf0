/*
 * Sets SchoolExpAct's pickerOpened flag to true each time the keyboard hides. Keyboard-shown
 * events leave it alone, and this listener only ever sets the flag to true.
 */
package app.listeners;

import app.export.KeyboardWatcher;

import com.dalterel.resumemaker.act.SchoolExpAct;

public final class SchoolExpToggleListener implements KeyboardWatcher.Listener {
    public final SchoolExpAct activity;

    public SchoolExpToggleListener(SchoolExpAct schoolExpAct) {
        this.activity = schoolExpAct;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardHidden() {
        this.activity.pickerOpened = true;
    }
}
