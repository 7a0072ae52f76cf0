/*
 * Forwards a system permission result to PermissionDispatcher.dispatchResult, with the listener,
 * retry flag and requested permissions, for requests made without the top dialog. Unlike
 * DismissAndRetryCallback, it has nothing to dismiss.
 */
package com.ralbenex.permissions;

import androidx.activity.ComponentActivity;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

public final class ListenerRequestCallback extends Lambda implements Function1 {
    /**
     * requestPermissions builds this object only on its last branch, which is reached only when
     * retry is false.
     */
    public final boolean retry;
    public final ComponentActivity activity;
    public final PermissionCallback listener;
    public final String[] permissions;

    public ListenerRequestCallback(ComponentActivity componentActivity, PermissionCallback permissionCallback, boolean retry, String[] permissions) {
        super(1);
        this.retry = retry;
        this.activity = componentActivity;
        this.listener = permissionCallback;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean grantedState = ((Boolean) obj).booleanValue();
        PermissionDispatcher.dispatchResult(this.activity, this.listener, grantedState, this.retry, Arrays.copyOf(this.permissions, this.permissions.length));
        return Unit.INSTANCE;
    }
}
