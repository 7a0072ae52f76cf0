/*
 * Declares an int annotation whose constants label media as unknown (0), image (1) or video (2),
 * with a companion singleton reachable through the Companion field.
 */
package com.ralbenex.utils.album;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

/**
 * Both retention annotations drop it after compilation, so it only guides compile-time checks.
 */
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface MediaType {
    @NotNull
    MediaTypeCompanion Companion = MediaTypeCompanion.INSTANCE;

    int UNKNOWN = 0;
    int IMAGE = 1;
    int VIDEO = 2;

    final class MediaTypeCompanion {
        public static final MediaTypeCompanion INSTANCE = new MediaTypeCompanion();
    }
}
