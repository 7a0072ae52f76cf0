/*
 * Holds the sheet and the PhotoActions it was given; each tap dismisses that sheet and then calls
 * clearAvatar, ignoring the tapped view.
 */
package util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.PhotoActions;

/**
 * A button of the photo's option sheet: closes the sheet, then deletes the photo.
 */
public final class PhotoDeleteClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final PhotoActions actions;

    public PhotoDeleteClickListener(BottomSheetDialog bottomSheetDialog, PhotoActions photoActions) {
        this.dialog = bottomSheetDialog;
        this.actions = photoActions;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // What clearing removes is left to PhotoActions.
        this.actions.clearAvatar();
    }
}
