// Stand-in for XUI's MaterialSpinner: a text field showing the selected item; a tap opens a
// drop-down list of the items, and picking one selects it and tells the listener. A layout may
// give the items as app:ms_entries (a string array).
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.Arrays;
import java.util.List;

public class MaterialSpinner extends AppCompatTextView {

    private MaterialSpinnerAdapter<?> mAdapter;
    @SuppressWarnings("rawtypes")
    private OnItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        setOnClickListener(v -> showList());
        int entries = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "ms_entries", 0);
        if (entries != 0) {
            setItems(Arrays.asList(context.getResources().getTextArray(entries)));
        }
    }

    /**
     * Replaces the items and selects the first one (without telling the listener).
     */
    public <T> void setItems(List<T> items) {
        mAdapter = new MaterialSpinnerAdapter<>(getContext(), items);
        setText(mAdapter.getCount() > 0 ? mAdapter.getItemText(0) : "");
    }

    /**
     * Shows the item at this position as selected (without telling the listener).
     */
    public void setSelectedIndex(int position) {
        setText(mAdapter.getItemText(position));
    }

    public <T> void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    private void showList() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setAdapter(mAdapter);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked")
            OnItemSelectedListener<Object> listener = mListener;
            setText(mAdapter.getItemText(position));
            mPopup.dismiss();
            if (listener != null) {
                listener.onItemSelected(this, position, id, mAdapter.getItem(position));
            }
        });
        mPopup.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
