/*
 * Screen that only supplies its layout to BaseActivity; every hook is left empty, so it has no
 * title, data or events of its own.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

public class Edc17c63dpfActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_edc17c63dpf;
    }

    @Override
    protected void initEvents() {

    }
}
