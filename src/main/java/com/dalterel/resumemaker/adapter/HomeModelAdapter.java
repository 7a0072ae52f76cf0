/*
 * Binds HomeModelBean items into rows of item_sub_rv_layout, each showing an image, a title and a
 * tag. The adapter creates a single kind of view holder. That holder looks up its views once in
 * its constructor and fills them again on every bind through setData.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.HomeModelBean;

public class HomeModelAdapter extends RecyclerArrayAdapter<HomeModelBean> {

    public HomeModelAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeModelViewHolder(parent);
    }

    /**
     * Static nested holder with no reference to the adapter, so a row's view lookups are done once
     * per inflated row and reused each time the row is rebound.
     */
    public static final class HomeModelViewHolder extends BaseViewHolder<HomeModelBean> {
        public final AppCompatImageView icon;
        public final AppCompatTextView titleView;
        public final AppCompatTextView tagView;
        public final ImageView arrowView;

        public HomeModelViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_sub_rv_layout);
            icon = $(R.id.iv_icon);
            titleView = $(R.id.tv_title);
            tagView = $(R.id.tv_tag);
            arrowView = $(R.id.iv_arrow);
        }

        @Override
        public void setData(HomeModelBean data) {
            // Glide, scoped to the row's context, loads data.res into the icon; the image arrives
            // asynchronously while the title and tag are set at once.
            Glide.with(getContext()).load(data.res).into(icon);
            titleView.setText(data.title);
            tagView.setText(data.tag);

            if (getBindingAdapterPosition() == 0) {
                arrowView.setVisibility(View.INVISIBLE);
            } else {
                arrowView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
