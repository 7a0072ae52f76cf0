package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import core.MediaFileItem;

import functions.MediaItemSelectFunction;

import runtime.LambdaBase;

/**
 * Reports the storage status after the images permission request.
 */
public final class ImagesPermissionCallback extends LambdaBase implements MediaItemSelectFunction {
    public final MediaItemSelectFunction<Integer, MediaFileItem> callback;
    public final ComponentActivity activity;

    public ImagesPermissionCallback(MediaItemSelectFunction mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ComponentActivity componentActivity = this.activity;
        // The status is read again from the activity, so partial grants are reflected.
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return MediaFileItem.INSTANCE;
    }
}
