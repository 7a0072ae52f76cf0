/*
 * Writes the option picked in an option dialog straight into EducationExpAct's degreeText label.
 * The string is shown as given, with no check or mapping.
 */
package app.listeners;

import com.dalterel.resumemaker.act.EducationExpAct;

import app.dialog.OptionCallback;

public final class EducationExpTextListener implements OptionCallback {
    public final EducationExpAct activity;

    public EducationExpTextListener(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.dialog.OptionCallback
    public final void onOptionSelected(String option) {
        this.activity.degreeText.setText(option);
    }
}
