/*
 * A Material bottom sheet dialog created with an explicit theme; setting a dismiss listener passes
 * it straight to the superclass, so it behaves as the inherited method does.
 */
package com.dalterel.resumemaker.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SaveBottomSheetDialog extends BottomSheetDialog {

    public SaveBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
