/*
 * Shows the user's saved resumes, one row per ResumeModel, with a title, an edit label, a delete
 * button and a preview image. The preview placeholder is chosen once per holder from the global
 * App.isChinese flag. setData rebinds the title and installs three click listeners, each given the
 * holder and the resume being shown. Click handling itself lives in those listener classes.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class MyResumeAdapter extends RecyclerArrayAdapter<ResumeModel> {

    public MyResumeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyResumeViewHolder(parent);
    }

    public final class MyResumeViewHolder extends BaseViewHolder<ResumeModel> {
        /**
         * Gives code that holds only the view holder a way to reach the enclosing adapter.
         */
        public MyResumeAdapter getOuter() {
            return MyResumeAdapter.this;
        }


        public AppCompatTextView titleView;
        public AppCompatTextView editButton;
        public AppCompatImageButton deleteButton;

        public MyResumeViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_my_resume_layout);
            titleView = $(R.id.tv_title);
            editButton = $(R.id.tv_edit);
            deleteButton = $(R.id.ib_delete);
            AppCompatImageView previewView = $(R.id.iv_icon);
            // Decided in the constructor rather than in setData, so a later change of
            // App.isChinese only affects holders inflated after it.
            if (App.isChinese)
                previewView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.empty_placeholder
                ));
            else
                previewView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.empty_placeholder_eng
                ));
        }

        @Override
        public void setData(ResumeModel data) {
            titleView.setText(data.title);
            // Only the listener on the delete button receives this bind-time position, alongside
            // the resume itself.
            int pos = getBindingAdapterPosition();
            editButton.setOnClickListener(new OpenPreviewClickListener(MyResumeViewHolder.this, data));
            deleteButton.setOnClickListener(new MoreOptionsClickListener(
                    MyResumeViewHolder.this,
                    data,
                    pos
            ));
            itemView.setOnClickListener(new EditResumeClickListener(MyResumeViewHolder.this, data));
        }

    }

}
