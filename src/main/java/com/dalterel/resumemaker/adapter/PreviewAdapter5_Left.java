/*
 * Renders preview sections in the item_preview_main_rv_layout_4 style, each a heading followed by
 * a nested list of entries handled by SubPreviewAdapter5_Left. Every bind gives the nested list a
 * new NonScrollLinearLayoutManager6 and a new adapter, then adds the section's subSubResumeModels.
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

public class PreviewAdapter5_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    public PreviewAdapter5_Left(FragmentActivity context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter5LeftViewHolder(parent);
    }

    public final class PreviewAdapter5LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter5LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_4);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);

            // Replaced on each bind together with the adapter below, so a recycled row starts from
            // an empty nested list.
            nestedList.setLayoutManager(new NonScrollLinearLayoutManager6(getContext()));
            // Receives no section type; only the entries themselves are passed in through addAll.
            RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> adapter =
                    new SubPreviewAdapter5_Left(PreviewAdapter5_Left.this.getContext());

            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }
}
