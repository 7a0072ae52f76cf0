/*
 * Fills a text-only resume preview: no avatar is loaded, the job-wanted line and the basic-info
 * block come from userInfo, and the sections go to a PreviewAdapter6_Left list. No section is
 * split into a separate container here; only the first section of type 0 is removed from
 * model.subResumeModels, in place, before the list is filled.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.PreviewAdapter6_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import app.listeners.NoVerticalScrollLayoutManager;

public class ResumePreViewFrg6 extends BaseFrg{

	public AppCompatTextView nameText;
	public AppCompatTextView phoneText;
	public AppCompatTextView emailText;
	public AppCompatTextView birthdayText;
	public AppCompatTextView sexText;
	public AppCompatTextView cityText;
	public AppCompatTextView marriageText;
	public AppCompatTextView jobWantText;
	public EasyRecyclerView recyclerView;
	
	//基础信息
	public LinearLayoutCompat basicInfoContainer;
	public PreviewAdapter6_Left adapter;
	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_resume_preview6, container, false);
		nameText = view.findViewById(R.id.id_tv_name);
		phoneText = view.findViewById(R.id.id_tv_phone);
		birthdayText = view.findViewById(R.id.id_tv_birthday);
		jobWantText = view.findViewById(R.id.id_tv_jobwant);
		cityText = view.findViewById(R.id.id_tv_city);
		marriageText = view.findViewById(R.id.id_tv_marriage);
		emailText = view.findViewById(R.id.id_tv_email);
		sexText = view.findViewById(R.id.id_tv_sex);
		recyclerView = view.findViewById(R.id.id_recyclerview);
		basicInfoContainer = view.findViewById(R.id.id_ll_basic_info);
		recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter = new PreviewAdapter6_Left(getActivity()));
		
		ResumeModel model = getResume();
		// The job-wanted line is set only with a non-empty jobWant, formatted with goalCity as the
		// second argument.
		if(model.userInfo != null && !TextUtils.isEmpty(model.userInfo.jobWant)){
			jobWantText.setText(String.format(getString(R.string.resume_jobwant_text), model.userInfo.jobWant,model.userInfo.goalCity));
		}
		// Name alone decides the block; the other six fields are set even when empty.
		if(model.userInfo != null && !TextUtils.isEmpty(model.userInfo.name)){
			basicInfoContainer.setVisibility(View.VISIBLE);
			nameText.setText(model.userInfo.name);//name
			phoneText.setText(model.userInfo.phone);//phone
			emailText.setText(model.userInfo.email);//email
			birthdayText.setText(model.userInfo.birthday);//birthday
			sexText.setText(model.userInfo.sex);//sex
			cityText.setText(model.userInfo.city);//city
			marriageText.setText(model.userInfo.marriage);//marriage
		}else{
			// INVISIBLE, not GONE, keeps the block's space in the layout when there is no name, so
			// the views around it do not move.
			basicInfoContainer.setVisibility(View.INVISIBLE);
		}
		
		//类型0不在列表中显示
		ResumeModel.SubResumeModel key = new ResumeModel.SubResumeModel();
		key.type = 0;
		// Found through equals against a key with only type set; the first match or -1.
		int index = model.subResumeModels.indexOf(key);
		if(index >= 0){
			model.subResumeModels.remove(index);
		}
		
		// Gets every section except that first type 0 entry.
		adapter.addAll(model.subResumeModels);
		
		return view;
	}
}
