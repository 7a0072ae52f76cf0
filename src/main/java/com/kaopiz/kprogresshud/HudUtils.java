/*
 * Holds two unrelated static helpers: dpToPixel with its cached density, and showToast with its
 * one reused Toast in b, which always takes App.instance as its context.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.dalterel.resumemaker.App;

/**
 * The app's toast, and the dp to pixel conversion of the HUD's views.
 */
public final class HudUtils {
    public static float density = 0;
    /**
     * Created by the first non-empty message; later messages replace its text and reset the
     * duration to short before it shows again.
     */
    public static Toast b;

    /**
     * Density is read once and cached for every later call. The result is truncated, so 3dp at
     * density 2.75 gives 8px.
     */
    public static int dpToPixel(Context context, float dp) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * density);
    }

    /**
     * Reuses one Toast, so a new message replaces the shown text. Null or empty text shows
     * nothing.
     */
    public static void showToast(String text) {
        Context context = App.instance;
        if (!TextUtils.isEmpty(text)) {
            if (b == null) {
                b = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // The 80dp bottom offset is set only at creation and kept by the reused toast.
                b.setGravity(Gravity.BOTTOM, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, App.instance.getResources().getDisplayMetrics()));
            } else {
                b.setText(text);
                b.setDuration(Toast.LENGTH_SHORT);
            }
            b.show();
        }
    }
}
