/*
 * Opens NewResumeAct for a tapped row of MainAct's list and passes the tapped position, unchanged,
 * as the int extra "pos". The receiving screen must read that same key.
 */
package app.listeners;

import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalterel.resumemaker.act.MainAct;
import com.dalterel.resumemaker.act.NewResumeAct;

public final class MainActItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    public final MainAct activity;

    public MainActItemClickListener(MainAct act) {
        this.activity = act;
    }

    @Override // com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener
    public final void onItemClick(int position) {
        this.activity.startActivity(new Intent(this.activity, NewResumeAct.class).putExtra("pos", position));
    }
}
