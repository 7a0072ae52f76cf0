/*
 * Builds a resume preview page from the resume returned by getResume: it inflates a fixed layout,
 * fills the header and the basic-info block from userInfo, and draws the sections of type 4 and 10
 * as plain text rows in their own containers. Those two sections, and the first section of type 0,
 * are taken out of model.subResumeModels before the rest goes to a PreviewAdapter4_Left, so each
 * section is drawn in one place only. The model's list is changed in place during onCreateView.
 */
package com.dalterel.resumemaker.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import image.ImageLoader;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.PreviewAdapter4_Left;
import com.dalterel.resumemaker.model.ResumeModel;
import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.NoVerticalScrollLayoutManager;

public class ResumePreViewFrg4 extends BaseFrg{

	public CircleImageView avatar;
	public AppCompatTextView nameText;
	public AppCompatTextView jobWantText;
	
	//基础信息
	public LinearLayoutCompat basicInfoContainer;
	public AppCompatTextView phoneText;
	public AppCompatTextView emailText;
	public AppCompatTextView birthdayText;
	
	/**
	 * Holder for the type 4 section; bindSubSection decides whether it shows, and subSectionItems4
	 * receives one text row per entry.
	 */
	public LinearLayoutCompat subSectionContainer4;
	public LinearLayoutCompat subSectionItems4;
	
	public LinearLayoutCompat subSectionContainer10;
	public LinearLayoutCompat subSectionItems10;
	
	/**
	 * Created in onCreateView and filled once, with whatever sections remain after the separate
	 * ones are removed.
	 */
	public PreviewAdapter4_Left adapter;
	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_resume_preview4, container, false);
		avatar = view.findViewById(R.id.id_iv_avatar);
		nameText = view.findViewById(R.id.id_tv_name);
		jobWantText = view.findViewById(R.id.id_tv_jobwant);
		basicInfoContainer = view.findViewById(R.id.id_ll_basic_info);
		phoneText = view.findViewById(R.id.id_tv_phone);
		emailText = view.findViewById(R.id.id_tv_email);
		birthdayText = view.findViewById(R.id.id_tv_birthday);
		subSectionContainer4 = view.findViewById(R.id.id_ll_role);
		subSectionItems4 = view.findViewById(R.id.id_ll_role_items);
		subSectionContainer10 = view.findViewById(R.id.id_ll_interest);
		subSectionItems10 = view.findViewById(R.id.id_ll_interest_items);
		EasyRecyclerView recyclerView = view.findViewById(R.id.id_recyclerview);
		
		recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));
		// The adapter is kept in a field so the list can be filled at the end, after the model has
		// been trimmed.
		recyclerView.setAdapter(adapter = new PreviewAdapter4_Left(getActivity()));
		
		ResumeModel model = getResume();
		if(model.userInfo != null){
			// A null or empty full-size avatar falls back to the thumbnail URL.
			if(TextUtils.isEmpty(model.userInfo.avatar)){
				ImageLoader.loadImage(getActivity(), model.userInfo.thumbAvatar, avatar);
			}else{
				ImageLoader.loadImage(getActivity(), model.userInfo.avatar, avatar);
			}
			if(!TextUtils.isEmpty(model.userInfo.jobWant)){
				// The format string takes jobWant and then goalCity; when jobWant is empty the
				// layout's own text is left as is, even if goalCity is set.
				jobWantText.setText(String.format(getString(R.string.resume_jobwant_text), model.userInfo.jobWant,model.userInfo.goalCity));
			}
		}
		
		// The whole basic-info block depends on name alone: with a name, phone, email and birthday
		// are set even if empty; without one the block is GONE and its space collapses.
		if(model.userInfo != null && !TextUtils.isEmpty(model.userInfo.name)){
			basicInfoContainer.setVisibility(View.VISIBLE);
			nameText.setText(model.userInfo.name);//name
			phoneText.setText(model.userInfo.phone);//phone
			emailText.setText(model.userInfo.email);//email
			birthdayText.setText(model.userInfo.birthday);//birthday
		}else{
			basicInfoContainer.setVisibility(View.GONE);
		}
		
		//类型4的栏目单独显示，不进入列表
		ResumeModel.SubResumeModel key = new ResumeModel.SubResumeModel();
		key.type = 4;
		// indexOf goes through the model's equals against a fresh key with only type set, and
		// returns the first match or -1.
		int index = model.subResumeModels.indexOf(key);
		if(index < 0){
			subSectionContainer4.setVisibility(View.GONE);
		}else{
			subSectionContainer4.setVisibility(View.VISIBLE);
			bindSubSection(subSectionContainer4,subSectionItems4,model.subResumeModels.get(index));
			// Removing after binding keeps the type 4 section out of the adapter's list.
			model.subResumeModels.remove(index);
		}
		
		//类型10的栏目单独显示，不进入列表
		key = new ResumeModel.SubResumeModel();
		key.type = 10;
		index = model.subResumeModels.indexOf(key);
		if(index < 0){
			subSectionContainer10.setVisibility(View.GONE);
		}else{
			// The container is not made visible first here, since bindSubSection sets VISIBLE or
			// GONE itself.
			bindSubSection(subSectionContainer10,subSectionItems10,model.subResumeModels.get(index));
			model.subResumeModels.remove(index);
		}
		
		//类型0不在列表中显示
		key = new ResumeModel.SubResumeModel();
		key.type = 0;
		index = model.subResumeModels.indexOf(key);
		// Only the first type 0 entry is removed; a later one equal to the key would still reach
		// the adapter.
		if(index >= 0){
			model.subResumeModels.remove(index);
		}
		
		// Runs last so the adapter sees the list after all three removals; for example sections
		// typed 0, 1, 4 and 10 arrive as just the type 1 section, given equals matches them to the
		// keys.
		adapter.addAll(model.subResumeModels);
		
		return view;
	}
	/**
	 * Hides the container when the section has no entries, null or empty; otherwise inflates one
	 * text row per entry with its title and appends it. Rows are only added and never cleared, so
	 * each call expects a freshly inflated view, and inflating with a null parent drops the row
	 * root's layout_ attributes.
	 */
	public final void bindSubSection(LinearLayoutCompat subSectionContainer,LinearLayoutCompat subSectionItems,ResumeModel.SubResumeModel subModel){
		if(subModel.subSubResumeModels == null || subModel.subSubResumeModels.size() == 0){
			subSectionContainer.setVisibility(View.GONE);
		}else{
			subSectionContainer.setVisibility(View.VISIBLE);
			for(ResumeModel.SubResumeModel.SubSubResumeModel item : subModel.subSubResumeModels){
				AppCompatTextView textView = (AppCompatTextView) getLayoutInflater().inflate(R.layout.preview_row_subcontent_list_text_item4,null);
				textView.setText(item.title);
				subSectionItems.addView(textView);
			}
		}
	}
}
