/*
 * Click handler that dismisses a bottom sheet and then signals confirm to the SheetCallback.
 */
package app.export;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.SheetCallback;

public final class SheetConfirmLegacyListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final SheetCallback callback;

    public SheetConfirmLegacyListener(BottomSheetDialog bottomSheetDialog, SheetCallback sheetCallback) {
        this.dialog = bottomSheetDialog;
        this.callback = sheetCallback;
    }

    @Override
    public final void onClick(View view) {
        // The dismiss comes before confirm(), so a failure in the callback still leaves the sheet
        // closed.
        dialog.dismiss();
        callback.confirm();
    }
}
