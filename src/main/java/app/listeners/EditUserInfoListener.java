/*
 * Ties an EditUserInfoAct to the InfoListener interface by holding it in a field. No methods are
 * declared here.
 */
package app.listeners;

import com.dalterel.resumemaker.act.EditUserInfoAct;

import app.dialog.InfoListener;

public final class EditUserInfoListener implements InfoListener {
    public final EditUserInfoAct activity;

    public EditUserInfoListener(EditUserInfoAct editUserInfoAct) {
        this.activity = editUserInfoAct;
    }
}
