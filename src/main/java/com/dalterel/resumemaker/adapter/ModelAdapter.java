/*
 * Lists a resume's sections by name and switches each row between two button sets, driven by the
 * adapter-wide editMode flag. In normal mode a row shows the buttons found at ib_delete and
 * ib_copy. In edit mode it shows move-up and move-down instead, hiding the arrow that would lead
 * off either end of the list. Every bind attaches new click listeners that carry the holder and
 * the row position read at that moment, and those listener classes handle the delete, edit and
 * move actions.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

import ui.listeners.ModelDeleteClickListener;
import ui.listeners.ModelEditClickListener;
import ui.listeners.ModelMoveDownClickListener;
import ui.listeners.ModelMoveUpClickListener;

public class ModelAdapter extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    public ModelAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelViewHolder(parent);
    }

    /**
     * Read only inside setData, so changing it has no visible effect until the rows are bound
     * again, for example after notifyDataSetChanged.
     */
    public boolean editMode;

    public final class ModelViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{
        /**
         * Exposes the enclosing adapter to code that receives only this holder, such as the
         * listeners it is passed to.
         */
        public final ModelAdapter adapter = ModelAdapter.this;

        public AppCompatTextView nameView;
        public AppCompatImageButton copyButton;
        public AppCompatImageButton editButton;
        public AppCompatImageButton moveUpButton;
        public AppCompatImageButton moveDownButton;

        public ModelViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_sub_resume_model_layout);
            nameView = $(R.id.tv_name);
            copyButton = $(R.id.ib_copy);
            editButton = $(R.id.ib_delete);
            moveUpButton = $(R.id.ib_move_up);
            moveDownButton = $(R.id.ib_move_down);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);
            // Taken at bind time and copied into every listener below, so each listener holds this
            // value rather than looking up the row's position when clicked.
            int pos = getBindingAdapterPosition();

            if (editMode) {
                editButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                moveDownButton.setVisibility(View.VISIBLE);
                moveUpButton.setVisibility(View.VISIBLE);

                // The end buttons become INVISIBLE rather than GONE, so they keep their space in
                // the row. With three items, row 0 hides move-up, row 2 hides move-down and row 1
                // shows both; a single item hides both.
                if (pos == 0)
                    moveUpButton.setVisibility(View.INVISIBLE);

                if (pos == ModelAdapter.this.items.size() - 1)
                    moveDownButton.setVisibility(View.INVISIBLE);
            }
            else {
                editButton.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.VISIBLE);
                moveDownButton.setVisibility(View.GONE);
                moveUpButton.setVisibility(View.GONE);
            }

            // The button found at ib_delete gets the delete listener and the one at ib_copy gets
            // the edit listener. Listeners are installed in both modes, including on buttons
            // currently GONE.
            editButton.setOnClickListener(new ModelDeleteClickListener(
                    ModelViewHolder.this,
                    pos
            ));

            copyButton.setOnClickListener(new ModelEditClickListener(
                    ModelViewHolder.this,
                    pos
            ));

            moveUpButton.setOnClickListener(new ModelMoveUpClickListener(
                    ModelViewHolder.this,
                    pos
            ));

            moveDownButton.setOnClickListener(new ModelMoveDownClickListener(
                    ModelViewHolder.this,
                    pos
            ));
        }

    }

    public callbacks.ListenerHolder callback;

}
