/*
 * Bundles a ModelEditAct, a SubResumeModel and that model's list position as a ModelItemCallback.
 * The class declares no methods, so these three fields are its whole content.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.model.ResumeModel;

import app.dialog.ModelItemCallback;

public final class ModelEditItemHolder implements ModelItemCallback {
    public final ModelEditAct activity;
    public final int position;
    public final ResumeModel.SubResumeModel model;

    public ModelEditItemHolder(ModelEditAct modelEditAct, ResumeModel.SubResumeModel subResumeModel, int position) {
        this.activity = modelEditAct;
        this.position = position;
        this.model = subResumeModel;
    }
}
