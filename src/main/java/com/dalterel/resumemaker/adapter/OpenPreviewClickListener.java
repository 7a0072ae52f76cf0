/*
 * Click handler that opens SinglePreviewAct for the row's resume and passes its id under "id". It
 * reaches the activity through the adapter that the holder belongs to. It does nothing when that
 * adapter's context is not a MyResumeAct.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.act.MyResumeAct;
import com.dalterel.resumemaker.act.SinglePreviewAct;
import com.dalterel.resumemaker.model.ResumeModel;

public final class OpenPreviewClickListener implements View.OnClickListener {

    public final MyResumeAdapter.MyResumeViewHolder holder;
    public final ResumeModel model;

    @Override
    public final void onClick(View v) {
        RecyclerArrayAdapter adapter = this.holder.getOuter();
        // The id is read at click time from the model captured when the listener was built.
        long id = this.model.id;
        Context context = adapter.getContext();
        if (context instanceof MyResumeAct) {
            MyResumeAct act = (MyResumeAct) context;
            act.startActivity(new Intent(act, SinglePreviewAct.class).putExtra("id", id));
        }
    }

    public OpenPreviewClickListener(final MyResumeAdapter.MyResumeViewHolder holder, final ResumeModel model) {
        this.holder = holder;
        this.model = model;
    }
}
