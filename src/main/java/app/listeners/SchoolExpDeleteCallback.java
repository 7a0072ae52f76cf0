/*
 * Confirming deletes the current school entry by broadcasting an update_sub intent and then closes
 * the activity. The payload is a SubResumeModel of type 9 holding a single SubSubResumeModel that
 * carries only recordId and isDelete set to true. Cancel does nothing.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.SchoolExpAct;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.dialog.SheetCallback;

public final class SchoolExpDeleteCallback implements SheetCallback {
    public final SchoolExpAct activity;

    public SchoolExpDeleteCallback(SchoolExpAct schoolExpAct) {
        this.activity = schoolExpAct;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 9;
        subResumeModel.subSubResumeModels = new ArrayList();
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        subSubResumeModel.id = this.activity.recordId;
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
