/*
 * Shows a bottom-sheet dialog where the user picks an ECU through three cascading spinners, then
 * taps a paired Bluetooth VCI to connect, initialise that ECU and acquire its data. The spinner
 * listeners rewrite lev1Code, lev2Code and lev3Code from the top level down, and the VCI click
 * worker reads lev3Code when it initialises the ECU. A click connects on a pool thread, polls the
 * connection state, then chains EcuOperation.initEcu and ecuDataAcquisition, and hands the result
 * to the callback given to showEcuDataAcquisitionDialog. Changing the ECU selection while a
 * different ECU is current exits that ECU's service and disconnects the VCI.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.EcuDataAcquistion;
import com.priralio.bluetooth.BluetoothService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.EcuClassificationconfig.EcuClassificationConfig;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev1;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev2;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev3;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.VciListAdapter;
import com.priralio.util.ThreadPoolUtils;
import com.priralio.util.UiThreadUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.tamsiree.rxkit.RxImageTool;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowEcuDataAcquisitionDialog implements View.OnClickListener {

    private Dialog dialog;

    private Context context;

    private TextView cancel;

    private TextView pair;

    private MaterialSpinner lev1Spinner;

    private MaterialSpinner lev2Spinner;

    private MaterialSpinner lev3Spinner;

    /**
     * Initial level-1 code. Together with lev2Code, it picks which level-2 and level-3 lists are
     * loaded before the user selects anything; lev3Code is the ECU code passed to initEcu.
     */
    private int lev1Code = 1;

    private int lev2Code = 4;

    private int lev3Code = 1401;

    /**
     * Reassigned together with the spinner items, so a position reported by a spinner indexes the
     * matching entry here.
     */
    List<Lev1> lev1List;

    List<Lev2> lev2List;

    List<Lev3> lev3List;

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private VciListAdapter vciListAdapter;

    private View view;

    private final static String TAG = "DataAcquisitionDialog";

    private EcuDataAcquistionCallback ecuDataAcquistionCallback;

    LoadingDialog loadingDialog;

    /**
     * Count of one-second connection checks already made; written by the pool thread and reset on
     * the main thread after a timeout.
     */
    private int tryCount = 0;

    private TextView clear;

    public void showEcuDataAcquisitionDialog(Context context, final EcuClassificationConfig ecuClassificationConfig,
                                             final EcuDataAcquistionCallback ecuDataAcquistionCallback) {


        // The context must be an Activity, because the dismiss paths cast it to Activity.
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        view = View.inflate(context, R.layout.data_acquisition, null);
        dialog.setContentView(view);

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        pair = view.findViewById(R.id.pair);
        pair.setOnClickListener(this);

        lev1Spinner = view.findViewById(R.id.lev1Spinner);
        lev2Spinner = view.findViewById(R.id.lev2Spinner);
        lev3Spinner = view.findViewById(R.id.lev3Spinner);

        lev1List = ecuClassificationConfig.getLev1List();
        lev1Spinner.setItems(ecuClassificationConfig.getLevItemList(lev1List));

        // The level-2 and level-3 lists start from the default codes above, not from whatever the
        // spinners show first.
        lev2List = ecuClassificationConfig.getLev2List(lev1Code);
        lev2Spinner.setItems(ecuClassificationConfig.getLevItemList(lev2List));

        lev3List = ecuClassificationConfig.getLev3List(lev1Code, lev2Code);
        lev3Spinner.setItems(ecuClassificationConfig.getLevItemList(lev3List));

        // Picking level 1 reloads level 2 and takes its first entry, then reloads level 3 from
        // that entry and takes its first, so all three codes stay consistent with the visible
        // lists.
        lev1Spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                lev1Code = lev1List.get(position).getCode();
                lev2List = ecuClassificationConfig.getLev2List(lev1Code);
                lev2Spinner.setItems(ecuClassificationConfig.getLevItemList(lev2List));

                // 设置默认第一个选项
                lev2Code = lev2List.get(0).getCode();
                lev3List = ecuClassificationConfig.getLev3List(lev1Code, lev2Code);
                lev3Spinner.setItems(ecuClassificationConfig.getLevItemList(lev3List));

                // 设置默认第一个选项
                lev3Code = lev3List.get(0).getCode();

                checkEcuChange(lev3Code);
            }
        });

        // Level 1 is kept; only level 3 is reloaded, and its first entry becomes the selected ECU.
        lev2Spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                lev2Code = lev2List.get(position).getCode();
                lev3List = ecuClassificationConfig.getLev3List(lev1Code, lev2Code);
                lev3Spinner.setItems(ecuClassificationConfig.getLevItemList(lev3List));

                // 设置默认第一个选项
                lev3Code = lev3List.get(0).getCode();
                checkEcuChange(lev3Code);
            }
        });

        lev3Spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Only the ECU code changes here; the upper levels stay as they are.
                lev3Code = lev3List.get(position).getCode();
                checkEcuChange(lev3Code);
            }
        });

        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        vciListAdapter = new VciListAdapter(R.layout.vci_item);
        recyclerView.setAdapter(vciListAdapter);
        // Each string in the list becomes a row, and the tapped string is later passed unchanged
        // as vciCode to connect and to acquire data.
        ArrayList<String> devices = VciComServiceObj.gVciComSer.getPairedBlueDeviceList();
        vciListAdapter.refresh(devices);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, and a height of 500 dp converted to pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));
        dialog.show();

        // Created once per showing and reused by every item click; each outcome branch dismisses
        // it.
        loadingDialog = WidgetUtils.getLoadingDialog(context, "正在连接VCI")
                .setLoadingIcon(R.mipmap.vci);

        vciListAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                String vciCode = vciListAdapter.getItem(position);

                loadingDialog.show();

                // Runs on a pool thread because it sleeps while waiting for the Bluetooth
                // connection.
                ThreadPoolUtils.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        // If the service is not connected, it disconnects and waits 3 seconds
                        // before connecting; an already connected service skips the wait.
                        if (VciComServiceObj.gVciComSer.getState() != BluetoothService.STATE_CONNECTED) {
                            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                            SystemClock.sleep(3000);
                        }

                        VciComServiceObj.gVciComSer.connectToVciBlueDevice(vciCode);

                        // The loop checks, sleeps 1 s, then increments. It runs while tryCount is
                        // 0 to 5, so there are at most six checks over about six seconds. If none
                        // succeeds, tryCount ends at 6. If the third check succeeds, tryCount is 2
                        // when the loop breaks.
                        tryCount = 0;

                        // 等待VCI连接,最多重试5次
                        while (tryCount <= 5) {
                            if (BluetoothService.STATE_CONNECTED == VciComServiceObj.gVciComSer.getState()) {
                                // lev3Code is read at the moment the link is up, not when the row
                                // was tapped, so a spinner change during the wait takes effect.
                                EcuOperation.initEcu(context, lev3Code, new EcuOperation.EcuInitCallback() {
                                    @Override
                                    public void result(int state) {
                                        // A state of -10000 is handled as a failed init and 10000
                                        // as success; any other value does nothing here.
                                        if (state == -10000) {
                                            // 关闭进度条
                                            loadingDialog.dismiss();
                                            // ECU初始化失败
                                            ToastUtils.toast("ECU初始化失败,请重试!");

                                            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                                            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                                        } else if (state == 10000) {
                                            // 更新进度条,提示采集数据中...
                                            WidgetUtils.updateLoadingMessage(loadingDialog, context, "采集数据中...")
                                                    .setLoadingIcon(R.mipmap.loading_icon);

                                            // The acquired data goes to the callback passed to
                                            // showEcuDataAcquisitionDialog. The bottom dialog is
                                            // then dismissed only if the Activity still exists.
                                            EcuOperation.ecuDataAcquisition(context, vciCode, new EcuOperation.EcuDataAcquisitionCallback() {
                                                @Override
                                                public void result(EcuDataAcquistion ecuDataAcquistion) {

                                                    ecuDataAcquistionCallback.result(ecuDataAcquistion);

                                                    loadingDialog.dismiss();
                                                    if (!((Activity) context).isDestroyed()) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                        }


                                    }
                                });

                                // Breaking keeps tryCount at 5 or less, so the timeout branch
                                // below is skipped.
                                break;
                            }
                            SystemClock.sleep(1000);
                            tryCount++;
                        }

                        if (tryCount > 5) {
                            // The toast and the dismissal are posted to the main thread, because
                            // this code runs on the pool thread.
                            UiThreadUtils.switchToMain(context, new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    ToastUtils.toast("VCI连接超时,请重试!");
                                    tryCount = 0;
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * Acts only when some ECU is current (a non-zero code) and it differs from the new selection.
     * The VCI is disconnected after exiting whether or not the exit succeeded.
     */
    private void checkEcuChange(int ecu) {
        if (EcuOperation.getCurrentEcuCode() != ecu && EcuOperation.getCurrentEcuCode() != 0) {
            EcuOperation.exitEcuService(context, new EcuOperation.EcuExitCallback() {
                @Override
                public void result(boolean isExitSuccess) {
                    VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                    ToastUtils.toast("ECU类别已经改变,VCI将断开连接");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pair:
                // Opens the system Bluetooth settings so the user can pair a device;
                // refreshVciList reloads the paired list afterwards.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                context.startActivity(intent);
                break;
            case R.id.cancel:
                // Skips dismissal once the Activity is destroyed.
                if (dialog != null && !((Activity) context).isDestroyed()) {
                    dialog.dismiss();
                }
                break;

        }
    }


    /**
     * Does nothing until showEcuDataAcquisitionDialog has created the adapter.
     */
    public void refreshVciList() {
        if (vciListAdapter != null) {
            ArrayList<String> devices = VciComServiceObj.gVciComSer.getPairedBlueDeviceList();
            vciListAdapter.refresh(devices);
        }

    }

    /**
     * A null argument is ignored, so any earlier callback stays in place.
     */
    public void setEcuDataAcquistionCallback(EcuDataAcquistionCallback ecuDataAcquistionCallback) {
        if (ecuDataAcquistionCallback != null) {
            this.ecuDataAcquistionCallback = ecuDataAcquistionCallback;
        }
    }

    public interface EcuDataAcquistionCallback {
        void result(EcuDataAcquistion ecuDataAcquistion);
    }
}
