/*
 * Copies the option a dialog reports into the school-experience activity's eduView, replacing its
 * text; the listener keeps that activity for its whole life.
 */
package app.listeners;

import com.dalterel.resumemaker.act.SchoolExpAct;

import app.dialog.OptionCallback;

public final class SchoolExpTextListener implements OptionCallback {
    public final SchoolExpAct activity;

    public SchoolExpTextListener(SchoolExpAct schoolExpAct) {
        this.activity = schoolExpAct;
    }

    @Override // app.dialog.OptionCallback
    public final void onOptionSelected(String option) {
        this.activity.eduView.setText(option);
    }
}
