/*
 * Shows a list of drawable resource ids as images, one per row of item_resume_model_layout; each
 * bind sets the row's image to its id.
 */
package com.dalterel.resumemaker.adapter;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;

public class ResumeModelAdapter extends RecyclerArrayAdapter<Integer> {

    @NonNull
    @Override
    public BaseViewHolder OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResumeModelViewHolder(parent);
    }

    /**
     * Protected and passing null to the base constructor instead of a context, so instances are
     * created only by subclasses or code in this package.
     */
    protected ResumeModelAdapter() {
        super(null);
    }

    public static final class ResumeModelViewHolder extends BaseViewHolder<Integer>{

        public final AppCompatImageView iconView;

        public ResumeModelViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_resume_model_layout);
            iconView = $(R.id.iv_icon);
        }

        @Override
        public void setData(@DrawableRes Integer data) {
            // data must be a valid drawable id, resolved at bind time; a null Integer would fail
            // when unboxed.
            iconView.setImageResource(data);
        }
    }

}
