/*
 * Opens the edit activity for a resume section when its row is clicked. It passes the section's
 * type, its name and the sub-model itself to ResumeInfoAdapter.startEditActivity, together with
 * the holder's adapter.
 */
package ui.listeners;

import android.view.View;

import com.dalterel.resumemaker.adapter.ResumeInfoAdapter;
import com.dalterel.resumemaker.model.ResumeModel;

public final class ResumeInfoItemClickListener implements View.OnClickListener {
    /**
     * Holds the view holder, not an adapter; its own adapter field is what gets passed on.
     */
    public final ResumeInfoAdapter.ResumeInfoViewHolder adapter;
    public final ResumeModel.SubResumeModel subModel;

    public ResumeInfoItemClickListener(ResumeInfoAdapter.ResumeInfoViewHolder adapter, ResumeModel.SubResumeModel subModel) {
        this.adapter = adapter;
        this.subModel = subModel;
    }

    @Override
    public final void onClick(View v) {
        ResumeInfoAdapter.ResumeInfoViewHolder holder = adapter;
        ResumeModel.SubResumeModel subModel = this.subModel;
        ResumeInfoAdapter.startEditActivity(holder.adapter, subModel.type, subModel.name, subModel);
    }
}
