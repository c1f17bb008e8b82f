// Stand-in for XUI's OptionsPickerView: a bottom dialog with one wheel of the items given to
// setPicker; confirming hands the picked index to the OnOptionsSelectListener.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private T[] mItems;
    private int mSelectOption;
    private NumberPicker mWheel;

    public OptionsPickerView(android.content.Context context, CharSequence title,
                             OnOptionsSelectListener listener, int selectOption) {
        super(context, title);
        mListener = listener;
        mSelectOption = selectOption;
    }

    /**
     * The items of the wheel, shown by their text.
     */
    public void setPicker(T[] items) {
        mItems = items;
    }

    /**
     * The index the wheel starts on.
     */
    public void setSelectOptions(int option) {
        mSelectOption = option;
    }

    @Override
    protected View createBody() {
        mWheel = new NumberPicker(mContext);
        mWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setWrapSelectorWheel(false);
        int count = mItems == null ? 0 : mItems.length;
        if (count > 0) {
            String[] texts = new String[count];
            for (int i = 0; i < count; i++) {
                texts[i] = String.valueOf(mItems[i]);
            }
            mWheel.setMinValue(0);
            mWheel.setMaxValue(count - 1);
            mWheel.setDisplayedValues(texts);
            mWheel.setValue(Math.max(0, Math.min(count - 1, mSelectOption)));
        }
        return mWheel;
    }

    @Override
    protected boolean onConfirm(View confirmButton) {
        if (mItems == null || mItems.length == 0) {
            return false;
        }
        mSelectOption = mWheel.getValue();
        return mListener != null && mListener.onOptionsSelect(confirmButton, mSelectOption, 0, 0);
    }
}
