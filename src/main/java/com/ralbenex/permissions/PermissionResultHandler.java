package com.ralbenex.permissions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Passes the result to listener first, then closes the dialog only if it is still showing. It
 * always returns Unit.INSTANCE.
 */
public final class PermissionResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final Function1<? super Boolean, Unit> listener;
    public final PermissionsDialog dialog;

    public PermissionResultHandler(Function1<? super Boolean, Unit> listener, PermissionsDialog dialog) {
        super(1);
        this.listener = listener;
        this.dialog = dialog;

    }

    @Override
    public Unit invoke( Boolean granted) {
        // Unboxing a null granted throws NullPointerException.
        boolean grantedValue = granted;

        this.listener.invoke(grantedValue);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
