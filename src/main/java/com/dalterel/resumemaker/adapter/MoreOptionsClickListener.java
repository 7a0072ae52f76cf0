package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.act.MyResumeAct;
import com.dalterel.resumemaker.model.ResumeModel;

import app.export.SheetDismissListener;
import app.export.SheetSubmitListener;
import app.listeners.MyResumeDeleteCallback;

public final class MoreOptionsClickListener implements View.OnClickListener {

    public final MyResumeAdapter.MyResumeViewHolder holder;
    public final ResumeModel model;

    @Override
    public final void onClick(View v) {
        RecyclerArrayAdapter adapter = this.holder.getOuter();
        ResumeModel resume = this.model;
        Context context = adapter.getContext();
        if (context instanceof MyResumeAct) {
            MyResumeAct act = (MyResumeAct) context;
            // Dismiss and submit share one MyResumeDeleteCallback bound to this resume.
            MyResumeDeleteCallback callback = new MyResumeDeleteCallback(act, resume);
            BottomSheetDialog dialog = new BottomSheetDialog(act, 2131820833);
            dialog.setContentView(2131492902);
            View dismissView = dialog.findViewById(2131296904);
            TextView titleView = (AppCompatTextView) dialog.findViewById(2131296953);
            // Each view lookup is null-checked. A missing view is skipped and the sheet is still
            // shown.
            if (titleView != null) {
                titleView.setText(2131755090);
            }
            if (dismissView != null) {
                dismissView.setOnClickListener(new SheetDismissListener(dialog, callback));
            }
            View submitView = dialog.findViewById(2131296910);
            if (submitView != null) {
                submitView.setOnClickListener(new SheetSubmitListener(dialog, callback));
            }
            dialog.show();
        }
    }

    public MoreOptionsClickListener(final MyResumeAdapter.MyResumeViewHolder holder, final ResumeModel model, int index) {
        this.holder = holder;
        this.model = model;
    }
}
