/*
 * A runtime-retained annotation that also holds the MEDIA_FILE intent key as a constant. Its
 * nested Companion class copies Kotlin's companion object layout, with one instance created in a
 * static initializer.
 */
package com.norletor.lovehair.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface IntentParameter {
  @NotNull
  public static final IntentParameter.Companion Companion = IntentParameter.Companion.instance;

  @NotNull
  public static final String MEDIA_FILE = "MEDIA_FILE";

  final class Companion {
    @NotNull
    public static final IntentParameter.Companion instance;

    static {
      IntentParameter.Companion companion = new IntentParameter.Companion();
      instance = companion;
    }
  }

}
