/*
 * When the sheet is confirmed, empties nine user-info fields of EditUserInfoAct in one pass;
 * cancel leaves them as they are. Editable inputs are emptied in place with getText().clear(),
 * while the birthday, sex and marriage views are reset with setText("").
 */
package app.listeners;

import com.dalterel.resumemaker.act.EditUserInfoAct;

import app.dialog.SheetCallback;

public final class EditUserInfoClearCallback implements SheetCallback {
    public final EditUserInfoAct activity;

    public EditUserInfoClearCallback(EditUserInfoAct editUserInfoAct) {
        this.activity = editUserInfoAct;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        EditUserInfoAct editUserInfoAct = this.activity;
        // Nothing is saved here; only the on-screen values change.
        editUserInfoAct.nameInput.getText().clear();
        editUserInfoAct.birthdayView.setText("");
        editUserInfoAct.phoneInput.getText().clear();
        editUserInfoAct.emailInput.getText().clear();
        editUserInfoAct.sexView.setText("");
        editUserInfoAct.nationInput.getText().clear();
        editUserInfoAct.politicalInput.getText().clear();
        editUserInfoAct.marriageView.setText("");
        editUserInfoAct.cityInput.getText().clear();
    }
}
