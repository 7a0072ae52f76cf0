/*
 * Copies keyboard visibility reported by KeyboardWatcher into the DialogActivity's keyboardVisible
 * flag. A shown event sets it true and a hidden event sets it false, so the flag tracks the most
 * recent event this listener received.
 */
package app.listeners;

import app.export.KeyboardWatcher;

import com.dalterel.resumemaker.act.DialogActivity;

public final class DialogActivityToggleListener implements KeyboardWatcher.Listener {
    public final DialogActivity activity;

    public DialogActivityToggleListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardShown() {
        this.activity.keyboardVisible = true;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardHidden() {
        this.activity.keyboardVisible = false;
    }
}
