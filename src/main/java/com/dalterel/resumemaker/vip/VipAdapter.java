/*
 * Adapter for a list of VipItem built on EasyRecyclerView. Each row inflates vip_item through
 * VipViewHolder, and binding styles the row at adapter position 0 as selected and every other row
 * as default.
 */
package com.dalterel.resumemaker.vip;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;

import vip.VipItem;

public class VipAdapter extends RecyclerArrayAdapter<VipItem> {

    protected VipAdapter() {
        super(null);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {
        return new VipViewHolder(parent);
    }

    @Override
    public final void OnBindViewHolder(final BaseViewHolder holder, int position) {
        // Binding is left to the superclass; the row-specific work lives in VipViewHolder.setData.
        super.OnBindViewHolder(holder, position);
    }

    public final class VipViewHolder extends BaseViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public TextView priceView;
        public ConstraintLayout containerLayout;

        public VipViewHolder(ViewGroup parent) {
            super(parent, R.layout.vip_item);

            // The views are looked up once per holder and kept in fields, so each later bind
            // reuses them.
            titleView = (TextView) $(R.id.item_title);
            subtitleView = (TextView) $(R.id.item_des);
            priceView = (TextView) $(R.id.item_price);
            containerLayout = (ConstraintLayout) $(R.id.container);
        }

        @Override
        public final void setData(Object data) {
            final VipItem vipItem = (VipItem) data;

            if (vipItem != null) {
                titleView.setText(0);
                subtitleView.setText(0);

                priceView.setText(0);
            }

            // Styling is set on every bind and both branches set the background and all three
            // colors, so a recycled holder never keeps another row's look. A position of
            // NO_POSITION (-1) falls into the default branch.
            if (getBindingAdapterPosition() == 0) {
                containerLayout.setBackgroundResource(R.drawable.selected_item);
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_selected_subtitle));
                priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                containerLayout.setBackgroundResource(R.drawable.default_item);
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray0));
                subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
                priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.green0));
            }

        }

    }

}
