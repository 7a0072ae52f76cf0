package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import core.MediaFileItem;

import functions.MediaItemSelectFunction;

import runtime.LambdaBase;

/**
 * Reports the storage status after the API 33 images request.
 */
public final class Api33PermissionCallback extends LambdaBase implements MediaItemSelectFunction {
    public final MediaItemSelectFunction<Integer, MediaFileItem> callback;
    public final ComponentActivity activity;

    public Api33PermissionCallback(MediaItemSelectFunction mediaItemSelectFunction, ComponentActivity componentActivity) {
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
