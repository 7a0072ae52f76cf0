/*
 * Binds resume sub-entries into rows of layout_sub_preview_1. Each row shows a header of title,
 * right-hand text and subtitle only when the entry has a subtitle or right text. The content line
 * is set on every bind. With a non-empty major, the subtitle line is built from major and
 * education instead of the plain subtitle.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class SubPreviewAdapter1_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> {

    public SubPreviewAdapter1_Left(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPreview1Holder(parent);
    }

    /**
     * The holder looks up its four text views once at construction. setData then sets visibility
     * or text on each bind, so a recycled row does not show an earlier entry's header.
     */
    public final class SubPreview1Holder extends BaseViewHolder {

        public AppCompatTextView rightTextView;
        public AppCompatTextView titleView;
        public AppCompatTextView subTitleView;
        public AppCompatTextView contentView;

        public SubPreview1Holder(ViewGroup parent) {
            super(parent, R.layout.layout_sub_preview_1);

            this.rightTextView = (AppCompatTextView) this.$(R.id.subPreviewRightTextView);
            this.titleView = (AppCompatTextView) this.$(R.id.subPreviewTitleView);
            this.subTitleView = (AppCompatTextView) this.$(R.id.subPreviewSubTitleView);
            this.contentView = (AppCompatTextView) this.$(R.id.subPreviewContentView);
        }

        @Override
        public final void setData(Object object) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) object;

            // The header appears if either field is non-empty. Example: title "Acme", empty
            // subTitle, rightText "2019" shows all three views, and the subtitle view is set to
            // the empty subTitle.
            if (!TextUtils.isEmpty(model.subTitle) || !TextUtils.isEmpty(model.rightText)) {
                this.subTitleView.setVisibility(View.VISIBLE);
                this.rightTextView.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);

                this.rightTextView.setText(model.rightText);
                this.titleView.setText(model.title);

                // A non-empty major overrides subTitle, and edu_about_line receives major and then
                // edu as its arguments.
                if (!TextUtils.isEmpty(model.major))
                    this.subTitleView.setText(String.format(this.getContext().getString(R.string.edu_about_line), model.major, model.edu));
                else
                    this.subTitleView.setText(model.subTitle);
            } else {
                this.subTitleView.setVisibility(View.GONE);
                this.rightTextView.setVisibility(View.GONE);
                this.titleView.setVisibility(View.GONE);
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
