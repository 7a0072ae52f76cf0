/*
 * Fills the fifth resume preview layout from getResume: the avatar, name and job-wanted header, a
 * basic-info block that also carries sex and city, and a list of sections. Sections of type 4 and
 * 10 are drawn as plain text rows in fixed containers and then removed from model.subResumeModels,
 * as is the first section of type 0. Whatever remains is handed to a PreviewAdapter5_Left. Every
 * step runs inside onCreateView, and the removals edit the model's own list, so the adapter must
 * be filled last.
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
import com.dalterel.resumemaker.adapter.PreviewAdapter5_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.NoVerticalScrollLayoutManager;

public class ResumePreViewFrg5 extends BaseFrg{

	public AppCompatImageView avatar;
	public AppCompatTextView nameText;
	public AppCompatTextView jobWantText;
	/**
	 * Kept as a field, unlike the local list view in the fourth preview, but only used while the
	 * view is created.
	 */
	public EasyRecyclerView recyclerView;
	//基础信息
	public LinearLayoutCompat basicInfoContainer;
	public AppCompatTextView sexText;
	public AppCompatTextView phoneText;
	public AppCompatTextView emailText;
	public AppCompatTextView birthdayText;
	public AppCompatTextView cityText;
	
	/**
	 * Container and row holder for the type 4 section; the container's visibility is settled by
	 * bindSubSection.
	 */
	public LinearLayoutCompat subSectionContainer4;
	public LinearLayoutCompat subSectionItems4;
	
	
	/**
	 * Same pair for the type 10 section.
	 */
	public LinearLayoutCompat subSectionContainer10;
	public LinearLayoutCompat subSectionItems10;
	
	/**
	 * Receives the sections left after the type 4, 10 and first type 0 entries are removed.
	 */
	public PreviewAdapter5_Left adapter;
	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_resume_preview5, container, false);
		avatar = view.findViewById(R.id.id_iv_avatar);
		nameText = view.findViewById(R.id.id_tv_name);
		jobWantText = view.findViewById(R.id.id_tv_jobwant);
		recyclerView = view.findViewById(R.id.id_recyclerview);
		basicInfoContainer = view.findViewById(R.id.id_ll_basic_info);
		sexText = view.findViewById(R.id.id_tv_sex);
		phoneText = view.findViewById(R.id.id_tv_phone);
		emailText = view.findViewById(R.id.id_tv_email);
		birthdayText = view.findViewById(R.id.id_tv_birthday);
		cityText = view.findViewById(R.id.id_tv_city);
		subSectionContainer4 = view.findViewById(R.id.id_ll_role);
		subSectionItems4 = view.findViewById(R.id.id_ll_role_items);
		subSectionContainer10 = view.findViewById(R.id.id_ll_interest);
		subSectionItems10 = view.findViewById(R.id.id_ll_interest_items);
		recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));
		// The layout manager is set before the adapter, and the adapter stays empty until the end
		// of this method.
		recyclerView.setAdapter(adapter = new PreviewAdapter5_Left(getActivity()));
		
		ResumeModel model = getResume();
		if(model.userInfo != null){
			// With no full avatar URL, null or empty, the thumbnail URL is loaded instead.
			if(TextUtils.isEmpty(model.userInfo.avatar)){
				ImageLoader.loadImage(getActivity(), model.userInfo.thumbAvatar, avatar);
			}else{
				ImageLoader.loadImage(getActivity(), model.userInfo.avatar, avatar);
			}
			if(!TextUtils.isEmpty(model.userInfo.jobWant)){
				// jobWant fills the first placeholder and goalCity the second; with no jobWant the
				// view keeps its layout text.
				jobWantText.setText(String.format(getString(R.string.resume_jobwant_text), model.userInfo.jobWant,model.userInfo.goalCity));
			}
		}
		// Only name decides whether the block shows; sex, phone, email, birthday and city are set
		// as they are, empty or not.
		if(model.userInfo != null && !TextUtils.isEmpty(model.userInfo.name)){
			basicInfoContainer.setVisibility(View.VISIBLE);
			nameText.setText(model.userInfo.name);//name
			sexText.setText(model.userInfo.sex);//sex
			phoneText.setText(model.userInfo.phone);//phone
			emailText.setText(model.userInfo.email);//email
			birthdayText.setText(model.userInfo.birthday);//birthday
			cityText.setText(model.userInfo.city);//city
		}else{
			basicInfoContainer.setVisibility(View.GONE);
		}
		
		//类型4的栏目单独显示，不进入列表
		ResumeModel.SubResumeModel key = new ResumeModel.SubResumeModel();
		key.type = 4;
		// Lookup goes through equals on a key built with only type set, so it finds the first
		// section the model treats as equal to it.
		int index = model.subResumeModels.indexOf(key);
		if(index < 0){
			subSectionContainer4.setVisibility(View.GONE);
		}else{
			subSectionContainer4.setVisibility(View.VISIBLE);
			bindSubSection(subSectionContainer4,subSectionItems4,model.subResumeModels.get(index));
			// Binding reads the section before it is removed, so the order of these two lines
			// matters.
			model.subResumeModels.remove(index);
		}
		
		//类型10的栏目单独显示，不进入列表
		key = new ResumeModel.SubResumeModel();
		key.type = 10;
		index = model.subResumeModels.indexOf(key);
		if(index < 0){
			subSectionContainer10.setVisibility(View.GONE);
		}else{
			// No explicit VISIBLE here; bindSubSection shows or hides the container by itself.
			bindSubSection(subSectionContainer10,subSectionItems10,model.subResumeModels.get(index));
			model.subResumeModels.remove(index);
		}
		
		//类型0不在列表中显示
		key = new ResumeModel.SubResumeModel();
		key.type = 0;
		index = model.subResumeModels.indexOf(key);
		if(index >= 0){
			// Removes one entry at most, the first type 0 match.
			model.subResumeModels.remove(index);
		}
		
		// For example, sections typed 1, 4 and 2 give the adapter 1 and 2, assuming equals matches
		// by type.
		adapter.addAll(model.subResumeModels);
		return view;
	}
	/**
	 * With null or no entries the container is GONE; otherwise each entry's title becomes one
	 * inflated row appended to subSectionItems. Rows are never cleared first, so it expects a
	 * fresh view; a null parent at inflation means the row's own layout_ attributes are not
	 * applied.
	 */
	public final void bindSubSection(LinearLayoutCompat subSectionContainer,LinearLayoutCompat subSectionItems,ResumeModel.SubResumeModel subModel){
		if(subModel.subSubResumeModels == null || subModel.subSubResumeModels.size() == 0){
			subSectionContainer.setVisibility(View.GONE);
		}else{
			subSectionContainer.setVisibility(View.VISIBLE);
			for(ResumeModel.SubResumeModel.SubSubResumeModel item : subModel.subSubResumeModels){
				AppCompatTextView textView = (AppCompatTextView) getLayoutInflater().inflate(R.layout.preview_row_subcontent_list_text_item5,null);
				textView.setText(item.title);
				subSectionItems.addView(textView);
			}
		}
	}
}
