/*
 * Writes the picked option text straight into the skill screen's optionText view, replacing
 * whatever it showed before.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ProSkillAct;

import app.dialog.OptionCallback;

public final class ProSkillTextListener implements OptionCallback {
    public final ProSkillAct activity;

    public ProSkillTextListener(ProSkillAct proSkillAct) {
        this.activity = proSkillAct;
    }

    @Override // app.dialog.OptionCallback
    public final void onOptionSelected(String option) {
        this.activity.optionText.setText(option);
    }
}
