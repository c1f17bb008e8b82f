/*
 * Downloads an ECU program file for a supply number, erases the chosen VCI, flashes the file onto
 * it and reports the result. downloadFile asks the server for program info and checks that the
 * file name stays inside the save folder. It then downloads the file and stores a single
 * VCIProgram row in LitePal with its save path. Erase and flash both need the ECU type that this
 * step fills in. startFlashOperation reads that row, starts the flash through EcuOperation, and
 * polls CMainControl.flashVci for progress on a pool thread until the flash callback sets a shared
 * flag or onDestroy sets cancel. After a successful flash the record is uploaded, the local file
 * and rows are removed, and the VCI is unpaired and disconnected.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.constant.FileUtils;
import com.priralio.constant.Utils;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.db.bean.VCIProgram;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowVciListDialog;
import com.priralio.util.ThreadPoolUtils;
import com.priralio.util.UiThreadUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.litepal.LitePal;

/**
 * 名称: VCI升级
 */
public class VciUpgradeActivity extends BaseActivity {
    public static final int CODE = 11006;

    @BindView(R.id.supplyNumber)
    public EditText etSupplyNumber;
    @BindView(R.id.fileName)
    public EditText etFileName;
    @BindView(R.id.ecuType)
    public EditText etEcuType;
    @BindView(R.id.et_vci_code)
    public EditText etVciCode;
    @BindView(R.id.progressView_circle_main)
    CircleProgressView progressViewCircleMain;
    @BindView(R.id.progress_text_main)
    TextView progressTextMain;
    @BindView(R.id.flashResult)
    TextView flashResult;
    @BindView(R.id.downloadFile)
    public SuperButton downloadFile;
    @BindView(R.id.erase)
    public SuperButton eraseBtn;
    @BindView(R.id.flash)
    public SuperButton flashBtn;
    @BindView(R.id.vci_test)
    public SuperButton vciTest;
    /**
     * Filled by ARouter from the launching route's extras; a non-empty title replaces the default
     * toolbar title in initTitle.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Only the value 1 makes the VCI test button visible in initView; any other value, including
     * the default 0, hides it.
     */
    @Autowired(name = "showVciTest")
    public int showVciTest;
    /**
     * Code of the VCI used by the last flash started here, passed to the test screen by vciTest;
     * it stays null until startFlashOperation runs.
     */
    private String currentVciCode;

    /**
     * Created in initView and reused for both the erase and the flash device choice; onResume
     * refreshes its device list.
     */
    public ShowVciListDialog showVciListDialog;

    /**
     * Set in onDestroy to end the progress polling loop in startFlashOperation; nothing in this
     * class sets it back to false.
     */
    private boolean cancel = false;

    @OnClick(R.id.downloadFile)
    public void downloadFile() {
        // Progress is reset and old downloads are removed before the supply number is checked, so
        // a click with an empty field still discards the previous file and its database rows.
        resetProgress();
        // 1:清空之前的下载记录
        deleteHistoryRecord();

        String supplyNumber = etSupplyNumber.getText().toString().trim();
        if (StringUtils.isEmpty(supplyNumber)) {
            XToastUtils.toast("请填写供货号");
            return;
        }
        // Continues asynchronously: on success getVciProgram fills the file name and ECU type
        // fields and then starts the download.
        getVciProgram(supplyNumber);

    }

    @OnClick(R.id.erase)
    public void erase() {
        resetProgress();
        // The ECU type field is only filled after a successful program info request, so an empty
        // value means no program has been fetched yet.
        final String ecuType = etEcuType.getText().toString().trim();
        if (StringUtils.isEmpty(ecuType)) {
            XToastUtils.toast("请先下载程序文件");
            return;
        }
        // The user picks a VCI from the dialog; the erase starts only when the dialog reports
        // vciOk, and otherwise nothing happens.
        showVciListDialog.ShowVciListDialog(this, new ShowVciListDialog.CallBack() {
            @Override
            public void result(String vciCode, boolean vciOk) {
                if (vciOk) {
                    loadingDialog = WidgetUtils.getLoadingDialog(VciUpgradeActivity.this, "正在擦除程序...").setLoadingIcon(R.mipmap.vci);
                    loadingDialog.show();
                    EcuOperation.eraseVciProgram(VciUpgradeActivity.this, ecuType, vciCode, new EcuOperation.VciEraseCallback() {
                        @Override
                        public void result(int code, String tip) {
                            if (loadingDialog != null && loadingDialog.isLoading()) {
                                loadingDialog.dismiss();
                            }
                            // Code 0 means the erase succeeded, and the user is told to
                            // power-cycle the VCI before flashing; any other code just shows the
                            // returned tip.
                            if (code == 0) {
                                DialogUtils.showSimpleTipDialog(VciUpgradeActivity.this, tip + ",请将VCI重新断电再上电,然后点击刷写按钮.");
                            } else {
                                DialogUtils.showSimpleTipDialog(VciUpgradeActivity.this, tip);
                            }

                        }
                    });
                }
            }
        });
    }


    @OnClick(R.id.flash)
    public void flash() {
        resetProgress();
        String supplyNumber = etSupplyNumber.getText().toString();
        final String ecuType = etEcuType.getText().toString().trim();
        // 1.检查供货号
        if (EmptyUtils.isEmpty(supplyNumber)) {
            ToastUtils.toast("供货号不能为空");
            return;
        }
        if (StringUtils.isEmpty(ecuType)) {
            XToastUtils.toast("请先下载程序文件");
            return;
        }
        // The current Bluetooth link to a VCI is dropped before the device list is shown.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
        showVciListDialog.ShowVciListDialog(this, new ShowVciListDialog.CallBack() {
            @Override
            public void result(String vciCode, boolean vciOk) {
                // The chosen code is written into the form because uploadFlashRecord reads it back
                // from this field after a successful flash.
                etVciCode.setText(vciCode);
                startFlashOperation(ecuType, vciCode);
            }
        });
    }


    /**
     * 获取ECU程序信息
     */
    public void getVciProgram(final String supplyNumber) {
        // The supply number is appended to the request path as entered; resParse has to accept the
        // response before the data object is read.
        NetworkUtils.baseGet("/basediagnose/ecuprogram/info/" + supplyNumber, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d(TAG, response);

                if (resParse(response)) {
                    // 获取data
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    Long ecuProgramId = data.getLong("id");
                    String minioProxyHost = data.getString("minioProxyHost");
                    String minioUrl = data.getString("minioUrl");
                    // The download URL is the proxy host joined directly to the object path with
                    // no separator added, so any needed slash must already be in one of the two
                    // values.
                    String url = minioProxyHost + minioUrl;
                    // fastjson maps the remaining data fields onto VCIProgram; the id is then
                    // copied into ecuProgramId and the joined URL into downloadUrl.
                    VCIProgram vciProgram = data.toJavaObject(VCIProgram.class);
                    vciProgram.setEcuProgramId(ecuProgramId);
                    vciProgram.setDownloadUrl(url);
                    etFileName.setText(data.getString("hexName"));
                    etEcuType.setText(data.getString("ecuType"));
                    downLoadFile(vciProgram);
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissDialog();
                ToastUtils.toast("ECU程序信息获取失败");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * 下载ECU程序文件
     */
    private void downLoadFile(VCIProgram ecuProgram) {
        String hexName = ecuProgram.getHexName();
        // A null name skips this check. A name that resolves outside the ECU save folder, for
        // example one climbing out with "..", stops the download before anything is written.
        if (hexName != null && !isInsideFolder(String.valueOf(FileUtils.ecuSavePah), hexName)) {
            Log.d(TAG, "downloadFile invalid file name");
            ToastUtils.toast("ECU程序文件名无效");
            return;
        }
        loadingDialog = WidgetUtils.getLoadingDialog(VciUpgradeActivity.this, "准备下载ECU程序...").setLoadingIcon(R.mipmap.loading_icon);
        loadingDialog.show();
        String url = ecuProgram.getDownloadUrl();
        NetworkUtils.downloadFile(url, ecuProgram.getHexName(), FileUtils.ecuSavePah, new NetworkUtils.FileDownloadListener() {
            @Override
            public void onStart() {
                loadingDialog.updateMessage("开始下载");
                Log.d(TAG, "downloadFile start");
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "downloadFile error");
                dismissDialog();
            }

            @Override
            public void onUpdate(long progress, long total, boolean isDownloading) {
                // Integer percentage of bytes received; for example, 512 of 2048 gives 25.
                long percent = progress * 100L / total;
                loadingDialog.updateMessage("程序下载进度:" + percent + "%");
            }

            @Override
            public void onCompleted(String path) {
                Log.d(TAG, "downloadFile 下载完成,保存path=" + path);
                loadingDialog.updateMessage("程序下载完成");
                loadingDialog.dismiss();
                // saveEcuProgram first deletes older rows and files, then stores this program with
                // its saved path so that startFlashOperation can find it.
                saveEcuProgram(ecuProgram, path);
                String supplyNumber = etSupplyNumber.getText().toString();
                if (!StringUtils.isEmpty(supplyNumber)) {
                    // The remembered supply number is read back in initData to prefill the field
                    // on the next visit.
                    Utils.putValue(VciUpgradeActivity.this, "VciUpgradeSupplyNum", supplyNumber);
                }
            }
        });
    }

    /**
     * 判断文件名是否位于指定目录内
     */
    private static boolean isInsideFolder(String folder, String name) {
        // Both paths are made canonical first, so ".." segments and symbolic links are resolved.
        // For folder /sdcard/ecu, the name a.hex gives /sdcard/ecu/a.hex and returns true, while
        // ../a.hex gives /sdcard/a.hex and returns false. The second condition covers a base path
        // that already ends in a separator, such as the root; there the target must start with it
        // and differ from it. An IOException counts as outside.
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator)
                    || (base.getPath().endsWith(File.separator) && target.getPath().startsWith(base.getPath())
                    && !target.getPath().equals(base.getPath()));
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * 保存数据
     */
    public void saveEcuProgram(VCIProgram ecuProgram, String path) {
        // 1:清空之前的下载记录
        deleteHistoryRecord();
        // The save runs after the delete, leaving this program as the only row, which the
        // findFirst calls in startFlashOperation and uploadFlashRecord depend on.
        ecuProgram.setSavePath(path);
        ecuProgram.save();
    }


    /**
     * 清除历史的下载记录
     */
    public void deleteHistoryRecord() {

        // Deletes each file recorded in the table that still exists on disk, then removes all
        // rows; an empty table returns before deleteAll is reached.
        List<VCIProgram> ecuProgramList = LitePal.findAll(VCIProgram.class);
        if (ecuProgramList == null || ecuProgramList.size() <= 0) {
            return;
        }
        for (int i = 0; i < ecuProgramList.size(); i++) {
            VCIProgram model = ecuProgramList.get(i);
            File file = new File(model.getSavePath());
            if (file.exists()) {
                file.delete();
            }
        }
        LitePal.deleteAll(VCIProgram.class);
    }

    private void startFlashOperation(String ecuType, String vciCode) {
        // Only the first stored row is read; because saveEcuProgram keeps a single row, this is
        // the latest download.
        VCIProgram vciProgram = LitePal.findFirst(VCIProgram.class);
        // 检查本地文件
        if (vciProgram == null) {
            ToastUtils.toast("请先下载刷写程序");
            return;
        }
        final String flashPath = vciProgram.getSavePath();
        File file = new File(flashPath);
        if (!file.exists()) {
            ToastUtils.toast("刷写文件被删除");
            return;
        }
        Log.d(TAG, "开始进行刷写");
        // Runs before the polling task below, which reads its progress from CMainControl.flashVci.
        CMainControl.initFlashVci(ecuType, vciCode);
        // All four buttons stay disabled until the flash callback reports a status, which blocks
        // another download, erase, flash or test while the flash runs.
        downloadFile.setEnabled(false);
        eraseBtn.setEnabled(false);
        flashBtn.setEnabled(false);
        vciTest.setEnabled(false);
        currentVciCode = vciCode;
        // One-element arrays are used so the callback can update the status and the finished flag
        // that the polling task reads. The loop runs until the callback sets the flag.
        int[] info = new int[1];
        final boolean[] finished = new boolean[1];
        // 1: 刷写中
        info[0] = 1;
        // Start time in milliseconds, used for the elapsed flash time and sent with the upload.
        long startTime = System.currentTimeMillis();
        EcuOperation.flashVci(this, vciCode, ecuType,
                flashPath,
                new EcuOperation.VciFlashCallback() {
                    @Override
                    public void result(int status, long flashEnd) {
                        Log.d(TAG, "vciFlashResult=" + status);
                        info[0] = status;
                        finished[0] = true;
                        // Status 0 is success; any other value is turned into a message by
                        // getErrorCode.
                        if (status == 0) {
                            progressViewCircleMain.setProgress(100);
                            progressTextMain.setText("100");

                            flashResult.setText("刷写成功");
                            downloadFile.setEnabled(true);
                            eraseBtn.setEnabled(true);
                            flashBtn.setEnabled(true);
                            vciTest.setEnabled(true);
                            // 刷写用时(分钟)
                            int flashUseTime = (int) (((flashEnd - startTime) / 1000) / 60);
                            // 调用接口上传刷写记录
                            uploadFlashRecord(flashUseTime, startTime, flashEnd);
                            // 刷写完成,删除本地文件
                            File file = new File(flashPath);
                            // The file and rows are removed only after uploadFlashRecord has read
                            // the row, so the upload has to come first. The flash time sent is in
                            // whole minutes and truncated; for example, 150000 ms becomes 2.
                            if (file.exists()) {
                                file.delete();
                            }
                            LitePal.deleteAll(VCIProgram.class);
                            // After a success the VCI is unpaired and disconnected, so the next
                            // flash begins with a new device choice from the dialog.
                            VciComServiceObj.gVciComSer.unpairDevice();
                            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                        } else {
                            // The ring drops back to 0 and the message for the status code is
                            // shown; the buttons are enabled again so the user can retry.
                            String error = getErrorCode(status);
                            progressViewCircleMain.setProgress(0);
                            progressTextMain.setText("0");
                            flashResult.setText(error);
                            downloadFile.setEnabled(true);
                            eraseBtn.setEnabled(true);
                            flashBtn.setEnabled(true);
                            vciTest.setEnabled(true);
                        }
                    }
                });
        // Polls the flash ratio every 500 ms on a pool thread and posts each value to the UI
        // thread. The loop runs until the callback reports a status or the activity is destroyed.
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The loop ends when the callback sets finished or onDestroy sets cancel. Each
                // pass reads the ratio and then sleeps 500 ms, so updates arrive about twice a
                // second.
                while (!finished[0] && !cancel) {
                    final int progress = CMainControl.flashVci.FlashRatio();
                    // 切换到主线程
                    UiThreadUtils.switchToMain(VciUpgradeActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            // A post queued before the callback ran is dropped here, so it cannot
                            // overwrite the final 100 or 0 shown by the callback.
                            if (finished[0]) {
                                return;
                            }
                            progressViewCircleMain.setProgress(progress);
                            progressTextMain.setText(progress + "");
                            if (info[0] == 0) {
                                flashResult.setText("刷写成功");
                            } else {
                                flashResult.setText("刷写中...");
                            }
                        }
                    });
                    SystemClock.sleep(500);
                }
            }
        });
    }

    /**
     * 上传刷写记录
     */
    private void uploadFlashRecord(int flashUseTime, long flashStart, long flashEnd) {
        // The VCI code is read from the form field written in flash, not from currentVciCode.
        String vciCode = etVciCode.getText().toString().trim();
        // This row is read while the flash callback is still running, before that callback deletes
        // all rows.
        VCIProgram vciProgram = LitePal.findFirst(VCIProgram.class);
        Map<String, Object> map = new HashMap<>();
        map.put("ecuProgramId", vciProgram.getEcuProgramId());
        map.put("supplyNumber", vciProgram.getSupplyNumber());
        map.put("hexName", vciProgram.getHexName());
        map.put("hexEncodeName", vciProgram.getHexEncodeName());
        map.put("ecuType", vciProgram.getEcuType());
        map.put("vciName", vciCode);
        map.put("flashUseTime", flashUseTime);
        map.put("flashStart", flashStart);
        map.put("flashEnd", flashEnd);

        NetworkUtils.basePost("/basediagnose/upload/flashrecord", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // Only code 200 is logged as success, but the form is cleared in both cases; on a
                // network error the form is kept.
                if (code == 200) {
                    Log.d(TAG, "上传刷写记录成功");
                } else {
                    Log.d(TAG, "上传刷写记录失败");
                }
                // 清空当前页面表单信息
                resetForm();
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, "服务错误");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Clears the ECU type, file name and VCI code but keeps the supply number. Erase and flash
     * then refuse to run until a new download fills in the ECU type.
     */
    public void resetForm() {
        etEcuType.setText("");
        etFileName.setText("");
        etVciCode.setText("");
    }


    /**
     * 获取错误码含义
     */
    private String getErrorCode(int status) {
        // Statuses 1 to 12 each map to their own string resource; any other value, including
        // negatives, falls through to the unknow_dtc resource.
        String error = "";
        switch (status) {
            case 1:
                error = getResources().getString(R.string.vci_status_1);
                break;
            case 2:
                error = getResources().getString(R.string.vci_status_2);
                break;
            case 3:
                error = getResources().getString(R.string.vci_status_3);
                break;
            case 4:
                error = getResources().getString(R.string.vci_status_4);
                break;
            case 5:
                error = getResources().getString(R.string.vci_status_5);
                break;
            case 6:
                error = getResources().getString(R.string.vci_status_6);
                break;
            case 7:
                error = getResources().getString(R.string.vci_status_7);
                break;
            case 8:
                error = getResources().getString(R.string.vci_status_8);
                break;
            case 9:
                error = getResources().getString(R.string.vci_status_9);
                break;
            case 10:
                error = getResources().getString(R.string.vci_status_10);
                break;
            case 11:
                error = getResources().getString(R.string.vci_status_11);
                break;
            case 12:
                error = getResources().getString(R.string.vci_status_12);
                break;
            default:
                error = getResources().getString(R.string.unknow_dtc);
        }
        return error;
    }

    /**
     * Called at the start of each action and from onResume after a finished flash, putting the
     * ring and label back to the waiting state.
     */
    private void resetProgress() {
        progressViewCircleMain.setProgress(0);
        progressTextMain.setText("0");
        flashResult.setText("等待刷写...");
    }

    @Override
    public void widgetClick(View v) {
        // Only prepares a loading dialog with an empty message; it is not shown here.
        loadingDialog = WidgetUtils.getLoadingDialog(this, "").setLoadingIcon(R.mipmap.vci);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_vci_upgrade;
    }

    @Override
    protected void initTitle() {
        if (!EmptyUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle(getResources().getString(R.string.vci_upgrade));
        }
    }

    @OnClick(R.id.vci_test)
    public void vciTest() {
        // Opens the test screen with the code of the last flash, or with null if no flash has been
        // started on this screen.
        ARouter.getInstance()
                .build("/vci/prod/check")
                .withString("vciCode", currentVciCode)
                .withString("pageType", "vciFlash")
                .navigation();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog helper has to exist before erase or flash is clicked, because both call it
        // without a null check.
        showVciListDialog = new ShowVciListDialog();
        progressViewCircleMain.setGraduatedEnabled(true);
        if (showVciTest == 1) {
            vciTest.setVisibility(View.VISIBLE);
        } else {
            vciTest.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Prefills the supply number that was saved after the last completed download.
        String value = Utils.getValue(this, "VciUpgradeSupplyNum", null);
        if (!StringUtils.isEmpty(value)) {
            etSupplyNumber.setText(value.trim());
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showVciListDialog != null) {
            showVciListDialog.refreshVciList();
        }
        // A ring left at 100 after a successful flash is cleared when the user returns to this
        // screen.
        if (progressViewCircleMain.getProgress() == 100) {
            resetProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop, shuts down the flash service if one was created, and drops the
        // Bluetooth link.
        cancel = true;
        if (CMainControl.flashVci != null) {
            CMainControl.flashVci.ExitService();
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }
}
