package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: each item is inflated from layoutId and bound by the subclass in
 * onBindViewHolder(holder, model, position). refresh replaces the list, loadMore appends to it,
 * load appends one item.
 * The item click listener may be set or replaced at any time; a click reaches the one set last.
 */
public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    protected final List<T> mList;
    private SmartViewHolder.OnItemClickListener mListener;

    public SmartRecyclerAdapter(int layoutId) {
        this(new ArrayList<T>(), layoutId, null);
    }

    public SmartRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(collection, layoutId, null);
    }

    public SmartRecyclerAdapter(Collection<T> collection, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        this.mLayoutId = layoutId;
        this.mList = new ArrayList<>(collection);
        this.mListener = listener;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, (v, position) -> {
            if (mListener != null) {
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * The row for position as a plain View (for list views): a new one, or contentView re-bound.
     */
    public View getView(int position, View contentView, ViewGroup parent) {
        SmartViewHolder holder;
        if (contentView != null && contentView.getTag() instanceof SmartViewHolder) {
            holder = (SmartViewHolder) contentView.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        }
        onBindViewHolder(holder, mList.get(position), position);
        return holder.itemView;
    }

    public List<T> getListData() {
        return mList;
    }

    public SmartRecyclerAdapter<T> setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public SmartRecyclerAdapter<T> refresh(Collection<? extends T> collection) {
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public SmartRecyclerAdapter<T> loadMore(Collection<? extends T> collection) {
        mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public SmartRecyclerAdapter<T> load(T model) {
        mList.add(model);
        notifyItemInserted(mList.size() - 1);
        return this;
    }

    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}
