/*
 * Builds a resume preview in onCreateView from fragment_preview3. It fills the header, salary and
 * contact block from userInfo, and lists the entry titles of the first type 4 section as text rows
 * in a side panel. That section and the first type 0 section are found with type-only probes,
 * which work because SubResumeModel.equals compares type alone. Both are then removed from the
 * resume's own list before the rest go to PreviewAdapter3_Left.
 */
package com.dalterel.resumemaker.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import image.ImageLoader;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.PreviewAdapter3_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.NoVerticalScrollLayoutManager;

import java.util.List;

public class ResumePreViewFrg3 extends BaseFrg {

    public PreviewAdapter3_Left adapter;
    public LinearLayoutCompat infoLayout;
    public LinearLayoutCompat experienceLayout;
    public LinearLayoutCompat experienceContainer;

    public AppCompatTextView sexView;
    public AppCompatTextView phoneView;
    public AppCompatTextView emailView;
    public AppCompatTextView birthdayView;
    public AppCompatTextView cityView;
    public AppCompatTextView nameView;
    public AppCompatTextView jobWantView;
    public AppCompatTextView salaryView;
    public AppCompatImageView avatarView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview3, container, false);

        avatarView = view.findViewById(R.id.avatar_view);
        jobWantView = view.findViewById(R.id.job_view);
        salaryView = view.findViewById(R.id.salary_view);
        nameView = view.findViewById(R.id.name_view);
        infoLayout = view.findViewById(R.id.info_layout);
        sexView = view.findViewById(R.id.sex_view);
        phoneView = view.findViewById(R.id.phone_view);
        emailView = view.findViewById(R.id.email_view);
        birthdayView = view.findViewById(R.id.birthday_view);
        cityView = view.findViewById(R.id.city_view);
        experienceLayout = view.findViewById(R.id.experience_layout);
        experienceContainer = view.findViewById(R.id.experience_container);

        // The recycler view is kept only as a local variable; the adapter is the only part stored
        // on the fragment.
        EasyRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));

        adapter = new PreviewAdapter3_Left(getActivity());
        recyclerView.setAdapter(adapter);

        ResumeModel r = getResume();

        if (r.userInfo != null) {
            if (TextUtils.isEmpty(r.userInfo.avatar)) {
                ImageLoader.load(getActivity(), r.userInfo.thumbAvatar, avatarView);
            } else {
                ImageLoader.load(getActivity(), r.userInfo.avatar, avatarView);
            }
            // The job text is set only when non-empty, while salary is set unconditionally, so a
            // null salary shows as empty text.
            if (!TextUtils.isEmpty(r.userInfo.jobWant))
                jobWantView.setText(r.userInfo.jobWant);
            salaryView.setText(r.userInfo.salaryExpectation);
        }

        // The contact block is hidden unless userInfo exists and has a name. The other fields are
        // shown even when null.
        if (r.userInfo == null || TextUtils.isEmpty(r.userInfo.name)) {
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

        ResumeModel.SubResumeModel proSkillProbe = new ResumeModel.SubResumeModel();
        proSkillProbe.type = 4L;
        // The getResume result and its subResumeModels must be non-null here. indexOf returns the
        // first section whose type is 4.
        int proSkillIndex = r.subResumeModels.indexOf(proSkillProbe);
        if (proSkillIndex < 0) {
            experienceLayout.setVisibility(View.GONE);
        } else {
            // The panel is made visible first, then hidden again below if the matched section has
            // no entries.
            experienceLayout.setVisibility(View.VISIBLE);
            ResumeModel.SubResumeModel sub = r.subResumeModels.get(proSkillIndex);
            List<ResumeModel.SubResumeModel.SubSubResumeModel> sList = sub.subSubResumeModels;
            if (sList == null || sList.size() == 0) {
                experienceLayout.setVisibility(View.GONE);
            } else {
                experienceLayout.setVisibility(View.VISIBLE);
                for (ResumeModel.SubResumeModel.SubSubResumeModel subSubResumeModel : sub.subSubResumeModels) {
                    // Inflating with a null parent means the layout params on the item_textview
                    // root are ignored. addView then applies the container's default params, and
                    // the cast requires an AppCompatTextView root.
                    TextView tv = (AppCompatTextView) getLayoutInflater().inflate(R.layout.item_textview, null);
                    tv.setText(subSubResumeModel.title);
                    // Rows are appended without clearing the container first, so they follow the
                    // entry order.
                    experienceContainer.addView(tv);
                }
            }
            // The section is removed even when it is empty, so it never reaches the adapter. The
            // type 0 lookup below runs on the shortened list, which keeps its index valid.
            r.subResumeModels.remove(proSkillIndex);
        }

        // The first type 0 section is dropped without being shown in this fragment.
        ResumeModel.SubResumeModel jobWantProbe = new ResumeModel.SubResumeModel();
        jobWantProbe.type = 0L;
        int jobWantIndex = r.subResumeModels.indexOf(jobWantProbe);
        if (jobWantIndex >= 0) {
            r.subResumeModels.remove(jobWantIndex);
        }

        // Every section left in the list becomes an adapter row, in its stored order.
        adapter.addAll(r.subResumeModels);

        return view;
    }
}
