package com.ralbenex.permissions;

import core.MediaFileItem;

import functions.MediaItemSelectFunction;

import lambdas.LambdaBase;

/**
 * Passes the result to listener first, then closes the dialog only if it is still showing. It
 * always returns MediaFileItem.INSTANCE.
 */
public final class PermissionResultHandler extends LambdaBase implements MediaItemSelectFunction<Boolean, MediaFileItem> {

    public final MediaItemSelectFunction<? super Boolean, MediaFileItem> listener;
    public final PermissionsDialog dialog;

    public PermissionResultHandler(MediaItemSelectFunction<? super Boolean, MediaFileItem> listener, PermissionsDialog dialog) {
        super(1);
        this.listener = listener;
        this.dialog = dialog;

    }

    @Override
    public MediaFileItem invoke( Boolean granted) {
        // Unboxing a null granted throws NullPointerException.
        boolean grantedValue = granted;

        this.listener.invoke(grantedValue);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        return MediaFileItem.INSTANCE;
    }
}
