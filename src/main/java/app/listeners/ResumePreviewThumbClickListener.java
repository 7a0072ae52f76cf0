/*
 * Keeps the preview pager and the thumbnail strip in step: the tapped position becomes both the
 * pager's page and the adapter's selected position. This assumes the pager's pages and the
 * thumbnails share the same order.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ResumePreviewAct;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A tap on a template thumbnail shows that template and checks its thumbnail.
 */
public final class ResumePreviewThumbClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    public final ResumePreviewAct activity;

    public ResumePreviewThumbClickListener(ResumePreviewAct resumePreviewAct) {
        this.activity = resumePreviewAct;
    }

    @Override // com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener
    public void onItemClick(int position) {
        this.activity.previewPager.setCurrentItem(position);
        this.activity.thumbAdapter.selectedPosition = position;
        // notifyDataSetChanged rebinds every thumbnail, so the previous selection loses its check
        // and the new one gains it.
        this.activity.thumbAdapter.notifyDataSetChanged();
    }
}
