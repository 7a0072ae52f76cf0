/*
 * On confirm, sets the skill screen's relaunch flag before calling its save, so the save already
 * sees the flag as true. Cancel does nothing.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ProSkillAct;

import app.callbacks.SheetCallback;

public final class ProSkillSaveListener implements SheetCallback {
    public final ProSkillAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        this.activity.shouldRelaunch = true;
        this.activity.saveSkill();
    }

    public ProSkillSaveListener(ProSkillAct proSkillAct) {
        this.activity = proSkillAct;
    }
}
