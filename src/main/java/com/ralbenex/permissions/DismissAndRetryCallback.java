/*
 * Finishes a request that was shown with a PermissionTopDialog. When the system result arrives, it
 * closes that dialog and passes the outcome, the retry flag and the permissions to
 * PermissionDispatcher.dispatchResult. requestPermissions builds it only on the path where
 * PermissionRationale.dialogEnabled is set.
 */
package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

public final class DismissAndRetryCallback extends Lambda implements Function1 {
    public final PermissionTopDialog dialog;
    public final boolean retry;
    public final ComponentActivity activity;
    public final PermissionCallback listener;
    public final String[] permissions;

    public DismissAndRetryCallback(PermissionTopDialog permissionTopDialog, boolean retry, ComponentActivity componentActivity, PermissionCallback permissionCallback, String[] permissions) {
        super(1);
        this.dialog = permissionTopDialog;
        this.retry = retry;
        this.activity = componentActivity;
        this.listener = permissionCallback;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean grantedState = ((Boolean) obj).booleanValue();
        // Dismissal comes before dispatch, so the dialog is closed whatever the listener then
        // does.
        this.dialog.dismiss();
        PermissionCallback permissionCallback = this.listener;
        // A fresh copy of the array is passed, so nothing the dispatcher does to it reaches the
        // stored field.
        PermissionDispatcher.dispatchResult(this.activity, permissionCallback, grantedState, this.retry, Arrays.copyOf(this.permissions, this.permissions.length));
        return Unit.INSTANCE;
    }
}
