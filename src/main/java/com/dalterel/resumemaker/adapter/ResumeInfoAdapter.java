/*
 * Lists the sections of a resume being edited and opens the matching editor screen for a section
 * or one of its entries. getViewType sends sections that have entries to a holder containing a
 * nested SubResumeInfoAdapter, and the rest to a plain name and sub-name row. Both holders route
 * clicks to listener classes created with the holder and its section. The static startEditActivity
 * turns a section type into an Intent for an editor activity and launches it through
 * NewResumeAct.launchForResult.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.LogUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.CertificateOfHonorAct;
import com.dalterel.resumemaker.act.EditContentAct;
import com.dalterel.resumemaker.act.EducationExpAct;
import com.dalterel.resumemaker.act.InternShipExpAct;
import com.dalterel.resumemaker.act.JobExpAct;
import com.dalterel.resumemaker.act.JobHuntingIntentionAct;
import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.act.ProSkillAct;
import com.dalterel.resumemaker.act.ProjectExpAct;
import com.dalterel.resumemaker.act.SchoolExpAct;
import com.dalterel.resumemaker.model.ResumeModel;

import java.io.Serializable;

import ui.listeners.ResumeInfoItemClickListener;
import ui.listeners.SubItemClickListener;

public class ResumeInfoAdapter extends RecyclerArrayAdapter<ResumeModel.SubResumeModel> {

    public ResumeInfoAdapter(Context context) {
        super(context);
    }

    // sections with sub entries use the nested list layout (0), others the plain one (1)
    @Override
    public int getViewType(int position) {
        // For example, a section with two entries yields 0, while one whose list is null or empty
        // yields 1.
        var list = items.get(position).subSubResumeModels;
        if (list == null || list.size() == 0)
            return 1;
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder<ResumeModel.SubResumeModel> OnCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 0 gets the plain holder, so the two values from getViewType map
        // one to one onto the two holders.
        if (viewType == 0)
            return new ResumeInfoNestedViewHolder(parent);
        return new ResumeInfoViewHolder(parent);
    }

    // Opens the editor screen that matches the section type.
    public static void startEditActivity(ResumeInfoAdapter adapter, long type, String title, Serializable data) {
        // Does nothing unless adapter.getContext() is a NewResumeAct. Types 0 to 4, 7, 9 and 10 open a
        // dedicated editor with data and title, and 1, 9 and 10 also pass type. Every other type
        // opens EditContentAct.
        if (adapter.getContext() instanceof NewResumeAct) {
            // The cast is guarded by the instanceof check and gives access to launchForResult,
            // which starts each chosen editor.
            NewResumeAct act = (NewResumeAct) adapter.getContext();

            // Logs the type at error level on every call, before any branch is chosen.
            LogUtils.e("type", type);
            // type is a long, so each branch compares against a long literal. data goes in as a
            // Serializable extra, so it must be serializable as a whole, fields included, when the
            // Intent is delivered.
            if (type == 0L)
                act.launchForResult(
                        new Intent(adapter.getContext(), JobHuntingIntentionAct.class)
                                .putExtra("data", data)
                                .putExtra("title", title)
                );
            else if (type == 1L)
                act.launchForResult(
                        new Intent(adapter.getContext(), EducationExpAct.class)
                                .putExtra("data", data)
                                .putExtra("type", type)
                                .putExtra("title", title)
                );
            else if (type == 2L)
                act.launchForResult(
                        new Intent(adapter.getContext(), JobExpAct.class)
                                .putExtra("data", data)
                                .putExtra("title", title)
                );
            else if (type == 3L)
                act.launchForResult(
                        new Intent(adapter.getContext(), ProjectExpAct.class)
                                .putExtra("data", data)
                                .putExtra("title", title)
                );
            else if (type == 4L)
                act.launchForResult(
                        new Intent(adapter.getContext(), ProSkillAct.class)
                                .putExtra("data", data)
                                .putExtra("title", title)
                );
            else if (type == 7L)
                act.launchForResult(
                        new Intent(adapter.getContext(), InternShipExpAct.class)
                                .putExtra("data", data)
                                .putExtra("title", title)
                );
            else if (type == 9L)
                act.launchForResult(
                        new Intent(adapter.getContext(), SchoolExpAct.class)
                                .putExtra("data", data)
                                .putExtra("type", type)
                                .putExtra("title", title)
                );
            else if (type == 10L)
                act.launchForResult(
                        new Intent(adapter.getContext(), CertificateOfHonorAct.class)
                                .putExtra("data", data)
                                .putExtra("type", type)
                                .putExtra("title", title)
                );
            else if (data instanceof ResumeModel.SubResumeModel) {
                // A whole section is being edited here, so only title and type are sent and
                // EditContentAct starts with no content extra.
                act.launchForResult(
                        new Intent(adapter.getContext(), EditContentAct.class)
                                .putExtra("title", title)
                                .putExtra("type", type)
                );
            } else {
                // Reached for types outside the dedicated list when data is not a SubResumeModel.
                // data must then be a non-null SubSubResumeModel, as the cast and the read of
                // model.title require. For example, type 5 with an entry titled Hobbies opens
                // EditContentAct with content Hobbies and type 5.
                var model = (ResumeModel.SubResumeModel.SubSubResumeModel)data;
                act.launchForResult(
                        new Intent(adapter.getContext(), EditContentAct.class)
                                .putExtra("title", title)
                                .putExtra("content", model.title)
                                .putExtra("type", type)
                );
            }
        }
    }

    /**
     * Row for a section without entries: it shows name and subName, and only the action view gets
     * a click listener.
     */
    public final class ResumeInfoViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel> {
        /**
         * Exposes the enclosing adapter to code that receives only this holder.
         */
        public final ResumeInfoAdapter adapter = ResumeInfoAdapter.this;

        public AppCompatTextView nameView;
        public AppCompatTextView subNameView;
        public AppCompatTextView actionView;

        public ResumeInfoViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_resume_info_layout);
            nameView = $(R.id.tv_name);
            subNameView = $(R.id.tv_sub_name);
            actionView = $(R.id.tv_action);
        }

        @Override
        public void setData(ResumeModel.SubResumeModel data) {
            nameView.setText(data.name);
            subNameView.setText(data.subName);

            // A new listener is made on every bind, so it always carries the section currently
            // shown in this row.
            actionView.setOnClickListener(new ResumeInfoItemClickListener(ResumeInfoViewHolder.this, data));
        }

    }

    /**
     * Row for a section with entries: a title plus a nested list driven by its own
     * SubResumeInfoAdapter.
     */
    public final class ResumeInfoNestedViewHolder extends BaseViewHolder<ResumeModel.SubResumeModel> {
        public final ResumeInfoAdapter adapter = ResumeInfoAdapter.this;

        public AppCompatTextView titleView;
        public EasyRecyclerView nestedList;

        public ResumeInfoNestedViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_resume_info_layout_nested_rv);
            titleView = $(R.id.tv_title);
            nestedList = $(R.id.rv_sub);
            // Set once per inflated holder, whereas the nested adapter is replaced on every bind.
            nestedList.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        }

        @Override
        public void setData(ResumeModel.SubResumeModel pData) {
            titleView.setText(pData.name);
            // A new adapter per bind means a recycled row lists only pData's entries, never those
            // of the section it showed before.
            RecyclerArrayAdapter<ResumeModel.SubResumeModel.SubSubResumeModel> adapter = new SubResumeInfoAdapter(getContext());
            nestedList.setAdapter(adapter);
            adapter.clear();

            adapter.addAll(pData.subSubResumeModels);

            // Installed after the entries are added, and built with this holder and the parent
            // section, so the listener has pData available whenever a nested entry is clicked.
            adapter.itemClickListener = new SubItemClickListener(ResumeInfoNestedViewHolder.this, pData);
        }

    }

}
