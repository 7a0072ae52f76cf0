package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for EasyRecyclerView's BaseViewHolder (not served). The tree calls its members under
 * two spellings: b/$ find a view, c/getContext give the context, d/setData bind an item.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(int id) {
        return (V) itemView.findViewById(id);
    }

    public <V extends View> V b(int id) {
        return $(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Context c() {
        return getContext();
    }

    public void setData(M data) {
        d(data);
    }

    public void d(M data) {
    }
}
