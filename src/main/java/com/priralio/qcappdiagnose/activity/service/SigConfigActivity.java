package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.bean.CDiagMntSignal;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

/**
 * So far this screen only logs its intent extras and the monitored signal list.
 */
public class SigConfigActivity extends BaseActivity {

    @BindView(R.id.sigConfigRecyclerView)
    public RecyclerView recyclerView;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_sig_config;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Both fields are filled from the intent by the ARouter injector. They are not private so the
     * injector can write them.
     */
    int ecuCode;
    String ecuType;
    @Override
    protected void initData() {
        Log.d(TAG, ecuCode + "");
        Log.d(TAG, ecuType + "");
        if (CMainControl.m_RxMntSigList!=null){
            for (int i=0;i<CMainControl.m_RxMntSigList.length;i++){
                CDiagMntSignal cDiagMntSignal = CMainControl.m_RxMntSigList[i];
                // Assumes every entry is non-null and has at least one sub-signal; otherwise this
                // line throws.
                Log.d(TAG, "cDiagMntSignal" + i + " " + cDiagMntSignal.SubSigList[0].sName);
            }

        }

    }

    @Override
    public void widgetClick(View v) {

    }
}
