/*
 * Implements ViewBinding with no view fields, and its getRoot returns null rather than an inflated
 * layout.
 */
package com.dalterel.resumemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebloadLayoutBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
