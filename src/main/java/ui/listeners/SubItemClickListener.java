/*
 * Opens the edit activity for one nested entry of a resume section when an item in the section's
 * nested list is clicked. The clicked position selects the entry from the section's
 * subSubResumeModels, while type and name come from the enclosing section.
 */
package ui.listeners;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.adapter.ResumeInfoAdapter;
import com.dalterel.resumemaker.model.ResumeModel;

public final class SubItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
  public final ResumeInfoAdapter.ResumeInfoNestedViewHolder adapter;
  public final ResumeModel.SubResumeModel subModel;

  public SubItemClickListener(ResumeInfoAdapter.ResumeInfoNestedViewHolder adapter, ResumeModel.SubResumeModel subModel) {
    this.adapter = adapter;
    this.subModel = subModel;
  }

  @Override
  public final void onItemClick(int position) {
    ResumeInfoAdapter.ResumeInfoNestedViewHolder holder = adapter;
    ResumeModel.SubResumeModel subModel = this.subModel;
    ResumeInfoAdapter.startEditActivity(holder.adapter, subModel.type, subModel.name, subModel.subSubResumeModels.get(position));
  }
}
