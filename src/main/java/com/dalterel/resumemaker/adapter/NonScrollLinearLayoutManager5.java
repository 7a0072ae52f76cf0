/*
 * Linear layout manager fixed to vertical, non-reversed order; canScrollVertically returns false,
 * so the attached RecyclerView does not scroll vertically by itself.
 */
package com.dalterel.resumemaker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NonScrollLinearLayoutManager5 extends LinearLayoutManager {

    public NonScrollLinearLayoutManager5(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
