/*
 * Vertical, three-column grid layout manager that reports it cannot scroll vertically, so its
 * RecyclerView does not scroll vertically on its own.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {

    public NonScrollGridLayoutManager(Context context) {
        super(context, 3, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
