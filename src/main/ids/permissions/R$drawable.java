/*
 * Holds one integer drawable resource identifier; the private constructor prevents instances.
 */
package com.ralbenex.permissions;

public final class R$drawable {
    public static final int bgls_dialog_top_bg = 2131230842;

    private R$drawable() {
    }
}
