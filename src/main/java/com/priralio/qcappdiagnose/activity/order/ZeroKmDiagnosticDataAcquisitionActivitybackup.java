/*
 * Edits one order's zero-km diagnosis record, identified by oddNumbers. The record covers ECU
 * data, repair information and photo slots, all held in a DiagnoseRecord. While the record is not
 * yet uploaded, onStop stores it as encrypted JSON under "DIAGNOSE_RECORD_" + oddNumbers, and
 * initDiagnosData reads it back on the next start. Submitting runs a chain: commit checks the
 * exception declaration, commitData validates the inputs and uploads the images, then
 * uploadDiagnoseRecords posts the record. Only a successful final post deletes the draft and stops
 * further saving. Photo results reach onActivityResult and are matched to a slot through the
 * static currentPos, and each slot index i pairs with the key i in files.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.gdmap.GdMapDistanceCalculation;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.adapter.order.DiagnoseRecordImagesAdapter;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.LocationUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ReplaceFaultyPartsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeroKmDiagnosticDataAcquisitionActivitybackup extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.loading)
    MiniLoadingView loading;
    @BindView(R.id.commit)
    SuperButton commit;

    DiagnoseRecordImagesAdapter recordImagesAdapter;

    @BindView(R.id.btn_ecu_data)
    public SuperButton btnEcuData;

    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout;
    @BindView(R.id.ecu_collect_layout)
    public LinearLayout ecuCollectLayout;
    @BindView(R.id.responsible_unit_layout)
    public LinearLayout responsibleUnitLayout;

    @BindView(R.id.ecu_exist)
    public RadioGroup ecuExist;
    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;
    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;

    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_problem_cause)
    public EditText problemCause;
    @BindView(R.id.et_solution)
    public EditText solution;

    /**
     * 鉴定数据
     */
    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;
    @BindView(R.id.tv_ecu_code)
    public TextView tvEcuCode;
    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;
    @BindView(R.id.tv_engine_runningtime)
    public TextView tvEngineRunningtime;

    /**
     * The record being edited. It starts empty in initData and may be replaced whole by the
     * restored draft. After that, UI callbacks, location results and route results mutate it, and
     * onStop persists it.
     */
    DiagnoseRecord diagnoseRecord;
    /**
     * Created in initView so that onStop, onActivityResult and the mode picker can all reach it.
     * onStop reads its parts list only once its adapter exists.
     */
    ReplaceFaultyPartsDialog replaceFaultyPartsDialog;

    /**
     * Image slots shared by the adapter callbacks, onActivityResult and commitData. Being static,
     * it is shared by every instance of this activity rather than held per screen.
     */
    public static List<DiagnoseRecordImage> datas;

    LoadingDialog loadingDialog;

    /**
     * The four coordinate fields arrive as strings from the launch Intent, and calculateMileage
     * parses them with Double.parseDouble.
     */
    String navStartLng;
    String navStartLat;
    String servicesStationLat;
    String servicesStationLng;

    String unid;
    /**
     * Set to 1 when the R.id.has radio button is chosen and 2 for R.id.hasnot. commit proceeds
     * only when the value is 1.
     */
    private int hasResult = 1;
    /**
     * Becomes 1 only after uploadDiagnoseRecords succeeds, which stops onStop from re-saving a
     * draft that was just deleted.
     */
    private int hasUpload = 0;

    /**
     * Index into modeOptions. A value of 0 requires at least one replaced faulty part; any other
     * value requires the resolve mode and responsible unit fields instead.
     */
    private int mode = 0;
    /**
     * The last chosen index in troubleOptions, reused as the trouble picker's initial selection.
     */
    private int troubleSelectOption = 0;

    private static final String common = "数据已采集";

    String oddNumbers;

    int orderStatus;
    int orderType;
    int orderServiceType;

    /**
     * Keyed by image slot index as a string. commitData reads it in slot index order, so each
     * uploaded file is paired with the title of its own slot.
     */
    private Map<String, File> files;


    private String[] modeOptions;
    private String[] troubleOptions;

    private List<LocalMedia> mSelectList = new ArrayList<>();

    private GdMapDistanceCalculation gdMapDistanceCalculation;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before any callback that might need it, so that onStop's null check only guards
        // the dialog's adapter.
        replaceFaultyPartsDialog = new ReplaceFaultyPartsDialog();
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_record))
                .setLoadingIcon(R.mipmap.loading_icon);

        // Lays the photo slots out in a three-column grid.
        WidgetUtils.initGridRecyclerView(recyclerImg, 3, 0);
        recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, 6, 4);
        recyclerImg.setAdapter(recordImagesAdapter);
        // Loads the default slots. If a draft exists, initDiagnosData replaces them with the saved
        // slots.
        datas = DataProvider.getDiagnoseRecordImages(this);
        recordImagesAdapter.refresh(datas);
        recordImagesAdapter.setOnItemClickListener(new DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, DiagnoseRecordImagesAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    // A tapped slot stores its index in currentPos before the camera opens, so the
                    // result can be written back to that same slot.
                    case IMGADDICON:
                    case IMG:
                        currentPos = position;
                        takePhoto();
                        break;
                    case DELETE:
                        // After a delete, datas is re-read from the adapter and handed to the
                        // record, keeping the two lists the same.
                        recordImagesAdapter.delete(position);
                        recordImagesAdapter.notifyDataSetChanged();
                        datas = recordImagesAdapter.getData();
                        diagnoseRecord.setDatas(datas);
                        break;
                    default:
                        XToastUtils.toast("item点击");
                        break;
                }
            }
        });


        Menu menu = toolbar.getMenu();
        // Menu group 0 is visible only when PermsManager reports this app setting as open.
        boolean sjycsb = PermsManager.isAppSettingOpen("app:funcsetting:sjycsb");
        if (sjycsb) {
            menu.setGroupVisible(0, true);
        } else {
            menu.setGroupVisible(0, false);
        }
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts a fresh record for this order with the device's unique ID and the current getRoot
        // and getXposed values. initDiagnosData may overwrite the whole object.
        diagnoseRecord = new DiagnoseRecord(oddNumbers);
        diagnoseRecord.setRoot(getRoot());
        diagnoseRecord.setXposed(getXposed());
        unid = PhoneUtils.getUniqueID();
        diagnoseRecord.setUnid(unid);

        // Holds one file per filled slot, keyed by slot index as a string; commitData looks
        // entries up by those keys.
        files = new LinkedHashMap<>();

        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        modeOptions = ResUtils.getStringArray(R.array.mode);

        // Runs after the option arrays are loaded, because restoring a draft indexes modeOptions.
        initDiagnosData();
    }

    private void initDiagnosData() {
        String data;
        // Returns null when no draft was saved for this order, which leaves the fresh record and
        // the default UI in place.
        data = EncryptUtils.decryptAES("DIAGNOSE_RECORD_" + oddNumbers);
        if (data != null) {
            DiagnoseRecord parseData = JSON.parseObject(data, DiagnoseRecord.class);
            Log.d(TAG, parseData.toString());
            diagnoseRecord = parseData;

            // The saved ecuExist value is compared with hasResult, which is 1 on a fresh start. A
            // match selects "has"; any other value selects "hasnot".
            if (diagnoseRecord.getEcuExist() == hasResult) {
                ecuExist.check(R.id.has);
                // getYourFavorite also writes the matching hasResult back into the restored
                // record.
                getYourFavorite(R.id.has);
            } else {
                ecuExist.check(R.id.hasnot);
                getYourFavorite(R.id.hasnot);
            }

            // The picker index is restored from resolveModeSelect, which onStop saves with the
            // same value as resolveMode.
            mode = diagnoseRecord.getResolveModeSelect();

            tvVciCode.setText(diagnoseRecord.getVciCode());
            tvBodyNumber.setText(diagnoseRecord.getBodyNumber());
            tvEngineRunningtime.setText(diagnoseRecord.getEngineRunningTime());
            tvEcuCode.setText(diagnoseRecord.getEcuCode());
            // The saved resolveMode is used as an index into modeOptions, so it must lie within
            // that array's range.
            etResolveMode.setText(modeOptions[diagnoseRecord.getResolveMode()]);
            etResponsibleUnit.setText(diagnoseRecord.getResponsibleUnit());
            // A non-empty diagnoseData array means acquisition already ran, so the button shows
            // its completed label.
            if (diagnoseRecord.getDiagnoseData() != null && diagnoseRecord.getDiagnoseData().length > 0) {
                btnEcuData.setText("已采集完成");
            }

            if (diagnoseRecord.getDatas() != null && diagnoseRecord.getDatas().size() > 0) {
                datas = diagnoseRecord.getDatas();
                recordImagesAdapter.refresh(datas);
                recordImagesAdapter.notifyDataSetChanged();
                // Rebuilds files from the restored slots using key i for slot i, the same scheme
                // onActivityResult uses. Two kinds of slot are skipped: the "购机票据" slot when it
                // has no path, and any slot holding the marker path that addImg assigns. For
                // example, restored paths [a, null, marker] give files {"0": a}.
                for (int i = 0; i < diagnoseRecord.getDatas().size(); i++) {
                    DiagnoseRecordImage recordImage = diagnoseRecord.getDatas().get(i);
                    if (recordImage.getImgTitle().equals("购机票据") && recordImage.getFilePath() == null) {
                        continue;
                    }
                    if (recordImage.getFilePath() != null && !"2131623974".equals(recordImage.getFilePath())) {
                        File file = new File(recordImage.getFilePath());
                        files.put(i + "", file);
                    }
                }
            }

            // Applies the same visibility rule as the mode picker: mode 0 hides the
            // responsible-unit row.
            if (mode == 0) {
                responsibleUnitLayout.setVisibility(View.GONE);
            } else {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            }
            troubleDes.setText(diagnoseRecord.getTroubleDes());
            problemCause.setText(diagnoseRecord.getProblemCause());
            solution.setText(diagnoseRecord.getSolution());
        }

    }

    @Override
    protected void initEvents() {
        ecuExist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every radio change goes through getYourFavorite, which keeps hasResult, the
                // visible layout and the record in step.
                getYourFavorite(checkedId);
            }
        });
        // Writes the current choice into the record even if the user never touches the radio
        // group.
        diagnoseRecord.setEcuExist(hasResult);
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.et_resolve_mode)
    public void mode() {
        // Hides the keyboard before the picker opens so the picker is not covered by it.
        hideKeyboard(this);
        showModePickerView();
    }

    /**
     * 是否采集ECU
     */
    private void getYourFavorite(int checkedId) {

        // Any checked ID other than these two leaves hasResult unchanged, but the current value is
        // still written to the record.
        switch (checkedId) {
            case R.id.has:
                hasResult = 1;
                ecuCollectLayout.setVisibility(View.VISIBLE);
                ecuExist.check(R.id.has);
                break;
            case R.id.hasnot:
                hasResult = 2;
                ecuCollectLayout.setVisibility(View.GONE);
                ecuExist.check(R.id.hasnot);
                break;
        }
        diagnoseRecord.setEcuExist(hasResult);
    }


    @OnClick(R.id.add_img)
    public void addImg() {

        // Allows at most 9 slots. A new slot has an empty title and the marker path, and it gets
        // no entry in files until a photo is taken for it.
        if (recordImagesAdapter.getData().size() < 9) {
            DiagnoseRecordImage diagnoseRecordImage = new DiagnoseRecordImage();
            diagnoseRecordImage.setImgTitle("");
            diagnoseRecordImage.setFilePath("2131623974");
            recordImagesAdapter.load(diagnoseRecordImage);
            datas = recordImagesAdapter.getData();
        } else {
            XToastUtils.toast("最多添加9张图片");
        }
    }

    /**
     * 地图SDK经纬度定位
     */
    public void gpsData() {
        LocationUtils instance = LocationUtils.getInstance();
        // The callback runs when a fix arrives, not during this call. On error the message is only
        // logged and the record keeps its earlier location fields.
        instance.startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation location) {
                double longitudes = location.getLongitude();
                double latitudes = location.getLatitude();
                // The longitude comes first in this string, e.g. "116.4,39.9".
                String lngAndLat = longitudes + "," + latitudes;

                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String area = location.getDistrict();
                String address = location.getAddress();
                diagnoseRecord.setLngAndLat(lngAndLat);
                diagnoseRecord.setCountry(country);
                diagnoseRecord.setProvince(province);
                diagnoseRecord.setCity(city);
                diagnoseRecord.setArea(area);
                diagnoseRecord.setAddress(address);

                diagnoseRecord.setRoot(getRoot());
                diagnoseRecord.setEcuExist(hasResult);

                // LatLonPoint takes latitude first, the reverse of lngAndLat.
                LatLonPoint navLatLonPoint = new LatLonPoint(latitudes, longitudes);
                calculateMileage(navLatLonPoint);

            }

            @Override
            public void error(String message) {
                Log.d(TAG, message);
            }
        });

    }

    @OnClick(R.id.btn_ecu_data)
    public void dataAcquisition() {
        // Starts locating in the background, so the location and distance fields may be filled
        // after this method returns.
        gpsData();
        Random random = new Random();
        // i lies between 0 and 99. For i = 42 the record gets "bodyNumber42" and "ecuCode42", and
        // an engine running time of 42 × 42.5 = 1785.0, stored as "1785.0".
        int i = random.nextInt(100);
        String diagnoseData = "空数据流";
        byte[] bytes = null;
        try {
            bytes = diagnoseData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, Object> diagnose = new HashMap<>();
        diagnose.put("unid", PhoneUtils.getUniqueID());
        diagnose.put("bodyNumber", "bodyNumber" + i);
        diagnose.put("ecuCode", "ecuCode" + i);
        diagnose.put("ecuExist", hasResult);
        diagnose.put("actualEcuCode", "actualEcuCode" + i);
        diagnose.put("vciCode", "QC4055");
        double engineRunningTime = i * 42.50;
        diagnose.put("engineRunningTime", engineRunningTime);
        diagnose.put("diagCode", "P2011");
        diagnose.put("diagnoseData", bytes);


        diagnoseRecord.setUnid(PhoneUtils.getUniqueID());
        diagnoseRecord.setBodyNumber("bodyNumber" + i);
        diagnoseRecord.setEcuCode("ecuCode" + i);
        diagnoseRecord.setEcuExist(hasResult);
        diagnoseRecord.setActualEcuCode("actualEcuCode" + i);
        diagnoseRecord.setVciCode("QC4055");
        diagnoseRecord.setEngineRunningTime(engineRunningTime + "");
        diagnoseRecord.setDiagCode("P2011");
        diagnoseRecord.setDiagnoseData(bytes);

        /**
         *  鉴定数据
         */
        tvVciCode.setText(diagnoseRecord.getVciCode());
        // The text views are filled from the record because commit reads the four values back from
        // these views.
        tvEcuCode.setText(diagnoseRecord.getEcuCode());
        tvBodyNumber.setText(diagnoseRecord.getBodyNumber());
        tvEngineRunningtime.setText(diagnoseRecord.getEngineRunningTime());

        btnEcuData.setText("已采集完成");

    }

    @OnClick(R.id.commit)
    public void commit() {
        /**
         * ECU数据采集
         */
        if (hasResult == 1) {

            // The values are taken from the views now, so the network callback uses this snapshot
            // even if the UI changes before the reply arrives.
            String vciCodes = tvVciCode.getText().toString();
            String ecuCodes = tvEcuCode.getText().toString();
            String bodyNumbers = tvBodyNumber.getText().toString();
            String engineRunningTimes = tvEngineRunningtime.getText().toString();

            byte[] diagnoseDatas = diagnoseRecord.getDiagnoseData();
            // Looks up the exception declaration for this order first. With no "data" object the
            // fields are checked and submitted only if all are present; auditStatus 2 blocks submission; any other
            // status submits without the field checks.
            NetworkUtils.baseGet("/work/order/exception/declaration/" + oddNumbers, new NetworkUtils.OnRequestCall() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = null;
                    try {
                        // getJSONObject throws when "data" is missing or not an object; the
                        // exception is caught here so that case is treated as having no
                        // declaration.
                        data = jsonObject.getJSONObject("data");
                    } catch (JSONException hasNotRtnData) {
                    }
                    if (data == null) {
                        // checkData only shows a toast for the first missing value, and the
                        // condition that follows repeats the same tests to decide whether to
                        // submit.
                        checkData(diagnoseDatas, vciCodes, ecuCodes, bodyNumbers, engineRunningTimes);
                        if (diagnoseDatas != null && !TextUtils.isEmpty(vciCodes) && !TextUtils.isEmpty(ecuCodes)
                                && !TextUtils.isEmpty(bodyNumbers) && !TextUtils.isEmpty(engineRunningTimes)) {
                            commitData();
                        }
                    } else {
                        // getInt throws JSONException when auditStatus is absent, and that
                        // exception leaves onSuccess.
                        int auditStatus = data.getInt("auditStatus");
                        if (auditStatus == 2) {
                            ToastUtils.toast("异常审核未通过,请审核通过后再提交数据");
                        } else {
                            commitData();
                        }
                    }

                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.toast("网络错误");
                }

                @Override
                public void onEnd() {

                }
            });

        }

    }

    /**
     * The checks run in this order: diagnose data, VCI code, ECU code, body number, then running
     * time. Only the first failure shows a toast, and nothing is returned to the caller.
     */
    private void checkData(byte[] diagnoseDatas, String vciCodes, String ecuCodes, String bodyNumbers, String engineRunningTimes) {
        if (diagnoseDatas == null) {

            ToastUtils.toast("请先进行ECU数据采集");
            return;
        }
        if (TextUtils.isEmpty(vciCodes)) {
            ToastUtils.toast("VCI编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(ecuCodes)) {
            ToastUtils.toast("ECU编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(bodyNumbers)) {
            ToastUtils.toast("ECU中机体编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(engineRunningTimes)) {
            ToastUtils.toast("发动机运行时间不能为空");
            return;
        }
    }

    /**
     * Validates in this order: the mode-specific fields, then the three repair texts, then at
     * least one image, then the first seven slots. Each failure shows a toast and returns before
     * any network call is made.
     */
    public void commitData() {
        String sResolveMode = etResolveMode.getText().toString().trim();
        String sResponsibleUnit = etResponsibleUnit.getText().toString().trim();
        String troubleDesStr = troubleDes.getText().toString().trim();
        String problemCauses = problemCause.getText().toString().trim();
        String solutions = solution.getText().toString().trim();

        if (mode == 0) {
            if (diagnoseRecord.getReplaceFaultyParts() == null || diagnoseRecord.getReplaceFaultyParts().size() == 0) {
                XToastUtils.toast("请添加故障件信息");
                return;
            }
        } else {
            // Any other mode needs both the resolve-mode text and the responsible unit, as judged
            // by EmptyUtils.isEmpty.
            if (EmptyUtils.isEmpty(sResolveMode, sResponsibleUnit)) {
                XToastUtils.toast("请完善维修信息记录");
                return;
            }
        }
        // Mode and responsible unit are written to the record only after the mode check has
        // passed.
        diagnoseRecord.setResolveMode(mode);
        diagnoseRecord.setResponsibleUnit(sResponsibleUnit);

        if (EmptyUtils.isEmpty(troubleDesStr, problemCauses, solutions)) {
            XToastUtils.toast("请完善维修信息记录");
            return;
        }
        diagnoseRecord.setTroubleDes(troubleDesStr);
        diagnoseRecord.setProblemCause(problemCauses);
        diagnoseRecord.setSolution(solutions);

        List<File> fileList = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();

        // Files and their slot titles in slot order, one pair per filled slot.
        for (int i = 0; i < datas.size(); i++) {
            File slotFile = files.get(i + "");
            if (slotFile != null) {
                fileList.add(slotFile);
                fileNames.add(datas.get(i).getImgTitle());
            }
        }

        if (fileList.size() == 0) {
            XToastUtils.toast("请选择需要上传的图片");
            return;
        }

        // Reads the first seven slots, so datas must hold at least seven entries. Every slot in
        // that range except "购机票据" needs a file path.
        for (int i = 0; i < 7; i++) {
            DiagnoseRecordImage diagnoseRecordImage = datas.get(i);
            if (diagnoseRecordImage != null && diagnoseRecordImage.getImgTitle().equals("购机票据")) {
                continue;
            } else if (diagnoseRecordImage.getFilePath() == null) {
                XToastUtils.toast("请选择" + datas.get(i).getImgTitle() + "图片");
                return;
            }
        }

        Map<String, Object> diagnoseRecords = new HashMap<>();
        diagnoseRecords.put("oddNumbers", diagnoseRecord.getOddNumbers());
        diagnoseRecords.put("lngAndLat", diagnoseRecord.getLngAndLat());
        diagnoseRecords.put("distance", diagnoseRecord.getDistance());
        diagnoseRecords.put("navDistance", diagnoseRecord.getNavDistance());
        diagnoseRecords.put("country", diagnoseRecord.getCountry());
        diagnoseRecords.put("province", diagnoseRecord.getProvince());
        diagnoseRecords.put("city", diagnoseRecord.getCity());
        diagnoseRecords.put("area", diagnoseRecord.getArea());
        diagnoseRecords.put("address", diagnoseRecord.getAddress());
        // The root and xposed flags are read again at submit time instead of being taken from the
        // record.
        diagnoseRecords.put("root", getRoot());
        diagnoseRecords.put("xposed", getXposed());
        /**
         * ECU数据
         */
        diagnoseRecords.put("unid", diagnoseRecord.getUnid());
        diagnoseRecords.put("bodyNumber", diagnoseRecord.getBodyNumber());
        diagnoseRecords.put("ecuCode", diagnoseRecord.getEcuCode());
        diagnoseRecords.put("ecuExist", diagnoseRecord.getEcuExist());
        diagnoseRecords.put("actualEcuCode", diagnoseRecord.getActualEcuCode());
        diagnoseRecords.put("vciCode", diagnoseRecord.getVciCode());
        diagnoseRecords.put("engineRunningTime", diagnoseRecord.getEngineRunningTime());
        diagnoseRecords.put("diagCode", diagnoseRecord.getDiagCode());
        diagnoseRecords.put("diagnoseData", diagnoseRecord.getDiagnoseData());

        /**
         *  维修信息记录
         */
        diagnoseRecords.put("resolveMode", diagnoseRecord.getResolveMode());
        // Mode 0 joins each part field with commas in list order. For example, parts named A and B
        // give materialName "A,B". In this mode responsibleUnit also comes from the parts rather
        // than from the text field.
        if (mode == 0) {
            StringBuilder materialName = new StringBuilder();
            StringBuilder partsNum = new StringBuilder();
            StringBuilder replaceNum = new StringBuilder();
            StringBuilder responsibleUnit = new StringBuilder();
            List<ReplaceFaultyPart> replaceFaultyParts = diagnoseRecord.getReplaceFaultyParts();
            for (int i = 0; i < replaceFaultyParts.size(); i++) {
                ReplaceFaultyPart faultyPart = replaceFaultyParts.get(i);
                materialName.append(faultyPart.getMaterialName());
                partsNum.append(faultyPart.getPartsNum());
                replaceNum.append(faultyPart.getReplaceNum());
                responsibleUnit.append(faultyPart.getResponsibleUnit());
                if (i != replaceFaultyParts.size() - 1) {
                    materialName.append(",");
                    partsNum.append(",");
                    replaceNum.append(",");
                    responsibleUnit.append(",");
                }
            }
            diagnoseRecords.put("materialName", materialName.toString());
            diagnoseRecords.put("partsNum", partsNum.toString());
            diagnoseRecords.put("replaceNum", replaceNum.toString());
            diagnoseRecords.put("responsibleUnit", responsibleUnit.toString());
        } else {
            diagnoseRecords.put("responsibleUnit", diagnoseRecord.getResponsibleUnit());
        }

        diagnoseRecords.put("troubleDes", diagnoseRecord.getTroubleDes());
        diagnoseRecords.put("problemCause", diagnoseRecord.getProblemCause());
        diagnoseRecords.put("solution", diagnoseRecord.getSolution());
        diagnoseRecords.put("fileNames", fileNames);

        // The image post carries only the slot titles and the order number. The record itself is
        // posted in a separate step after the images succeed.
        Map<String, Object> fileInfo = new HashMap<>();
        fileInfo.put("fileNames", fileNames);
        fileInfo.put("oddNumbers", oddNumbers);

        // Shows the loading state and restores it when the chain finishes or fails.
        beforeRequestStatus(commit, loading);
        //上传图片
        NetworkUtils.basePost("/work/order/diagnose/imgs", fileInfo, fileList, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // A rejected reply ends the chain here, so the loading state has to be restored at
                // this point.
                if (!resParse(response)) {
                    afterRequestStatus(commit, loading);
                    return;
                }
                // The loading state stays on until uploadDiagnoseRecords finishes.
                uploadDiagnoseRecords(diagnoseRecords);
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("图片上传失败" + e.getMessage());
                afterRequestStatus(commit, loading);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Starts two independent route calculations to the current point: one from the service station
     * and one from the navigation start. Each result is stored in the record when it arrives, so
     * commitData sends whatever distances are set at that moment. A station longitude of null or
     * "0" sets distance to "0", and a null nav longitude sets navDistance to "0".
     */
    private void calculateMileage(LatLonPoint end) {

        if (servicesStationLng != null && !servicesStationLng.equals("0")) {
            // The latitude string is parsed first because LatLonPoint takes latitude before
            // longitude.
            LatLonPoint start = new LatLonPoint(Double.parseDouble(servicesStationLat), Double.parseDouble(servicesStationLng));
            gdMapDistanceCalculation = new GdMapDistanceCalculation(this, start, end);
            gdMapDistanceCalculation.startCalculateRoute(new GdMapDistanceCalculation.DistanceResultListener() {
                @Override
                public void calculateRouteSuccess(String distance, String time) {
                    // 路径规划的总里程和总时间
                    diagnoseRecord.setDistance(distance);
                }

                @Override
                public void calculateRouteError(int errorCode) {
                    Log.d(TAG, "计算失败,故障码:" + errorCode);
                }
            });

        } else {
            diagnoseRecord.setDistance("0");
        }

        if (navStartLng != null) {
            LatLonPoint start = new LatLonPoint(Double.parseDouble(navStartLat), Double.parseDouble(navStartLng));
            // This replaces the field set by the station calculation; the first calculation's
            // listener still updates distance independently.
            gdMapDistanceCalculation = new GdMapDistanceCalculation(this, start, end);
            gdMapDistanceCalculation.startCalculateRoute(new GdMapDistanceCalculation.DistanceResultListener() {
                @Override
                public void calculateRouteSuccess(String distance, String time) {
                    // 路径规划的总里程和总时间
                    diagnoseRecord.setNavDistance(distance);
                }

                @Override
                public void calculateRouteError(int errorCode) {
                    Log.d(TAG, "计算失败,故障码:" + errorCode);
                }
            });
        } else {
            diagnoseRecord.setNavDistance("0");
        }

    }

    /**
     * On success it shows the server message, deletes the saved draft and sets hasUpload before
     * finishing, so the onStop that follows does not write the draft back. onEnd restores the
     * loading state for both outcomes.
     */
    public void uploadDiagnoseRecords(Map<String, Object> diagnoseRecords) {
        NetworkUtils.basePost("/work/order/diagnose/record", diagnoseRecords, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    afterRequestStatus(commit, loading);
                    return;
                }
                XToastUtils.toast(correctResMsg(response));
                EncryptUtils.remove("DIAGNOSE_RECORD_" + oddNumbers);
                hasUpload = 1;
                finish();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("上传失败");
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });
    }

    public void takePhoto() {
        // Opens the camera route for REQUEST_CODE_OPEN_CAMERA; the photo path comes back to
        // onActivityResult.
        ARouter
                .getInstance()
                .build("/camera/view").
                navigation(this, REQUEST_CODE_OPEN_CAMERA);
    }

    /**
     * Static like datas. It holds the slot index of the last tap and is read only when a photo
     * result arrives.
     */
    public static int currentPos = 0;
    public static final int REQUEST_CODE_OPEN_CAMERA = 1245;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a gallery pick here, and the camera, scan and material results below. Each
        // branch also checks its own request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        // Only the first selected item is used, through its compressed path.
                        String compressPath = mSelectList.get(0).getCompressPath();
                        File file = new File(compressPath);
                        datas.get(currentPos).setFilePath(compressPath);
                        datas.get(currentPos).setShowImg(true);
                        diagnoseRecord.setDatas(datas);
                        recordImagesAdapter.notifyDataSetChanged();
                        files.put("" + currentPos, file);
                        mSelectList.clear();
                    }
                    break;
            }
        }


        // The photo is compressed with Luban, and the slot's earlier file
        // under the same key is replaced.
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == RESULT_OK && data != null) {

            // The camera screen returns the image path under "key_picture_path". Luban then
            // compresses it, and the resulting file replaces any earlier file for this slot in
            // files.
            String imagePath = data.getStringExtra("key_picture_path");
            File file = null;
            try {
                file = Luban.with(ZeroKmDiagnosticDataAcquisitionActivitybackup.this).
                        load(imagePath).get(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String path = file.getAbsolutePath();

            datas.get(currentPos).setFilePath(path);
            datas.get(currentPos).setShowImg(true);
            diagnoseRecord.setDatas(datas);
            recordImagesAdapter.notifyDataSetChanged();
            files.put("" + currentPos, file);
        }

        // Both scan codes go through handleScanResult, but only PARTS_NUM_CODE results are passed
        // on to the dialog.
        if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE && resultCode == RESULT_OK) {
            handleScanResult(data, requestCode);
        }
        if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE && resultCode == RESULT_OK) {
            handleScanResult(data, requestCode);
        }
        if (requestCode == ReplaceFaultyPartsDialog.MATERIA_NAME && resultCode == RESULT_OK) {
            // The chosen material's name, code and price are forwarded to the open parts dialog.
            if (data != null) {
                String materialName = data.getStringExtra("materialName");
                String materialCode = data.getStringExtra("materialCode");
                String price = data.getStringExtra("price");
                replaceFaultyPartsDialog.setMateralInfo(materialName, materialCode, price);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //未上传成功时保存记录
        if (hasUpload == 0) {
            diagnoseRecord.setEcuExist(hasResult);
            diagnoseRecord.setVciCode(tvVciCode.getText().toString());
            diagnoseRecord.setBodyNumber(tvBodyNumber.getText().toString());
            diagnoseRecord.setEcuCode(tvEcuCode.getText().toString());
            diagnoseRecord.setResolveModeSelect(mode);
            // Mode is saved under both fields: resolveModeSelect drives the picker index on
            // restore, and resolveMode is used for the label lookup.
            diagnoseRecord.setResolveMode(mode);
            diagnoseRecord.setResponsibleUnit(etResponsibleUnit.getText().toString());
            if (replaceFaultyPartsDialog != null) {
                if (replaceFaultyPartsDialog.getReplaceFaultyPartsAdapter() != null) {
                    // This local datas hides the static image-slot list of the same name.
                    List<ReplaceFaultyPart> datas = replaceFaultyPartsDialog.getDatas();
                    diagnoseRecord.setReplaceFaultyParts(datas);
                }
            }
            diagnoseRecord.setTroubleDes(troubleDes.getText().toString());
            diagnoseRecord.setProblemCause(problemCause.getText().toString());
            diagnoseRecord.setSolution(solution.getText().toString());
            EncryptUtils.encryptAES("DIAGNOSE_RECORD_" + oddNumbers, JSON.toJSONString(diagnoseRecord));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    private void showModePickerView() {
        // Picking an option stores its index in mode. A non-zero choice shows the responsible-unit
        // row. Choosing 0 opens the parts dialog with the record's current parts and body number,
        // and both of its callbacks store the returned list in the record.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            etResolveMode.setText(modeOptions[options1]);
            mode = options1;
            if (options1 != 0) {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            } else {
                replaceFaultyPartsDialog.BottomDialog(this, diagnoseRecord.getReplaceFaultyParts(), diagnoseRecord.getBodyNumber(), new ReplaceFaultyPartsDialog.CallBack() {
                    @Override
                    public void result(List<ReplaceFaultyPart> datas) {
                        diagnoseRecord.setReplaceFaultyParts(datas);
                    }

                    @Override
                    public void disMiss(List<ReplaceFaultyPart> datas) {
                        diagnoseRecord.setReplaceFaultyParts(datas);
                    }
                });
                responsibleUnitLayout.setVisibility(View.GONE);
            }
            return false;
        }).setTitleText(getString(R.string.mode))
                .setSelectOptions(mode)
                .build();
        pvOptions.setPicker(modeOptions);//一级选择器
        pvOptions.show();
    }

    private void handleScanResult(Intent data, int requestCode) {
        // A result_type of 1 carries the scanned text, and 2 shows a failure toast. Any other
        // type, or a missing bundle, is ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE) {
                    replaceFaultyPartsDialog.setPartsNumCode(result);
                }
            } else if (bundle.getInt("result_type") == 2) {
                XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        }
    }

    @OnClick(R.id.troubleSelect)
    public void troubleSelect() {
        hideKeyboard(this);
        troublePickerView();
    }

    private void troublePickerView() {
        OptionsPickerView pvTrouble = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            // The "其他" option asks for free text, and the typed text becomes the description only
            // when the submit button is pressed. Any other option writes its own text directly.
            if ("其他".equals(troubleOptions[options1])) {
                DialogLoader.getInstance().showInputDialog(
                        this,
                        R.drawable.icon_warning,
                        getString(R.string.tip_warning),
                        getString(R.string.custom_content),
                        new InputInfo(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                                getString(R.string.hint_please_input_password)
                        ),
                        (dialog, inputText) -> {
                        },
                        getString(R.string.lab_submit), (dialog, which) -> {
                            dialog.dismiss();
                            if (dialog instanceof MaterialDialog) {
                                String string = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                // The picker index is recorded only on submit, so cancelling keeps
                                // the earlier selection.
                                troubleSelectOption = options1;
                                troubleDes.setText(string);
                            }
                        }, getString(R.string.lab_cancel), null);
            } else {
                troubleDes.setText(troubleOptions[options1]);
                troubleSelectOption = options1;
            }
            return false;
        }).setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption)
                .build();
        pvTrouble.setPicker(troubleOptions);//一级选择器
        pvTrouble.show();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zero_km_diagnostic_data_acquisitionbackup;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Opens the exception declaration screen with this order's number, status, type and
            // service type.
            case R.id.ycsb:
                ARouter.getInstance()
                        .build("/data/exception/declaration")
                        .withString("oddNumbers", oddNumbers)
                        .withInt("orderStatus", orderStatus)
                        .withInt("orderType", orderType)
                        .withInt("orderServiceType", orderServiceType)
                        .navigation(this);
                return true;
            // These three items are consumed without any action. Other items fall through to
            // onOptionsItemSelected.
            case R.id.option_normal_2:
            case R.id.option_normal_3:
            case R.id.option_normal_4:
                return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
