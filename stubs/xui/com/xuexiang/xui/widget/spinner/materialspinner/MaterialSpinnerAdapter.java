// Stand-in for XUI's MaterialSpinnerAdapter: the list adapter of a MaterialSpinner, one text row
// per item.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpinnerAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        mContext = context;
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The text shown for the item at position.
     */
    public String getItemText(int position) {
        return String.valueOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(0xFF333333);
        }
        view.setText(getItemText(position));
        return view;
    }
}
