/*
 * Reads the dialog's input, trimmed, and rejects an empty name with a toast; otherwise it updates
 * or creates a section model and then closes the dialog. A rename edits the holder's model in
 * place and refreshes only its row, while a new model goes through ModelEditAct.addSubModel.
 */
package export;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.model.ResumeModel;
import com.kaopiz.kprogresshud.HudUtils;

import app.listeners.ModelEditItemHolder;

/**
 * The name dialog's confirm: renames the holder's section, or adds a custom section when it has
 * none. Each custom section gets a type of its own, since sections are told apart by type.
 */
public final class ModelEditConfirmListener implements View.OnClickListener {
    /**
     * New custom types start here and climb past every type already in use.
     */
    private static final long FIRST_CUSTOM_TYPE = 100;
    public final AppCompatEditText input;
    public final ModelEditAct activity;
    public final Dialog dialog;
    public final ModelEditItemHolder holder;

    public ModelEditConfirmListener(AppCompatEditText input, ModelEditAct activity, Dialog dialog, ModelEditItemHolder holder) {
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String name = input.getText() == null ? "" : input.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            HudUtils.showToast(activity.getString(R.string.input_model_name));
            // Returning before dismiss keeps the dialog open for another try.
            return;
        }
        if (holder.model == null) {
            ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
            model.name = name;
            model.type = FIRST_CUSTOM_TYPE;
            // Both the selected and unselected lists count, so the new type exceeds every type in
            // either; with 1, 3 and 104 in use it becomes 105, and with all types at most 99 it
            // stays 100.
            for (ResumeModel.SubResumeModel other : activity.resume.subResumeModels) {
                model.type = Math.max(model.type, other.type + 1);
            }
            for (ResumeModel.SubResumeModel other : activity.resume.unSelectResumeModels) {
                model.type = Math.max(model.type, other.type + 1);
            }
            ModelEditAct.addSubModel(activity, model);
        } else {
            holder.model.name = name;
            activity.modelAdapter.notifyItemChanged(holder.position);
        }
        dialog.dismiss();
    }
}
