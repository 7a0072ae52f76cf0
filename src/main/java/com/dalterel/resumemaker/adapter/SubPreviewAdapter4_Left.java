/*
 * Binds sub-entries into rows of layout_sub_preview_4. One container groups the title, right text
 * and subtitle. It is shown only when the entry has a subtitle or right text, and otherwise hidden
 * as a whole. The content line is set on every bind. With a non-empty major, the subtitle becomes
 * major and education through edu_about_line.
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

public class SubPreviewAdapter4_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> {

    public SubPreviewAdapter4_Left(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPreview4Holder(parent);
    }

    public final class SubPreview4Holder extends BaseViewHolder {

        public AppCompatTextView rightTextView;
        public AppCompatTextView titleView;
        public AppCompatTextView subTitleView;
        public AppCompatTextView contentView;
        /**
         * Wraps the three header views, so one visibility change shows or hides them together.
         */
        public LinearLayoutCompat containerView;

        public SubPreview4Holder(ViewGroup parent) {
            super(parent, R.layout.layout_sub_preview_4);

            this.rightTextView = (AppCompatTextView) this.$(R.id.subPreviewRightTextView);
            this.titleView = (AppCompatTextView) this.$(R.id.subPreviewTitleView);
            this.subTitleView = (AppCompatTextView) this.$(R.id.subPreviewSubTitleView);
            this.contentView = (AppCompatTextView) this.$(R.id.subPreviewContentView);
            this.containerView = (LinearLayoutCompat) this.$(R.id.subPreviewContainerView);
        }

        @Override
        public final void setData(Object object) {
            // The cast relies on the adapter holding SubSubResumeModel items, as its type
            // parameter declares.
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) object;

            // Example: an entry with only content, and no subtitle or right text, yields a row
            // with the container gone and just the content line.
            if (!TextUtils.isEmpty(model.subTitle) || !TextUtils.isEmpty(model.rightText)) {
                this.containerView.setVisibility(View.VISIBLE);

                this.rightTextView.setText(model.rightText);
                this.titleView.setText(model.title);

                // major takes precedence over subTitle even when both are set.
                if (!TextUtils.isEmpty(model.major))
                    this.subTitleView.setText(String.format(this.getContext().getString(R.string.edu_about_line), model.major, model.edu));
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
