/*
 * Renders a preview column as a list of resume sections, each a heading followed by a nested list
 * of its entries in the item_preview_main_rv_layout_1 style. On every bind the holder gives the
 * nested list a new NonScrollLinearLayoutManager2 and a new SubPreviewAdapter1_Left. It then fills
 * that adapter with the section's subSubResumeModels, so a recycled row never keeps entries from
 * the section it showed before.
 */
package com.dalterel.resumemaker.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class PreviewAdapter1_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    /**
     * Requires a FragmentActivity, a narrower type than the Context the base adapter accepts.
     */
    public PreviewAdapter1_Left(FragmentActivity context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter1LeftViewHolder(parent);
    }

    public final class PreviewAdapter1LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter1LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_1);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);
            nestedList.setLayoutManager(new NonScrollLinearLayoutManager2(getContext()));
            RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> adapter =
                    new SubPreviewAdapter1_Left(PreviewAdapter1_Left.this.getContext());
            // The new adapter is attached before addAll, so the nested list is already observing
            // it when the section's entries are added.
            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }

}
