/*
 * Lists an ECU's monitored signals by name, LID and unit. initView sets up the list adapter.
 * initData reads the stored RxMntSig rows for the ECU code; when there are none and CMainControl
 * has signals loaded, it builds and saves them first. It then maps every row to a Ckv for display.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.Ckv;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.ecu.ReadDataAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.db.bean.RxMntSig;
import com.xuexiang.xui.utils.WidgetUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The signal table of the ECU: kept in the RxMntSig table, filled from CMainControl.m_RxMntSigList
 * the first time the ECU's signals are shown, one row per signal with its LID and unit.
 */
public class SigConfigActivity extends BaseActivity {

    @BindView(R.id.sigConfigRecyclerView)
    public RecyclerView recyclerView;
    public ReadDataAdapter adapter;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_sig_config;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(recyclerView);
        adapter = new ReadDataAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * ecuCode and ecuType are set from intent extras by SigConfigActivity$$ARouter$$Autowired.
     */
    int ecuCode;
    String ecuType;
    @Override
    protected void initData() {
        Log.d(TAG, ecuCode + "");
        Log.d(TAG, ecuType + "");
        // Rows are looked up by ecuCode alone; ecuType is stored on each row but not used in the
        // query.
        List<RxMntSig> rows = LitePal.where("ecuCode = ?", String.valueOf(ecuCode)).find(RxMntSig.class);
        // Rows are built only when none are stored for this code, so later visits show the saved
        // rows even if CMainControl's list has changed.
        if (rows.isEmpty() && CMainControl.m_RxMntSigList!=null){
            for (int i=0;i<CMainControl.m_RxMntSigList.length;i++){
                CDiagMntSignal cDiagMntSignal = CMainControl.m_RxMntSigList[i];
                Log.d(TAG, "cDiagMntSignal" + i + " " + cDiagMntSignal.SubSigList[0].sName);
                // Only the first sub-signal of each signal is stored, alongside the signal's
                // nSubSigCnt.
                CDiagMntSubSignal sub = cDiagMntSignal.SubSigList[0];
                RxMntSig row = new RxMntSig();
                row.setEcuCode(ecuCode);
                row.setEcuType(ecuType);
                row.setnLid(cDiagMntSignal.nLid);
                row.setnSubSigCnt(cDiagMntSignal.nSubSigCnt);
                row.setsName(sub.sName);
                row.seteName(sub.eName);
                row.setsUnit(sub.sUnit);
                row.setnBitOffset(sub.nBitOffset);
                row.setnBitLength(sub.nBitLength);
                row.setDbLinearFactor(sub.dbLinearFactor);
                row.setDbLinearOffset(sub.dbLinearOffset);
                row.setnDataType(sub.nDataType);
                // Enum values are kept as JSON text in a single column.
                row.setEnumValueJson(JSON.toJSONString(sub.enumValue));
                rows.add(row);
            }
            LitePal.saveAll(rows);
        }
        List<Ckv> list = new ArrayList<>();
        for (RxMntSig row : rows) {
            // The LID is shown as at least two uppercase hex digits, e.g. nLid 26 becomes "LID
            // 0x1A ".
            list.add(new Ckv(row.getsName(), String.format("LID 0x%02X ", row.getnLid()), row.getsUnit()));
        }
        adapter.refresh(list);

    }

    @Override
    public void widgetClick(View v) {

    }
}
