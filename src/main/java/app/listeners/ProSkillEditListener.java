/*
 * Sets the skill screen's modified flag to true each time the soft keyboard hides. The delete
 * confirmation clears the flag, and keyboard-shown events are ignored.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ProSkillAct;

import app.export.KeyboardWatcher;

public final class ProSkillEditListener implements KeyboardWatcher.Listener {
    public final ProSkillAct activity;

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardHidden() {
        this.activity.isModified = true;
    }

    public ProSkillEditListener(ProSkillAct proSkillAct) {
        this.activity = proSkillAct;
    }
}
