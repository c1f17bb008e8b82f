/*
 * Shows a bottom-sheet dialog that lists the paired Bluetooth devices known to the shared
 * gVciComSer service and connects to the one the user taps. ShowVciListDialog builds the views,
 * fills the list and wires the item click; each click runs a connect-and-poll task on a pool
 * thread, and that task reports the address and outcome through CallBack on the UI thread. The
 * buttons close the dialog, unpair and empty the list, or open the system Bluetooth settings.
 * refreshList and refreshVciList reload the list, but only once the dialog has been built.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import static com.priralio.bluetooth.VciComServiceObj.gVciComSer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bluetooth.BluetoothService;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.VciListAdapter;
import com.priralio.util.ThreadPoolUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.tamsiree.rxkit.RxImageTool;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;

public class ShowVciListDialog implements View.OnClickListener {
    private static final String TAG = "ShowVciListDialog";
    private View view;
    private Dialog dialog;
    private TextView cancel;
    private TextView clear;
    private TextView pair;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private VciListAdapter vciListAdapter;
    private Context context;
    private boolean vciConnectResult;
    public CallBack callBack;
    /**
     * Counts one-second state polls in the connect task; reset when the dialog is built and after
     * a timeout.
     */
    private int tryCount = 0;
    LoadingDialog loadingDialog;

    public interface CallBack
    {
        void result(String address, boolean result);
    }
    /**
     * Builds and shows the dialog on every call. Results go to callBack. The context must be an
     * Activity, because the connect task casts it to post results to the UI thread.
     */
    public void ShowVciListDialog(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        vciConnectResult = false;
        tryCount = 0;
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        view = View.inflate(context, R.layout.vci_list, null);

        dialog.setContentView(view);

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        clear = view.findViewById(R.id.clear);
        clear.setOnClickListener(this);

        pair = view.findViewById(R.id.pair);
        pair.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        vciListAdapter = new VciListAdapter(R.layout.vci_item);
        recyclerView.setAdapter(vciListAdapter);
        ArrayList<String> list = gVciComSer.getPairedBlueDeviceList();

        vciListAdapter.refresh(list);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full screen width and a fixed 500dp height, converted to pixels.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));
        dialog.show();

        // Built here but shown only when an item is tapped, and dismissed by either outcome of the
        // connect task.
        loadingDialog = WidgetUtils.getLoadingDialog(context, "正在连接VCI")
                .setLoadingIcon(R.mipmap.vci);

        final boolean[] result = {false};

        vciListAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The list entry string is passed both to connectToVciBlueDevice and back through
                // the callback as the address.
                String item = vciListAdapter.getItem(position);
                loadingDialog.show();
                // Runs on a pool thread because the task sleeps for several seconds, which would
                // block the UI thread.
                ThreadPoolUtils.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        // state 3: connected
                        if(gVciComSer.getState() != BluetoothService.STATE_CONNECTED) {
                            gVciComSer.disConnectToVciBlueDevice();
                            SystemClock.sleep(3000);
                        }
                        gVciComSer.connectToVciBlueDevice(item);

                        // Polls at most six times, for tryCount 0 to 5, one second apart; if the
                        // state never becomes connected, tryCount ends at 6 and the timeout branch
                        // below runs.
                        while(tryCount <= 5) {
                            if(BluetoothService.STATE_CONNECTED == gVciComSer.getState())
                            {
                                // The cast is why the context passed to ShowVciListDialog must be
                                // an Activity; the dialog and callback are touched only on the UI
                                // thread.
                                Activity activity = (Activity) context;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        dialog.dismiss();
                                        callBack.result(item, true);
                                    }
                                });
                                // Leaving here keeps tryCount at 5 or less, so the timeout branch
                                // is skipped.
                                break;
                            }
                            SystemClock.sleep(1000);
                            tryCount++;
                        }
                        // A timeout closes only the loading dialog, so the list stays open for
                        // another tap.
                        if(tryCount > 5) {
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    ToastUtils.toast("VCI连接超时,请重试!");
                                    // Reset on the UI thread so the next tap gets the full six
                                    // polls.
                                    tryCount = 0;
                                    callBack.result(item, false);
                                }
                            });
                        }

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the button, since one listener serves all three.
        switch (view.getId()) {
            case R.id.cancel:
                if(dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.clear:
                // Only the displayed list is emptied; it is not reloaded from the service.
                gVciComSer.unpairDevice();
                vciListAdapter.refresh(new ArrayList<>());
                break;
            case R.id.pair:
                // Pairing happens in the system settings; refreshList can reload the list
                // afterwards.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * A null argument is ignored, so the current callback stays in place.
     */
    public void setResultCallBack(CallBack callBack) {
        if(callBack != null) {
            this.callBack = callBack;
        }
    }

    /**
     * Does nothing until ShowVciListDialog has created the adapter.
     */
    public void refreshList() {
        if(vciListAdapter != null) {
            ArrayList<String> list = gVciComSer.getPairedBlueDeviceList();
            vciListAdapter.refresh(list);
        }
    }

    /**
     * Same behaviour as refreshList.
     */
    public void refreshVciList()
    {
        if(vciListAdapter != null) {
            ArrayList<String> list = gVciComSer.getPairedBlueDeviceList();
            vciListAdapter.refresh(list);
        }
    }
}
