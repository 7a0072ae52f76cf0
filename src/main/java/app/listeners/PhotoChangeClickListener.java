/*
 * Dismisses the bottom sheet first and only then calls requestStoragePermission on the
 * PhotoActions, so the sheet is already gone whatever that call shows next.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A button of the photo's option sheet: closes the sheet, then picks another photo.
 */
public final class PhotoChangeClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final PhotoActions actions;

    public PhotoChangeClickListener(BottomSheetDialog bottomSheetDialog, PhotoActions photoActions) {
        this.dialog = bottomSheetDialog;
        this.actions = photoActions;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.actions.requestStoragePermission();
    }
}
