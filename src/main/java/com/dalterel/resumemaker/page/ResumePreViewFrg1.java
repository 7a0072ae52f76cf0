/*
 * Builds a one-page resume preview in onCreateView. It fills the header and contact block from
 * userInfo, and lists the entry titles of the type 4 and type 10 sections as text rows in two side
 * panels. Sections are found with probe objects whose only set field is type, since
 * SubResumeModel.equals compares nothing else. The two panel sections and the type 0 section are
 * then removed from the resume's own list, and the rest go to PreviewAdapter1_Left.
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
import com.dalterel.resumemaker.adapter.PreviewAdapter1_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.NoVerticalScrollLayoutManager;

import java.util.List;

public class ResumePreViewFrg1 extends BaseFrg {

    public AppCompatTextView nameView;
    public AppCompatTextView jobWantView;
    public AppCompatImageView avatarView;
    public LinearLayoutCompat infoLayout;
    public AppCompatTextView sexView;
    public AppCompatTextView phoneView;
    public AppCompatTextView emailView;
    public AppCompatTextView birthdayView;
    public AppCompatTextView cityView;

    public LinearLayoutCompat experienceLayout;
    public LinearLayoutCompat experienceContainer;

    public LinearLayoutCompat skillLayout;
    public LinearLayoutCompat skillContainer;

    public EasyRecyclerView recyclerView;
    public PreviewAdapter1_Left adapter;

    /**
     * Hides layout when the section has no entries. Otherwise it makes the layout visible and
     * appends one item_textview row per entry title to container, in list order. Rows are only
     * ever added, so a second call for the same container duplicates them. The root of
     * item_textview must be an AppCompatTextView or the cast throws.
     */
    public final void fillSubItems(
            final LinearLayoutCompat layout,
            final LinearLayoutCompat container,
            final ResumeModel.SubResumeModel sub) {
        List<ResumeModel.SubResumeModel.SubSubResumeModel> sList = sub.subSubResumeModels;
        if (sList == null || sList.size() == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            for (ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel : sub.subSubResumeModels) {
                AppCompatTextView tv = (AppCompatTextView) getLayoutInflater().inflate(R.layout.item_textview, null);
                tv.setText(subSubResumeModel.title);
                container.addView(tv);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview1, container, false);

        avatarView = view.findViewById(R.id.avatar_view);
        nameView = view.findViewById(R.id.name_view);
        jobWantView = view.findViewById(R.id.job_want_view);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));
        adapter = new PreviewAdapter1_Left(getActivity());
        recyclerView.setAdapter(adapter);

        infoLayout = view.findViewById(R.id.info_layout);
        sexView = view.findViewById(R.id.sex_view);
        phoneView = view.findViewById(R.id.phone_view);
        emailView = view.findViewById(R.id.email_view);
        birthdayView = view.findViewById(R.id.birthday_view);
        cityView = view.findViewById(R.id.city_view);

        experienceLayout = view.findViewById(R.id.experience_layout);
        experienceContainer = view.findViewById(R.id.experience_container);

        skillLayout = view.findViewById(R.id.skill_layout);
        skillContainer = view.findViewById(R.id.skill_container);

        // The resume returned here must be non-null, and so must its subResumeModels list, because
        // both are dereferenced below without checks.
        ResumeModel r = getResume();

        if (r.userInfo != null) {
            // When avatar is empty, thumbAvatar is used instead and passed to ImageLoader
            // unchecked, even if it is empty as well.
            if (TextUtils.isEmpty(r.userInfo.avatar)) {
                ImageLoader.load(getActivity(), r.userInfo.thumbAvatar, avatarView);
            } else {
                ImageLoader.load(getActivity(), r.userInfo.avatar, avatarView);
            }
            if (!TextUtils.isEmpty(r.userInfo.jobWant)) {
                // jobWant and goalCity fill the job_want_fmt placeholders in that order. When
                // jobWant is empty, the view keeps its layout text.
                jobWantView.setText(String.format(getString(R.string.job_want_fmt),r.userInfo.jobWant,r.userInfo.goalCity));
            }

            // The whole contact block depends on name alone. The other fields are set even when
            // null, and TextView shows null as empty text.
            if (TextUtils.isEmpty(r.userInfo.name)) {
                infoLayout.setVisibility(View.GONE);
            } else {
                infoLayout.setVisibility(View.VISIBLE);
                nameView.setText(r.userInfo.name);
                sexView.setText(r.userInfo.sex);
                phoneView.setText(r.userInfo.phone);
                emailView.setText(r.userInfo.email);
                birthdayView.setText(r.userInfo.birthday);
                cityView.setText(r.userInfo.city);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        // This probe matches only the first section of type 4. Any later sections with the same
        // type stay in the list.
        ResumeModel.SubResumeModel proSkillProbe = new ResumeModel.SubResumeModel();
        proSkillProbe.type = 4L;
        int proSkillIndex = r.subResumeModels.indexOf(proSkillProbe);
        if (proSkillIndex < 0) {
            experienceLayout.setVisibility(View.GONE);
        } else {
            experienceLayout.setVisibility(View.VISIBLE);
            fillSubItems(experienceLayout, experienceContainer, r.subResumeModels.get(proSkillIndex));
            // The section is removed even when it has no entries, so it never reaches the adapter.
            // Each index is looked up after the previous removal, so shifted positions do no harm.
            // For example, types [0, 4, 10, 2] become [0, 10, 2], then [0, 2], then [2] for the
            // adapter.
            r.subResumeModels.remove(proSkillIndex);
        }

        ResumeModel.SubResumeModel certificateProbe = new ResumeModel.SubResumeModel();
        certificateProbe.type = 10L;
        int certificateIndex = r.subResumeModels.indexOf(certificateProbe);
        if (certificateIndex < 0) {
            skillLayout.setVisibility(View.GONE);
        } else {
            // Visibility is not set here; fillSubItems decides it from whether the section has
            // entries.
            fillSubItems(skillLayout, skillContainer, r.subResumeModels.get(certificateIndex));
            r.subResumeModels.remove(certificateIndex);
        }

        // The type 0 section is dropped without being drawn anywhere in this fragment.
        ResumeModel.SubResumeModel jobWantProbe = new ResumeModel.SubResumeModel();
        jobWantProbe.type = 0L;
        int jobWantIndex = r.subResumeModels.indexOf(jobWantProbe);
        if (jobWantIndex >= 0){
            r.subResumeModels.remove(jobWantIndex);
        }

        // The remaining sections become the adapter's rows in their stored order.
        adapter.addAll(r.subResumeModels);

        return view;
    }

}
