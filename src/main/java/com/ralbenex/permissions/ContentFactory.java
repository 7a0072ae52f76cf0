/*
 * Zero-argument function that builds a PermissionRationale from the stored activity and a copy of
 * the dialog's requested permissions. PermissionsDialog wraps it in a lazy value and reads it once
 * in its constructor to fill the message text.
 */
package com.ralbenex.permissions;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import app.permission.request.PermissionRationale;

public final class ContentFactory  extends Lambda implements Function0 {

    public final Activity activity;
    public final PermissionsDialog dialog;

    public ContentFactory(Activity activity, PermissionsDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public Object invoke() {
        Activity context = this.activity;
        // requestedPermissions is read at call time, so the dialog must assign it before the lazy
        // value is first read.
        Object permissionInfo = Arrays.copyOf(this.dialog.requestedPermissions, (this.dialog.requestedPermissions).length);
        return new PermissionRationale(context, (String[]) permissionInfo);
    }
}
