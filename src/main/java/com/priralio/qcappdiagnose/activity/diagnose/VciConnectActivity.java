/*
 * Screen with the activity_vci_connect layout and a toolbar titled from R.string.vciConnect; its
 * data, event and view setup hooks and its click handler do nothing.
 */
package com.priralio.qcappdiagnose.activity.diagnose;

import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

public class VciConnectActivity extends BaseActivity {

    /**
     * Public so VciConnectActivity$$ARouter$$Autowired can assign key1 and key2 directly from the
     * intent extras.
     */
    public long key1;
    public String key2;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 此页面显示Toolbar
     */
    @Override
    protected void initTitle() {
        toolbar.setTitle(R.string.vciConnect);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_vci_connect;
    }

    @Override
    public void widgetClick(View v) {
    }
}
