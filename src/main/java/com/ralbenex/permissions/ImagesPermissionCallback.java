/*
 * Turns the Boolean result of the media request made for storage status 3, on API 34 and above,
 * into a fresh storage status for the caller's Integer callback.
 */
package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ImagesPermissionCallback extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;
    public final ComponentActivity activity;

    public ImagesPermissionCallback(Function1 mediaItemSelectFunction, ComponentActivity componentActivity) {
        super(1);
        this.callback = mediaItemSelectFunction;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ComponentActivity componentActivity = this.activity;
        // The grant flag is not consulted; the callback receives the status as it reads now.
        this.callback.invoke(PermissionUtils.getStorageStatus(componentActivity));
        return Unit.INSTANCE;
    }
}
