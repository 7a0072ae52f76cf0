/*
 * Sets InternShipExpAct's hasChanged flag to true whenever the keyboard hides, whether or not any
 * text changed. Keyboard-shown events are ignored, so only the hide event raises the flag.
 */
package app.listeners;

import app.export.KeyboardWatcher;

import com.dalterel.resumemaker.act.InternShipExpAct;

public final class InternShipExpToggleListener implements KeyboardWatcher.Listener {
    public final InternShipExpAct activity;

    public InternShipExpToggleListener(InternShipExpAct internShipExpAct) {
        this.activity = internShipExpAct;
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public final void onKeyboardHidden() {
        this.activity.hasChanged = true;
    }
}
