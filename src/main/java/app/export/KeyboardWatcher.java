/*
 * Hooks a global layout listener onto the activity's decor view and passes it this watcher.
 * keyboardState and listener are not set here and are left to that listener and callers.
 */
package app.export;

import android.app.Activity;
import android.view.View;

public final class KeyboardWatcher {
    public View decorView;
    public int keyboardState;
    public Listener listener;

    public interface Listener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }

    public KeyboardWatcher(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        this.decorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
