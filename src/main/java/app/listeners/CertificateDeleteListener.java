/*
 * Confirms deletion of a certificate entry from a bottom sheet. It builds a section update of type
 * 10 holding one entry, which carries the activity's sub-entry id and is marked deleted. The
 * update is broadcast under the "update_sub" action, and then the screen closes. Cancel does
 * nothing.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.CertificateOfHonorAct;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.callbacks.SheetCallback;

public final class CertificateDeleteListener implements SheetCallback {
    public final CertificateOfHonorAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    public CertificateDeleteListener(CertificateOfHonorAct certificateOfHonorAct) {
        this.activity = certificateOfHonorAct;
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 10;
        subResumeModel.subSubResumeModels = new ArrayList<>();
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        subSubResumeModel.id = this.activity.subSubId;
        subSubResumeModel.isDelete = true;
        subResumeModel.subSubResumeModels.add(subSubResumeModel);
        Intent intent = new Intent();
        intent.putExtra("data", subResumeModel);
        intent.setAction("update_sub");
        // The deletion leaves this screen only through this broadcast. The flag cleared after
        // finish is the same one the keyboard-hidden listener sets to true.
        this.activity.sendBroadcast(intent);
        this.activity.finish();
        this.activity.sheetEnabled = false;
    }
}
