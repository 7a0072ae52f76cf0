/*
 * Handles taps on chips in ModelEditAct's flow group. A chip of type -1 opens the edit dialog with
 * no model. Any other chip is passed to addSubModel and removed from unSelectResumeModels, and the
 * flow group is then refilled from that list so the chip disappears.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.view.FlowViewGroup;

public final class ModelEditFlowClickListener implements FlowViewGroup.OnClickListener {
    public final ModelEditAct activity;

    public ModelEditFlowClickListener(ModelEditAct modelEditAct) {
        this.activity = modelEditAct;
    }

    @Override // com.dalterel.resumemaker.view.FlowViewGroup.OnClickListener
    public final void click(ResumeModel.SubResumeModel subResumeModel) {
        if (subResumeModel.type == -1) {
            ModelEditAct.showEditDialog(this.activity, null, -1);
            return;
        }
        ModelEditAct.addSubModel(this.activity, subResumeModel);
        ModelEditAct modelEditAct = this.activity;
        modelEditAct.resume.unSelectResumeModels.remove(subResumeModel);
        modelEditAct.flowGroup.setData(modelEditAct.resume.unSelectResumeModels);
    }
}
