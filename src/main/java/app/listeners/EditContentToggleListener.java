/*
 * Keyboard listener for EditContentAct that sets hasChanges to true each time the keyboard hides.
 * Show events are ignored. The flag is raised even if no text changed, because only the hide event
 * is checked.
 */
package app.listeners;

import app.export.KeyboardWatcher;

import com.dalterel.resumemaker.act.EditContentAct;

public final class EditContentToggleListener implements KeyboardWatcher.Listener {
    public final EditContentAct activity;

    public EditContentToggleListener(EditContentAct editContentAct) {
        this.activity = editContentAct;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardHidden() {
        this.activity.hasChanges = true;
    }
}
