package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import core.MediaFileItem;

import functions.MediaItemSelectFunction;

import runtime.LambdaBase;

/**
 * Used for both pre-33 branches. It reports the storage status once the read or write request
 * finishes.
 */
public final class LegacyStoragePermissionCallback extends LambdaBase implements MediaItemSelectFunction {
    public final MediaItemSelectFunction<Integer, MediaFileItem> callback;
    public final ComponentActivity activity;

    public LegacyStoragePermissionCallback(MediaItemSelectFunction mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ComponentActivity componentActivity = this.activity;
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return MediaFileItem.INSTANCE;
    }
}
