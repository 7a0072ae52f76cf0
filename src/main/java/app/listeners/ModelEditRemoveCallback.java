/*
 * On confirm, moves the entry at the stored position back into unSelectResumeModels. It is
 * appended there, the flow group is refilled from that list, the entry is removed from
 * subResumeModels by index and the adapter redraws. Cancel does nothing.
 */
package app.listeners;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.model.ResumeModel;

import app.dialog.SheetCallback;

public final class ModelEditRemoveCallback implements SheetCallback {
    public final ModelEditAct activity;
    public final int position;

    public ModelEditRemoveCallback(ModelEditAct modelEditAct, int position) {
        this.activity = modelEditAct;
        this.position = position;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        RecyclerArrayAdapter adapter = this.activity.modelAdapter;
        int i = this.position;
        // The item is read before the removal below. The index must line up in both the adapter's
        // items list and subResumeModels.
        ResumeModel.SubResumeModel subResumeModel = (ResumeModel.SubResumeModel) adapter.items.get(i);
        this.activity.resume.unSelectResumeModels.add(subResumeModel);
        ModelEditAct modelEditAct = this.activity;
        modelEditAct.flowGroup.setData(modelEditAct.resume.unSelectResumeModels);
        // This uses the remove(int) overload, so the entry is removed by index rather than matched
        // by value.
        this.activity.resume.subResumeModels.remove(this.position);
        this.activity.modelAdapter.notifyDataSetChanged();
    }
}
