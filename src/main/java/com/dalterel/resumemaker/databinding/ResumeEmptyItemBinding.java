/*
 * Implements ViewBinding with no view fields; its getRoot method returns null.
 */
package com.dalterel.resumemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeEmptyItemBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
