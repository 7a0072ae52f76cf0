/*
 * Static helpers that ask the input method service to close the keyboard for the window holding
 * the given view; track does only that.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard before a click opens a picker, a sheet or saves.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown. The view only supplies its window's
        // token, so any view attached to that window works.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void track(Activity activity, View view) {
        hideKeyboard(activity, view);
    }
}
