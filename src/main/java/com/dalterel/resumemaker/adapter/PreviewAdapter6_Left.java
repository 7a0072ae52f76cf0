/*
 * Renders preview sections in the item_preview_main_rv_layout_5 style, where a section's nested
 * entry list is either a grid or a single column depending on its type. Each bind picks the layout
 * manager first. It then builds a SubPreviewAdapter6_Left, which gets the section type via
 * layout_type before it is attached and filled.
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

public class PreviewAdapter6_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    public PreviewAdapter6_Left(FragmentActivity context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewAdapter6LeftViewHolder(parent);
    }

    public final class PreviewAdapter6LeftViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel>{

        public AppCompatTextView nameView;
        public EasyRecyclerView nestedList;

        public PreviewAdapter6LeftViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_preview_main_rv_layout_5);
            nameView = $(R.id.tv_name);
            nestedList = $(R.id.rv_sub_main);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            // sections of type 4 and 10 are laid out in a grid
            if (data.type == 4 || data.type == 10)
                nestedList.setLayoutManager(new NonScrollGridLayoutManager(getContext()));
            else
                nestedList.setLayoutManager(new NonScrollLinearLayoutManager7(getContext()));

            nameView.setText(data.name);

            // Type 4 or 10 has just received NonScrollGridLayoutManager, and any other value, such
            // as 2, has received NonScrollLinearLayoutManager7. The same type is then copied into
            // layout_type below.
            SubPreviewAdapter6_Left adapter = new SubPreviewAdapter6_Left(PreviewAdapter6_Left.this.getContext());
            adapter.layout_type = data.type;
            // Attached only after layout_type is set, so the nested rows are created with the
            // section type already known.
            nestedList.setAdapter(adapter);
            adapter.addAll(data.subSubResumeModels);
        }

    }
}
