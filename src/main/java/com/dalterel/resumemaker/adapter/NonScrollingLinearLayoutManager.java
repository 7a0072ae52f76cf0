package com.dalterel.resumemaker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public NonScrollingLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Returning false keeps this list from scrolling vertically by itself, so it does not consume
     * vertical drags.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
