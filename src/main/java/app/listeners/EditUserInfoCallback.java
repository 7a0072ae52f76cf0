/*
 * Holds an EditUserInfoAct as an ActionCallback. The class declares no methods of its own.
 */
package app.listeners;

import com.dalterel.resumemaker.act.EditUserInfoAct;

import app.dialog.ActionCallback;

public final class EditUserInfoCallback implements ActionCallback {
    public final EditUserInfoAct activity;

    public EditUserInfoCallback(EditUserInfoAct editUserInfoAct) {
        this.activity = editUserInfoAct;
    }
}
