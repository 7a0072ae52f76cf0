/*
 * Lists SubResumeModel entries, one row each of layout_unselect_model, and shows each entry's name
 * inside the make_resume_format string.
 */
package com.dalterel.resumemaker.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class UnSelectModelAdapter extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    /**
     * The constructor is protected, so instances come from this package or a subclass.
     */
    protected UnSelectModelAdapter() {
        super(null);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnSelectModelHolder(parent);
    }

    public final class UnSelectModelHolder extends BaseViewHolder {

        public AppCompatTextView nameView;

        public UnSelectModelHolder(ViewGroup parent) {
            super(parent, R.layout.layout_unselect_model);

            this.nameView = (AppCompatTextView) this.$(R.id.unselectModelNameView);
        }

        @Override
        public final void setData(Object object) {
            ResumeModel.SubResumeModel model = (ResumeModel.SubResumeModel) object;

            // The format string is read through the holder's view context, and model.name is the
            // value passed into the format.
            this.nameView.setText(String.format(this.getContext().getString(R.string.make_resume_format), model.name));
        }
    }
}
