/*
 * Gives the name dialog's input the focus, then asks the input method service to show the keyboard
 * for it.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Runs once the name dialog is shown: focuses its input and raises the keyboard.
 */
public final class ModelEditInputFocusRunnable implements Runnable {
    public final AppCompatEditText input;

    public ModelEditInputFocusRunnable(AppCompatEditText input) {
        this.input = input;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput only acts on the view that holds input focus.
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        this.input.requestFocus();
        InputMethodManager manager = (InputMethodManager) this.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(this.input, InputMethodManager.SHOW_IMPLICIT);
    }
}
