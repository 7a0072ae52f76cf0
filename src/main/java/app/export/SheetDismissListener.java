/*
 * Click handler that closes the given bottom sheet, then notifies the SheetCallback through
 * cancel().
 */
package app.export;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.SheetCallback;

public final class SheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final SheetCallback callback;

    public SheetDismissListener(BottomSheetDialog bottomSheetDialog, SheetCallback sheetCallback) {
        this.dialog = bottomSheetDialog;
        this.callback = sheetCallback;
    }

    @Override
    public final void onClick(View view) {
        // With dismissal first, cancel() runs after the sheet has begun closing, even if it later
        // throws.
        dialog.dismiss();
        callback.cancel();
    }
}
