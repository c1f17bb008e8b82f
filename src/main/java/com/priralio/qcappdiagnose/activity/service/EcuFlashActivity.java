/*
 * Prepares and runs an ECU flash. The user enters a supply number and a body number. The screen
 * then asks the server for the ECU program, downloads its hex file when the cached copy is absent
 * or its MD5 differs, and after a confirm dialog starts EcuOperation.flashEcu while a pool thread
 * polls the progress. A single EcuProgram row in LitePal serves as a one-slot cache for the
 * downloaded file; its save path is read back through findFirst by the download upload, the flash
 * and the flash-record upload. Static CMainControl fields (CAN channel, flash mode, CVN and
 * software versions) carry the user's choices to the flash engine and are reset in onDestroy. The
 * order is: startFlash, the info request, download or confirm, startFlashOperation, its result
 * callback, then uploadFlashRecord, which clears the cache and the form.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.constant.FileUtils;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.db.bean.EcuProgram;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.usb.UsbService;
import com.priralio.usb.event.UsbBroadCastEvent;
import com.priralio.util.ThreadPoolUtils;
import com.priralio.util.UiThreadUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.litepal.LitePal;

public class EcuFlashActivity extends BaseActivity {

    @BindView(R.id.iqaFlash)
    public RadioGroup iqaFlashRadioGroup;

    //供货号
    @BindView(R.id.supplyNumber)
    public EditText etSupplyNumber;

    //ECU类型
    @BindView(R.id.ecuType)
    public EditText etEcuType;

    //文件名
    @BindView(R.id.fileName)
    public EditText etFileName;

    //机体编号
    @BindView(R.id.bodyNumber)
    public EditText etBodyNumber;

    /**
     * Filled by the ARouter injector from the "ecuCode" extra, with 0 kept when the extra is
     * absent; it is only passed on to the environment-check screen.
     */
    int ecuCode;

    //ECU类型
    String mEcuType;

    String funcName;

    /**
     * 1 when the "flash" radio button is checked, 2 for "unflash" or any other id; only the value
     * 1 turns on dayMax when flashing starts.
     */
    private int iqaFlashModel = 2;

    /**
     * Loaded from R.array.flashModes in initData; an option's index is the value written to
     * CMainControl.flashMode.
     */
    private String[] flashModeOptions;

    /**
     * The index of the current flash mode, kept so that the picker reopens at the current choice.
     */
    private int flashModeSelectOption = 0;

    @BindView(R.id.et_flashMode)
    public EditText flashMode;

    /**
     * Loaded from R.array.can_channels in initData; an index here is not always the channel
     * number, see canChannelPickerView.
     */
    private String[] canChannelOptions;

    //CAN通道
    @BindView(R.id.et_canChannel)
    public EditText canChannel;

    /**
     * The picker index of the chosen CAN channel, not the value given to CMainControl; index 2
     * stands for channel 4.
     */
    private int canChannelSelectOption = 0;
    /**
     * Set only in onDestroy so that the progress-polling loop stops after the screen is gone.
     */
    private boolean cancel = false;

    @BindView(R.id.local_cvn)
    public EditText etLocalCvn;

    @BindView(R.id.local_software_version)
    public EditText etLocalSoftwareVersion;

    @BindView(R.id.remote_cvn)
    public EditText etRemoteCvn;

    @BindView(R.id.remote_software_version)
    public EditText etRemoteSoftwareVersion;

    @BindView(R.id.fuel_injector_code1)
    public EditText etfuelInjectorCode1;

    @BindView(R.id.fuel_injector_code2)
    public EditText etfuelInjectorCode2;

    @BindView(R.id.fuel_injector_code3)
    public EditText etfuelInjectorCode3;

    @BindView(R.id.fuel_injector_code4)
    public EditText etfuelInjectorCode4;

    @BindView(R.id.flashResult)
    TextView flashResult;

    @BindView(R.id.startFlash)
    public SuperButton startFlash;

    @BindView(R.id.flashEnvCheck)
    public SuperButton flashEnvCheck;

    @BindView(R.id.progressView_circle_main)
    CircleProgressView progressViewCircleMain;

    @BindView(R.id.progress_text_main)
    TextView progressTextMain;

    /**
     * Created in initEvents, with its receiver unregistered in onDestroy.
     */
    public UsbService usbService;

    /**
     * 选择CAN通道
     */
    @OnClick(R.id.canChannel)
    public void serviceType() {
        // Hides the soft keyboard first so that it does not cover the bottom picker.
        hideKeyboard(this);
        canChannelPickerView();
    }

    @OnClick(R.id.flashMode)
    public void flashMode() {
        hideKeyboard(this);
        flashMOdePickerView();
    }

    /**
     * can通道选择控件
     */
    private void canChannelPickerView() {
        // Maps the picked index to CMainControl.canChannel: 0 gives 0 and 1 gives 1, but 2 gives
        // 4.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (v, options1, option2, option3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;
            if (options1 == 2) {
                CMainControl.canChannel = 4;
            } else {
                CMainControl.canChannel = options1;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        }).setTitleText(getString(R.string.canChannel))
                .setSelectOptions(canChannelSelectOption)
                .build();
        // The options are attached after build, and the title and start index come from the
        // builder.
        pvCustomOptions.setPicker(canChannelOptions);
        pvCustomOptions.show();
    }

    /**
     * 刷写模式选择控件
     */
    private void flashMOdePickerView() {
        // Here the picker index goes straight into CMainControl.flashMode, so the order of
        // R.array.flashModes has to match the engine's mode numbers.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (v, options1, option2, option3) -> {
            flashMode.setText(flashModeOptions[options1]);
            flashModeSelectOption = options1;
            CMainControl.flashMode = options1;
            Log.d(TAG, "CMainControl.flashMode=" + CMainControl.flashMode);
            return false;
        }).setTitleText(getString(R.string.flashMode))
                .setSelectOptions(flashModeSelectOption)
                .build();
        pvCustomOptions.setPicker(flashModeOptions);
        // Applies the stored index again once the options are attached, so the wheel opens on the
        // current mode.
        pvCustomOptions.setSelectOptions(flashModeSelectOption);
        pvCustomOptions.show();
    }

    /**
     * Accepts only 0 or 1; any other value, for example a USB status of 3, falls back to mode 0.
     * flashModeOptions must already be loaded, which initData does.
     */
    private void setFlashMode(int mode) {
        if (mode == 0 || mode == 1) {
            flashMode.setText(flashModeOptions[mode]);
            flashModeSelectOption = mode;
            CMainControl.flashMode = mode;
        } else {
            flashMode.setText(flashModeOptions[0]);
            flashModeSelectOption = 0;
            CMainControl.flashMode = 0;
        }
    }


    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_flash;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        progressViewCircleMain.setGraduatedEnabled(true);
    }

    @Override
    protected void initData() {
        // Both arrays are loaded before setFlashMode(0), because that call indexes
        // flashModeOptions.
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
        flashModeOptions = ResUtils.getStringArray(R.array.flashModes);
        setFlashMode(0);
        // Opening the screen discards any program left from an earlier session, both the file and
        // its row.
        deleteLocalRecord();
    }

    /**
     * 删除本地刷写记录及文件
     */
    public void deleteLocalRecord() {
        EcuProgram ecuProgram = LitePal.findFirst(EcuProgram.class);
        if (ecuProgram != null) {
            File oldFile = new File(ecuProgram.getSavePath());
            if (oldFile.exists()) {
                oldFile.delete();
            }
            Log.d(TAG, "已删除刷写文件");
        }
        LitePal.deleteAll(EcuProgram.class);
    }

    @Override
    protected void initEvents() {
        // Registers for the sticky UsbBroadCastEvent. EventBus delivers the last posted sticky
        // event right away, so the flash mode follows the current USB status as soon as the screen
        // starts.
        EventBus.getDefault().register(this);
        iqaFlashRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int flashModel) {
                // Keeps iqaFlashModel in step with the radio group, which startFlashOperation
                // later turns into the dayMax flag.
                switch (flashModel) {
                    case R.id.flash: {
                        iqaFlashModel = 1;
                        break;
                    }
                    case R.id.unflash: {
                        iqaFlashModel = 2;
                        break;
                    }
                    default: {
                        iqaFlashModel = 2;
                        break;
                    }
                }
            }
        });

        usbService = new UsbService(this);
    }

    @OnClick(R.id.startFlash)
    public void startFlash() {
        // Each new attempt starts by throwing away the cached program, before any field is read.
        deleteLocalRecord();
        String supplyNumber = etSupplyNumber.getText().toString();
        String ecuType = etEcuType.getText().toString();
        String fileName = etFileName.getText().toString();
        String code1 = etfuelInjectorCode1.getText().toString();
        String code2 = etfuelInjectorCode2.getText().toString();
        String code3 = etfuelInjectorCode3.getText().toString();
        String code4 = etfuelInjectorCode4.getText().toString();
        String busNumber = etBodyNumber.getText().toString();
        // Only the supply number and the body number are required. If either is empty, a toast is
        // shown and no request is sent.
        boolean isEmpty = EmptyUtils.isEmpty(supplyNumber, busNumber);
        if (isEmpty) {
            ToastUtils.toast("供货号或者机体编号不能为空");
            return;
        }
        // Selects the flash engine for the intent's ECU type, so that CMainControl.flashEcu can
        // report the ECU's CVN before the server is asked.
        CMainControl.prepareFlashEcu(mEcuType);
        String ecuCvn = CMainControl.flashEcu.getEcuCvn();

        String path;
        // The CVN is appended only when one was read. For example, supply "S1" with CVN "C9"
        // requests ".../info/S1/C9", and with no CVN it requests ".../info/S1".
        if (!StringUtils.isEmpty(ecuCvn)) {
            path = "/basediagnose/ecuprogram/info/" + supplyNumber + "/" + ecuCvn;
        } else {
            path = "/basediagnose/ecuprogram/info/" + supplyNumber;
        }

        // This dialog stays open through the info request and the download. Each failure path and
        // the confirm paths dismiss it.
        this.loadingDialog = WidgetUtils.getLoadingDialog(this, "获取ECU信息中...")
                .setLoadingIcon(R.mipmap.loading_icon);
        this.loadingDialog.show();

        NetworkUtils.baseGet(path, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String resPon) throws JSONException {
                Log.d(TAG, resPon);
                // The body is parsed only when resParse accepts the response; otherwise the
                // loading dialog is just closed.
                boolean resultFlag = resParse(resPon);
                if (resultFlag) {
                    JSONObject jsonBody = JSONObject.parseObject(resPon);
                    JSONObject jsonObject = jsonBody.getJSONObject("data");
                    Long id = jsonObject.getLong("id");
                    String minioProxyHost = jsonObject.getString("minioProxyHost");
                    String minioUrl = jsonObject.getString("minioUrl");
                    // The CVN and software-version fields are filled, and copied into CMainControl
                    // for the engine, only when the ECU returned a CVN. Otherwise the fields are
                    // blanked.
                    if (!StringUtils.isEmpty(ecuCvn)) {
                        String cvLocal = jsonObject.getString("localCvn");
                        String softLocal = jsonObject.getString("localSoftwareVersion");
                        String cvRemote = jsonObject.getString("remoteCvn");
                        String softRemote = jsonObject.getString("remoteSoftwareVersion");
                        CMainControl.localCvn = cvLocal;
                        CMainControl.localSoftwareVersion = softLocal;
                        CMainControl.remoteCvn = cvRemote;
                        CMainControl.remoteSoftwareVersion = softRemote;
                        etLocalCvn.setText(cvLocal);
                        etLocalSoftwareVersion.setText(softLocal);
                        etRemoteCvn.setText(cvRemote);
                        etRemoteSoftwareVersion.setText(softRemote);
                    }else {
                        etLocalCvn.setText("");
                        etLocalSoftwareVersion.setText("");
                        etRemoteCvn.setText("");
                        etRemoteSoftwareVersion.setText("");
                    }
                    // The download address is the proxy host followed by the object path. For
                    // example, "H" and "/p/a.hex" give "H/p/a.hex".
                    String downloadUrl = minioProxyHost + minioUrl;
                    // The server's "id" is stored separately as ecuProgramId, which the download
                    // and flash record uploads later send back.
                    EcuProgram ecuProgram = jsonObject.toJavaObject(EcuProgram.class);
                    ecuProgram.setEcuProgramId(id);
                    ecuProgram.setDownloadUrl(downloadUrl);

                    etEcuType.setText(jsonObject.getString("ecuType"));
                    etFileName.setText(jsonObject.getString("hexName"));
                    // A new download happens when there is no cached row, when the cached file is
                    // missing, or when its MD5 differs from the server's. Only a matching file
                    // skips straight to the confirm dialog.
                    EcuProgram saveEcuProgram = LitePal.findFirst(EcuProgram.class);
                    if (saveEcuProgram == null) {
                        downLoadFile(ecuProgram);
                    } else {
                        File dbFile = new File(saveEcuProgram.getSavePath());
                        if (!dbFile.exists()) {
                            Log.d(TAG, "文件不存在");
                            downLoadFile(ecuProgram);
                        } else {
                            String fileMD5 = FileUtils.getFileMD5(dbFile);
                            Log.d(TAG, "fileMD5=" + fileMD5);
                            Log.d(TAG, "fileMD5=" + ecuProgram.getMd5());
                            if (!ecuProgram.getMd5().equals(fileMD5)) {
                                downLoadFile(ecuProgram);
                            } else {
                                dismissDialog();
                                DialogUtils.showSimpleTipDialog(EcuFlashActivity.this, "刷写程序准备完毕,是否确定已经具备刷写条件?", new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Reads the stored row again at click time because that
                                        // row has the save path. If the row was removed meanwhile,
                                        // startFlashOperation shows a toast and stops.
                                        startFlashOperation(LitePal.findFirst(EcuProgram.class));
                                    }
                                });
                            }
                        }
                    }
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

    @OnClick(R.id.flashEnvCheck)
    public void flashEnvCheck() {
        // Passes the ECU type from the intent, not the edited text field, to the environment-check
        // screen.
        ARouter.getInstance().build("/base/diagnose/flash/env/check")
                .withInt("ecuCode", ecuCode)
                .withString("ecuType", mEcuType)
                .navigation();
    }

    private void downLoadFile(EcuProgram ecuProgram) {
        loadingDialog.updateMessage("准备下载ECU程序...");
        // The file is saved under FileUtils.ecuSavePah with the program's hex name, and the
        // listener reports the final path.
        NetworkUtils.downloadFile(ecuProgram.getDownloadUrl(), ecuProgram.getHexName(), FileUtils.ecuSavePah, new NetworkUtils.FileDownloadListener() {
            @Override
            public void onStart() {
                loadingDialog.updateMessage("开始下载");
                Log.d(TAG, "downloadFile start");
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "downloadFile error");
                dismissDialog();
                ToastUtils.toast("ECU程序下载失败");
            }

            @Override
            public void onUpdate(long downloadSize, long totalSize, boolean isDownloadComplete) {
                // Multiplying before dividing keeps the integer percentage. For example, 512000 of
                // 2048000 bytes gives 51200000 / 2048000 = 25, while dividing first would give 0.
                loadingDialog.updateMessage("程序下载进度:" + (downloadSize * 100L / totalSize) + "%");
            }

            @Override
            public void onCompleted(String savePath) {
                Log.d(TAG, "downloadFile 下载完成,path=" + savePath);
                // The row has to be saved first, because both uploadDownLoadRecord and the confirm
                // dialog's flash read it back with findFirst.
                saveEcuProgram(ecuProgram, savePath);
                uploadDownLoadRecord();
                loadingDialog.updateMessage("程序下载完成");
                dismissDialog();
                DialogUtils.showSimpleTipDialog(EcuFlashActivity.this, "程序已经下载完成,是否确定已经具备刷写条件?", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startFlashOperation(LitePal.findFirst(EcuProgram.class));
                    }
                });
            }
        });
    }

    /**
     * 保存程序下载信息
     *
     * @param ecuProgram
     * @param savePath
     */
    public void saveEcuProgram(EcuProgram ecuProgram, String savePath) {
        // Clears any earlier rows so that the table holds only this program, which keeps findFirst
        // in the other methods pointing at it.
        List<EcuProgram> all = LitePal.findAll(EcuProgram.class);
        if (all != null && all.size() > 0) {
            LitePal.deleteAll(EcuProgram.class);
        }
        ecuProgram.setSavePath(savePath);
        ecuProgram.save();
    }

    /**
     * 开始刷写
     *
     * @param ecuProgram
     */
    private void startFlashOperation(EcuProgram ecuProgram) {
        // Null when the cached row was deleted before the user confirmed.
        if (ecuProgram == null) {
            ToastUtils.toast("刷写文件被删除");
            return;
        }
        Log.d(TAG, "开始进行刷写");
        // Locks the start button and the body number for the length of the flash; the result
        // callback unlocks them on both success and failure.
        startFlash.setClickable(false);
        etBodyNumber.setEnabled(false);
        resetProgress();

        // The four injector codes are trimmed and joined with no separator. For example, "A1 " and
        // "B2" give "A1B2".
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(etfuelInjectorCode1.getText().toString().trim());
        stringBuffer.append(etfuelInjectorCode2.getText().toString().trim());
        stringBuffer.append(etfuelInjectorCode3.getText().toString().trim());
        stringBuffer.append(etfuelInjectorCode4.getText().toString().trim());

        String savePath = ecuProgram.getSavePath();
        boolean dayMax = false;
        if (iqaFlashModel == 1) {
            dayMax = true;
        }
        String fuelInjectCode = stringBuffer.toString().trim();
        String bodyNumber = etBodyNumber.getText().toString().trim();
            // Selects the engine again, this time with the downloaded program's ECU type; if that
            // type is rejected, the flash is not started.
            boolean flag = CMainControl.prepareFlashEcu(ecuProgram.getEcuType().trim());
            if (!flag) {
                ToastUtils.toast("ECU类型错误");
                return;
            }
        // A one-element array so that the callback and the polling thread can share the status. 1
        // means in progress, 0 means success, and any other value is an error code from the
        // engine.
        final int[] flashStatus = {1};
        long startTime = System.currentTimeMillis();
        // On a non-zero status the callback shows the matching error text and zero progress. On 0
        // it shows 100 and uploads the flash record.
        EcuOperation.flashEcu(this, savePath, dayMax, fuelInjectCode, bodyNumber, new EcuOperation.EcuFlashCallback() {
            @Override
            public void result(int status, long stampTime) {
                flashStatus[0] = status;
                if (status != 0) {
                    String errorCode = getErrorCode(status);
                    progressViewCircleMain.setProgress(0);
                    progressTextMain.setText("0");
                    flashResult.setText(errorCode);
                    startFlash.setClickable(true);
                    etBodyNumber.setEnabled(true);
                } else {
                    progressViewCircleMain.setProgress(100);
                    progressTextMain.setText("100");
                    flashResult.setText("刷写成功");
                    startFlash.setClickable(true);
                    etBodyNumber.setEnabled(true);
                    // The duration is whole minutes, rounded down. For example, 150000 ms becomes
                    // 150 s and then 2 minutes.
                    int flashUseTime = (int) (((stampTime - startTime) / 1000) / 60);
                    uploadFlashRecord(flashUseTime, startTime, stampTime);
                }
            }
        });

        // Polls the engine's progress every 2 seconds on a pool thread and sends each value to the
        // main thread. The loop ends once the callback changes the status from 1 or the screen is
        // destroyed.
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                while (flashStatus[0] == 1 && !cancel) {
                    int ratio = CMainControl.flashEcu.FlashRatio();
                    UiThreadUtils.switchToMain(EcuFlashActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            // A failure already shown by the callback is left on screen.
                            if (flashStatus[0] != 0 && flashStatus[0] != 1) {
                                return;
                            }
                            progressViewCircleMain.setProgress(ratio);
                            progressTextMain.setText(ratio + "");
                            // A posted update can run after the callback has already set 0, so
                            // success text is shown here as well.
                            if (flashStatus[0] == 0) {
                                flashResult.setText("刷写成功");
                            } else {
                                flashResult.setText("刷写中...");
                            }
                        }
                    });
                    // Sets the poll interval. The status is checked again only after this sleep,
                    // so the loop can run for up to 2 seconds after the flash ends.
                    SystemClock.sleep(2000);
                }
            }
        });
    }

    /**
     * 上传ECU下载记录
     */
    private void uploadDownLoadRecord() {
        // Reads the row that saveEcuProgram just stored. The upload's outcome is only logged and
        // does not affect the flash.
        EcuProgram ecuProgram = LitePal.findFirst(EcuProgram.class);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ecuProgramId", ecuProgram.getEcuProgramId());
        paramsMap.put("supplyNumber", ecuProgram.getSupplyNumber());
        paramsMap.put("hexName", ecuProgram.getHexName());
        paramsMap.put("hexEncodeName", ecuProgram.getHexEncodeName());
        paramsMap.put("controlMode", ecuProgram.getControlMode());
        // The download time is sent as local time in "yyyy-MM-dd HH:mm:ss" form.
        String timeNow = DateUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        paramsMap.put("downloadTime", timeNow);
        NetworkUtils.basePost("/basediagnose/upload/downloadRecord", paramsMap, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String resPon) throws JSONException {
                JSONObject jsonBody = JSONObject.parseObject(resPon);
                int code = jsonBody.getIntValue("code");
                // A "code" of 200 in the body counts as success; any other value is logged as a
                // failure.
                if (code == 200) {
                    Log.d(TAG, "上传ECU下载记录成功");
                } else {
                    Log.d(TAG, "上传ECU下载记录失败");
                }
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
     * @param flashTime   刷写时长
     * @param startTime   开始刷写时间戳
     * @param finishTime  刷写结束时间戳
     */
    private void uploadFlashRecord(int flashTime, long startTime, long finishTime) {
        // The injector codes and body number are read from the fields again at upload time; the
        // callback calls this method right after re-enabling the body-number field.
        String code1 = etfuelInjectorCode1.getText().toString().trim();
        String code2 = etfuelInjectorCode2.getText().toString().trim();
        String code3 = etfuelInjectorCode3.getText().toString().trim();
        String code4 = etfuelInjectorCode4.getText().toString().trim();
        EcuProgram ecuProgram = LitePal.findFirst(EcuProgram.class);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ecuProgramId", ecuProgram.getEcuProgramId());
        paramsMap.put("supplyNumber", ecuProgram.getSupplyNumber());
        paramsMap.put("hexName", ecuProgram.getHexName());
        paramsMap.put("hexEncodeName", ecuProgram.getHexEncodeName());
        paramsMap.put("ecuType", ecuProgram.getEcuType());
        paramsMap.put("fuelInjectCode", code1 + code2 + code3 + code4);
        paramsMap.put("bodyNumber", etBodyNumber.getText().toString().trim());
        // flashUseTime is in whole minutes, while flashStart and flashEnd are millisecond
        // timestamps.
        paramsMap.put("flashUseTime", flashTime);
        paramsMap.put("flashStart", startTime);
        paramsMap.put("flashEnd", finishTime);
        // Records the name of the Bluetooth VCI device held by the global VCI service.
        paramsMap.put("vciName", VciComServiceObj.gVciComSer.getM_vciBlueDeviceName());

        NetworkUtils.basePost("/basediagnose/upload/flashrecord", paramsMap, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String resPon) throws JSONException {
                JSONObject jsonBody = JSONObject.parseObject(resPon);
                int code = jsonBody.getIntValue("code");
                if (code == 200) {
                    Log.d(TAG, "上传ECU刷写记录成功");
                } else {
                    Log.d(TAG, "上传ECU刷写记录失败");
                }
                // Once the server has answered, the cached file, its rows and the form are cleared
                // whatever code came back. A request error leaves them in place.
                EcuProgram ecuProgram = LitePal.findFirst(EcuProgram.class);
                if (ecuProgram != null) {
                    File oldFile = new File(ecuProgram.getSavePath());
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                    Log.d(TAG, "已删除刷写文件");
                }
                LitePal.deleteAll(EcuProgram.class);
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

    private void resetProgress() {
        progressViewCircleMain.setProgress(0);
        progressTextMain.setText("0");
        flashResult.setText("等待刷写...");
    }

    /**
     * Clears only the supply number, ECU type, file name and body number; the injector codes and
     * CVN fields keep their text.
     */
    public void resetForm() {
        etSupplyNumber.setText("");
        etEcuType.setText("");
        etFileName.setText("");
        etBodyNumber.setText("");
    }

    /**
     * Maps an engine status to a string resource through the listed cases, and any unlisted status
     * yields R.string.unknow_dtc.
     */
    private String getErrorCode(int respCode) {
        String statusStr = "";
        switch (respCode) {
            case 0x0404:
                statusStr = getResources().getString(R.string.status_28);
                break;
            case 0x0080:
                statusStr = getResources().getString(R.string.status_1);
                break;
            case 0x0081:
                statusStr = getResources().getString(R.string.status_2);
                break;
            case 0x0082:
                statusStr = getResources().getString(R.string.status_3);
                break;
            case 0x0083:
                statusStr = getResources().getString(R.string.status_4);
                break;
            case 0x0084:
                statusStr = getResources().getString(R.string.status_5);
                break;
            case 0x0085:
                statusStr = getResources().getString(R.string.status_6);
                break;
            case 0x0086:
                statusStr = getResources().getString(R.string.status_7);
                break;
            case 0x0087:
                statusStr = getResources().getString(R.string.status_8);
                break;
            case 0x0088:
                statusStr = getResources().getString(R.string.status_9);
                break;
            case 0x0089:
                statusStr = getResources().getString(R.string.status_10);
                break;
            case 0x008A:
                statusStr = getResources().getString(R.string.status_11);
                break;
            case 0x008B:
                statusStr = getResources().getString(R.string.status_12);
                break;
            case 0x008C:
                statusStr = getResources().getString(R.string.status_13);
                break;
            case 0x008D:
                statusStr = getResources().getString(R.string.status_14);
                break;
            case 0x008E:
                statusStr = getResources().getString(R.string.status_15);
                break;
            case 0x008F:
                statusStr = getResources().getString(R.string.status_16);
                break;
            case 0x0090:
                statusStr = getResources().getString(R.string.status_17);
                break;
            case 0x0091:
                statusStr = getResources().getString(R.string.status_18);
                break;
            case 0x0092:
                statusStr = getResources().getString(R.string.status_19);
                break;
            case 0x0093:
                statusStr = getResources().getString(R.string.status_20);
                break;
            case 0x0094:
                statusStr = getResources().getString(R.string.status_21);
                break;
            case 0x0095:
                statusStr = getResources().getString(R.string.status_22);
                break;
            case 0x0096:
                statusStr = getResources().getString(R.string.status_23);
                break;
            case 0x0097:
                statusStr = getResources().getString(R.string.status_24);
                break;
            case 0x00A3:
                statusStr = getResources().getString(R.string.status_25);
                break;
            case 0x00A4:
                statusStr = getResources().getString(R.string.status_26);
                break;
            case 0x00A5:
                statusStr = getResources().getString(R.string.status_27);
                break;
            default:
                statusStr = getResources().getString(R.string.unknow_dtc);
        }
        return statusStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the polling loop, leaves the flash service, and returns the shared CMainControl
        // state to its defaults so that the next screen does not inherit this one's choices.
        cancel = true;
        if (CMainControl.flashEcu != null) {
            CMainControl.flashEcu.ExitService();
        }
        CMainControl.canChannel = 0;
        CMainControl.localCvn = null;
        CMainControl.localSoftwareVersion = null;
        CMainControl.remoteCvn = null;
        CMainControl.remoteSoftwareVersion = null;

        // Disconnects the Bluetooth VCI and clears the USB status and flash mode before the USB
        // receiver is released.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
        CMainControl.usbStatus = 0;
        CMainControl.flashMode = 0;
        usbService.unRegisterReceiver();

    }

    /**
     * Delivered on the main thread, because setFlashMode writes to a view. A status other than 0
     * or 1 selects mode 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUsbBroadCastEvent(UsbBroadCastEvent event) {
        setFlashMode(event.getUsbStatus());
    }
}
