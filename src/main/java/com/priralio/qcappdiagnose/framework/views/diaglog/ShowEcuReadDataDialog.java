/*
 * Shows a centered dialog that lists Ckv rows. The rows come either from a fixed list given at
 * construction or from a FlashEDC17C878DPF polled every 2 seconds. Polling uses a static Timer and
 * TimerTask, so starting a poll in any instance cancels the previous one. Both are cancelled by
 * the close button and when the window detaches. Rows read on the timer thread are posted to the
 * main thread before the adapter is refreshed, and closing through the button also calls
 * ExitService on the dpf.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.Ckv;
import com.priralio.diag.FlashEDC17C878DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.ecu.ReadDataAdapter;
import com.priralio.util.UiThreadUtils;
import com.tamsiree.rxkit.RxDeviceTool;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShowEcuReadDataDialog extends Dialog {

    private List<Ckv> datas;

    private Context context;

    private RecyclerView mRecyclerView;

    public ReadDataAdapter adapter;

    private FlashEDC17C878DPF dpf;

    /**
     * Static, so these are shared by every instance rather than owned by one dialog.
     */
    private static Timer timer;
    private static TimerTask timerTask;

    public SuperButton btnClose;


    public ShowEcuReadDataDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Supplying a dpf selects polling mode in onCreate.
     */
    public ShowEcuReadDataDialog(@NonNull Context context, int themeResId,FlashEDC17C878DPF dpf) {
        super(context, themeResId);
        this.context = context;
        this.dpf = dpf;
    }

    /**
     * Supplying a list selects fixed-list mode; a null list is shown as empty.
     */
    public ShowEcuReadDataDialog(@NonNull Context context, int themeResId,List<Ckv> datas) {
        super(context, themeResId);
        this.context = context;
        this.datas = datas;
    }

    public ShowEcuReadDataDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.ecu_readdata_dialog, null);

        setContentView(view);

        setCanceledOnTouchOutside(false);
        // Back and outside touches are blocked, so closing goes through btnClose, which stops the
        // timer. Removing the window stops it too.
        setCancelable(false);

        btnClose = view.findViewById(R.id.btn_close);
        mRecyclerView = view.findViewById(R.id.ecuReadDataRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        adapter = new ReadDataAdapter();
        mRecyclerView.setAdapter(adapter);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both are cancelled before ExitService, so no further ReadData is scheduled after
                // the service exits.
                if (timer != null){
                    timer.cancel();
                }

                if (timerTask != null){
                    timerTask.cancel();
                }


                if (dpf != null){
                    dpf.ExitService();
                }

                ShowEcuReadDataDialog.this.dismiss();
            }
        });

        Window mWindow = getWindow();

        // 获取屏幕宽、高用
        int display_width = RxDeviceTool.getScreenWidth(context);
        int display_height = RxDeviceTool.getScreenHeight(context);

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = display_width - 60; // dialog宽度为屏幕宽度减60
        // Two thirds of the screen height; for example, 1920 gives 1280.
        lp.height = (int) (display_height / 3.0f * 2.0f);
        mWindow.setAttributes(lp);

        if (dpf != null){
            // The first read runs immediately, then repeats every 2000 ms.
            readData(2000);
        } else {
            adapter.refresh(datas == null ? new ArrayList<>() : datas);
        }
    }


    /**
     * The parameter is the repeat period; the initial delay is always zero. Any earlier timer is
     * cancelled before a new one is created.
     */
    private void readData(long delay) {

        if (timer != null){
            timer.cancel();
        }

        if (timerTask != null){
            timerTask.cancel();
        }


        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {

                // ReadData runs on the Timer's own thread; a null result is replaced with an empty
                // list before the adapter sees it.
                List<Ckv> ckvList = dpf.ReadData();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {

                        List<Ckv> data = ckvList;
                        if(data == null){
                            data = new ArrayList<>();
                        }

                        adapter.refresh(data);
                    }
                });
            }
        };

        // Fixed-delay scheduling, so each read starts a period after the previous one ran, and
        // slow reads never overlap.
        timer.schedule(timerTask, 0, delay);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the fields as well as cancelling means a later close or poll start finds
        // nothing left to cancel.
        super.onDetachedFromWindow();

        if (timer != null){
            timer.cancel();
            timer = null;
        }

        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }
}
