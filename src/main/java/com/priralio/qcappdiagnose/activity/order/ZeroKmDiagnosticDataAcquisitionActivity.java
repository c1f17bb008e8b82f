/*
 * Screen for recording a zero-km diagnosis. The user fills in the fault texts and the cylinder
 * block number, picks a resolve mode (replaced parts, or a responsible unit) and takes photos into
 * titled slots. Three pieces of state hold it together: diagnoseRecord, the static slot list
 * datas, and files, which maps each slot index to its photo. commit checks the form, gets a
 * location and two route distances, uploads the images, and only after that posts the record.
 * Until an upload succeeds, onStop saves the form as an encrypted JSON draft under
 * "DIAGNOSE_RECORD_" plus the order number, and initData restores it.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.gdmap.RouteSearchDistanceCalculate;
import com.priralio.qcappdiagnose.activity.msgAndNotice.ImagePreviewLoader;
import com.priralio.qcappdiagnose.activity.order.listener.GetGpsListener;
import com.priralio.qcappdiagnose.activity.xsgl.util.ToastUtil;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.adapter.order.DiagnoseRecordImagesAdapter;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.bean.PreviewImage;
import com.priralio.qcappdiagnose.camera.UriTools;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.constant.ResolveMode;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.framework.utils.AddWatermark;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.LocationUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ReplaceFaultyPartsDialog;
import com.priralio.qcappdiagnose.utils.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.priralio.qcappdiagnose.framework.utils.PictureUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tamsiree.rxkit.RxPhotoTool;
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
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断记录,保存并上传 0Km 车
 */
public class ZeroKmDiagnosticDataAcquisitionActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Order number injected from the Intent. It forms the draft cache key and is sent with the
     * image upload, the record upload and the GPS report.
     */
    String oddNumbers;

    @BindView(R.id.et_troubleDes)
    public EditText etTroubleDes;
    @BindView(R.id.et_problem_cause)
    public EditText etProblemCause;
    @BindView(R.id.et_solution)
    public EditText etSolution;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.et_cylinderBlockNumber)
    public EditText etCylinderBlockNumber;
    @BindView(R.id.et_supply_number)
    public EditText etSupplyNumber;
    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;
    @BindView(R.id.responsible_unit_layout)
    public LinearLayout responsibleUnitLayout;
    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;
    @BindView(R.id.et_diag_code)
    public EditText etDiagCode;
    @BindView(R.id.loading)
    MiniLoadingView loading;
    @BindView(R.id.commit)
    SuperButton commit;
    /**
     * Working record behind the form. initDiagnosData replaces it with the cached draft when one
     * exists. saveData and commit write the field texts into it, and commitData reads the upload
     * map from it.
     */
    DiagnoseRecord diagnoseRecord;
    /**
     * Rebuilt each time a photo grid is set up, so listeners must be attached again after every
     * rebuild.
     */
    DiagnoseRecordImagesAdapter recordImagesAdapter;
    /**
     * Photo slots shown by the grid. Being static, the list is shared by every instance of this
     * class. Positions in it are the keys used in files and the target of currentPos.
     */
    public static List<DiagnoseRecordImage> datas;
    /**
     * Expected slot titles for the current grid. commit compares leading slots against these to
     * decide which photos are required.
     */
    public String[] imageTitles;
    /**
     * Parts dialog. initView creates one and initData creates another, so the instance built in
     * initData is the one showModePickerView, saveData and onActivityResult use.
     */
    ReplaceFaultyPartsDialog replaceFaultyPartsDialog;
    LoadingDialog loadingDialog;


    /**
     * Injected from the Intent; stays 0 when the extra is absent.
     */
    int orderStatus;
    int orderType;
    //订单服务类型
    int orderServiceType;
    /**
     * Service station coordinates as text. commit parses them with Double.parseDouble. A null or
     * non-numeric value makes that distance "0" instead of failing the commit.
     */
    String wxServicesStationLng;
    String wxServicesStationLat;
    /**
     * Navigation start coordinates, handled like the station ones but feeding navDistance.
     */
    String navStartLng;
    String navStartLat;
    /**
     * When this is "变速箱", commit skips the 11-character body number check.
     */
    String purpose;
    String unid;
    /**
     * Stays 0 until the record upload succeeds. It is set to 1 before finish(), so the onStop that
     * follows does not write back the draft that was just removed.
     */
    private int hasUpload = 0;
    /**
     * Stamps the order number, coordinates and address onto camera photos in onActivityResult.
     */
    private AddWatermark addWatermark;

    @Override
    public int setLayout() {
        return R.layout.activity_zero_km_diagnostic_data_acquisition;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        replaceFaultyPartsDialog = new ReplaceFaultyPartsDialog();
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_record))
                .setLoadingIcon(R.mipmap.loading_icon);
        // Three-column grid for the photo slots.
        WidgetUtils.initGridRecyclerView(recyclerImg, 3, 0);
        // Touches go to onTouch, which opens the supplier picker when the right-hand drawable is
        // tapped.
        etResponsibleUnit.setOnTouchListener(this);
        etSupplyNumber.setOnTouchListener(this);
        //图片预览初始化
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());

    }

    /**
     * Re-keys files to 0, 1, 2, and so on, following the map's insertion order. After a slot is
     * deleted this keeps the keys aligned with the adapter's shifted positions. For example,
     * deleting slot 1 from keys {0,1,2} leaves {0,2}, which becomes {0,1}. A null or empty map is
     * left as it is.
     */
    private void refreshFilesMap() {
        Map<String, File> filesTemp = new LinkedHashMap<>();
        if (files != null && files.size() > 0) {
            Iterator<Map.Entry<String, File>> iterator = files.entrySet().iterator();
            int j = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, File> entry = iterator.next();
                File fileTemp = entry.getValue();
                // Keys are decimal strings, matching how every other put into files builds them.
                filesTemp.put(j + "", fileTemp);
                j = ++j;
            }
            files = filesTemp;
        }
    }

    /**
     * Index of the chosen entry in modeOptions. Value 0 means replace parts: the parts dialog is
     * used and the responsible unit row is hidden. Any other value shows that row and makes commit
     * require resolve mode and responsible unit text.
     */
    private int mode = 0;

    @Override
    protected void initData() {
        // Fresh record carrying the current root and xposed flags and the device id. If a draft
        // exists, initDiagnosData swaps it for the restored record, which keeps the values it was
        // saved with.
        diagnoseRecord = new DiagnoseRecord(oddNumbers);
        diagnoseRecord.setRoot(getRoot());
        diagnoseRecord.setXposed(getXposed());
        unid = PhoneUtils.getUniqueID();
        diagnoseRecord.setUnid(unid);
        // An insertion-ordered map, which refreshFilesMap depends on when it re-keys after a
        // delete.
        files = new LinkedHashMap<String, File>();
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        replaceFaultyPartsDialog = new ReplaceFaultyPartsDialog();
        //处理方式
        modeOptions = ResUtils.getStringArray(R.array.mode);
        //里程
        distanceCalculate = new RouteSearchDistanceCalculate(this);
        // Must run after files exists, because restoring a draft puts the cached photos into it.
        // It also writes into bound EditTexts, so the views must already be bound.
        initDiagnosData();

        addWatermark = new AddWatermark(this);
    }

    /**
     * Builds an eight-slot grid, with at least three photos expected, whose titles depend on
     * resolveMode. Mode 1 uses zerokm_img_title, and any other value or null uses
     * zerokm_img_title_notjx. It replaces the adapter, datas and imageTitles but leaves files
     * alone. Callers therefore either clear files first (showModePickerView) or refill it
     * afterwards (initDiagnosData).
     */
    private void initImagesLayout() {
        //根据处理方式来显示内容
        Integer resolveMode = diagnoseRecord.getResolveMode();
        Log.d(TAG, "resolveMode=" + resolveMode);
        //重点12 加载数据源
        if (resolveMode != null && resolveMode == 1) {
            //加载数据源
            PHOTO_NUM = 8;
            PHOTO_LEAST_NUM = 3;
            recyclerImg.setAdapter(recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM));
            datas = DataProvider.getDiagnoseRecordImages(this, R.array.zerokm_img_title);
            imageTitles = getResources().getStringArray(R.array.zerokm_img_title);
        } else {
            PHOTO_NUM = 8;
            PHOTO_LEAST_NUM = 3;
            recyclerImg.setAdapter(recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM));
            datas = DataProvider.getDiagnoseRecordImages(this, R.array.zerokm_img_title_notjx);
            imageTitles = getResources().getStringArray(R.array.zerokm_img_title_notjx);
        }
        //先刷新数据
        recordImagesAdapter.refresh(datas);
        // DELETE drops the slot's photo and the slot itself, then re-syncs datas and the record.
        // IMG and IMGADDICON both remember the slot and open the camera. The photo is later stored
        // at that slot in onActivityResult.
        recordImagesAdapter.setOnItemClickListener(new DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, DiagnoseRecordImagesAdapter.ViewName viewName, int position) {
                Log.d(TAG, "position=" + position);
                switch (viewName) {
                    default:
                        XToastUtils.toast("item点击");
                        break;
                    case DELETE:
                        // The entry is removed before re-keying, so the remaining keys close up
                        // onto the adapter's new positions.
                        files.remove(position + "");
                        refreshFilesMap();
                        recordImagesAdapter.delete(position);
                        recordImagesAdapter.notifyDataSetChanged();
                        // Re-read so that later index lookups into datas see the list with the
                        // slot removed.
                        datas = recordImagesAdapter.getData();
                        diagnoseRecord.setDatas(datas);
                        break;
                    case IMGADDICON:
                        // Static, and read back in onActivityResult once the camera returns. A
                        // second tap before the result would redirect the photo to the newer slot.
                        currentPos = position;
                        takePhoto();
                        break;
                    case IMG:
                        currentPos = position;
                        takePhoto();
                        break;
                }
            }
        });

        // A long press opens a full-screen preview of the slot's photo, but only when the slot has
        // a non-empty path.
        recordImagesAdapter.setOnItemLongClickListener(new DiagnoseRecordImagesAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onClick(View view, DiagnoseRecordImagesAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    default:
                        XToastUtils.toast("item点击");
                        break;
                    case IMG:
                        currentPhoto = datas.get(position).getFilePath();
                        if (!StringUtils.isEmpty(currentPhoto)) {
                            GPreviewBuilder.from(ZeroKmDiagnosticDataAcquisitionActivity.this)
                                    .setSingleData(new PreviewImage(currentPhoto, ""))
                                    .setCurrentIndex(0)
                                    .setSingleFling(true)
                                    .setDrag(true)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Grid used when no draft exists: six slots from getZeroKmDiagnoseRecordImages with the
     * zerokm_img_title titles. Only the click listener is attached here, so this grid has no
     * long-press preview.
     */
    private void initDefaultLayout() {
        PHOTO_NUM = 6;
        PHOTO_LEAST_NUM = 3;
        recyclerImg.setAdapter(recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM));
        datas = DataProvider.getZeroKmDiagnoseRecordImages(this, R.array.zerokm_img_title);
        imageTitles = getResources().getStringArray(R.array.zerokm_img_title);
        //先刷新数据
        recordImagesAdapter.refresh(datas);
        recordImagesAdapter.setOnItemClickListener(new DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, DiagnoseRecordImagesAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    default:
                        XToastUtils.toast("item点击");
                        break;
                    case DELETE:
                        files.remove(position + "");
                        refreshFilesMap();
                        recordImagesAdapter.delete(position);
                        recordImagesAdapter.notifyDataSetChanged();
                        datas = recordImagesAdapter.getData();
                        diagnoseRecord.setDatas(datas);
                        break;
                    case IMGADDICON:
                        currentPos = position;
                        takePhoto();
                        break;
                    case IMG:
                        currentPos = position;
                        takePhoto();
                        break;
                }
            }
        });
    }

    /**
     * Restores a saved draft. A null result from the decryption means there is none, and the
     * default six-slot grid is built instead. On restore it refills the text fields, builds the
     * grid for the saved resolve mode, puts the cached slots back and rebuilds files from their
     * paths.
     */
    private void initDiagnosData() {
        // The same key is written in saveData and removed after a successful record upload.
        String diagnoseKeyValue = EncryptUtils.decryptAES("DIAGNOSE_RECORD_" + oddNumbers);
        if (diagnoseKeyValue != null) {
            // fastjson maps the draft back onto a DiagnoseRecord, including its slot list and
            // replaced parts.
            DiagnoseRecord diagnoseRecordTemp = JSON.parseObject(diagnoseKeyValue, DiagnoseRecord.class);
            Log.d(TAG, diagnoseRecordTemp.toString());
            diagnoseRecord = diagnoseRecordTemp;
            // resolveModeSelect always holds mode when saveData runs, so the restored mode decides
            // the visibility of the responsible unit row below.
            mode = diagnoseRecord.getResolveModeSelect();
            etCylinderBlockNumber.setText(diagnoseRecord.getCylinderBlockNumber());
            etSupplyNumber.setText(diagnoseRecord.getSupplyNumber());
            etDiagCode.setText(diagnoseRecord.getDiagCode());
            mode = diagnoseRecord.getResolveModeSelect();
            // resolveMode is only saved once a mode name is shown, so a draft left before picking
            // a mode keeps both text fields empty here.
            if (diagnoseRecord.getResolveMode() != null) {
                etResolveMode.setText(ResolveMode.getModeName(diagnoseRecord.getResolveMode()));
                etResponsibleUnit.setText(diagnoseRecord.getResponsibleUnit());
            }

            //初始化整个图片布局
            initImagesLayout();

            // Cached slots replace the freshly built ones. files is rebuilt with the slot index as
            // key, so each photo maps back to its slot. Slots without a path, or with the
            // placeholder path addImg gives a new slot, get no entry.
            if (diagnoseRecord.getDatas() != null && diagnoseRecord.getDatas().size() > 0) {
                datas = diagnoseRecord.getDatas();
                recordImagesAdapter.refresh(datas);
                recordImagesAdapter.notifyDataSetChanged();
                //从缓存中取出文件
                for (int i = 0; i < diagnoseRecord.getDatas().size(); i++) {
                    DiagnoseRecordImage imageTemp = diagnoseRecord.getDatas().get(i);
                    if (imageTemp.getImgTitle().equals("购机票据") && imageTemp.getFilePath() == null) {
                        continue;
                    }
                    if (imageTemp.getFilePath() != null && !"2131623974".equals(imageTemp.getFilePath())) {
                        File fileTemp = new File(imageTemp.getFilePath());
                        files.put(i + "", fileTemp);
                    }
                }

            }
            // Same visibility rule as showModePickerView: mode 0 hides the responsible unit row.
            if (mode == 0) {
                responsibleUnitLayout.setVisibility(View.GONE);
            } else {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            }
            // The free-text fields are restored last. They are independent of the grid and the
            // mode.
            etTroubleDes.setText(diagnoseRecord.getTroubleDes());
            etProblemCause.setText(diagnoseRecord.getProblemCause());
            etSolution.setText(diagnoseRecord.getSolution());
        } else {
            //传统0km
            initDefaultLayout();
        }
    }

    //图片
    public int PHOTO_NUM = 6;

    //至少需要几张图片
    public int PHOTO_LEAST_NUM = 3;

    /**
     * Appends an extra slot titled "附件" plus the new slot count while the grid has fewer than
     * PHOTO_NUM slots. For example, with 6 slots and a limit of 8 the new title is "附件7". At 8 the
     * method only shows a toast. The slot gets no files entry until a photo is taken for it.
     */
    @OnClick(R.id.add_img)
    public void addImg() {
        int size = recordImagesAdapter.getData().size();
        if (size >= PHOTO_NUM) {
            XToastUtils.toast("最多添加" + PHOTO_NUM + "张图片");
            return;
        }
        DiagnoseRecordImage imgData = new DiagnoseRecordImage();
        // The pre-increment makes the number the new slot's 1-based count, not the old size.
        imgData.setImgTitle("附件" + ++size);
        imgData.setFilePath("2131623974");
        recordImagesAdapter.load(imgData);
        // Re-read so that a tap on the new slot finds it at its position in datas.
        datas = recordImagesAdapter.getData();
    }

    /**
     * Checks the form in a fixed order, and each failure shows a toast and returns with nothing
     * sent. The order is: fault code length, body number, mode-specific data, service texts, at
     * least one photo, then the required leading slots. After that it copies the texts into the
     * record. If the record has no location yet, it fetches one plus two route distances before
     * calling commitData. Otherwise it submits straight away.
     */
    @OnClick(R.id.commit)
    public void commit() {
        String cylinderBlockNumber = etCylinderBlockNumber.getText().toString().trim();
        String supplyNumber = etSupplyNumber.getText().toString().trim();
        if (!StringUtils.isEmpty(cylinderBlockNumber)) {
            cylinderBlockNumber = cylinderBlockNumber.trim();
        }
        String resolveMode = etResolveMode.getText().toString().trim();
        String responsibleUnit = etResponsibleUnit.getText().toString().trim();
        String diagCode = etDiagCode.getText().toString().trim();
        String troubleDes = etTroubleDes.getText().toString().trim();
        String problemCause = etProblemCause.getText().toString().trim();
        String solution = etSolution.getText().toString().trim();
        //判断故障代码不能超过32个字符
        if (!StringUtils.isEmpty(diagCode) && diagCode.length() > 32) {
            XToastUtils.toast("故障代码最长为32个字符");
            return;
        }
        //验证body编号
        if (TextUtils.isEmpty(cylinderBlockNumber)) {
            ToastUtils.toast("缸体机体编号不能为空");
            return;
        }
        // purpose may be null, and null never equals "变速箱", so the check runs for any purpose
        // except that one.
        if (!"变速箱".equals(purpose)) {
            // The rule itself lives in ValidatedUtils. The toast describes it as capital first and
            // last letters and a length of 11.
            boolean validate = ValidatedUtils.checkBodyNum(cylinderBlockNumber, 11);
            if (!validate) {
                XToastUtils.toast("缸体机体编号格式错误,首尾字母应大写,长度应为11位");
                return;
            }
        }
        //验证处理方式
        if (mode == 0) {
            //验证故障件更换信息
            if (diagnoseRecord.getReplaceFaultyParts() == null || diagnoseRecord.getReplaceFaultyParts().size() == 0) {
                XToastUtils.toast("请添加故障件信息");
                return;
            }
        } else {
            if (EmptyUtils.isEmpty(resolveMode, responsibleUnit)) {
                XToastUtils.toast("请完善维修信息记录");
                return;
            }
        }
        // These two are written even if a later check fails, so the next saveData keeps them.
        diagnoseRecord.setResolveMode(mode);
        diagnoseRecord.setResponsibleUnit(responsibleUnit);

        //验证诊断记录
        if (EmptyUtils.isEmpty(troubleDes, problemCause, solution)) {
            XToastUtils.toast("请完善服务明细");
            return;
        }
        // Builds parallel lists from files, taking each title from the slot its key names. Files
        // {0: a, 2: c} give [a, c] and [datas[0] title, datas[2] title]. commitData relies on
        // index i of both lists describing the same photo.
        List<File> fileList = new ArrayList<File>();
        List<String> fileNameList = new ArrayList<String>();
        for (Map.Entry<String, File> stringFileEntry : files.entrySet()) {
            // Every key put into files by this class is a decimal slot index, so the parse
            // succeeds.
            int position = Integer.parseInt(stringFileEntry.getKey());
            File file = stringFileEntry.getValue();
            fileList.add(file);
            String imgTitle = datas.get(position).getImgTitle();
            fileNameList.add(imgTitle);
        }
        if (fileList.size() == 0) {
            XToastUtils.toast("请选择需要上传的图片");
            return;
        }
        // Every slot before the last five of imageTitles must have a path and still carry its
        // expected title. With 8 titles, slots 0 to 2 are checked. The title comparison also
        // catches a later slot that moved into a required position after a delete. With five
        // titles or fewer, nothing is checked here.
        for (int i = 0; i < imageTitles.length - 5; i++) {
            DiagnoseRecordImage diagnoseRecordImage = datas.get(i);
            if (diagnoseRecordImage.getFilePath() == null || !imageTitles[i].equals(diagnoseRecordImage.getImgTitle())) {
                XToastUtils.toast("请选择" + datas.get(i).getImgTitle() + "图片");
                return;
            }
        }


        //重点1 属性全部在这边赋值
        diagnoseRecord.setCylinderBlockNumber(cylinderBlockNumber);
        diagnoseRecord.setSupplyNumber(supplyNumber);

        diagnoseRecord.setTroubleDes(troubleDes);
        diagnoseRecord.setProblemCause(problemCause);
        diagnoseRecord.setSolution(solution);
        diagnoseRecord.setDiagCode(diagCode);

        // A local timestamp such as "2000-01-31 14:05:09", formatted with the default time zone.
        diagnoseRecord.setDataAcquisitionTime(DateUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        //在提交数据之前先定位获取定位点
        if (StringUtils.isEmpty(diagnoseRecord.getLngAndLat())) {
            // Puts the button into its busy state. The location error path below undoes it.
            beforeRequestStatus(commit, loading);
            //开启定位服务
            LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
                @Override
                public void success(AMapLocation aMapLocation) {
                    double longitude = aMapLocation.getLongitude();
                    double latitude = aMapLocation.getLatitude();
                    // Longitude comes first, the same order used for the other coordinate strings
                    // sent to the server.
                    String currentLngAndLat = longitude + "," + latitude;

                    String country = aMapLocation.getCountry();
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String area = aMapLocation.getDistrict();
                    String address = aMapLocation.getAddress();

                    diagnoseRecord.setLngAndLat(currentLngAndLat);
                    diagnoseRecord.setCountry(country);
                    diagnoseRecord.setProvince(province);
                    diagnoseRecord.setCity(city);
                    diagnoseRecord.setArea(area);
                    diagnoseRecord.setAddress(address);
                    diagnoseRecord.setRoot(getRoot());

                    //停止定位服务
                    LocationUtils.getInstance().stopLocalService();
                    Log.d(TAG, "1111111111111111111111");

                    //通过rxjava获取定点距离
                    Observable<Integer> observable1 = Observable.create(emitter -> {
                        try {
                            double startLat = Double.parseDouble(navStartLat);
                            double startLng = Double.parseDouble(navStartLng);
                            LatLonPoint sStart = new LatLonPoint(startLat, startLng);
                            LatLonPoint sEnd = new LatLonPoint(latitude, longitude);
                            distanceCalculate.calculate(sStart, sEnd, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                                @Override
                                public void success(float distance) {
                                    Log.d(TAG, "NavDistance=" + Math.round(distance / 1000));
                                    //注意单位是米,这里保留整数
                                    diagnoseRecord.setNavDistance(Math.round(distance / 1000) + "");
                                    emitter.onNext(1);
                                    emitter.onComplete();
                                }
                            });
                        } catch (Exception ex) {
                            diagnoseRecord.setNavDistance("0");
                            emitter.onNext(1);
                            emitter.onComplete();
                        }
                    });

                    //通过rxjava获取定点距离
                    Observable<Integer> observable2 = Observable.create(emitter -> {
                        try {
                            double startLat = Double.parseDouble(wxServicesStationLat);
                            double startLng = Double.parseDouble(wxServicesStationLng);
                            LatLonPoint sStart = new LatLonPoint(startLat, startLng);
                            LatLonPoint sEnd = new LatLonPoint(latitude, longitude);

                            distanceCalculate.calculate(sStart, sEnd, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                                @Override
                                public void success(float distance) {
                                    Log.d(TAG, "Distance=" + longitude + "," + latitude);
                                    Log.d(TAG, "Distance=" + distance);
                                    //注意单位是米,这里保留整数
                                    Log.d(TAG, "Distance=" + Math.round(distance / 1000));
                                    diagnoseRecord.setDistance(Math.round(distance / 1000) + "");
                                    emitter.onNext(2);
                                    emitter.onComplete();
                                }
                            });
                        } catch (Exception ex) {
                            diagnoseRecord.setDistance("0");
                            emitter.onNext(2);
                            emitter.onComplete();
                        }
                    });
                    // Built from the raw injected strings. An absent extra appears as the text
                    // "null" in these pairs.
                    String userStartLnglat = navStartLng + "," + navStartLat;
                    String serviceStationLnglat = wxServicesStationLng + "," + wxServicesStationLat;
                    String faultLocationLnglat = longitude + "," + latitude;
                    // concat subscribes to the second search only after the first completes. Value
                    // 2 therefore arrives last, once both distances are set.
                    Observable.concat(observable1, observable2).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        //等到2的时候才进行提交(所有地址都进行计算完成才提交)
                        if (integer == 2) {
                            // The GPS report does not wait for a response. commitData starts right
                            // after it, whatever that request returns.
                            commitCalculationGps(userStartLnglat, serviceStationLnglat, faultLocationLnglat, diagnoseRecord.getDistance(), diagnoseRecord.getNavDistance());
                            commitData(fileNameList, fileList);
                        }
                    });
                }

                @Override
                public void error(String error) {
                    // lngAndLat stays empty, so the next commit tries to get a location again.
                    Log.d(TAG, error);
                    XToastUtils.toast("定位失败,无法提交");
                    afterRequestStatus(commit, loading);
                }
            });
        } else {
            commitData(fileNameList, fileList);
        }
    }

    //提交数据
    public void commitData(List<String> fileNameList, List<File> fileList) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("oddNumbers", diagnoseRecord.getOddNumbers());
        map.put("lngAndLat", diagnoseRecord.getLngAndLat());
        map.put("distance", diagnoseRecord.getDistance());
        map.put("navDistance", diagnoseRecord.getNavDistance());
        map.put("country", diagnoseRecord.getCountry());
        map.put("province", diagnoseRecord.getProvince());
        map.put("city", diagnoseRecord.getCity());
        map.put("area", diagnoseRecord.getArea());
        map.put("address", diagnoseRecord.getAddress());
        // Root and xposed are read fresh from the base activity here, not taken from the record.
        map.put("root", getRoot());
        map.put("xposed", getXposed());
        // Non-null at this point, because commit sets it just before calling this method.
        map.put("cylinderBlockNumber", diagnoseRecord.getCylinderBlockNumber().trim());
        // With an empty resolve mode text, the map gets no resolveMode key and no responsibleUnit
        // key at all.
        if (!TextUtils.isEmpty(etResolveMode.getText().toString())) {
            map.put("resolveMode", diagnoseRecord.getResolveMode());
            //重点11,处理方式 更换配件处理方式
            if (mode == 0) {
                StringBuilder partType = new StringBuilder();
                StringBuilder materialName = new StringBuilder();
                StringBuilder materialCode = new StringBuilder();
                StringBuilder price = new StringBuilder();
                StringBuilder partsNum = new StringBuilder();
                StringBuilder oldpartsNum = new StringBuilder();
                StringBuilder replaceNum = new StringBuilder();
                StringBuilder partsSource = new StringBuilder();
                StringBuilder responsibleUnit = new StringBuilder();

                //更换配件类型数组
                List<ReplaceFaultyPart> replaceFaultyParts = diagnoseRecord.getReplaceFaultyParts();
                if (replaceFaultyParts != null && replaceFaultyParts.size() > 0) {
                    for (int i = 0; i < replaceFaultyParts.size(); i++) {
                        ReplaceFaultyPart replaceFaultyPart = replaceFaultyParts.get(i);
                        partType.append(replaceFaultyPart.getPartType());
                        materialName.append(replaceFaultyPart.getMaterialName());
                        materialCode.append(replaceFaultyPart.getMaterialCode());
                        price.append(replaceFaultyPart.getPrice());
                        partsNum.append(replaceFaultyPart.getPartsNum());
                        oldpartsNum.append(replaceFaultyPart.getOldpartsNum());
                        replaceNum.append(replaceFaultyPart.getReplaceNum());
                        partsSource.append(replaceFaultyPart.getPartsSource());
                        responsibleUnit.append(replaceFaultyPart.getResponsibleUnit());
                        // The separator goes between parts only. One part produces no commas.
                        if (i != replaceFaultyParts.size() - 1) {
                            partType.append(",");
                            materialName.append(",");
                            materialCode.append(",");
                            price.append(",");
                            partsNum.append(",");
                            oldpartsNum.append(",");
                            replaceNum.append(",");
                            partsSource.append(",");
                            responsibleUnit.append(",");
                        }
                    }
                    map.put("partType", partType.toString());
                    map.put("materialName", materialName.toString());
                    map.put("materialCode", materialCode.toString());
                    map.put("price", price.toString());
                    map.put("partsNum", partsNum.toString());
                    map.put("oldpartsNum", oldpartsNum.toString());
                    map.put("replaceNum", replaceNum.toString());
                    map.put("partsSource", partsSource.toString());
                    map.put("responsibleUnit", responsibleUnit.toString());
                }
            } else {
                // Other modes send the single responsible unit typed into the form.
                map.put("responsibleUnit", diagnoseRecord.getResponsibleUnit());
            }
        }
        map.put("diagCode", diagnoseRecord.getDiagCode().trim());
        map.put("dataAcquisitionTime", diagnoseRecord.getDataAcquisitionTime());
        map.put("troubleDes", diagnoseRecord.getTroubleDes());
        map.put("problemCause", diagnoseRecord.getProblemCause());
        map.put("solution", diagnoseRecord.getSolution());

        Log.d(TAG, "commit map=" + map);
        //上传图片集合fileMap
        Map<String, Object> fileMap = new HashMap<>();
        fileMap.put("fileNames", fileNameList);
        fileMap.put("oddNumbers", oddNumbers);
        //先判断图片是否存在
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            if (!new File(file.getAbsolutePath()).exists()) {
                XToastUtils.toast("附件【" + fileNameList.get(i) + "】被删除了，请重新拍照!");
                afterRequestStatus(commit, loading);
                return;
            }
        }
        // The busy state may already be set by the location path. Setting it again covers the
        // direct path from commit.
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost("/work/order/diagnose/imgs", fileMap, fileList, new NetworkUtils.OnRequestCall() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("图片上传失败" + e.getMessage());
                afterRequestStatus(commit, loading);
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                if (!resParse(s)) {
                    afterRequestStatus(commit, loading);
                    return;
                }
                // Runs only after the image upload was accepted.
                uploadDiagnoseRecords(map);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Reports the three coordinate pairs and both distances for the order. The response is only
     * logged, errors are ignored, and nothing in the commit flow depends on it.
     */
    final void commitCalculationGps(String userStartLnglat, String serviceStationLnglat, String faultLocationLnglat, String distance, String navDistance) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("oddNumbers", oddNumbers);
        map.put("userStartLnglat", userStartLnglat);
        map.put("serviceStationLnglat", serviceStationLnglat);
        map.put("faultLocationLnglat", faultLocationLnglat);
        map.put("distance", distance);
        map.put("navDistance", navDistance);
        Log.d(TAG, "map=" + map);
        NetworkUtils.basePost("/work/order/calculationGps", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d(TAG, s);
            }

            @Override
            public void onEnd() {
            }
        });

    }


    /**
     * Posts the record map. On an accepted response it shows the server message, deletes the
     * draft, marks the upload done and closes the screen. A rejected or failed response re-enables
     * the button and keeps the draft.
     */
    public void uploadDiagnoseRecords(Map<String, Object> map) {
        NetworkUtils.basePost("/work/order/diagnose/record", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String s) throws JSONException {
                if (!resParse(s)) {
                    afterRequestStatus(commit, loading);
                    return;
                }
                XToastUtils.toast(correctResMsg(s));
                //上传成功后删除缓存
                EncryptUtils.remove("DIAGNOSE_RECORD_" + oddNumbers);
                hasUpload = 1;
                finish();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("上传失败");
                afterRequestStatus(commit, loading);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Slot waiting for a photo. It is set by a grid tap and read by every photo branch of
     * onActivityResult.
     */
    public static int currentPos = 0;


    /**
     * Request code for the branch that reads "key_picture_path" and compresses the photo three
     * times.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 1245;

    /**
     * The photo comes back through onActivityResult with RxPhotoTool.GET_IMAGE_BY_CAMERA, and its
     * URI is kept in RxPhotoTool.imageUriFromCamera.
     */
    public void takePhoto() {
        //第三方相机方式
        RxPhotoTool.openCameraImage(this);
    }

    /**
     * Set after the first successful fix. Later photos then reuse currentLng, currentLat and
     * currentAddress without locating again. An error or onDestroy clears it.
     */
    private boolean startLocalServiceStatus = false;
    /**
     * The default uses the same six-decimal shape as the "%.6f" formatting applied on success.
     */
    private String currentLng = "0.000000";
    private String currentLat = "0.000000";
    private String currentAddress = "";
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Makes sure watermark coordinates exist before a photo is processed. It locates once and
     * caches the result, or uses the cache when one exists. Each path ends in gpsData, including a
     * failed fix, which passes zero coordinates and a failure address instead of blocking the
     * photo.
     */
    public void getCurrentGpsData(GetGpsListener getGpsListener) {
        if (!startLocalServiceStatus) {
            //开启定位服务
            LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
                @Override
                public void success(AMapLocation aMapLocation) {
                    startLocalServiceStatus = true;
                    double longitude = aMapLocation.getLongitude();
                    double latitude = aMapLocation.getLatitude();
                    String currentLngAndLat = longitude + "," + latitude;
                    String address = aMapLocation.getAddress();
                    String decFormat = "%.6f";
                    String lngText = String.format(decFormat, longitude);
                    // "%.6f" keeps six decimals, so 116.3974 becomes "116.397400".
                    String latText = String.format(decFormat, latitude);

                    //停止定位服务
                    LocationUtils.getInstance().stopLocalService();
                    currentLng = lngText;
                    currentLat = latText;
                    currentAddress = address;
                    getGpsListener.gpsData();
                }

                @Override
                public void error(String error) {
                    // The next photo tries to locate again instead of reusing these placeholders.
                    startLocalServiceStatus = false;
                    currentLng = "0.000000";
                    currentLat = "0.000000";
                    currentAddress = "定位失败,无法获取地址";
                    ToastUtils.toast("无ECU故障地址定位失败,数据无法上传,请尝试重新提交");
                    getGpsListener.gpsData();
                }
            });
        } else {
            getGpsListener.gpsData();
        }
    }


    /**
     * Dispatches on request code. Every photo branch writes its path into datas at currentPos,
     * marks that slot as showing an image, copies the slots into the record and stores the file
     * under the currentPos key. A retake therefore replaces that slot's previous file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // The selector's compressed copy is stored, not the original picture.
                    String compressPath = mSelectList.get(0).getCompressPath();
                    File file = new File(compressPath);
                    datas.get(currentPos).setFilePath(compressPath);
                    datas.get(currentPos).setShowImg(true);
                    diagnoseRecord.setDatas(datas);
                    recordImagesAdapter.notifyDataSetChanged();
                    files.put(currentPos + "", file);
                    mSelectList.clear();
                }
            }
        }
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String picturePath = data.getStringExtra("key_picture_path");
            File result = null;
            try {
                result = PictureUtils.compress(this, picturePath);
                // Each pass compresses the output of the one before it.
                result = PictureUtils.compress(this, result.getAbsolutePath());
                result = PictureUtils.compress(this, result.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            String compressPath = result.getAbsolutePath();
            datas.get(currentPos).setFilePath(compressPath);
            datas.get(currentPos).setShowImg(true);
            diagnoseRecord.setDatas(datas);
            recordImagesAdapter.notifyDataSetChanged();
            files.put(currentPos + "", result);
        }
        // Camera result: first the location is obtained, or the cached one is used. The photo is
        // watermarked in place with the order number, coordinates and address, then compressed
        // twice, and the second output is stored. A failed watermark only shows a toast, and the
        // unmarked photo is still used.
        if (requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA && resultCode == RESULT_OK) {
            getCurrentGpsData(new GetGpsListener() {
                @Override
                public void gpsData() {
                    try {
                        // The path is resolved from the URI that RxPhotoTool kept when it opened
                        // the camera.
                        String imagePath = UriTools.getRealPathFromUri(ZeroKmDiagnosticDataAcquisitionActivity.this, RxPhotoTool.imageUriFromCamera);
                        Log.d(TAG, "拍照回调,图片地址=" + imagePath);
                        boolean watermark = addWatermark.addWatermark(imagePath, oddNumbers, currentLng, currentLat, currentAddress);
                        if (!watermark) {
                            ToastUtil.show(ZeroKmDiagnosticDataAcquisitionActivity.this, "图片加水印失败");
                        }
                        File result1 = PictureUtils.compress(ZeroKmDiagnosticDataAcquisitionActivity.this, imagePath);
                        File result2 = PictureUtils.compress(ZeroKmDiagnosticDataAcquisitionActivity.this, result1.getAbsolutePath());
                        String compressPath = result2.getAbsolutePath();
                        Log.d(TAG, "compressPath=" + compressPath);
                        datas.get(currentPos).setFilePath(compressPath);
                        datas.get(currentPos).setShowImg(true);
                        diagnoseRecord.setDatas(datas);
                        recordImagesAdapter.notifyDataSetChanged();
                        files.put(currentPos + "", result2);
                        // Remembered as the latest photo, the same static that the long-press
                        // preview uses.
                        currentPhoto = compressPath;
                    } catch (IOException e) {
                        ToastUtil.show(ZeroKmDiagnosticDataAcquisitionActivity.this, "图片压缩失败");
                    } catch (Exception e) {
                        ToastUtil.show(ZeroKmDiagnosticDataAcquisitionActivity.this, "请检查相机权限是否打开");
                    }
                }
            });


        }
        // Scanned new or old part numbers go to the matching field of the parts dialog.
        if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE && resultCode == RESULT_OK) {
            handleScanResult(data, requestCode);
        }
        if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE && resultCode == RESULT_OK) {
            handleScanResult(data, requestCode);
        }
        // A material chosen in the picker fills name, code and price in the parts dialog.
        if (requestCode == ReplaceFaultyPartsDialog.MATERIA_NAME && resultCode == RESULT_OK && data != null) {
            String materialName = data.getStringExtra("materialName");
            String materialCode = data.getStringExtra("materialCode");
            String price = data.getStringExtra("price");
            replaceFaultyPartsDialog.setMateralInfo(materialName, materialCode, price);
        }
        if (requestCode == ReplaceFaultyPartsDialog.PARTS_SUPPLIER && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            replaceFaultyPartsDialog.setResponsibleUnit(name, code);
        }
        // Supplier chosen from the responsible unit field, opened by touchResponsibleUnit with
        // this request code.
        if (requestCode == PARTS_SUPPLIER && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            Log.d(TAG, "name=" + name + ",code=" + code);
            etResponsibleUnit.setText(name.trim());
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Runs whenever the screen stops before a successful upload, including while the camera or a
     * picker is open. The form therefore survives those trips and a later restart as a draft.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (hasUpload == 0) {
            saveData();
        }
    }

    /**
     * Snapshot of the field texts as typed, untrimmed. resolveModeSelect takes mode, and
     * resolveMode takes it once a mode is shown, so a draft left before choosing one has none.
     */
    public void saveData() {
        diagnoseRecord.setCylinderBlockNumber(etCylinderBlockNumber.getText().toString());
        diagnoseRecord.setSupplyNumber(etSupplyNumber.getText().toString());
        diagnoseRecord.setResolveModeSelect(mode);
        if (!TextUtils.isEmpty(etResolveMode.getText().toString())) {
            diagnoseRecord.setResolveMode(mode);
        }
        diagnoseRecord.setResponsibleUnit(etResponsibleUnit.getText().toString());
        // The adapter exists only once the dialog has been shown. Until then the record keeps the
        // parts it already had.
        if (replaceFaultyPartsDialog != null && replaceFaultyPartsDialog.getReplaceFaultyPartsAdapter() != null) {
            List<ReplaceFaultyPart> datas = replaceFaultyPartsDialog.getDatas();
            diagnoseRecord.setReplaceFaultyParts(datas);
        }

        diagnoseRecord.setDiagCode(etDiagCode.getText().toString());
        diagnoseRecord.setTroubleDes(etTroubleDes.getText().toString());
        diagnoseRecord.setProblemCause(etProblemCause.getText().toString());
        diagnoseRecord.setSolution(etSolution.getText().toString());
        // The same key that initDiagnosData reads and uploadDiagnoseRecords removes.
        EncryptUtils.encryptAES("DIAGNOSE_RECORD_" + oddNumbers, JSON.toJSONString(diagnoseRecord));
    }

    /**
     * Ends the VCI Bluetooth connection and the ECU service, and clears the cached-location flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
        EcuOperation.exitEcuService();
        startLocalServiceStatus = false;
    }

    ///故障类型
    private String[] troubleOptions;

    /**
     * Last picked fault index, used to preselect the wheel the next time it opens.
     */
    private int troubleSelectOption = 0;
    @OnClick(R.id.et_troubleDes)
    public void troubleSelect() {
        hideKeyboard(this);
        //滚轮选择器
        troublePickerView();
    }

    //选择器
    private void troublePickerView() {
        // The chosen index arrives as option2 and indexes troubleOptions. "其他" opens a free-text
        // dialog and puts whatever the user types into the field. Any other entry is copied in
        // directly.
        OptionsPickerView<Object> pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if ("其他".equals(troubleOptions[option2])) {
                DialogLoader.getInstance().showInputDialog(this, R.drawable.icon_warning, getString(R.string.tip_warning), getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                        (dialog, input) -> {
                        }, getString(R.string.lab_submit), (dialog, which) -> {
                            dialog.dismiss();
                            if (dialog instanceof MaterialDialog) {
                                String inPutContent = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                troubleSelectOption = option2;
                                etTroubleDes.setText(inPutContent);
                            }
                        }, getString(R.string.lab_cancel), null);
            } else {
                etTroubleDes.setText(troubleOptions[option2]);
                troubleSelectOption = option2;
            }
            return false;
        }).setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption)
                .build();
        pvOptions.setPicker(troubleOptions);
        pvOptions.show();
    }


    /**
     * Acts only on ACTION_UP inside the right-hand drawable. With width 600, right padding 20 and
     * a 48-pixel drawable, a hit needs x greater than 532. A cylinder number is required. For
     * "变速箱" it must pass the 9-character check, and the supply number is then fetched from
     * /material/bodyNumber/ plus that number and put into etSupplyNumber when the reply code is
     * 200. Any other purpose returns true without a lookup.
     */
    private boolean touchSupplyNumber(View v, MotionEvent event, EditText editText, int resId) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. Fields without one ignore
        // the touch.
        Drawable drawable = editText.getCompoundDrawables()[2];
        if (drawable == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (event.getX() > (editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth())) {
            String cylinderBlockNumber = etCylinderBlockNumber.getText().toString().trim();
            if (StringUtils.isEmpty(cylinderBlockNumber)) {
                ToastUtils.toast("请先输入缸体机体编号");
                return false;
            }
            if (TextUtils.isEmpty(cylinderBlockNumber)) {
                ToastUtils.toast("缸体机体编号不能为空");
                return false;
            }
            if (!TextUtils.isEmpty(purpose) && purpose.equals("变速箱")) {
                boolean validate = ValidatedUtils.checkBodyNum(cylinderBlockNumber, 9);
                if (!validate) {
                    XToastUtils.toast("缸体机体编号格式错误,首尾字母应大写,长度应为9位");
                    return false;
                }
            } else {
                return true;
            }

            //若是变速箱的话，则根据缸体机体编号查询供货号
            NetworkUtils.baseGet("/material/bodyNumber/" + cylinderBlockNumber, new NetworkUtils.OnRequestCall() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    JSONObject jsonObject = new JSONObject(s);
                    // Any code other than 200 counts as "not found", and the supply number field
                    // is left unchanged.
                    if (jsonObject.getInt("code") != 200) {
                        ToastUtils.toast("未找到供货号");
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String supNum = data.getString("supNum");
                        etSupplyNumber.setText(supNum);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.toast("查询失败");
                }

                @Override
                public void onEnd() {
                }
            });
        }
        return false;
    }

    /**
     * Request code passed to the supplier route. onActivityResult uses it to fill
     * etResponsibleUnit.
     */
    public static final int PARTS_SUPPLIER = 10008;
    //SM供应商代码
    public static final int SM_FACTORY_CODE = 10005;
    //供货号
    public static final int SUPPLY_NUMBER = 10009;

    /**
     * Uses the same right-drawable hit test as touchSupplyNumber and opens the
     * "/order/parts/supplier" route for a result. It always returns false.
     */
    private boolean touchResponsibleUnit(View v, MotionEvent event, EditText editText, int resId) {
        Drawable drawable = editText.getCompoundDrawables()[2];
        if (drawable == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (event.getX() > (editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth())) {
            ARouter.getInstance().build("/order/parts/supplier").navigation(ZeroKmDiagnosticDataAcquisitionActivity.this, PARTS_SUPPLIER);
        }
        return false;
    }

    @OnClick(R.id.et_resolve_mode)
    public void mode() {
        hideKeyboard(this);
        showModePickerView();
    }

    private String[] modeOptions;
    public RouteSearchDistanceCalculate distanceCalculate;

    /**
     * Asks for location permission on each resume until a denial arrives that allows a guide
     * dialog. After that the flag stops further requests. A plain denial only shows a toast, so
     * the request repeats on the next resume, and so does a grant.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasShownPermissionGuideDialog) {
            mPermissionHelper.requestLocationPermissions(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    hasShownPermissionGuideDialog = false;
                }

                @Override
                public void onPermissionDenied(boolean canShowGuideDialog) {
                    if (canShowGuideDialog) {
                        hasShownPermissionGuideDialog = true;
                    } else {
                        Toast.makeText(ZeroKmDiagnosticDataAcquisitionActivity.this, "您拒绝了定位权限，相关功能无法使用", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    // 处理权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper turns the raw result into the callbacks registered in onResume.
        mPermissionHelper.handlePermissionResult(requestCode, grantResults);
    }

    /**
     * Applies the picked mode to the field, the mode field and both mode values on the record.
     * Mode 0 opens the parts dialog with the record's current parts, and either callback stores
     * the returned list. Any mode change then empties the record's slots and files and rebuilds
     * the grid, discarding every photo taken so far.
     */
    private void showModePickerView() {
        OptionsPickerView<Object> pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            etResolveMode.setText(modeOptions[option2]);
            mode = option2;
            diagnoseRecord.setResolveModeSelect(mode);
            diagnoseRecord.setResolveMode(mode);
            //更换配件
            if (option2 == 0) {
                //若切换为更换配件，则弹出故障件弹窗
                replaceFaultyPartsDialog.BottomDialog(this, diagnoseRecord.getReplaceFaultyParts(), diagnoseRecord.getCylinderBlockNumber(), new ReplaceFaultyPartsDialog.CallBack() {
                    @Override
                    public void result(List<ReplaceFaultyPart> partList) {
                        //回传数据
                        diagnoseRecord.setReplaceFaultyParts(partList);
                    }

                    @Override
                    public void disMiss(List<ReplaceFaultyPart> partList) {
                        //回传数据
                        diagnoseRecord.setReplaceFaultyParts(partList);
                    }
                });


                responsibleUnitLayout.setVisibility(View.GONE);
            } else {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            }
            if (diagnoseRecord.getDatas() != null) {
                diagnoseRecord.getDatas().clear();
            }
            // Cleared before initImagesLayout, because the new grid's positions would no longer
            // match the old keys.
            files.clear();
            initImagesLayout();
            return false;
        }).setTitleText(getString(R.string.mode))
                .setSelectOptions(mode)
                .build();
        pvOptions.setPicker(modeOptions);
        pvOptions.show();
    }

    /**
     * Once true, onResume stops requesting location permission.
     */
    private boolean hasShownPermissionGuideDialog = false; // 标记是否已显示引导对话框

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Returns false so that the EditText still handles the touch normally, with focus and cursor,
     * after the supplier check.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_responsible_unit) {
            touchResponsibleUnit(v, event, etResponsibleUnit, PARTS_SUPPLIER);
        }
        return false;
    }

    /**
     * Same right-drawable hit test, opening "/order/sm/factory" with SM_FACTORY_CODE as the
     * request code.
     */
    private boolean touchEngineFactory(View v, MotionEvent event, EditText editText, int resId) {
        Drawable drawable = editText.getCompoundDrawables()[2];
        if (drawable == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (event.getX() > (editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth())) {
            ARouter.getInstance().build("/order/sm/factory").navigation(ZeroKmDiagnosticDataAcquisitionActivity.this, SM_FACTORY_CODE);
        }
        return false;
    }

    /**
     * Path of the latest camera photo or long-press preview. It is static, so it is shared across
     * instances.
     */
    public static String currentPhoto;

    /**
     * Slot index as a decimal string mapped to that slot's photo file. Only slots with a real
     * photo have an entry, and commit uploads exactly these.
     */
    private Map<String, File> files;

    /**
     * result_type 1 sends the decoded text to the new or old part number field, chosen by request
     * code. Type 2 shows a decode failure. Missing extras, or any other type, leave everything
     * unchanged, because getInt returns 0 when the key is absent.
     */
    private void handleScanResult(Intent data, int requestCode) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String content = bundle.getString("result_data");
                    if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE) {
                        replaceFaultyPartsDialog.setPartsNumCode(content);
                    } else if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE) {
                        replaceFaultyPartsDialog.setOldPartsNumCode(content);
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
                }
            }
        }
    }
}
