/*
 * Shows a centered dialog that lists signals from the collection given to the three-argument
 * constructor, lets the user tick them through SignalsAdapter, and on save returns the ticked ones
 * through CallBack. onCreate builds the view and sizes the window. onClick either closes without a
 * result, or checks that the selection count lies between 1 and MAX_SIGN before dismissing and
 * delivering it. setResultCallBack must be called before save is tapped, because the callback is
 * invoked without a null check.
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
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.signalsConfig.Signal;
import com.priralio.qcappdiagnose.adapter.signalsConfig.SignalsAdapter;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.tamsiree.rxkit.RxDeviceTool;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShowSignalsConfigDialog extends Dialog implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SignalsAdapter adapter;
    private Context context;
    private TextView close;
    public CallBack callBack;
    /**
     * Only the three-argument constructor sets this. With the other constructors it stays null,
     * the adapter receives null, and save reports that nothing is selected.
     */
    private List<Signal> collection;
    /**
     * Upper bound on how many signals may be saved at once. For example, 16 ticked signals are
     * rejected with a toast and the dialog stays open.
     */
    private static final int MAX_SIGN = 15;

    /**
     * Reused across saves and cleared at the start of each one. A caller that keeps the list
     * passed to result will see it emptied and refilled on the next save.
     */
    private List<Signal> configs = new ArrayList<>();
    private TextView saveConfig;

    public ShowSignalsConfigDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShowSignalsConfigDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ShowSignalsConfigDialog(Context context,int theme,List<Signal> collection) {
        super(context,theme);
        this.context = context;
        this.collection = collection;
    }

    public ShowSignalsConfigDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.signal_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);//触摸Dialog外是否退出
        setCancelable(false);//Dialog是否可取消

        mRecyclerView = view.findViewById(R.id.signalRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        adapter = new SignalsAdapter(context, collection);
        mRecyclerView.setAdapter(adapter);


        close = view.findViewById(R.id.close);
        close.setOnClickListener(this);

        saveConfig = view.findViewById(R.id.saveConfig);
        saveConfig.setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        float screenWidth = RxDeviceTool.getScreenWidth(context);
        float screenHeight = RxDeviceTool.getScreenHeight(context);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        // Width is the screen width minus 60 pixels, and height is two thirds of the screen
        // height. For example, a 1080x2340 screen gives 1020 by 1560.
        lp.width = (int) (screenWidth - 60);
        lp.height = (int) (screenHeight / 3 * 2);
        dialogWindow.setAttributes(lp);
    }

    public void setResultCallBack(CallBack callBack) {
        if (callBack != null) {
            this.callBack = callBack;
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.saveConfig:
                // The selection is read from each Signal's isSelect flag, as toggled through the
                // adapter, in the collection's order.
                configs.clear();

                if (collection != null && collection.size() > 0) {
                    for (Signal signal : collection) {
                        if (signal.isSelect()) {
                            configs.add(signal);
                        }
                    }


                }

                // Zero selected signals, including a null or empty collection, keeps the dialog
                // open with a toast asking for at least one.
                if (configs.size() == 0) {
                    XToastUtils.toast("请至少配置一个信号量");
                    return;
                }

                if (configs.size() > MAX_SIGN) {
                    XToastUtils.toast("信号量个数最多不超过" + MAX_SIGN + "个");
                    return;
                }

                // Dismisses before invoking the callback. Both validation failures above return
                // early, leaving the dialog open with no result.
                dismiss();

                callBack.result(configs);
                break;

        }
    }

    public interface CallBack {
        void result(List<Signal> configs);
    }
}
