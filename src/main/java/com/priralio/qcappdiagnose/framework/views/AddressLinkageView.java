package com.priralio.qcappdiagnose.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.priralio.qcappdiagnose.R;

public class AddressLinkageView extends LinearLayout {
    private static final String TAG = AddressLinkageView.class.getSimpleName();

    public AddressLinkageView(Context context) {
        super(context);
    }

    public AddressLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // Only this constructor inflates the address_linkage layout; the one- and two-argument
        // constructors leave the view empty.
        View.inflate(context,R.layout.address_linkage,this);
    }
}
