/*
 * Confirming deletes the current education entry by broadcasting an update_sub intent and then
 * closes the activity. The payload is a SubResumeModel of type 1 holding a single
 * SubSubResumeModel that carries only the entry id and isDelete set to true. Cancel does nothing.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.EducationExpAct;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.dialog.SheetCallback;

public final class EducationExpDeleteCallback implements SheetCallback {
    public final EducationExpAct activity;

    public EducationExpDeleteCallback(EducationExpAct educationExpAct) {
        this.activity = educationExpAct;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 1;
        subResumeModel.subSubResumeModels = new ArrayList();
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        subSubResumeModel.id = this.activity.entryId;
        subSubResumeModel.isDelete = true;
        subResumeModel.subSubResumeModels.add(subSubResumeModel);
        Intent intent = new Intent();
        // The model is stored under the key "data", so a receiver of update_sub must read that
        // same key.
        intent.putExtra("data", subResumeModel);
        intent.setAction("update_sub");
        // The broadcast is sent before finish(), so it goes out while the activity is still alive.
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }
}
