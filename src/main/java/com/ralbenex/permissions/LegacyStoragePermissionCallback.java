/*
 * Reports a fresh storage status to an Integer callback once a READ_EXTERNAL_STORAGE request
 * completes on API 32 and below, whether alone or together with WRITE_EXTERNAL_STORAGE.
 */
package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LegacyStoragePermissionCallback extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;
    public final ComponentActivity activity;

    public LegacyStoragePermissionCallback(Function1 mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ComponentActivity componentActivity = this.activity;
        // The status comes from PermissionUtils.getStorageStatus, not from the Boolean passed in,
        // which is only unboxed.
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return Unit.INSTANCE;
    }
}
