package com.ralbenex.permissions;

import android.app.Activity;

import functions.Producer;

import java.util.Arrays;

import lambdas.LambdaBase;

import app.permission.request.PermissionRationale;

/**
 * Lazily builds the rationale from a copy of the dialog's requestedPermissions. It reads that
 * field when invoked, not when it is constructed.
 */
public final class ContentFactory  extends LambdaBase implements Producer {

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
        Object permissionInfo = Arrays.copyOf(this.dialog.requestedPermissions, (this.dialog.requestedPermissions).length);
        return new PermissionRationale(context, (String[]) permissionInfo);
    }
}
