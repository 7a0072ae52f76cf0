/*
 * Sets the window's status bar colour through window flags. For the transparent and light looks it
 * also adds system UI flags on the decor view, on top of those already set. apply builds on
 * makeTransparent, which builds on setColor, so each step keeps what the previous one did.
 */
package app.export;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /** A transparent status bar with the screen drawn under it. */
    public static void makeTransparent(Activity activity) {
        setColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // ORing keeps flags set elsewhere. LAYOUT_FULLSCREEN lays the content out under the bar,
        // and LAYOUT_STABLE keeps the insets the same when the bars change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The light look: a transparent bar with dark icons. */
    public static void apply(Activity activity) {
        makeTransparent(activity);
        View decor = activity.getWindow().getDecorView();
        // The light flag asks for dark icons, so they stay visible on the transparent bar over
        // light content.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
