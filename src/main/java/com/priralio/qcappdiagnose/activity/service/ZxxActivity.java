/*
 * Runs an ECU self-learn routine chosen by funcName on a flash object picked by ecuType, and lists
 * messages that arrive as ZxxEvent. initData builds the flash object and an empty list adapter.
 * Pressing start clears the list, calls beforeRequestStatus on the button and loading view, and
 * runs the routine on a pool thread. When the routine returns, afterRequestStatus runs on the UI
 * thread. Events reach onZxxEvent only while the activity is registered with EventBus, which
 * initEvents does and onDestroy undoes.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.bean.ZxxEvent;
import com.priralio.diag.FlashEDC17C81GLDPF;
import com.priralio.diag.FlashEDC17C878DPF;
import com.priralio.ecu.EcuFlash;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.zxx.ZxxAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZxxActivity extends BaseActivity {

    @Autowired
    int ecuCode;
    @Autowired
    String ecuType;
    @Autowired
    String funcName;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.startZxx)
    SuperButton startZxx;

    @BindView(R.id.zxxRecycleView)
    RecyclerView recyclerView;

    /**
     * datas is the list handed to adapter, and startZxx clears it in place.
     */
    ZxxAdapter adapter;
    List<String> datas;

    /**
     * Stays null when ecuType is neither c878 nor c81gl. The self-learn tasks then send nothing
     * and only restore the button.
     */
    EcuFlash ecuFlash;

    FlashEDC17C81GLDPF flashEDC17C81GLDPF;

    @BindView(R.id.loading)
    public MiniLoadingView loading;

    @Override
    protected void initTitle() {
        toolbarTitle.setText(funcName);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initFlashEcu();
        datas = new ArrayList<>();
        adapter = new ZxxAdapter(datas, R.layout.zxx_item);
        WidgetUtils.initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void initFlashEcu() {
        // ecuType must be non-null, because a switch on a null String throws NullPointerException.
        switch (ecuType) {
            case "c878":
                ecuFlash = new FlashEDC17C878DPF();
                break;
            case "c81gl":
                ecuFlash = new FlashEDC17C81GLDPF();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {
        EventBus.getDefault().register(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zxx;
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.startZxx)
    public void startZxx() {
        // The shared list is cleared before each run, so messages from an earlier run leave the
        // screen.
        datas.clear();
        adapter.notifyDataSetChanged();
        adapter.refresh(datas);
        // Only the two listed function names start a routine. Any other funcName just leaves the
        // list empty.
        switch (funcName) {
            case "EGR阀自学习":
                egrfZxx();
                break;
            case "TVA阀自学习":
                tvafZxx();
                break;
            default:
                break;
        }
    }

    private void egrfZxx() {
        // Runs on the UI thread before the blocking routine is queued. The matching
        // afterRequestStatus is posted back with runOnUiThread because the task runs on a pool
        // thread.
        beforeRequestStatus(startZxx, loading);
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // A null ecuFlash, or any other type, matches neither instanceof test, so the task
                // goes straight to restoring the button.
                if (ecuFlash instanceof FlashEDC17C878DPF) ((FlashEDC17C878DPF) ecuFlash).EGRSelfLearn();
                else if (ecuFlash instanceof FlashEDC17C81GLDPF)
                    ((FlashEDC17C81GLDPF) ecuFlash).EGRSelfLearn();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        afterRequestStatus(startZxx, loading);
                    }
                });
            }
        });
    }

    private void tvafZxx() {
        beforeRequestStatus(startZxx, loading);
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Same dispatch as egrfZxx, but it calls the TVA routine.
                if (ecuFlash instanceof FlashEDC17C878DPF) ((FlashEDC17C878DPF) ecuFlash).TVASelfLearn();
                else if (ecuFlash instanceof FlashEDC17C81GLDPF)
                    ((FlashEDC17C81GLDPF) ecuFlash).TVASelfLearn();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        afterRequestStatus(startZxx, loading);
                    }
                });
            }
        });
    }

    /**
     * Because the subscription is sticky, the last ZxxEvent posted before registration is also
     * delivered on register. MAIN runs the handler on the UI thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onZxxEvent(ZxxEvent event) {
        Log.d(TAG, event.getData());
        adapter.load(event.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity and its adapter.
        EventBus.getDefault().unregister(this);
        if(flashEDC17C81GLDPF != null) flashEDC17C81GLDPF.ExitService();
    }
}
