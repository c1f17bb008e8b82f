// Stand-in for XUI's TimePickerView: a bottom dialog with a date picker starting on today;
// confirming hands the picked date (today's time of day kept) to the OnTimeSelectListener.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener mListener;
    private final TimePickerType mType;
    private final Calendar mSelected = Calendar.getInstance();
    private DatePicker mDatePicker;

    public TimePickerView(Context context, CharSequence title, OnTimeSelectListener listener, TimePickerType type) {
        super(context, title);
        mListener = listener;
        mType = type;
    }

    @Override
    protected View createBody() {
        // DATE, the only type, offers year, month and day.
        mDatePicker = new DatePicker(mContext);
        mDatePicker.init(mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH),
                mSelected.get(Calendar.DAY_OF_MONTH), null);
        return mDatePicker;
    }

    @Override
    protected boolean onConfirm(View confirmButton) {
        mSelected.setTimeInMillis(System.currentTimeMillis());
        mSelected.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mListener != null) {
            mListener.onTimeSelected(mSelected.getTime(), confirmButton);
        }
        return false;
    }
}
