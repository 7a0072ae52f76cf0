package com.kaopiz.kprogresshud;

/**
 * The app's toast under the name the editors call it.
 */
public final class HudUtils {
    private HudUtils() {
    }

    public static void showToast(String text) {
        c_2.b(text);
    }
}
