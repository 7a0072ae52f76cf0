/*
 * Same behaviour as NoVerticalScrollLayoutManager: a vertical, non-reversed LinearLayoutManager
 * that reports it cannot scroll vertically, so its RecyclerView stays still on vertical drags.
 */
package app.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoVerticalScrollLayoutManagerAlt extends LinearLayoutManager {
    public NoVerticalScrollLayoutManagerAlt(Context context) {
        super(context, 1, false);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final boolean canScrollVertically() {
        return false;
    }
}
