/*
 * Page callback for ResumePreviewAct's ViewPager2 that stores each newly selected page index in
 * dialogMode, so the field follows the visible page. The superclass call runs first.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.resumemaker.act.ResumePreviewAct;

public final class ResumePreviewPageListener extends ViewPager2.OnPageChangeCallback {
    public final ResumePreviewAct activity;

    public ResumePreviewPageListener(ResumePreviewAct resumePreviewAct) {
        this.activity = resumePreviewAct;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.dialogMode = position;
    }
}
