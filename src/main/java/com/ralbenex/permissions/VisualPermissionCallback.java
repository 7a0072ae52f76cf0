/*
 * Handles the storage status 2 retry on API 34 and above. It logs the Boolean grant result under
 * the perm_test tag, then passes the freshly read storage status, not that Boolean, to the Integer
 * callback.
 */
package com.ralbenex.permissions;

import android.util.Log;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VisualPermissionCallback extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;
    public final ComponentActivity activity;

    public VisualPermissionCallback(Function1 mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        Log.e("perm_test", "checkAndObtainStoragePermission: " + granted);
        ComponentActivity componentActivity = this.activity;
        // The status is read after the request completes, so the callback sees any change the
        // request made.
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return Unit.INSTANCE;
    }
}
