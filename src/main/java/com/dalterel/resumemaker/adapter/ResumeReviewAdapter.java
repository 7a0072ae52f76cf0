/*
 * Shows drawable resource ids as selectable images and marks the row whose position equals
 * selectedPosition with a visible check view. The selection lives only in the adapter field, and
 * each bind compares it with the holder's current position.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;

public class ResumeReviewAdapter extends RecyclerArrayAdapter<Integer> {

    public ResumeReviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResumeReviewViewHolder(parent);
    }

    /**
     * Defaults to 0, so the first row is checked until this changes. After a change, the old and
     * new rows must be rebound for the mark to move. With selectedPosition 2, row 2 shows the
     * check and every other row has it GONE.
     */
    public int selectedPosition;

    public final class ResumeReviewViewHolder extends BaseViewHolder<Integer> {

        public AppCompatImageView iconView;
        public View checkView;
        public AppCompatImageView badgeView;

        public ResumeReviewViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_resume_review_layout);
            iconView = $(R.id.iv_icon);
            checkView = $(R.id.v_check);
            badgeView = $(R.id.iv_arrow);
        }

        @Override
        public void setData(Integer data) {
            // The row's image comes straight from its Integer item, so each item must be a
            // drawable resource id.
            iconView.setImageResource(data);

            if (selectedPosition == getBindingAdapterPosition())
                checkView.setVisibility(View.VISIBLE);
            else
                checkView.setVisibility(View.GONE);

            if (getBindingAdapterPosition() == 0)
                badgeView.setVisibility(View.INVISIBLE);
            else
                badgeView.setVisibility(View.INVISIBLE);
        }
    }

}
