/*
 * Confirms deletion of the job-hunting intention from a bottom sheet. It builds a section update
 * of type 0 holding a single entry marked deleted. The update is returned as this activity's
 * result with the job-intention code, and then the screen finishes. Cancel does nothing.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.JobHuntingIntentionAct;
import com.dalterel.resumemaker.mode.ResultCode;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.callbacks.SheetCallback;

public final class JobHuntingDeleteListener implements SheetCallback {
    public final JobHuntingIntentionAct activity;

    @Override // app.callbacks.SheetCallback
    public void cancel() {
    }

    @Override // app.callbacks.SheetCallback
    public void confirm() {
        ResumeModel.SubResumeModel subResumeModel = new ResumeModel.SubResumeModel();
        subResumeModel.type = 0;
        subResumeModel.subSubResumeModels = new ArrayList<>();
        // No id is set on this entry, unlike the other delete listeners here, so it carries only
        // the delete mark.
        ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel = new ResumeModel.SubResumeModel.SubSubResumeModel();
        subSubResumeModel.isDelete = true;
        subResumeModel.subSubResumeModels.add(subSubResumeModel);
        Intent intent = new Intent();
        intent.putExtra("data", subResumeModel);
        // This update goes back as the activity result rather than a broadcast, so only the screen
        // that started this one receives it. It must be set before finish.
        this.activity.setResult(ResultCode.JOB_INTENTION, intent);
        this.activity.finish();
    }

    public JobHuntingDeleteListener(JobHuntingIntentionAct jobHuntingIntentionAct) {
        this.activity = jobHuntingIntentionAct;
    }
}
