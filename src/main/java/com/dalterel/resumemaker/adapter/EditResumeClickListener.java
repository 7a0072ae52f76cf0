/*
 * Click handler that opens NewResumeAct for one resume row. It passes that resume's id under "id"
 * and true under "edit", and it takes the launching context from the row's view holder.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Intent;
import android.view.View;

import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.model.ResumeModel;

public final class EditResumeClickListener implements View.OnClickListener {

    /**
     * Kept so the click can reach a Context; the listener has no context of its own.
     */
    public final MyResumeAdapter.MyResumeViewHolder holder;
    public final ResumeModel model;

    @Override
    public final void onClick(View v) {
        this.holder.getContext().startActivity(
                new Intent(this.holder.getContext(), NewResumeAct.class)
                        .putExtra("id", this.model.id)
                        .putExtra("edit", true)
        );
    }

    public EditResumeClickListener(final MyResumeAdapter.MyResumeViewHolder holder, final ResumeModel model) {
        this.holder = holder;
        this.model = model;
    }
}
