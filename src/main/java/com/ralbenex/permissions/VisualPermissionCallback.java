package com.ralbenex.permissions;

import android.util.Log;

import androidx.activity.ComponentActivity;

import core.MediaFileItem;

import functions.MediaItemSelectFunction;

import runtime.LambdaBase;

/**
 * Reports the storage status after the visual-media request.
 */
public final class VisualPermissionCallback extends LambdaBase implements MediaItemSelectFunction {
    public final MediaItemSelectFunction<Integer, MediaFileItem> callback;
    public final ComponentActivity activity;

    public VisualPermissionCallback(MediaItemSelectFunction mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        // Only the flag is logged. The callback gets a freshly read status instead, since the
        // single boolean cannot express partial access.
        Log.e("perm_test", "checkAndObtainStoragePermission: " + granted);
        ComponentActivity componentActivity = this.activity;
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return MediaFileItem.INSTANCE;
    }
}
