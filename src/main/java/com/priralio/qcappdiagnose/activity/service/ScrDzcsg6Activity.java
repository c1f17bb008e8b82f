/*
 * Supplies only the activity_scr_dzcs layout to BaseActivity. Every setup hook and the click
 * handler are empty, so the screen shows the layout with no code-driven behavior.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

public class ScrDzcsg6Activity extends BaseActivity {


    @Override
    public int setLayout() {
        return R.layout.activity_scr_dzcs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void widgetClick(View v) {
    }
}
