package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served): a list of items shown through
 * BaseViewHolder, with the members the tree calls under both of their spellings. A click on a row
 * reports its position to whichever click-listener field is set. A list added to an empty adapter
 * becomes its list, so that the caller's later changes to that list show on the next notify (the
 * screens edit their model's list and then notify); clear lets go of it.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /** The items; {@link #items} is the same list. */
    public List<T> a = new ArrayList<>();
    public List<T> items = a;
    /** Header views: none are added, the list is counted. */
    public final List<Object> b = new ArrayList<>();
    public final Object e = new Object();
    public boolean f = true;
    public Context g;
    public OnItemClickListener itemClickListener;
    public OnItemClickListener d;
    public OnItemClickListener onItemClick;

    public RecyclerArrayAdapter(Context context) {
        g = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseViewHolder b(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("the adapter creates no holder");
    }

    @SuppressWarnings("unchecked")
    public void a(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int h(int position) {
        return 0;
    }

    public T getItem(int position) {
        return a.get(position);
    }

    @SuppressWarnings("unchecked")
    public void addAll(Collection<? extends T> collection) {
        if (a.isEmpty() && collection instanceof List) {
            a = (List<T>) collection;
            items = a;
        } else if (collection != null) {
            a.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void c(Collection<? extends T> collection) {
        addAll(collection);
    }

    public void i(T item) {
        a.add(item);
        notifyDataSetChanged();
    }

    public void j(int position, T item) {
        a.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        a = new ArrayList<>();
        items = a;
        notifyDataSetChanged();
    }

    public void d() {
        clear();
    }

    public void setData(List<T> list) {
        clear();
        addAll(list);
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            OnItemClickListener listener = itemClickListener != null ? itemClickListener : d != null ? d : onItemClick;
            int at = holder.getBindingAdapterPosition() - b.size();
            if (listener != null && at >= 0) {
                listener.onItemClick(at);
            }
        });
        a(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return h(position);
    }

    @Override
    public int getItemCount() {
        return a.size();
    }
}
