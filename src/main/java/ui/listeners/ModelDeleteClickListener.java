/*
 * Handles a click on a list row's delete control by opening a bottom-sheet confirmation dialog
 * tied to that row's position. The editing activity is reached through the row adapter's callback,
 * cast to ModelEditCallback. The dialog's ok and dismiss buttons both get a
 * ModelEditRemoveCallback for the same position, wrapped in a submit listener and a dismiss
 * listener respectively. The click does nothing when the adapter has no callback.
 */
package ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.ModelEditAct;
import com.dalterel.resumemaker.adapter.ModelAdapter;

import app.listeners.ModelEditCallback;
import app.listeners.ModelEditRemoveCallback;
import app.export.SheetDismissListener;
import app.export.SheetSubmitListener;
import handlers.ListenerHolder;

public final class ModelDeleteClickListener implements View.OnClickListener {
    public final ModelAdapter.ModelViewHolder owner;
    /**
     * Set at construction, so a click uses this index even if rows have shifted since.
     */
    public final int position;

    public ModelDeleteClickListener(ModelAdapter.ModelViewHolder owner, int position) {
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
            // The cast requires the adapter's callback to be a ModelEditCallback; any other
            // ListenerHolder raises ClassCastException.
            ModelEditAct callbackActivity = ((ModelEditCallback) callback).activity;
            int resId = ModelEditAct.DEFAULT_VALUE;

            ModelEditRemoveCallback listener = new ModelEditRemoveCallback(callbackActivity, position);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(callbackActivity, R.style.MaterialDialogSheet);

            bottomSheetDialog.setContentView(R.layout.entry_dialog);
            View okButton = bottomSheetDialog.findViewById(R.id.ok_button);

            // findViewById returns null when the dialog layout lacks that id, so each looked-up
            // view is checked before use.
            TextView title = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.sample_text);
            if (title != null)
                title.setText(R.string.bottom_sheet_title_confirm_deletion);

            if (okButton != null)
                okButton.setOnClickListener(new SheetSubmitListener(bottomSheetDialog, listener));

            View dismissButton = bottomSheetDialog.findViewById(R.id.dismiss_button);
            if (dismissButton != null)
                dismissButton.setOnClickListener(new SheetDismissListener(bottomSheetDialog, listener));

            bottomSheetDialog.show();
        }
    }
}
