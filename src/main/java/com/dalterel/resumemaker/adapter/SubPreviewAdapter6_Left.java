/*
 * Binds sub-entries into rows of layout_sub_preview_6 according to the adapter-wide layout_type.
 * Types 10 and 4 hide the header container and put only the entry title into the content line. Any
 * other type follows the general pattern. The header shows title, right text and a subtitle or
 * major/edu line when a subtitle or right text is present, and the content text is set or blanked
 * after it.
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

public class SubPreviewAdapter6_Left extends RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> {

    /**
     * Shared by all holders and read at bind time, so set it before data is added so that the
     * first bind takes the right branch. Left unset, it is 0 and takes the general branch.
     */
    public long layout_type;

    public SubPreviewAdapter6_Left(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPreview6Holder(parent);
    }

    public final class SubPreview6Holder extends BaseViewHolder {

        public AppCompatTextView rightTextView;
        public AppCompatTextView titleView;
        public AppCompatTextView subTitleView;
        public AppCompatTextView contentView;
        public LinearLayoutCompat containerView;

        public SubPreview6Holder(ViewGroup parent) {
            super(parent, R.layout.layout_sub_preview_6);

            this.rightTextView = (AppCompatTextView) this.$(R.id.subPreviewRightTextView);
            this.titleView = (AppCompatTextView) this.$(R.id.subPreviewTitleView);
            this.subTitleView = (AppCompatTextView) this.$(R.id.subPreviewSubTitleView);
            this.contentView = (AppCompatTextView) this.$(R.id.subPreviewContentView);
            this.containerView = (LinearLayoutCompat) this.$(R.id.subPreviewContainerView);
        }

        @Override
        public final void setData(Object object) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) object;

            // Unlike SubPreviewAdapter2_Left, type 4 here uses the plain title with no
            // online_portfolio formatting.
            if (layout_type == 10L || layout_type == 4L) {
                this.containerView.setVisibility(View.GONE);

                // The content line is overwritten with the title, so an entry's content is not
                // shown for these types.
                this.contentView.setText(model.title);
            } else {
                if (!TextUtils.isEmpty(model.subTitle) || !TextUtils.isEmpty(model.rightText)) {
                    this.containerView.setVisibility(View.VISIBLE);

                    this.rightTextView.setText(model.rightText);
                    this.titleView.setText(model.title);

                    // major wins over subTitle, and edu_about_line gets major and edu in that
                    // order.
                    if (!TextUtils.isEmpty(model.major)) {
                        this.subTitleView.setText(String.format(this.getContext().getString(R.string.edu_about_line), model.major, model.edu));
                    } else {
                        this.subTitleView.setText(model.subTitle);
                    }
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
