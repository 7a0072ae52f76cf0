/*
 * Confirms deletion of a professional-skill entry from a bottom sheet. It builds a section update
 * of type 4 holding one entry, which carries the activity's item id and is marked deleted. The
 * update is broadcast under the "update_sub" action, and then the screen closes. Cancel does
 * nothing.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.ProSkillAct;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.callbacks.SheetCallback;

public final class ProSkillDeleteListener implements SheetCallback {
    public final ProSkillAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    public ProSkillDeleteListener(ProSkillAct proSkillAct) {
        this.activity = proSkillAct;
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 4;
        subResumeModel.subSubResumeModels = new ArrayList<>();
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        subSubResumeModel.id = this.activity.itemId;
        subSubResumeModel.isDelete = true;
        subResumeModel.subSubResumeModels.add(subSubResumeModel);
        Intent intent = new Intent();
        intent.putExtra("data", subResumeModel);
        intent.setAction("update_sub");
        // The deletion is delivered only by this broadcast. The modified flag, which the
        // keyboard-hidden listener sets to true, is cleared after finish.
        this.activity.sendBroadcast(intent);
        this.activity.finish();
        this.activity.isModified = false;
    }
}
