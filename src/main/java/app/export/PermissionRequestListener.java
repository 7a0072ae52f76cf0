/*
 * On click, starts the storage permission check through the holder's NewResumeAct with a
 * NewResumeInitFunction for that activity, then closes the bottom sheet.
 */
package app.export;

import android.view.View;

import app.listeners.PhotoPickHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalterel.resumemaker.act.NewResumeAct;

import app.listeners.NewResumeInitFunction;

public final class PermissionRequestListener implements View.OnClickListener {
    public final PhotoPickHolder holder;
    public final BottomSheetDialog dialog;

    public PermissionRequestListener(PhotoPickHolder holder, BottomSheetDialog bottomSheetDialog) {
        this.holder = holder;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        NewResumeAct act = holder.activity;
        // Request permissions, then continue with the new resume
        com.ralbenex.permissions.PermissionRequest.PermissionRequestKt.checkAndObtainStoragePermission(act, false, true, true, new NewResumeInitFunction(act));
        // The sheet is dismissed once the check call returns, whatever its outcome, so the click
        // never leaves it open.
        dialog.dismiss();
    }
}
