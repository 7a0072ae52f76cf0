/*
 * Sheet callback for EditContentAct. Confirming closes the activity through finish(), and
 * cancelling does nothing, which leaves the user on the editing screen.
 */
package app.listeners;

import com.dalterel.resumemaker.act.EditContentAct;

import app.dialog.SheetCallback;

public final class EditContentDismissCallback implements SheetCallback {
    public final EditContentAct activity;

    public EditContentDismissCallback(EditContentAct editContentAct) {
        this.activity = editContentAct;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        this.activity.finish();
    }
}
