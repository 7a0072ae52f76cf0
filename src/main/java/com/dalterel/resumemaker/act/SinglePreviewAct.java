/*
 * Shows one saved resume, chosen by the "id" extra, as a printable page and exports that page on
 * request. onResume reloads the resume from ResumeStore each time, so changes made in NewResumeAct
 * through the edit button appear on return. The share button launches DialogActivity for a result;
 * a reply with code 127 and data captures the whole scroll view as a PDF to share or a PNG saved
 * to the gallery. The chosen name is then written back as the resume's title. The most recent PDF
 * path is kept in pdfPath and deleted when the user backs out.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.PreviewAdapter2_Left;
import com.dalterel.resumemaker.model.ResumeModel;

import image.ImageLoader;

import app.listeners.NoVerticalScrollLayoutManager;

import app.export.ExportUtils;
import app.export.ResumeStore;
import app.export.TempFileUtils;

/**
 * 简历预览页面
 */
public class SinglePreviewAct extends BaseAct implements View.OnClickListener {

    public AppCompatImageButton backButton;
    public AppCompatTextView shareButton;
    public AppCompatTextView nameText;
    public AppCompatTextView phoneText;
    public AppCompatTextView birthdayText;
    public AppCompatTextView jobWantText;
    public AppCompatTextView cityText;
    public AppCompatTextView emailText;
    public AppCompatImageView avatarImage;
    public EasyRecyclerView previewList;
    public PreviewAdapter2_Left adapter;
    public long resumeId;
    public LinearLayoutCompat infoLayout;
    public NestedScrollView scrollView;
    /**
     * Path of the last exported PDF, or null until one is made; each export overwrites it.
     */
    public String pdfPath;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * AndroidX requires.
     */
    public ActivityResultLauncher<Intent> exportLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only result code 127 with non-null data triggers an export; any other reply,
                    // such as cancelling the dialog, does nothing.
                    if (result.getResultCode() == 127 && result.getData() != null) {
                        Intent data = result.getData();
                        String name = data.getStringExtra("name");
                        // The "pdf" extra (default false) chooses between a shared PDF and a PNG
                        // in the gallery; both capture the full scroll view content.
                        if(data.getBooleanExtra("pdf", false)){
                            Bitmap bitmap = ExportUtils.captureScrollView(scrollView);
                            pdfPath = ExportUtils.savePdf(name, bitmap);
                            ExportUtils.shareFile(SinglePreviewAct.this, pdfPath);
                        } else {
                            Bitmap bitmap = ExportUtils.captureScrollView(scrollView);
                            ExportUtils.saveToGallery(name + ".png", bitmap);
                            HudUtils.showToast(getString(R.string.to_the_photo_album));
                        }
                        // The resume is loaded fresh by resumeId and only its title is changed to
                        // the export name before saving.
                        ResumeModel resumeModel = ResumeStore.loadResume(resumeId);
                        resumeModel.title = name;
                        ResumeStore.saveResume(resumeModel);
                    }
                }
            });

    @Override
    public final void onBackPressed() {
        // Removes the exported PDF once the user leaves this screen.
        TempFileUtils.delete(pdfPath);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_preview);
        backButton = findViewById(R.id.back_bt);
        shareButton = findViewById(R.id.share_bt);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        findViewById(R.id.edit_text).setOnClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        nameText = findViewById(R.id.name_text);
        phoneText = findViewById(R.id.phone_text);
        birthdayText = findViewById(R.id.birthday_text);
        jobWantText = findViewById(R.id.job_want_text);
        cityText = findViewById(R.id.city_text);
        emailText = findViewById(R.id.email_text);
        avatarImage = findViewById(R.id.avatar_iv);
        previewList = findViewById(R.id.sub_resume_list);
        infoLayout = findViewById(R.id.info_layout);
        // The outer scrollView, not this list, is what the export captures, so the list is laid
        // out inside it.
        previewList.setLayoutManager(new NoVerticalScrollLayoutManager(this));
        adapter = new PreviewAdapter2_Left(this);
        previewList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing "id" extra defaults to 0.
        long id = getIntent().getLongExtra("id", 0);
        resumeId = id;
        ResumeModel resume = ResumeStore.loadResume(id);
        if(resume.userInfo != null) {
            // The full avatar is preferred; the thumbnail is used only when the avatar field is
            // empty.
            if(TextUtils.isEmpty(resume.userInfo.avatar)){
                ImageLoader.load(this, resume.userInfo.thumbAvatar, avatarImage);
            } else {
                ImageLoader.load(this, resume.userInfo.avatar, avatarImage);
            }
            jobWantText.setText(resume.userInfo.jobWant);
        }

        // The contact block appears only when a name exists; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if(resume.userInfo != null && !TextUtils.isEmpty(resume.userInfo.name)){
            infoLayout.setVisibility(View.VISIBLE);
            nameText.setText(resume.userInfo.name);
            phoneText.setText(resume.userInfo.phone);
            emailText.setText(resume.userInfo.email);
            birthdayText.setText(resume.userInfo.birthday);
            cityText.setText(resume.userInfo.city);
        } else {
            infoLayout.setVisibility(View.INVISIBLE);
        }

        // Probe item with type 0; indexOf matches it through SubResumeModel.equals, and only the
        // first match is removed before the list is shown.
        ResumeModel.SubResumeModel temp = new ResumeModel.SubResumeModel();
        temp.type = 0;

        int idx = resume.subResumeModels.indexOf(temp);
        if(idx >= 0){
            resume.subResumeModels.remove(idx);
        }

        adapter.setData(resume.subResumeModels);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                onBackPressed();
                break;
            case R.id.share_bt:
                exportLauncher.launch(new Intent(this, DialogActivity.class));
                // Dialog slides in from the bottom; 0 means no exit animation for this screen.
                overridePendingTransition(R.anim.anim_bottom_menu_in, 0);
                break;
            case R.id.edit_text:
                // Passes this resume's id with edit=true; onResume reloads the data when the user
                // comes back.
                startActivity(new Intent(this, NewResumeAct.class).putExtra("id", resumeId).putExtra("edit", true));
                break;
            default:
                break;
        }
    }
}
