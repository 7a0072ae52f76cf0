/*
 * Binds resume sub-entries into rows of layout_sub_preview_2 and switches on the adapter-wide
 * layout_type. For types 10 and 4 the header container is hidden, and the content line alone
 * carries the entry. Type 10 shows the raw title; type 4 shows title and subtitle through the
 * online_portfolio format. Other types show the header (title, right text, and a subtitle or
 * major/edu line) when a subtitle or right text is present, then the content text.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class SubPreviewAdapter2_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> {

    /**
     * Every holder reads this on each bind, so it must be set before items are bound. A later
     * change affects only rows bound afterwards. The default 0 takes the general branch.
     */
    public long layout_type;

    public SubPreviewAdapter2_Left(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPreview2Holder(parent);
    }

    public final class SubPreview2Holder extends BaseViewHolder {

        public AppCompatTextView rightTextView;
        public AppCompatTextView titleView;
        public AppCompatTextView subTitleView;
        public AppCompatTextView contentView;
        public LinearLayoutCompat containerView;

        public SubPreview2Holder(ViewGroup parent) {
            super(parent, R.layout.layout_sub_preview_2);

            this.rightTextView = (AppCompatTextView) this.$(R.id.subPreviewRightTextView);
            this.titleView = (AppCompatTextView) this.$(R.id.subPreviewTitleView);
            this.subTitleView = (AppCompatTextView) this.$(R.id.subPreviewSubTitleView);
            this.contentView = (AppCompatTextView) this.$(R.id.subPreviewContentView);
            this.containerView = (LinearLayoutCompat) this.$(R.id.subPreviewContainerView);
        }

        @Override
        public final void setData(Object object) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) object;

            // In this branch the title, subtitle and right views keep whatever they held before;
            // they stay out of sight because their container is GONE.
            if (layout_type == 10L || layout_type == 4L) {
                this.containerView.setVisibility(View.GONE);

                if (layout_type == 10L) {
                    this.contentView.setText(model.title);
                } else {
                    this.contentView.setText(String.format(this.getContext().getString(R.string.online_portfolio), model.title, model.subTitle));
                }
            } else {
                if (!TextUtils.isEmpty(model.subTitle) || !TextUtils.isEmpty(model.rightText)) {
                    this.containerView.setVisibility(View.VISIBLE);

                    this.rightTextView.setText(model.rightText);
                    this.titleView.setText(model.title);

                    // Uses edu_line here, not the edu_about_line of the other preview adapters,
                    // with major and then edu as arguments.
                    if (!TextUtils.isEmpty(model.major))
                        this.subTitleView.setText(String.format(this.getContext().getString(R.string.edu_line), model.major, model.edu));
                    else
                        this.subTitleView.setText(model.subTitle);
                } else {
                    this.containerView.setVisibility(View.GONE);
                }

                // Empty content clears contentView, so a reused row shows no earlier text.
                if (!TextUtils.isEmpty(model.content)) {
                    this.contentView.setText(model.content);
                } else {
                    this.contentView.setText("");
                }
            }
        }
    }
}
