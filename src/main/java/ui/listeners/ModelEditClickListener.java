/*
 * Handles a click on a row's edit control. It fetches that row's sub-model from the activity's
 * adapter items and opens the edit dialog for it at the same position. The activity is reached
 * through the row adapter's callback, cast to ModelEditCallback. The click is ignored when there
 * is no callback.
 */
package ui.listeners;

import android.view.View;

import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.adapter.ModelAdapter;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.ModelEditCallback;
import handlers.ListenerHolder;

public final class ModelEditClickListener implements View.OnClickListener {
    public final ModelAdapter.ModelViewHolder owner;
    public final int position;

    public ModelEditClickListener(ModelAdapter.ModelViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ModelAdapter.ModelViewHolder modelViewHolder = owner;
        int position = this.position;
        ModelAdapter adapter = modelViewHolder.adapter;
        ListenerHolder callback = adapter.callback;
        if (callback != null) {
            ModelEditCallback callbackObj = (ModelEditCallback) callback;

            ResumeModel.SubResumeModel subModel = callbackObj.activity.modelAdapter.items.get(position);
            ModelEditAct.showEditDialog(callbackObj.activity, subModel, position);
        }
    }
}
