/*
 * A screen that only inflates activity_start_ecu_flash; its title, view, event, data and click
 * hooks are all empty, so nothing in the layout gets behaviour here.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

public class StartEcuFlashActivity extends BaseActivity {
    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_start_ecu_flash;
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
    public void widgetClick(View v) {

    }
}
