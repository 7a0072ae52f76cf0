/*
 * Groups integer result codes as constants on a source-retained annotation type, so the annotation
 * is not kept in compiled classes. The Companion field exposes a singleton holder object.
 */
package com.dalterel.resumemaker.mode;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ResultCode {

    /**
     * Reuses the platform's Activity.RESULT_OK instead of a literal, so it matches the result code
     * that activities report for success.
     */
    int RESULT_OK = Activity.RESULT_OK;

    int EDUCATION_EXPERIENCE = 106;

    int JOB_INTENTION = 105;

    int PERSONAL_INFO = 104;

    int MODULE_EDIT = 110;

    int EDIT_CONTENT = 108;

    /**
     * Points at the one ResultCodeHolder instance, which is created eagerly when the holder class
     * loads.
     */
    @NotNull
    static final ResultCodeHolder Companion = ResultCodeHolder.INSTANCE;

    final class ResultCodeHolder {
        public static final ResultCodeHolder INSTANCE = new ResultCodeHolder();
    }
}
