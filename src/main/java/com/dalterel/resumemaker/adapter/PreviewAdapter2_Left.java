/*
 * Renders preview sections as a heading plus a nested entry list in the
 * item_preview_main_rv_layout_1_5 style. Each bind builds a new SubPreviewAdapter2_Left and hands
 * it the section's type through layout_type. It then attaches the adapter and fills it with the
 * section's entries, laid out by a new NonScrollLinearLayoutManager3.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class PreviewAdapter2_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    /**
     * Unlike most of the sibling preview adapters, accepts any Context rather than a
     * FragmentActivity.
     */
    public PreviewAdapter2_Left(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter2LeftViewHolder(parent);
    }

    public final class PreviewAdapter2LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter2LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_1_5);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);

            nestedList.setLayoutManager(new NonScrollLinearLayoutManager3(getContext()));
            SubPreviewAdapter2_Left adapter = new SubPreviewAdapter2_Left(PreviewAdapter2_Left.this.getContext());
            // layout_type is set before the adapter is attached and filled, so the value is
            // already in place when the nested rows are created and bound.
            adapter.layout_type = data.type;
            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }

}
