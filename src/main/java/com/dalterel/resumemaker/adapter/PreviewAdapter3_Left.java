/*
 * Renders preview sections in the item_preview_main_rv_layout_2_5 style, with a heading and a
 * nested entry list per section. It reuses SubPreviewAdapter2_Left for the entries, so only the
 * outer row layout and the NonScrollLinearLayoutManager4 differ from PreviewAdapter2_Left. The
 * section type still reaches the nested adapter through layout_type before any entries are added.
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

public class PreviewAdapter3_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {
    public PreviewAdapter3_Left(FragmentActivity context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter3LeftViewHolder(parent);
    }

    public final class PreviewAdapter3LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter3LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_2_5);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);

            nestedList.setLayoutManager(new NonScrollLinearLayoutManager4(getContext()));
            SubPreviewAdapter2_Left adapter = new SubPreviewAdapter2_Left(PreviewAdapter3_Left.this.getContext());
            // Same order as in PreviewAdapter2_Left: set the type, then attach, then addAll, so no
            // nested row is bound before its section type is known.
            adapter.layout_type = data.type;
            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }
}
