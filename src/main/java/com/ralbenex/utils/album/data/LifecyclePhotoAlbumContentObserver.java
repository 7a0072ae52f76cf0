/*
 * Ties a media content observer to a lifecycle: onStateChanged registers it with the application
 * when the target state becomes CREATED and unregisters it when the target state becomes
 * DESTROYED. Two flags shared by register and unregister let registration happen at most once, and
 * let unregistration happen only after a registration. Once released, the instance can never
 * register again. Exceptions raised inside onStateChanged are caught and ignored.
 */
package com.ralbenex.utils.album.data;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import b1.KotlinChecks;

import com.blankj.utilcode.util.Utils;

import org.jetbrains.annotations.NotNull;

import media.MediaObserver;

public final class LifecyclePhotoAlbumContentObserver extends MediaObserver implements LifecycleEventObserver {

    /**
     * True between a successful register and the following unregister.
     */
    public boolean registered;

    /**
     * Set once by unregister and never cleared, so the instance is single-use.
     */
    public boolean released;

    protected LifecyclePhotoAlbumContentObserver() {
        super(null, null);
    }

    @Override
    public final void register(@NotNull Application context) {
        KotlinChecks.checkParameterNotNull(context, "context");
        // Skips a second register call, and any register call after release, so the parent is
        // registered at most once.
        if (!this.registered && !this.released) {
            super.register(context);
            this.registered = true;
        }
    }

    @Override
    public final void unregister(@NotNull Application context) {
        KotlinChecks.checkParameterNotNull(context, "context");
        // An unregister call before any register does nothing and does not mark the observer
        // released.
        if (this.registered && !this.released) {
            super.unregister(context);
            this.registered = false;
            this.released = true;
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        KotlinChecks.checkParameterNotNull(source, "source");
        KotlinChecks.checkParameterNotNull(event, "event");
        try {
            if (event.getTargetState() == Lifecycle.State.CREATED) {
                register(Utils.getApp());
                throw null;
            }
            if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                unregister(Utils.getApp());
                throw null;
            }
        } catch (Exception ignored) {
        }
    }
}
