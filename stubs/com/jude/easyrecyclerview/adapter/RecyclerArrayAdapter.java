package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served): a list of items shown through
 * BaseViewHolder, with the members the tree calls. A click on a row reports its position to the
 * click listener when one is set. A list added to an empty adapter becomes its list, so that the
 * caller's later changes to that list show on the next notify (the screens edit their model's list
 * and then notify); clear lets go of it.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> items = new ArrayList<>();
    /** Header views: none are added, the list is counted. */
    public final List<Object> headers = new ArrayList<>();
    public final Object lock = new Object();
    /**
     * Nothing here reads this field or synchronizes on lock: add, addAll, update and clear always
     * notify, while the library skips the notify when this is false.
     */
    public boolean notifyOnChange = true;
    private final Context context;
    public OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context getContext() {
        return context;
    }

    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The library declares this abstract; here it throws, so every adapter that is shown must
        // override it.
        throw new IllegalStateException("the adapter creates no holder");
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @SuppressWarnings("unchecked")
    public void addAll(Collection<? extends T> collection) {
        if (items.isEmpty() && collection instanceof List) {
            items = (List<T>) collection;
        } else if (collection != null) {
            items.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void update(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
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
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition() - headers.size();
            if (itemClickListener != null && at >= 0) {
                itemClickListener.onItemClick(at);
            }
        });
        OnBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        // Headers are not counted, unlike the library, whose count adds its header and footer
        // views; with none ever added, the two give the same number.
        return items.size();
    }
}
