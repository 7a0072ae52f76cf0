/*
 * On click, shows a bottom-sheet dialog that asks the user to confirm deleting the row's resume.
 * The cancel view and the OK view are wired to SheetDismissListener and SheetSubmitListener. Both
 * listeners share one MyResumeDeleteCallback, built from the hosting MyResumeAct and the resume.
 * Nothing happens unless the adapter's context is a MyResumeAct.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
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
        // The callback and the dialog both need the activity itself, so a click from any other
        // context is ignored.
        if (context instanceof MyResumeAct) {
            MyResumeAct act = (MyResumeAct) context;
            MyResumeDeleteCallback callback = new MyResumeDeleteCallback(act, resume);
            BottomSheetDialog dialog = new BottomSheetDialog(act, R.style.BottomSheetDialogTheme);
            dialog.setContentView(R.layout.delete_dialog_view);
            // findViewById on the dialog returns null when the inflated layout lacks the id. Each
            // view is therefore null-checked, and a missing one is skipped instead of throwing.
            View dismissView = dialog.findViewById(R.id.tvCancle);
            TextView titleView = dialog.findViewById(R.id.tv_sheet_message);
            if (titleView != null) {
                titleView.setText(R.string.delete_resume_tip);
            }
            if (dismissView != null) {
                dismissView.setOnClickListener(new SheetDismissListener(dialog, callback));
            }
            View submitView = dialog.findViewById(R.id.tvOk);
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
