/*
 * Binds sub-entries into compact rows of layout_sub_resume_info with a title, an optional subtitle
 * and right-hand text. The subtitle decides the title's weight. With a subtitle, the title is bold
 * and the subtitle is shown. Without one, the subtitle view is hidden and the title uses the
 * default face. There is no content line and no major/edu formatting here.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel;

public class SubResumeInfoAdapter extends RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> {

    public SubResumeInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubResumeInfoHolder(parent);
    }

    public final class SubResumeInfoHolder extends BaseViewHolder {

        public AppCompatTextView titleView;
        public AppCompatTextView rightTextView;
        public AppCompatTextView subTitleView;

        public SubResumeInfoHolder(ViewGroup parent) {
            super(parent, R.layout.layout_sub_resume_info);

            this.titleView = (AppCompatTextView) this.$(R.id.subPreviewTitleView);
            this.rightTextView = (AppCompatTextView) this.$(R.id.subPreviewRightTextView);
            this.subTitleView = (AppCompatTextView) this.$(R.id.subPreviewSubTitleView);
        }

        @Override
        public final void setData(Object object) {
            ResumeModel.SubResumeModel.SubSubResumeModel model = (ResumeModel.SubResumeModel.SubSubResumeModel) object;


            // Both branches set visibility and typeface, so a recycled row never keeps the bold
            // title or visible subtitle of its previous entry.
            if (!TextUtils.isEmpty(model.subTitle)) {
                this.subTitleView.setVisibility(View.VISIBLE);
                this.subTitleView.setText(model.subTitle);

                this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.subTitleView.setVisibility(View.GONE);
                this.titleView.setTypeface(Typeface.DEFAULT);
            }

            // The title is set whatever the subtitle is, so an entry with only a title still shows
            // it, in the plain face.
            this.titleView.setText(model.title);

            // Empty rightText clears the right view, so a reused row shows no earlier text.
            if (!TextUtils.isEmpty(model.rightText))
                this.rightTextView.setText(model.rightText);
            else
                this.rightTextView.setText("");
        }
    }
}
