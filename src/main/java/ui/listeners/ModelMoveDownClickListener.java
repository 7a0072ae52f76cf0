/*
 * Moves a row one place down when its move-down control is clicked. It swaps that entry with the
 * next one in the activity's resume list and then refreshes the adapter. The activity is reached
 * through the adapter's callback, and a missing callback makes the click do nothing.
 */
package ui.listeners;

import android.view.View;

import com.dalterel.resumemaker.adapter.ModelAdapter;

import app.listeners.ModelEditCallback;
import handlers.ListenerHolder;

import java.util.Collections;

public final class ModelMoveDownClickListener implements View.OnClickListener {
    public final ModelAdapter.ModelViewHolder owner;
    public final int position;

    public ModelMoveDownClickListener(ModelAdapter.ModelViewHolder owner, int position) {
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
            // The last row, at index size - 1 of the adapter's items, has nothing below it and
            // stays put; e.g. with 4 items, position 3 is a no-op.
            if (position != callbackObj.activity.modelAdapter.items.size() - 1) {
                // swap the model with the given index and the next index
                Collections.swap(callbackObj.activity.resume.subResumeModels, position, position + 1);
                // Redrawing every row makes the swapped order visible.
                callbackObj.activity.modelAdapter.notifyDataSetChanged();
            }
        }
    }
}
