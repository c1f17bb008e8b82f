/*
 * A LinearLayout that fills itself with the children of the address_linkage layout resource when
 * built with attributes, as from XML, and adds no behaviour of its own.
 */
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
        // Passing this as root attaches the inflated hierarchy as children of this layout.
        View.inflate(context,R.layout.address_linkage,this);
    }

    public AddressLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // This constructor and the two-argument one inflate the address_linkage layout; the
        // one-argument constructor leaves the view empty.
        View.inflate(context,R.layout.address_linkage,this);
    }
}
