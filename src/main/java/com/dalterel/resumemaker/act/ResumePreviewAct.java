/*
 * Shows one resume rendered with six templates: a pager holds the resume's pages and a horizontal
 * strip shows one thumbnail per template, using the Chinese or the English image set. Swiping the
 * pager is turned off, so the thumbnail click listener and the page listener, both given this
 * activity, drive page changes. The dialog button opens DialogActivity, and its result exports the
 * current page. The export stores the page's resume under the returned name, then either writes a
 * PDF and shares it or saves a PNG to the gallery. The PDF path is remembered so that leaving the
 * screen deletes that file.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.ResumeReviewAdapter;
import com.dalterel.resumemaker.adapter.ResumeReviewFragmentAdapter;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.page.BaseFrg;

import app.listeners.ResumePreviewPageListener;
import app.listeners.ResumePreviewThumbClickListener;

import app.export.ExportUtils;
import app.export.TempFileUtils;
import app.export.ResumeStore;

import java.util.ArrayList;

public class ResumePreviewAct extends BaseAct implements View.OnClickListener {
    public AppCompatImageButton backButton;
    public EasyRecyclerView thumbList;
    /**
     * Path of the last exported PDF, set only in onDialogResult and handed to TempFileUtils.delete
     * on back press; it stays null until a PDF export runs.
     */
    public String pdfPath;
    /**
     * Sent to DialogActivity as "dialog_mode"; onCreate sets it to the starting page position.
     */
    public int dialogMode = 0;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> dialogLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override // androidx.activity.result.ActivityResultCallback
        public final void onActivityResult(Object obj) {
            ResumePreviewAct.this.onDialogResult((ActivityResult) obj);
        }
    });
    public ViewPager2 previewPager;
    public ResumeReviewAdapter thumbAdapter;
    public AppCompatTextView dialogButton;
    public AppCompatImageButton toggleButton;

    /**
     * Both branches take the fragment at the pager's current index from the adapter's fragments
     * list and do nothing if it is not a BaseFrg. They set the resume title and save it before
     * capturing, so the stored resume carries the chosen name.
     */
    private void onDialogResult(ActivityResult r) {
        // Only a result with code 127 and a data intent is acted on; any other result is ignored.
        if (r.getResultCode() == 127 && r.getData() != null) {
            Intent data = r.getData();
            String name = data.getStringExtra("name");
            // A true "pdf" extra selects the PDF-and-share path; a missing or false extra falls
            // through to the image path.
            if (data.getBooleanExtra("pdf", false)) {
                // Export the current page to a file and share it
                ResumeReviewFragmentAdapter pagerAdapter = (ResumeReviewFragmentAdapter) this.previewPager.getAdapter();
                if (pagerAdapter == null) {
                    Toast.makeText(this, "出现异常，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                int currentPosition = this.previewPager.getCurrentItem();
                // Indexes the fragments list by the pager's current item, so the list must hold
                // one fragment per page position.
                Fragment page = pagerAdapter.fragments.get(currentPosition);
                if (page instanceof BaseFrg) {
                    BaseFrg pageFrg = (BaseFrg) page;
                    ResumeModel resume = pageFrg.getResume();
                    resume.title = name;
                    ResumeStore.save(resume);
                    // The fragment's root view must be a NestedScrollView; the whole scrollable
                    // content becomes one bitmap, not just the visible part.
                    Bitmap bitmap = ExportUtils.captureScrollView((NestedScrollView) pageFrg.getView());
                    String path = ExportUtils.savePdf(name, bitmap);
                    // Remembered so that onBackPressed can remove the exported file.
                    ResumePreviewAct.this.pdfPath = path;
                    ExportUtils.shareFile(ResumePreviewAct.this, path);
                    return;
                }
                return;
            }
            // Save the current page as an image
            ResumeReviewFragmentAdapter pagerAdapter2 = (ResumeReviewFragmentAdapter) this.previewPager.getAdapter();
            if (pagerAdapter2 == null) {
                Toast.makeText(this, "出现异常，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            int currentPosition2 = this.previewPager.getCurrentItem();
            Fragment page2 = pagerAdapter2.fragments.get(currentPosition2);
            if (page2 instanceof BaseFrg) {
                BaseFrg pageFrg2 = (BaseFrg) page2;
                ResumeModel resume2 = pageFrg2.getResume();
                resume2.title = name;
                ResumeStore.save(resume2);
                Bitmap bitmap2 = ExportUtils.captureScrollView((NestedScrollView) pageFrg2.getView());
                // The name gets ".png" appended, so "Resume" is saved as "Resume.png".
                ExportUtils.saveToGallery(name + ".png", bitmap2);
                HudUtils.showToast(getString(R.string.KEY_TOAST_SAVED_IN_PHOTOS));
            }
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onBackPressed() {
        // The temporary PDF is deleted before the activity is left.
        TempFileUtils.delete(this.pdfPath);
        super.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_open) {
            // The result returns through dialogLauncher to onDialogResult;
            // overridePendingTransition gives an entry animation and 0 means no exit animation.
            this.dialogLauncher.launch(new Intent(this, DialogActivity.class).putExtra("dialog_mode", this.dialogMode));
            overridePendingTransition(R.anim.m_activity_jom_in, 0);
        } else if (id == R.id.toggle) {
            // Each tap switches the thumbnail strip and swaps the icon to match.
            if (this.thumbList.getVisibility() == View.VISIBLE) {
                this.thumbList.setVisibility(View.GONE);
                this.toggleButton.setImageResource(R.drawable.ic_toggle_open);
                return;
            }
            this.thumbList.setVisibility(View.VISIBLE);
            this.toggleButton.setImageResource(R.drawable.ic_toggle_close);
        } else if (id == R.id.m_back) {
            // The back button goes through onBackPressed so that the PDF cleanup runs there too.
            onBackPressed();
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.page_review);
        this.backButton = findViewById(R.id.m_back);
        this.dialogButton = findViewById(R.id.dialog_open);
        this.previewPager = findViewById(R.id.pager);
        this.toggleButton = findViewById(R.id.toggle);
        this.thumbList = findViewById(R.id.template_list);
        this.backButton.setOnClickListener(this);
        this.dialogButton.setOnClickListener(this);
        this.toggleButton.setOnClickListener(this);
        // Horizontal, not reversed.
        this.thumbList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ResumeReviewAdapter recyclerTemplateAdapter = new ResumeReviewAdapter(this);
        this.thumbAdapter = recyclerTemplateAdapter;
        this.thumbList.setAdapter(recyclerTemplateAdapter);
        // Thumbnail taps go to a listener that holds this activity.
        this.thumbAdapter.itemClickListener = new ResumePreviewThumbClickListener(this);
        // Users cannot swipe between pages; only code calling setCurrentItem changes the page.
        this.previewPager.setUserInputEnabled(false);
        ArrayList<Integer> temps = new ArrayList<>();
        // Six thumbnails, one per template, chosen by the App.isChinese flag.
        if (App.isChinese) {
            temps.add(R.drawable.rm_basic0);
            temps.add(R.drawable.rm_basic1);
            temps.add(R.drawable.rm_basic2);
            temps.add(R.drawable.rm_basic3);
            temps.add(R.drawable.rm_basic4);
            temps.add(R.drawable.rm_basic5);
        } else {
            temps.add(R.drawable.rm_basic0_en);
            temps.add(R.drawable.rm_basic1_en);
            temps.add(R.drawable.rm_basic2_en);
            temps.add(R.drawable.rm_basic3_en);
            temps.add(R.drawable.rm_basic4_en);
            temps.add(R.drawable.rm_basic5_en);
        }
        this.thumbAdapter.setItems(temps);
        // Without an "id" extra, the current time in milliseconds is used as the resume id.
        long resumeId = getIntent().getLongExtra("id", System.currentTimeMillis());
        LogUtils.e("FATAL", "id:" + resumeId);
        // Starting template position; defaults to 0, the first template.
        int position = getIntent().getIntExtra("pos", 0);
        ResumeReviewFragmentAdapter templatePreviewPageAdapter = new ResumeReviewFragmentAdapter(this, resumeId);
        // A limit of 5 pages on each side means that, with six pages, every page stays within
        // reach of any current page, so no page fragment is dropped when switching.
        this.previewPager.setOffscreenPageLimit(5);
        this.previewPager.setAdapter(templatePreviewPageAdapter);
        // The false argument jumps straight to the position without a scroll animation.
        this.previewPager.setCurrentItem(position, false);
        final ResumeReviewAdapter adapter = this.thumbAdapter;
        // Highlights the thumbnail matching the opening page and redraws the strip so the
        // highlight shows.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // Scrolls the strip so the selected thumbnail is on screen.
        this.thumbList.getRecyclerView().scrollToPosition(position);
        this.dialogMode = position;
        // Page changes are reported to a listener that holds this activity.
        this.previewPager.registerOnPageChangeCallback(new ResumePreviewPageListener(this));
        LogUtils.e("FATAL", ":" + position);
    }
}
