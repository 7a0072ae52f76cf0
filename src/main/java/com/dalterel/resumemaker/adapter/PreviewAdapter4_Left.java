/*
 * Renders preview sections in the item_preview_main_rv_layout_3 style, each a heading followed by
 * a nested list of entries handled by SubPreviewAdapter4_Left. Every bind gives the nested list a
 * new NonScrollLinearLayoutManager5 and a new adapter, then adds the section's subSubResumeModels.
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

public class PreviewAdapter4_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    public PreviewAdapter4_Left(FragmentActivity context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter4LeftViewHolder(parent);
    }

    public final class PreviewAdapter4LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter4LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_3);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);

            // Both the layout manager and the adapter of the nested list are replaced on each
            // bind, so nothing from a previously bound section survives in a recycled row.
            nestedList.setLayoutManager(new NonScrollLinearLayoutManager5(getContext()));
            // Unlike the adapters built by PreviewAdapter2_Left and PreviewAdapter6_Left, this
            // nested adapter is not given the section type.
            RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> adapter =
                    new SubPreviewAdapter4_Left(PreviewAdapter4_Left.this.getContext());

            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }
}
