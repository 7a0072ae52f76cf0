/*
 * Runs on every global layout of the watched window. It compares the visible frame's height with
 * the height stored last time in the watcher's keyboardState, then stores the new height. A change
 * larger than KEYBOARD_MIN_HEIGHT pixels is reported to the watcher's listener.
 */
package app.export;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Tells the watcher's listener when the visible height of the window drops (keyboard shown) or
 * rises (keyboard hidden) by more than a keyboard's worth.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;
    public final KeyboardWatcher watcher;

    public KeyboardLayoutListener(KeyboardWatcher keyboardWatcher) {
        this.watcher = keyboardWatcher;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        watcher.decorView.getWindowVisibleDisplayFrame(visible);
        int height = visible.height();
        int previous = watcher.keyboardState;
        watcher.keyboardState = height;
        // A stored 0 means there is no earlier height, so this layout only records one. Without a
        // listener the height is still stored, so a listener set later compares against a current
        // value.
        if (previous == 0 || watcher.listener == null) {
            return;
        }
        // Example: a height of 1800 before and 1100 now is a drop of 700, so the keyboard counts
        // as shown. A change of 200 or less reports nothing.
        if (previous - height > KEYBOARD_MIN_HEIGHT) {
            watcher.listener.onKeyboardShown();
        } else if (height - previous > KEYBOARD_MIN_HEIGHT) {
            watcher.listener.onKeyboardHidden();
        }
    }
}
