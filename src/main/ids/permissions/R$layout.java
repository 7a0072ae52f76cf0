/*
 * Integer identifiers for two dialog layouts; the private constructor blocks instantiation.
 */
package com.ralbenex.permissions;

public final class R$layout {
    public static final int bgls_dialog_permissions = 2131492897;
    public static final int bgls_dialog_permissions_top = 2131492898;

    private R$layout() {
    }
}
