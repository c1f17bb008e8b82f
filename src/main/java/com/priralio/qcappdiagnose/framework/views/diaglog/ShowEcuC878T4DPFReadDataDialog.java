/*
 * Shows a list of Ckv readings in a centred dialog. When built with a FlashC878T4DPF, it polls
 * that object's Flow_ReadData on a Timer thread and posts each result to the main thread for the
 * adapter. When built with a list, it shows that list once. The timer and its task are static, so
 * all instances share them and a new poll cancels any earlier one. Polling stops when the close
 * button is pressed, which also calls ExitService, or when the window is detached.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.Ckv;
import com.priralio.diag.FlashC878T4DPF;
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

public class ShowEcuC878T4DPFReadDataDialog extends Dialog {
    private Context context;
    public SuperButton btnClose;
    private RecyclerView mRecyclerView;
    public ReadDataAdapter adapter;
    /**
     * Static, so only one poll can run at a time in the process, whichever dialog started it.
     */
    private static Timer timer = null;
    private static TimerTask timerTask = null;
    private FlashC878T4DPF dpf;
    private List<Ckv> datas;

    /**
     * Constructors that take neither dpf nor datas show an empty list.
     */
    public ShowEcuC878T4DPFReadDataDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShowEcuC878T4DPFReadDataDialog(Context context, int themeResId,FlashC878T4DPF dpf) {
        super(context, themeResId);
        this.context = context;
        this.dpf = dpf;
    }


    public ShowEcuC878T4DPFReadDataDialog(Context context, int themeResId,List<Ckv> datas) {
        super(context, themeResId);
        this.context = context;
        this.datas = datas;
    }

    public ShowEcuC878T4DPFReadDataDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.ecu_readdata_dialog,null);
        setContentView(view);
        // With back and outside taps disabled, the close button is the only way out. Polling also
        // stops when the dialog's window is removed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //得到加载view
        btnClose = view.findViewById(R.id.btn_close);
        mRecyclerView = view.findViewById(R.id.ecuReadDataRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ReadDataAdapter();
        mRecyclerView.setAdapter(adapter);
        //关闭按钮：停止定时读取并退出服务
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling is stopped before ExitService so no new read is scheduled after the
                // service ends; cancelling does not interrupt a read that is already running.
                if (timer != null) {
                    timer.cancel();
                }
                if (timerTask != null) {
                    timerTask.cancel();
                }
                if (dpf != null) {
                    dpf.ExitService();
                }
                dismiss();
            }
        });

        //获得dialog的window窗口
        Window window = getWindow();
        //屏幕的宽度
        float width = RxDeviceTool.getScreenWidth(context);

        // For example, a 1080 x 1920 screen gives a 1020 x 1280 dialog.
        float height = RxDeviceTool.getScreenHeight(context);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //对话框位置在窗口中心
        lp.gravity = Gravity.CENTER;
        //宽度为屏幕宽度减60
        lp.width = (int) (width-60f);
        //高度为屏幕高度的三分之二
        lp.height = (int) (height/3f*2f);
        //设置窗口属性
         window.setAttributes(lp);
        // The first read starts immediately and then repeats every 2000 ms until the close button
        // is pressed or the window is removed.
        if (dpf != null) {
            readData(2000);
        } else {
            adapter.refresh(datas == null ? new ArrayList<>() : datas);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling without calling ExitService, which only the close button does.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }


    /**
     * Cancels any earlier timer and task first. A cancelled Timer cannot be scheduled again, so
     * each call makes a new one.
     */
    private void readData(long milliseconds){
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
                // Runs on the timer's background thread, so the adapter is touched only inside the
                // main-thread runnable; a null result clears the list.
                List<Ckv> ckvs = dpf.Flow_ReadData();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh(ckvs == null ? new ArrayList<>() : ckvs);
                    }
                });
            }
        };
        // Timer.schedule with a period uses a fixed delay, so a slow read pushes the next one back
        // instead of causing reads to bunch up.
        timer.schedule(timerTask,0,milliseconds);
    }
}
