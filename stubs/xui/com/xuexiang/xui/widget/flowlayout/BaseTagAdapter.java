// Stand-in for XUI's BaseTagAdapter: the adapter of a FlowTagLayout, one tag view per item,
// whose subclasses give the tag layout (getLayoutId), make a holder for it (newViewHolder) and
// fill it (convert); it also keeps which tags are selected.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter<T, H> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mSelectedPositions = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract int getLayoutId();

    protected abstract void convert(H holder, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Appends the tags.
     */
    public void addTags(List<T> tags) {
        if (tags != null) {
            mData.addAll(tags);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all tags (and clears the selection).
     */
    public void clearAndAddTags(List<T> tags) {
        mData.clear();
        mSelectedPositions.clear();
        addTags(tags);
    }

    /**
     * Selects exactly these positions; the layout shows them checked. The tag-select listener is
     * not told.
     */
    public void setSelectedPositions(int... positions) {
        mSelectedPositions.clear();
        for (int position : positions) {
            if (position >= 0 && position < mData.size()) {
                mSelectedPositions.add(position);
            }
        }
        notifyDataSetChanged();
    }

    List<Integer> getSelectedPositions() {
        return mSelectedPositions;
    }
}
