package com.kaopiz.kprogresshud;

import android.content.Context;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served): the builder calls BaseAct makes.
 * The app never shows the HUD, so the settings are not kept.
 */
public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private KProgressHUD() {
    }

    public static KProgressHUD create(Context context) {
        // The context is ignored, where the library builds its dialog from it; this object keeps
        // no state at all.
        return new KProgressHUD();
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        return this;
    }

    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        return this;
    }
}
