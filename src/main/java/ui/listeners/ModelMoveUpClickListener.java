/*
 * Moves a row one place up when its move-up control is clicked. It swaps that entry with the
 * previous one in the activity's resume list and then refreshes the adapter. The activity is
 * reached through the adapter's callback, and a missing callback makes the click do nothing.
 */
package ui.listeners;

import android.view.View;

import com.dalterel.resumemaker.adapter.ModelAdapter;

import app.listeners.ModelEditCallback;
import handlers.ListenerHolder;

import java.util.Collections;

public final class ModelMoveUpClickListener implements View.OnClickListener {
    public final ModelAdapter.ModelViewHolder owner;
    public final int position;

    public ModelMoveUpClickListener(ModelAdapter.ModelViewHolder owner, int position) {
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
            // The first row has no predecessor, and position 0 would give an index of -1, which
            // makes Collections.swap throw.
            if (position != 0) {
                // swap the model with the given index and the prev index
                Collections.swap(callbackObj.activity.resume.subResumeModels, position, position - 1);
                callbackObj.activity.modelAdapter.notifyDataSetChanged();
            }
        }
    }
}
