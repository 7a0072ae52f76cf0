/*
 * Builds a resume preview in onCreateView from fragment_preview2. It fills the avatar, job line
 * and contact block from userInfo, removes the first type 0 section from the resume's own list,
 * and gives every other section to PreviewAdapter2_Left. getResume and its subResumeModels list
 * must both be non-null.
 */
package com.dalterel.resumemaker.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import image.ImageLoader;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.PreviewAdapter2_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.NoVerticalScrollLayoutManager;

public class ResumePreViewFrg2 extends BaseFrg {

    public AppCompatTextView nameView;
    public AppCompatTextView phoneView;
    public AppCompatTextView birthdayView;
    public AppCompatTextView jobWantView;
    public AppCompatTextView cityView;
    public AppCompatTextView emailView;
    public AppCompatImageView avatarView;
    public EasyRecyclerView recyclerView;
    public LinearLayoutCompat infoLayout;

    public PreviewAdapter2_Left adapter;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview2, container, false);

        nameView = view.findViewById(R.id.name_view);
        phoneView = view.findViewById(R.id.phone_view);
        birthdayView = view.findViewById(R.id.birthday_view);
        jobWantView = view.findViewById(R.id.job_view);
        cityView = view.findViewById(R.id.city_view);
        emailView = view.findViewById(R.id.email_view);
        avatarView = view.findViewById(R.id.avatar_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        infoLayout = view.findViewById(R.id.info_layout);
        recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));

        adapter = new PreviewAdapter2_Left(getActivity());
        recyclerView.setAdapter(adapter);

        ResumeModel r = getResume();
        // An empty avatar falls back to thumbAvatar, which is passed on unchecked.
        if (r.userInfo != null) {
            if (TextUtils.isEmpty(r.userInfo.avatar)) {
                ImageLoader.load(getActivity(), r.userInfo.thumbAvatar, avatarView);
            } else {
                ImageLoader.load(getActivity(), r.userInfo.avatar, avatarView);
            }
            // The job text is set even when it is empty, which replaces any text the layout gave
            // the view.
            jobWantView.setText(r.userInfo.jobWant);
        }
        // Name alone decides the contact block. INVISIBLE hides it but keeps its space, unlike
        // GONE.
        if (r.userInfo != null && !TextUtils.isEmpty(r.userInfo.name)) {
            infoLayout.setVisibility(View.VISIBLE);
            nameView.setText(r.userInfo.name);
            phoneView.setText(r.userInfo.phone);
            emailView.setText(r.userInfo.email);
            birthdayView.setText(r.userInfo.birthday);
            cityView.setText(r.userInfo.city);
        } else {
            infoLayout.setVisibility(View.INVISIBLE);
        }
        // 移除类型为 0 的模块
        ResumeModel.SubResumeModel jobWantProbe = new ResumeModel.SubResumeModel();
        // The probe matches by type alone, and only the first type 0 section is removed. This
        // changes the list held by the resume itself.
        jobWantProbe.type = 0L;
        int jobWantIndex = r.subResumeModels.indexOf(jobWantProbe);
        if (jobWantIndex >= 0) {
            r.subResumeModels.remove(jobWantIndex);
        }

        // All remaining sections are rendered by the adapter in their stored order.
        adapter.addAll(r.subResumeModels);
        return view;
    }

}
