package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.Ckv;
import com.priralio.constant.FileUtils;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.ecu.ReadDataAdapter;
import com.priralio.qcappdiagnose.adapter.signalsConfig.Signal;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowSignalsConfigDialog;
import com.xuexiang.xui.utils.WidgetUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 读数据: the live values of the chosen signals of the ECU the hub started, read every second
 * through EcuOperation.readData, and written to a data-stream file while recording is on.
 */
public class ReadDataActivity extends BaseActivity {
    /**
     * Signals read at first; ShowSignalsConfigDialog lets the user choose 1 to 15.
     */
    private static final int MAX_SIGN = 15;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ReadDataAdapter adapter;
    /**
     * Filled from the "ecuCode", "ecuType" and "funcName" extras by
     * ReadDataActivity$$ARouter$$Autowired.
     */
    int ecuCode;
    String ecuType;
    String funcName;
    /**
     * One per entry of CMainControl.m_RxMntSigList, in its order.
     */
    public List<Signal> signals = new ArrayList<>();
    /**
     * The data-stream file being written, null while recording is off.
     */
    public File recordFile;
    private boolean headWritten;

    @Override
    public int setLayout() {
        return R.layout.activity_read_data;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(recyclerView);
        adapter = new ReadDataAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        for (CDiagMntSignal cDiagMntSignal : CMainControl.m_RxMntSigList) {
            signals.add(new Signal(cDiagMntSignal.SubSigList[0].sName, signals.size() < MAX_SIGN));
        }
        chooseSignals(signals);
        startReadData();
    }

    @Override
    protected void initEvents() {
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.signalConfig:
                    showSignalsConfig();
                    break;
                case R.id.record:
                    switchRecord(item);
                    break;
                case R.id.dataStreamFiles:
                    ARouter.getInstance().build("/data/stream/file/list").navigation();
                    break;
                case R.id.signalTable:
                    ARouter.getInstance().build("/base/diagnose/sigconfig")
                            .withInt("ecuCode", ecuCode)
                            .withString("ecuType", ecuType)
                            .navigation();
                    break;
            }
            return true;
        });
    }

    @Override
    public void widgetClick(View v) {
    }

    private void startReadData() {
        EcuOperation.readData(this, ecuCode, ecuType, 1000, dataList -> {
            adapter.refresh(dataList);
            record(dataList);
        });
    }

    /**
     * The ECU reads only the chosen signals from now on.
     */
    private void chooseSignals(List<Signal> chosen) {
        List<CDiagMntSignal> list = new ArrayList<>();
        for (Signal signal : chosen) {
            if (signal.isSelect()) {
                list.add(CMainControl.m_RxMntSigList[signals.indexOf(signal)]);
            }
        }
        CMainControl.getEcu().setM_RxMntSigList(list.toArray(new CDiagMntSignal[0]));
        headWritten = false;
    }

    /**
     * Reading pauses while the dialog is open, so the ECU's list is not changed under a read.
     */
    private void showSignalsConfig() {
        EcuOperation.stopReadData(ret -> Log.d(TAG, "stopReadData " + ret));
        ShowSignalsConfigDialog dialog = new ShowSignalsConfigDialog(this, R.style.NoticeDialog, signals);
        dialog.setResultCallBack(this::chooseSignals);
        dialog.setOnDismissListener(d -> startReadData());
        dialog.show();
    }

    private void switchRecord(MenuItem item) {
        if (recordFile == null) {
            String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            recordFile = FileUtils.makeFilePath(FileUtils.dataStreamSavePaht, ecuCode + "_" + time + ".csv");
            headWritten = false;
            item.setTitle(R.string.live_stop_record);
        } else {
            recordFile = null;
            item.setTitle(R.string.live_start_record);
        }
    }

    /**
     * One line per reading: the time, then each value with its unit; a line of names first and
     * again after the signals change.
     */
    private void record(List<Ckv> dataList) {
        if (recordFile == null || dataList.isEmpty()) {
            return;
        }
        StringBuilder head = new StringBuilder("时间");
        StringBuilder line = new StringBuilder(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()));
        for (Ckv ckv : dataList) {
            head.append(',').append(ckv.getName());
            line.append(',').append(ckv.getValue()).append(ckv.getUnit());
        }
        try {
            if (!headWritten) {
                FileUtils.writeFile(recordFile, head.toString());
                headWritten = true;
            }
            FileUtils.writeFile(recordFile, line.toString());
        } catch (IOException e) {
            Log.e(TAG, "record " + recordFile, e);
            recordFile = null;
            toolbar.getMenu().findItem(R.id.record).setTitle(R.string.live_start_record);
            Toast.makeText(this, "记录失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        EcuOperation.stopReadData(ret -> Log.d(TAG, "stopReadData " + ret));
        super.onDestroy();
    }
}
