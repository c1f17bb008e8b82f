/*
 * An Android screen for one repair order, identified by oddNumbers, that gathers a diagnostic
 * record and uploads it. The record holds ECU readings taken in a dialog, GPS location and two
 * route distances, watermarked photos placed in titled slots, a resolve mode and a responsible
 * unit. diagnoseRecord carries the state. onStop writes it as encrypted JSON under a key built
 * from oddNumbers, and initDiagnosData reads it back on the next launch. The photo state lives in
 * two places: the static datas list shared with the adapter, and files, which maps slot-index
 * strings to photo files. The two must stay index-aligned. commit validates the fields, commitData
 * makes sure a location exists, and upload sends the images first, then the record fields; when
 * that succeeds the draft is removed and the screen closes.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.priralio.bean.EcuDataAcquistion;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.gdmap.GdMapDistanceCalculation;
import com.priralio.qcappdiagnose.activity.gdmap.RouteSearchDistanceCalculate;
import com.priralio.qcappdiagnose.activity.msgAndNotice.ImagePreviewLoader;
import com.priralio.qcappdiagnose.activity.order.listener.GetGpsListener;
import com.priralio.qcappdiagnose.activity.xsgl.util.ToastUtil;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.adapter.order.DiagnoseRecordImagesAdapter;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.bean.PreviewImage;
import com.priralio.qcappdiagnose.bean.ProvinceInfo;
import com.priralio.qcappdiagnose.camera.UriTools;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.constant.ResolveMode;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.framework.utils.AddWatermark;
import com.priralio.qcappdiagnose.framework.utils.LocationUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ReplaceFaultyPartsDialog;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowEcuDataAcquisitionDialog;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.priralio.qcappdiagnose.utils.PermissionHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.priralio.qcappdiagnose.framework.utils.PictureUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tamsiree.rxkit.RxPhotoTool;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Besides being the screen, it handles toolbar menu clicks, TakePhoto callbacks and permission
 * hooks, and touches on the responsible-unit field, whose end icon opens a supplier picker.
 */
public class DiagnosticDataAcquisitionActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, TakePhoto.TakeResultListener, InvokeListener, View.OnTouchListener {

    @BindView(R.id.btn_ecu_data)
    public SuperButton btnEcuData;
    @BindView(R.id.responsible_unit_layout)
    public LinearLayout responsibleUnitLayout;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.commit)
    SuperButton commit;
    @BindView(R.id.loading)
    MiniLoadingView loading;
    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;
    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.et_cylinderBlockNumber)
    public TextView etCylinderBlockNumber;
    @BindView(R.id.et_customer_address)
    public EditText etCustomerAddress;
    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout;
    @BindView(R.id.ecu_exist)
    public RadioGroup ecuExist;
    @BindView(R.id.ecu_collect_layout)
    public LinearLayout ecuCollectLayout;
    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;
    @BindView(R.id.tv_ecu_code)
    public TextView tvEcuCode;
    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;
    @BindView(R.id.tv_engine_runningtime)
    public TextView tvEngineRunningtime;
    /**
     * Request code checked in onActivityResult; its result carries a "key_picture_path" extra,
     * which is compressed three times before it fills slot currentPos.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 1245;
    /**
     * Request code used when the responsible-unit end icon opens the supplier picker; the returned
     * name is trimmed into etResponsibleUnit. It differs from the dialog's own
     * ReplaceFaultyPartsDialog.PARTS_SUPPLIER code.
     */
    public static final int PARTS_SUPPLIER = 10006;
    ShowPcaBottomDialog showPcaBottomDialog;
    ReplaceFaultyPartsDialog replaceFaultyPartsDialog;
    private String[] modeOptions;
    /**
     * Set from the launch intent; it names the draft key "DIAGNOSE_RECORD_" + oddNumbers and is
     * sent with the image, record and distance requests.
     */
    String oddNumbers;
    int orderStatus;
    int orderType;
    String purpose;
    int orderServiceType;
    LoadingDialog loadingDialog;
    DiagnoseRecord diagnoseRecord;
    /**
     * Static slot list shared with the adapter; slot i's title is paired with the file under key
     * "" + i in files, so deletes and inserts must touch both.
     */
    public static List<DiagnoseRecordImage> datas;
    DiagnoseRecordImagesAdapter recordImagesAdapter;
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    public ShowEcuDataAcquisitionDialog ecuDataAcquisitionDialog;
    /**
     * 1 means an ECU is present and 2 means it is absent; getYourFavorite writes it. It starts at
     * 1, so initDiagnosData's comparison treats a draft's ecuExist of 1 as present.
     */
    int hasResult = 1;
    /**
     * Becomes 1 only after the record upload succeeds; from then on onStop skips saving, so the
     * draft just removed is not written back.
     */
    private int hasUpload = 0;
    String unid;
    /**
     * Static slot index that the next camera or picker result is written into; click handlers set
     * it before takePhoto, and onActivityResult reads it.
     */
    public static int currentPos = 0;
    private boolean mHasLoaded;
    /**
     * Index picked in the mode picker. 0 hides the responsible-unit row and makes upload send
     * per-part fields; any other value sends the single responsible-unit text instead.
     */
    private int mode = 0;
    /**
     * Upper bound on slots checked by addImg. Both counts are reset and passed to the adapter each
     * time a slot layout is built.
     */
    public int PHOTO_NUM = 13;
    public int PHOTO_LEAST_NUM = 8;
    /**
     * Watermark coordinates, formatted to six decimals by getCurrentGpsData; the defaults are
     * restored whenever a location attempt fails.
     */
    private String currentLng = "0.000000";
    private String currentLat = "0.000000";
    private String currentAddress = "";
    /**
     * Path of the last photo taken or previewed; long-press reads it from the slot before opening
     * the preview.
     */
    public static String currentPhoto = null;
    /**
     * Titles of the built-in slots; upload checks only the first imageTitles.length slots for
     * required photos, so slots appended by addImg are never required.
     */
    public String[] imageTitles;
    private static final String common = "数据已采集";
    private AddWatermark addWatermark;
    String navStartLat;
    String navStartLng;
    String wxServicesStationLat;
    String wxServicesStationLng;
    /**
     * True after a successful fix in getCurrentGpsData, so later photos reuse the cached
     * coordinates without asking for a new location; an error or onDestroy clears it.
     */
    private boolean startLocalServiceStatus = false;
    public RouteSearchDistanceCalculate distanceCalculate;
    private GdMapDistanceCalculation gdMapDistanceCalculation;
    String engineBrand;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * While false, onResume asks for location permission on every return to the screen.
     */
    private boolean hasShownPermissionGuideDialog = false;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showPcaBottomDialog = new ShowPcaBottomDialog();
        replaceFaultyPartsDialog = new ReplaceFaultyPartsDialog();
        modeOptions = ResUtils.getStringArray(R.array.mode);
        // Dialog prepared with the commit-record text; the request flow below shows progress
        // through beforeRequestStatus and afterRequestStatus on commit and loading instead.
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_record)).setLoadingIcon(R.mipmap.loading_icon);
        // Three-column grid for the photo slots.
        WidgetUtils.initGridRecyclerView(recyclerImg, 3, 0);
        Menu menu = toolbar.getMenu();
        // Menu group 0, which holds the exception-report item handled in onMenuItemClick, is shown
        // only when the app setting "app:funcsetting:sjycsb" is open.
        if (PermsManager.isAppSettingOpen("app:funcsetting:sjycsb")) {
            menu.setGroupVisible(0, true);
        } else {
            menu.setGroupVisible(0, false);
        }
        toolbar.setOnMenuItemClickListener(this);
        ecuDataAcquisitionDialog = new ShowEcuDataAcquisitionDialog();
        // The ECU classification config is loaded here because dataAcquisition passes
        // ecuClassificationConfig to the ECU dialog.
        ecuClassificationConfig.loadEcuClassificationJsonConfig();
        // onTouch watches this field so a tap on its end icon can open the supplier picker.
        etResponsibleUnit.setOnTouchListener(this);
        distanceCalculate = new RouteSearchDistanceCalculate(this);
        // The long-press preview built with GPreviewBuilder loads images through this loader, so
        // it has to be set before any preview opens.
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
    }

    /**
     * Rebuilds the photo slots for the current resolve mode and engine brand, creating a new
     * adapter and fresh datas. For the brand text tested here: resolve mode 1 gives 13 slots with
     * at least 8, while null or any other mode gives 11 with 6. For other brands the counts are 12
     * with 7, or 10 with 5. Each case also picks the matching title array.
     */
    private void initImagesLayout() {
        Integer resolveMode = diagnoseRecord.getResolveMode();
        // engineBrand comes from the launch intent.
        if (engineBrand.contains("中联")) {
            if (resolveMode == null) {
                PHOTO_NUM = 11;
                PHOTO_LEAST_NUM = 6;
                recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                recyclerImg.setAdapter(recordImagesAdapter);
                datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_notjx);
                imageTitles = getResources().getStringArray(R.array.img_title_notjx);
            } else {
                if (resolveMode == 1) {
                    PHOTO_NUM = 13;
                    PHOTO_LEAST_NUM = 8;
                    recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                    recyclerImg.setAdapter(recordImagesAdapter);
                    datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title);
                    imageTitles = getResources().getStringArray(R.array.img_title);
                } else {
                    PHOTO_NUM = 11;
                    PHOTO_LEAST_NUM = 6;
                    recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                    recyclerImg.setAdapter(recordImagesAdapter);
                    datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_notjx);
                    imageTitles = getResources().getStringArray(R.array.img_title_notjx);
                }
            }
        } else {
            if (resolveMode == null) {
                PHOTO_NUM = 10;
                PHOTO_LEAST_NUM = 5;
                recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                recyclerImg.setAdapter(recordImagesAdapter);
                datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_norchy_notjx);
                imageTitles = getResources().getStringArray(R.array.img_title_norchy_notjx);
            } else {
                if (resolveMode == 1) {
                    PHOTO_NUM = 12;
                    PHOTO_LEAST_NUM = 7;
                    recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                    recyclerImg.setAdapter(recordImagesAdapter);
                    datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_norchy);
                    imageTitles = getResources().getStringArray(R.array.img_title_norchy);
                } else {
                    PHOTO_NUM = 10;
                    PHOTO_LEAST_NUM = 5;
                    recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
                    recyclerImg.setAdapter(recordImagesAdapter);
                    datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_norchy_notjx);
                    imageTitles = getResources().getStringArray(R.array.img_title_norchy_notjx);
                }
            }
        }
        // The new adapter starts from the freshly built datas; initDiagnosData may replace them
        // afterwards with the saved list.
        recordImagesAdapter.refresh(datas);
        recordImagesAdapter.setOnItemClickListener((DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener) (v, viewName, position) -> {
            switch (viewName) {
                // Tapping a filled image or an empty add icon both retake the photo for that slot;
                // the result replaces that slot's file under the same key.
                case IMG:
                    currentPos = position;
                    takePhoto();
                    break;
                case IMGADDICON:
                    currentPos = position;
                    takePhoto();
                    break;
                // Drops the slot's file, then moves the keys of later slots down by one. This keeps
                // them aligned with the adapter list after the item is removed.
                case DELETE:
                    files.remove("" + position);
                    shiftFilesMap(position);
                    recordImagesAdapter.delete(position);
                    recordImagesAdapter.notifyDataSetChanged();
                    // datas is pointed at the adapter's list after the delete, so the static list,
                    // the adapter and the record all see the shortened slots.
                    datas = recordImagesAdapter.getData();
                    diagnoseRecord.setDatas(datas);
                    break;
                default:
                    XToastUtils.toast("item点击");
                    break;
            }
        });
        // Long-press previews a single image at index 0, and only when the slot has a non-empty
        // file path.
        recordImagesAdapter.setOnItemLongClickListener((v, viewName, position) -> {
            switch (viewName) {
                case IMG:
                    currentPhoto = datas.get(position).getFilePath();
                    if (!StringUtils.isEmpty(currentPhoto)) {
                        GPreviewBuilder.from(DiagnosticDataAcquisitionActivity.this)
                                .setSingleData(new PreviewImage(currentPhoto, ""))
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                    break;
                default:
                    XToastUtils.toast("item点击");
                    break;
            }
        });
    }

    /**
     * Slot layout used when no draft exists. It matches initImagesLayout's resolve-mode-1 case: 13
     * slots with at least 8 for the brand text tested, otherwise 12 with 7.
     */
    private void initDefaultLayout() {
        if (engineBrand.contains("中联")) {
            PHOTO_NUM = 13;
            PHOTO_LEAST_NUM = 8;
            recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
            recyclerImg.setAdapter(recordImagesAdapter);
            datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title);
            imageTitles = getResources().getStringArray(R.array.img_title);
        } else {
            PHOTO_NUM = 12;
            PHOTO_LEAST_NUM = 7;
            recordImagesAdapter = new DiagnoseRecordImagesAdapter(false, PHOTO_NUM, PHOTO_LEAST_NUM);
            recyclerImg.setAdapter(recordImagesAdapter);
            datas = DataProvider.getDiagnoseRecordImages(this, R.array.img_title_norchy);
            imageTitles = getResources().getStringArray(R.array.img_title_norchy);
        }
        // The listeners below are the same as in initImagesLayout and must be attached to each new
        // adapter, since the old ones stay with the replaced adapter.
        recordImagesAdapter.refresh(datas);
        recordImagesAdapter.setOnItemClickListener((DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener) (v, viewName, position) -> {
            switch (viewName) {
                case IMG:
                    currentPos = position;
                    takePhoto();
                    break;
                case IMGADDICON:
                    currentPos = position;
                    takePhoto();
                    break;
                // Same delete handling as initImagesLayout: remove the key, shift later keys down,
                // then shrink the list.
                case DELETE:
                    files.remove("" + position);
                    shiftFilesMap(position);
                    recordImagesAdapter.delete(position);
                    recordImagesAdapter.notifyDataSetChanged();
                    datas = recordImagesAdapter.getData();
                    diagnoseRecord.setDatas(datas);
                    break;
                default:
                    XToastUtils.toast("item点击");
                    break;
            }
        });
        recordImagesAdapter.setOnItemLongClickListener((v, viewName, position) -> {
            switch (viewName) {
                case IMG:
                    currentPhoto = datas.get(position).getFilePath();
                    if (!StringUtils.isEmpty(currentPhoto)) {
                        GPreviewBuilder.from(DiagnosticDataAcquisitionActivity.this)
                                .setSingleData(new PreviewImage(currentPhoto, ""))
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                    break;
                default:
                    XToastUtils.toast("item点击");
                    break;
            }
        });
    }

    /**
     * Renumbers the keys of files as 0..n-1 in insertion order, closing gaps. For example
     * {"0":a,"3":b} becomes {"0":a,"1":b}. A null or empty map is left as it is.
     */
    private void refreshFilesMap() {
        int index = 0;
        Map<String, File> filesMap = new LinkedHashMap<>();
        if (files != null && files.size() > 0) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                filesMap.put(index + "", file);
                index++;
            }
            files = filesMap;
        }
    }

    /**
     * Moves every key above position down by one, keeping each photo with its slot.
     */
    private void shiftFilesMap(int position) {
        Map<String, File> filesMap = new LinkedHashMap<>();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            int index = Integer.parseInt(entry.getKey());
            // Example: deleting position 2 with keys 0, 1, 3, 4 gives 0, 1, 2, 3. A key equal to
            // position would stay as it is, but the delete handler removes that key first.
            filesMap.put((index > position ? index - 1 : index) + "", entry.getValue());
        }
        files = filesMap;
    }


    /**
     * LinkedHashMap keyed by the decimal slot index; upload walks it in insertion order, so images
     * are sent in the order their slots were first filled.
     */
    private Map<String, File> files;

    @Override
    protected void initData() {
        // A fresh record for this order. When a draft exists, initDiagnosData replaces it, and the
        // unid, root and xposed values set here then come from the draft instead.
        diagnoseRecord = new DiagnoseRecord(oddNumbers);
        diagnoseRecord.setRoot(getRoot());
        diagnoseRecord.setXposed(getXposed());
        unid = PhoneUtils.getUniqueID();
        diagnoseRecord.setUnid(unid);
        // Must exist before initDiagnosData, which puts the restored photos into it.
        files = new LinkedHashMap<>();
        // Fills the three province, city and area lists held for the area pickers.
        loadData(DataProvider.getProvinceInfos());
        initDiagnosData();
        addWatermark = new AddWatermark(this);

    }

    /**
     * Restores the saved draft if there is one, otherwise builds the default slots. The stored
     * string is the JSON that onStop wrote under the same key; a null result means there is no
     * draft.
     */
    private void initDiagnosData() {
        String uniqueID = EncryptUtils.decryptAES("DIAGNOSE_RECORD_" + oddNumbers);
        if (uniqueID != null) {
            diagnoseRecord = JSON.parseObject(uniqueID, DiagnoseRecord.class);
            // Restores the ECU radio choice; getYourFavorite also resets hasResult and shows or
            // hides the ECU section to match.
            if (diagnoseRecord.getEcuExist() == hasResult) {
                ecuExist.check(R.id.has);
                getYourFavorite(R.id.has);
            } else {
                ecuExist.check(R.id.hasnot);
                getYourFavorite(R.id.hasnot);
            }
            tvVciCode.setText(diagnoseRecord.getVciCode());
            tvBodyNumber.setText(diagnoseRecord.getBodyNumber());
            tvEngineRunningtime.setText(diagnoseRecord.getEngineRunningTime());
            tvEcuCode.setText(diagnoseRecord.getEcuCode());
            mode = diagnoseRecord.getResolveModeSelect();
            // The resolve-mode text and responsible unit are restored only when a resolve mode was
            // saved, which onStop does only when the mode field had text.
            if (diagnoseRecord.getResolveMode() != null) {
                etResolveMode.setText(ResolveMode.getModeName(diagnoseRecord.getResolveMode()));
                etResponsibleUnit.setText(diagnoseRecord.getResponsibleUnit());
            }
            etCustomerAddress.setText(diagnoseRecord.getCustomerAddress());
            etCylinderBlockNumber.setText(diagnoseRecord.getCylinderBlockNumber());
            // A non-empty saved diagnoseData marks ECU collection as done on the button.
            if (diagnoseRecord.getDiagnoseData() != null && diagnoseRecord.getDiagnoseData().length > 0) {
                btnEcuData.setText("已采集完成");
            }
            // Slots are first built for the saved resolve mode; if the draft saved its own slot
            // list, that list replaces them, keeping titles, paths and any added attachment slots.
            initImagesLayout();
            if (diagnoseRecord.getDatas() != null && diagnoseRecord.getDatas().size() > 0) {
                datas = diagnoseRecord.getDatas();
                recordImagesAdapter.refresh(datas);
                recordImagesAdapter.notifyDataSetChanged();
                for (int i = 0; i < diagnoseRecord.getDatas().size(); i++) {
                    DiagnoseRecordImage recordImage = diagnoseRecord.getDatas().get(i);
                    // The condition reduces to "path is set and is not the extra-slot placeholder",
                    // so every slot with a saved photo is put back into files under its own index.
                    if (((recordImage.getImgTitle().equals("购机票据") && (recordImage.getFilePath() != null)) || (recordImage.getFilePath() != null)) && !"2131623974".equals(recordImage.getFilePath())) {
                        File file = new File(recordImage.getFilePath());
                        files.put(i + "", file);
                    }
                }
            }
            // Same visibility rule as the mode picker: mode 0 hides the responsible-unit row.
            if (mode == 0) {
                responsibleUnitLayout.setVisibility(View.GONE);
            } else {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            }
        } else {
            initDefaultLayout();
        }
    }

    @Override
    protected void initEvents() {
        // Every later radio change goes through getYourFavorite.
        ecuExist.setOnCheckedChangeListener((radioGroup, i) -> getYourFavorite(i));
        // Writes the restored or default hasResult into the current record, since initDiagnosData
        // may have swapped the record.
        diagnoseRecord.setEcuExist(hasResult);
    }

    // 根据是否有ECU切换采集区域的显示
    private void getYourFavorite(int i) {
        switch (i) {
            case R.id.has:
                hasResult = 1;
                ecuCollectLayout.setVisibility(View.VISIBLE);
                // Re-checking the button keeps the radio group in step when this is called from
                // initDiagnosData rather than from a user tap.
                ecuExist.check(R.id.has);
                break;
            case R.id.hasnot:
                hasResult = 2;
                ecuCollectLayout.setVisibility(View.GONE);
                ecuExist.check(R.id.hasnot);
                break;
            default:
                break;
        }
        // An unknown id leaves hasResult unchanged but still writes it to the record.
        diagnoseRecord.setEcuExist(hasResult);
    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * Appends an optional attachment slot titled "附件" plus its 1-based position, with the
     * placeholder path that initDiagnosData skips when rebuilding files. Example: with 12 slots
     * and PHOTO_NUM 13 it adds "附件13", and the next tap only shows the limit toast.
     */
    @OnClick(R.id.add_img)
    public void addImg() {
        int size = recordImagesAdapter.getData().size();
        if (size >= PHOTO_NUM) {
            XToastUtils.toast("最多添加" + PHOTO_NUM + "张图片");
            return;
        }
        DiagnoseRecordImage image = new DiagnoseRecordImage();
        image.setImgTitle("附件" + (size + 1));
        image.setFilePath("2131623974");
        recordImagesAdapter.load(image);
        datas = recordImagesAdapter.getData();
    }

    /**
     * Gets a location for the no-ECU commit. It stores the location in the record, computes the
     * two route distances one after the other, posts them, and then uploads when commitFlg is set
     * and a coordinate string was stored.
     */
    public void gpsData(boolean commitFlg) {
        // Puts commit and loading into the busy state; the error callback and the upload paths put
        // them back.
        beforeRequestStatus(commit, loading);
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                double lng = aMapLocation.getLongitude();
                double lat = aMapLocation.getLatitude();
                String lngAndLat = lng + "," + lat;
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String address = aMapLocation.getAddress();

                // Coordinates are stored as "lng,lat", the same order as the strings sent to
                // commitCalculationGps.
                diagnoseRecord.setLngAndLat(lngAndLat);
                diagnoseRecord.setCountry(country);
                diagnoseRecord.setProvince(province);
                diagnoseRecord.setCity(city);
                diagnoseRecord.setArea(district);
                diagnoseRecord.setAddress(address);
                diagnoseRecord.setRoot(getRoot());
                diagnoseRecord.setEcuExist(hasResult);

                LocationUtils.getInstance().stopLocalService();
                Log.d(TAG, "1111111111111111111111");
                double finalLat = lat;
                double finalLng = lng;
                // Route distance from the navigation start to the fault location, divided by 1000
                // and rounded, so 12345.0 becomes "12". Missing or non-numeric start coordinates
                // throw from Double.parseDouble, and the catch records "0" so the chain still
                // continues.
                Observable<Integer> calculationStart = Observable.create(emitter -> {
                    try {
                        LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(navStartLat), Double.parseDouble(navStartLng));
                        LatLonPoint endPoint = new LatLonPoint(finalLat, finalLng);
                        distanceCalculate.calculate(startPoint, endPoint, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                            @Override
                            public void success(float distance) {
                                Log.d(TAG, "NavDistance=" + Math.round((distance / 1000)));
                                diagnoseRecord.setNavDistance("" + Math.round((distance / 1000)));
                                emitter.onNext(1);
                                emitter.onComplete();
                            }
                        });
                    } catch (Exception e) {
                        diagnoseRecord.setNavDistance("0");
                        emitter.onNext(1);
                        emitter.onComplete();
                    }
                });

                // Same calculation from the service station; it emits 2, which the subscriber
                // takes as the sign that both distances are set.
                Observable<Integer> calculationEnd = Observable.create(emitter -> {
                    try {
                        LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(wxServicesStationLat), Double.parseDouble(wxServicesStationLng));
                        LatLonPoint endPoint = new LatLonPoint(finalLat, finalLng);
                        distanceCalculate.calculate(startPoint, endPoint, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                            @Override
                            public void success(float distance) {
                                Log.d(TAG, "Distance=" + Math.round((distance / 1000)));
                                diagnoseRecord.setDistance("" + Math.round((distance / 1000)));
                                emitter.onNext(2);
                                emitter.onComplete();
                            }
                        });
                    } catch (Exception e) {
                        diagnoseRecord.setDistance("0");
                        emitter.onNext(2);
                        emitter.onComplete();
                    }
                });
                String navStartLnglat = navStartLng + "," + navStartLat;
                String wxServicesStationLnglat = wxServicesStationLng + "," + wxServicesStationLat;
                String faultAddressLnglat = lng + "," + lat;
                // concat subscribes to calculationEnd only after calculationStart completes, so
                // the two route requests run in turn and 2 is always the last value.
                Observable.concat(calculationStart, calculationEnd)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            if (integer == 2) {
                                commitCalculationGps(navStartLnglat, wxServicesStationLnglat, faultAddressLnglat,
                                        diagnoseRecord.getDistance(), diagnoseRecord.getNavDistance());
                                // Upload starts only when commitFlg was passed and a coordinate
                                // string is in the record.
                                if (commitFlg && !StringUtils.isEmpty(diagnoseRecord.getLngAndLat())) {
                                    upload();
                                } else {
                                    ToastUtils.toast("定位失败,请重试");
                                }
                            }
                        });
            }

            @Override
            public void error(String msg) {
                // A location failure ends the busy state and aborts the commit.
                afterRequestStatus(commit, loading);
                ToastUtils.toast("无ECU故障地址定位失败,数据无法上传,请尝试重新提交");
            }
        });
    }

    /**
     * Supplies watermark coordinates for photos. Only the first successful fix queries the
     * location service; later calls run the listener at once with the cached values. On error the
     * listener still runs, with zero coordinates and a failure address, so the photo still gets
     * processed.
     */
    public void getCurrentGpsData(GetGpsListener getGpsListener) {
        if (!startLocalServiceStatus) {
            LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
                @Override
                public void success(AMapLocation aMapLocation) {
                    startLocalServiceStatus = true;
                    double lng = aMapLocation.getLongitude();
                    double lat = aMapLocation.getLatitude();
                    String lngAndLat = lng + "," + lat;
                    String address = aMapLocation.getAddress();
                    // Six decimals, so 116.3974 is stored as "116.397400".
                    String lngText = String.format("%.6f", lng);
                    String latText = String.format("%.6f", lat);
                    LocationUtils.getInstance().stopLocalService();
                    currentLng = lngText;
                    currentLat = latText;
                    currentAddress = address;
                    getGpsListener.gpsData();
                }

                @Override
                public void error(String msg) {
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
     * Computes and posts the navigation and service-station route distances for a fix taken during
     * ECU collection. It is the same chain as inside gpsData but never uploads. Note the argument
     * order: lat first.
     */
    public void distanceCalculate(double lat, double lng) {
        Observable<Integer> calculationStart = Observable.create(emitter -> {
            try {
                LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(navStartLat), Double.parseDouble(navStartLng));
                LatLonPoint endPoint = new LatLonPoint(lat, lng);
                distanceCalculate.calculate(startPoint, endPoint, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                    @Override
                    public void success(float distance) {
                        Log.d(TAG, "NavDistance=" + Math.round((distance / 1000)));
                        diagnoseRecord.setNavDistance("" + Math.round((distance / 1000)));
                        emitter.onNext(1);
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                diagnoseRecord.setNavDistance("0");
                emitter.onNext(1);
                emitter.onComplete();
            }
        });

        Observable<Integer> calculationEnd = Observable.create(emitter -> {
            try {
                LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(wxServicesStationLat), Double.parseDouble(wxServicesStationLng));
                LatLonPoint endPoint = new LatLonPoint(lat, lng);
                distanceCalculate.calculate(startPoint, endPoint, new RouteSearchDistanceCalculate.DistanceCalculateListener() {
                    @Override
                    public void success(float distance) {
                        Log.d(TAG, "Distance=" + Math.round((distance / 1000)));
                        diagnoseRecord.setDistance("" + Math.round((distance / 1000)));
                        emitter.onNext(2);
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                diagnoseRecord.setDistance("0");
                emitter.onNext(2);
                emitter.onComplete();
            }
        });
        // Each point is formatted as "lng,lat", which is the opposite of the LatLonPoint argument
        // order above.
        String navStartLnglat = navStartLng + "," + navStartLat;
        String wxServicesStationLnglat = wxServicesStationLng + "," + wxServicesStationLat;
        String faultAddressLnglat = lng + "," + lat;
        Observable.concat(calculationStart, calculationEnd)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (integer == 2) {
                        commitCalculationGps(navStartLnglat, wxServicesStationLnglat, faultAddressLnglat,
                                diagnoseRecord.getDistance(), diagnoseRecord.getNavDistance());
                    }
                });
    }

    /**
     * Gets a location first, then starts the distance calculation and opens the ECU collection
     * dialog. Only when the dialog returns a result are the readings, location and a collection
     * time written into the record and shown.
     */
    @OnClick(R.id.btn_ecu_data)
    public void dataAcquisition() {
        showMiniLoadingDialog(getResources().getString(R.string.location));
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                // A null location is treated as a failure: the dialog is dismissed, a retry toast
                // is shown and the ECU dialog is not opened.
                if (aMapLocation != null) {
                    dismissDialog();
                    double lng = aMapLocation.getLongitude();
                    double lat = aMapLocation.getLatitude();
                    String lngAndLat = lng + "," + lat;
                    String country = aMapLocation.getCountry();
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String area = aMapLocation.getDistrict();
                    String address = aMapLocation.getAddress();
                    LocationUtils.getInstance().stopLocalService();
                    distanceCalculate(lat, lng);
                    ecuDataAcquisitionDialog.showEcuDataAcquisitionDialog(DiagnosticDataAcquisitionActivity.this, ecuClassificationConfig, new ShowEcuDataAcquisitionDialog.EcuDataAcquistionCallback() {
                        @Override
                        public void result(EcuDataAcquistion ecuDataAcquistion) {
                            diagnoseRecord.setUnid(PhoneUtils.getUniqueID());
                            diagnoseRecord.setBodyNumber(ecuDataAcquistion.getBodyNumber());
                            diagnoseRecord.setEcuCode(ecuDataAcquistion.getEcuCode());
                            diagnoseRecord.setEcuExist(hasResult);
                            diagnoseRecord.setActualEcuCode(ecuDataAcquistion.getEcuCode());//默认与eucCode相同
                            diagnoseRecord.setVciCode(ecuDataAcquistion.getVciCode());
                            diagnoseRecord.setEngineRunningTime(ecuDataAcquistion.getEngineRunningTime());
                            // diagCode is a fixed text value here, and upload sends it as-is.
                            diagnoseRecord.setDiagCode("未定义");
                            diagnoseRecord.setDiagnoseData(ecuDataAcquistion.getDiagnoseData());
                            // upload formats this time as dataAcquisitionTime when an ECU is
                            // present.
                            diagnoseRecord.setHasEcuDataAcquisitionTime(new Date());

                            tvVciCode.setText(diagnoseRecord.getVciCode());
                            tvEcuCode.setText(diagnoseRecord.getEcuCode());
                            tvBodyNumber.setText(diagnoseRecord.getBodyNumber());
                            tvEngineRunningtime.setText(diagnoseRecord.getEngineRunningTime());

                            diagnoseRecord.setLngAndLat(lngAndLat);
                            diagnoseRecord.setCountry(country);
                            diagnoseRecord.setProvince(province);
                            diagnoseRecord.setCity(city);
                            diagnoseRecord.setArea(area);
                            diagnoseRecord.setAddress(address);
                            diagnoseRecord.setRoot(getRoot());
                            diagnoseRecord.setEcuExist(hasResult);
                            btnEcuData.setText("已采集完成");
                            DialogUtils.shownNoNegativeTextNeSimpleTipDialog(
                                    DiagnosticDataAcquisitionActivity.this,
                                    "诊断数据采集完毕,不要忘记拔掉诊断仪!",
                                    R.string.lab_know,
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    });
                } else {
                    ToastUtils.toast("定位失败,请重试");
                    dismissDialog();
                }
            }

            @Override
            public void error(String msg) {
                Log.d(TAG, "gps=" + msg);
                dismissDialog();
                ToastUtils.toast(msg);
            }
        });
    }

    /**
     * Copies the form fields into the record and validates them along the ECU or no-ECU path
     * chosen by hasResult. It continues to commitData only when every check passes.
     */
    @OnClick(R.id.commit)
    public void commit() {
        boolean flag = true;
        String cylinderBlockNumber = etCylinderBlockNumber.getText().toString();
        String customerAddress = etCustomerAddress.getText().toString();
        // The block number is trimmed only when non-empty, so the trimmed value is what both
        // validation and the record see.
        if (!StringUtils.isEmpty(cylinderBlockNumber)) {
            cylinderBlockNumber = cylinderBlockNumber.trim();
        }
        diagnoseRecord.setCylinderBlockNumber(cylinderBlockNumber);
        diagnoseRecord.setCustomerAddress(customerAddress);
        // The responsible unit is copied from its text field even when the row is hidden; upload
        // sends it only when a resolve mode is shown and mode is not 0.
        diagnoseRecord.setResponsibleUnit(etResponsibleUnit.getText().toString());
        if (hasResult == 1) {
            String vciCode = tvVciCode.getText().toString();
            String ecuCode = tvEcuCode.getText().toString();
            String bodyNumber = tvBodyNumber.getText().toString();
            String engineRunningTime = tvEngineRunningtime.getText().toString();
            flag = checkData(diagnoseRecord.getDiagnoseData(), vciCode, ecuCode, bodyNumber, engineRunningTime, cylinderBlockNumber);

        } else {
            flag = checkData(cylinderBlockNumber, customerAddress);
        }

        if (flag) {
            commitData();
        }

    }

    /**
     * ECU-path validation. Checks run in a fixed order: diagnoseData, VCI code, ECU code, body
     * number, running time, block number. The first failure shows a toast and returns false.
     */
    private boolean checkData(byte[] diagnoseData, String vciCode, String ecuCode, String bodyNumber, String engineRunningTime, String cylinderBlockNumber) {

        if (diagnoseData == null) {
            ToastUtils.toast("请先进行ECU数据采集");
            return false;
        }
        if (TextUtils.isEmpty(vciCode)) {
            ToastUtils.toast("VCI编号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(ecuCode)) {
            ToastUtils.toast("ECU编号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(bodyNumber)) {
            ToastUtils.toast("ECU中机体编号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(engineRunningTime)) {
            ToastUtils.toast("发动机运行时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(cylinderBlockNumber)) {
            ToastUtils.toast("缸体机体编号不能为空");
            return false;
        }
        // When purpose is "变速箱" the format check is skipped; any other purpose requires
        // ValidatedUtils.checkBodyNum with length 11 to pass.
        if (purpose.equals("变速箱")) {
        } else {
            if (!ValidatedUtils.checkBodyNum(cylinderBlockNumber, 11)){
                XToastUtils.toast("缸体机体编号格式错误,首尾字母应大写,长度应为11位");
                return false;
            }
        }
        return true;
    }

    /**
     * No-ECU validation: the customer address is checked before the block number, then the same
     * purpose-dependent format rule applies.
     */
    private boolean checkData(String cylinderBlockNumber, String customerAddress) {
        if (TextUtils.isEmpty(customerAddress)) {
            ToastUtils.toast("用户住址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(cylinderBlockNumber)) {
            ToastUtils.toast("缸体机体编号不能为空");
            return false;
        }
        if (purpose.equals("变速箱")) {
        } else {
            if (!ValidatedUtils.checkBodyNum(cylinderBlockNumber, 11)){
                XToastUtils.toast("缸体机体编号格式错误,首尾字母应大写,长度应为11位");
                return false;
            }
        }
        return true;
    }

    /**
     * In the no-ECU case it stamps the collection time and fetches a location first if none is
     * stored. In the ECU case the coordinates were already stored by dataAcquisition.
     */
    public void commitData() {
        Date datetime = new Date();
        if (diagnoseRecord.getEcuExist() != 1) {
            diagnoseRecord.setHasNoEcuDataAcquisitionTime(datetime);
            if (StringUtils.isEmpty(diagnoseRecord.getLngAndLat())) {
                gpsData(true);
            } else {
                upload();
            }
        } else {
            upload();
        }

    }

    /**
     * Gathers the slot photos and checks that each required title has a file. It then builds the
     * record parameters, confirms every file still exists on disk and posts the images; the record
     * follows only after the image response parses as success.
     */
    public void upload() {
        List<File> imgs = new ArrayList<>();
        List<String> imgTitles = new ArrayList<>();
        // Builds parallel lists, so imgTitles.get(k) is the slot title for imgs.get(k); both are
        // sent, and the order follows files.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            int i = Integer.parseInt(entry.getKey());
            imgs.add(entry.getValue());
            imgTitles.add(datas.get(i).getImgTitle());
        }
        if (imgs.size() == 0) {
            afterRequestStatus(commit, loading);
            XToastUtils.toast("请选择需要上传的图片");
            return;
        }
        // Every built-in slot is required except titles equal to "购机票据" or containing "附件".
        // Example: if no file is paired with a required title X, the user sees "请选择X图片" and
        // nothing is sent.
        for (int i = 0; i < imageTitles.length; i++) {
            String title = datas.get(i).getImgTitle();
            if (title.equals("购机票据")) {
                continue;
            }
            if (title.contains("附件")) {
                continue;
            }
            boolean flg = false;
            for (String nimg : imgTitles) {
                if (title.equals(nimg)) {
                    flg = true;
                    break;
                } else continue;
            }
            if (flg) {
                continue;
            } else {
                afterRequestStatus(commit, loading);
                XToastUtils.toast("请选择" + title + "图片");
                return;
            }
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oddNumbers", diagnoseRecord.getOddNumbers());//维修工单
        params.put("lngAndLat", diagnoseRecord.getLngAndLat());

        params.put("distance", diagnoseRecord.getDistance());
        params.put("navDistance", diagnoseRecord.getNavDistance());
        params.put("country", diagnoseRecord.getCountry());
        params.put("province", diagnoseRecord.getProvince());
        params.put("city", diagnoseRecord.getCity());
        params.put("area", diagnoseRecord.getArea());
        params.put("address", diagnoseRecord.getAddress());

        params.put("root", getRoot());
        params.put("xposed", getXposed());
        // ECU identity and readings are sent only when ecuExist is 1; in both cases the matching
        // collection time is formatted as "yyyy-MM-dd HH:mm:ss".
        if (diagnoseRecord.getEcuExist() == 1) {
            params.put("unid", diagnoseRecord.getUnid());
            params.put("bodyNumber", diagnoseRecord.getBodyNumber());
            params.put("ecuCode", diagnoseRecord.getEcuCode());
            params.put("ecuExist", diagnoseRecord.getEcuExist());
            params.put("actualEcuCode", diagnoseRecord.getActualEcuCode());
            params.put("vciCode", diagnoseRecord.getVciCode());
            params.put("engineRunningTime", diagnoseRecord.getEngineRunningTime());
            params.put("diagCode", diagnoseRecord.getDiagCode());
            params.put("diagnoseData", diagnoseRecord.getDiagnoseData());
            params.put("dataAcquisitionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(diagnoseRecord.getHasEcuDataAcquisitionTime()));
        } else {
            params.put("dataAcquisitionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(diagnoseRecord.getHasNoEcuDataAcquisitionTime()));
        }

        // Resolve-mode fields are sent only when the mode field shows text.
        if (!TextUtils.isEmpty(etResolveMode.getText().toString())) {
            params.put("resolveMode", diagnoseRecord.getResolveMode());
            // For mode 0, each part attribute is joined with commas in list order; two parts
            // priced 10 and 20 give price "10,20". A null or empty parts list sends none of these
            // keys.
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

                List<ReplaceFaultyPart> replaceFaultyParts = diagnoseRecord.getReplaceFaultyParts();
                if (!(replaceFaultyParts == null || replaceFaultyParts.size() <= 0)) {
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
                    params.put("partType", partType.toString());
                    params.put("materialName", materialName.toString());
                    params.put("materialCode", materialCode.toString());
                    params.put("price", price.toString());
                    params.put("partsNum", partsNum.toString());
                    params.put("oldpartsNum", oldpartsNum.toString());
                    params.put("replaceNum", replaceNum.toString());
                    params.put("partsSource", partsSource.toString());
                    params.put("responsibleUnit", responsibleUnit.toString());
                }
            } else {
                params.put("responsibleUnit", diagnoseRecord.getResponsibleUnit());
            }
        }
        params.put("customerAddress", diagnoseRecord.getCustomerAddress());

        params.put("plateNumber", diagnoseRecord.getPlateNumber());
        params.put("cylinderBlockNumber", diagnoseRecord.getCylinderBlockNumber());

        // The header carries the title list that pairs with the image files in order.
        Map<String, Object> headerParams = new HashMap<>();
        headerParams.put("fileNames", imgTitles);
        headerParams.put("oddNumbers", oddNumbers);
        // A photo whose file was deleted after capture stops the upload and asks for a retake of
        // that titled slot.
        for (int i = 0; i < imgs.size(); i++) {
            File file = imgs.get(i);
            String absolutePath = file.getAbsolutePath();
            File file1 = new File(absolutePath);
            if (!file1.exists()) {
                XToastUtils.toast("附件【" + imgTitles.get(i) + "】被删除了，请重新拍照!");
                afterRequestStatus(commit, loading);
                return;
            }
        }
        beforeRequestStatus(commit, loading);
        // Images go first. onEnd resets the busy state when this request finishes, and the record
        // is posted only when resParse accepts the response.
        NetworkUtils.basePost("/work/order/diagnose/imgs", headerParams, imgs, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (resParse(res)) {
                    uploadDiagnoseRecords(params);
                } else {
                    afterRequestStatus(commit, loading);
                }
            }

            @Override
            public void onError(ApiException error) {
                XToastUtils.toast("图片上传失败" + error.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });

    }

    /**
     * Posts the three "lng,lat" strings and the two kilometre-rounded distances for the order; the
     * response is only logged, and errors are ignored.
     */
    final void commitCalculationGps(String navStartLnglat, String wxServicesStationLnglat, String faultAddressLnglat, String distance, String navDistance){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oddNumbers", oddNumbers);//维修工单
        params.put("userStartLnglat", navStartLnglat);
        params.put("serviceStationLnglat", wxServicesStationLnglat);
        params.put("faultLocationLnglat", faultAddressLnglat);
        params.put("distance", distance);
        params.put("navDistance", navDistance);
        Log.d(TAG, "map=" + params);
        NetworkUtils.basePost("/work/order/calculationGps", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                Log.d(TAG, res);
            }

            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Posts the record parameters. On success it removes the draft, sets hasUpload so onStop stops
     * saving, and closes the screen once the tip dialog is confirmed.
     */
    public void uploadDiagnoseRecords(Map<String, Object> map) {
        NetworkUtils.basePost("/work/order/diagnose/record", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (resParse(res)) {
                    XToastUtils.toast(correctResMsg(res));
                    EncryptUtils.remove("DIAGNOSE_RECORD_" + oddNumbers);
                    hasUpload = 1;
                    DialogUtils.shownNoNegativeTextNeSimpleTipDialog(
                            DiagnosticDataAcquisitionActivity.this,
                            "本次维修已完成,不要忘记拔掉诊断仪!",
                            R.string.lab_know,
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                } else {
                    afterRequestStatus(commit, loading);
                }
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }

            @Override
            public void onError(ApiException error) {
                XToastUtils.toast("上传失败");
            }
        });
    }

    /**
     * Opens the camera through RxPhotoTool; the photo returns in onActivityResult as
     * GET_IMAGE_BY_CAMERA and is placed into slot currentPos.
     */
    public void takePhoto() {
        RxPhotoTool.openCameraImage(this);
    }

    /**
     * The position argument is not read; the target slot is always currentPos.
     */
    public void takePhoto(int position) {
        RxPhotoTool.openCameraImage(this);
    }

    /**
     * Each request code has its own block, and each block updates the slot at currentPos, the
     * record's list, the adapter and files together, so all four stay aligned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first picked item is used, through its compressed path; the list is
                    // cleared afterwards.
                    mSelectList = PictureSelector.obtainMultipleResult(result);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        String compressPath = mSelectList.get(0).getCompressPath();
                        Log.d(TAG, compressPath);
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

        // The path is compressed three times in a row; any IOException shows a toast and leaves
        // the slot unchanged.
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == RESULT_OK) {
            if (result != null) {
                String path = result.getStringExtra("key_picture_path");
                Log.d(TAG, "path=" + path);
                File compressFile = null;
                try {
                    compressFile = PictureUtils.compress(this, path);
                    compressFile = PictureUtils.compress(this, compressFile.getAbsolutePath());
                    compressFile = PictureUtils.compress(this, compressFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show(this, "图片压缩失败");
                    return;
                }
                String absolutePath = compressFile.getAbsolutePath();
                datas.get(currentPos).setFilePath(absolutePath);
                datas.get(currentPos).setShowImg(true);
                diagnoseRecord.setDatas(datas);
                recordImagesAdapter.notifyDataSetChanged();
                files.put("" + currentPos, compressFile);
            }
        }


        // A camera photo first needs a location for its watermark, cached after the first fix. The
        // watermark is drawn on the original file, which is then compressed twice and stored in
        // the slot.
        if (requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA) {
            if (resultCode == RESULT_OK) {
                getCurrentGpsData(new GetGpsListener() {
                    @Override
                    public void gpsData() {
                        try {
                            String realPath = UriTools.getRealPathFromUri(DiagnosticDataAcquisitionActivity.this, RxPhotoTool.imageUriFromCamera);
                            Log.d(TAG, "拍照回调,图片地址=" + realPath);
                            File compressFile = null;
                            // A watermark failure only shows a toast; the photo is still
                            // compressed and used.
                            if (!addWatermark.addWatermark(realPath, oddNumbers, currentLng, currentLat, currentAddress)) {
                                ToastUtil.show(DiagnosticDataAcquisitionActivity.this, "图片加水印失败");
                            }
                            File compressFile1 = PictureUtils.compress(DiagnosticDataAcquisitionActivity.this, realPath);
                            compressFile = PictureUtils.compress(DiagnosticDataAcquisitionActivity.this, compressFile1.getAbsolutePath());
                            String compressPath = compressFile.getAbsolutePath();
                            Log.d(TAG, "compressPath=" + compressPath);
                            datas.get(currentPos).setFilePath(compressPath);
                            datas.get(currentPos).setShowImg(true);
                            diagnoseRecord.setDatas(datas);
                            recordImagesAdapter.notifyDataSetChanged();
                            files.put("" + currentPos, compressFile);
                            currentPhoto = compressPath;
                        } catch (java.io.IOException e) {
                            ToastUtil.show(DiagnosticDataAcquisitionActivity.this, "图片压缩失败");
                        } catch (Exception e) {
                            ToastUtil.show(DiagnosticDataAcquisitionActivity.this, "请检查相机权限是否打开");
                        }
                    }
                });
            }
        }
        // Scanner results for new and old part numbers are passed to the parts dialog through
        // handleScanResult.
        if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE) {
            if (resultCode == RESULT_OK) {
                handleScanResult(result, requestCode);
            }
        }

        if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE) {
            if (resultCode == RESULT_OK) {
                handleScanResult(result, requestCode);
            }
        }

        // A material pick fills name, code and price in the parts dialog.
        if (requestCode == ReplaceFaultyPartsDialog.MATERIA_NAME && resultCode == RESULT_OK) {
            if (result != null) {
                String materialName = result.getStringExtra("materialName");
                String materialCode = result.getStringExtra("materialCode");
                String price = result.getStringExtra("price");
                replaceFaultyPartsDialog.setMateralInfo(materialName, materialCode, price);
            }
        }
        if (requestCode == ReplaceFaultyPartsDialog.PARTS_SUPPLIER && resultCode == RESULT_OK) {
            if (result != null) {
                String name = result.getStringExtra("name");
                String code = result.getStringExtra("code");
                replaceFaultyPartsDialog.setResponsibleUnit(name, code);
            }
        }
        // The screen's own supplier pick writes only the trimmed name into the responsible-unit
        // field.
        if (requestCode == PARTS_SUPPLIER && resultCode == RESULT_OK) {
            if (result != null) {
                String name = result.getStringExtra("name");
                String code = result.getStringExtra("code");
                etResponsibleUnit.setText(name.trim());
            }
        }
    }

    /**
     * Saves the draft on every stop until the upload succeeds. mode is stored as the selection,
     * and as the resolve mode once one is shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (hasUpload == 0) {
            diagnoseRecord.setResolveModeSelect(mode);
            if (!TextUtils.isEmpty(etResolveMode.getText().toString())) {
                diagnoseRecord.setResolveMode(mode);
            }
            diagnoseRecord.setResponsibleUnit(etResponsibleUnit.getText().toString());
            // Parts are copied only once the dialog has an adapter; until then the record keeps
            // its earlier parts list, including one restored from the draft.
            if (replaceFaultyPartsDialog != null) {
                if (replaceFaultyPartsDialog.getReplaceFaultyPartsAdapter() != null) {
                    diagnoseRecord.setReplaceFaultyParts(replaceFaultyPartsDialog.getDatas());
                }
            }
            diagnoseRecord.setCylinderBlockNumber(etCylinderBlockNumber.getText().toString());
            diagnoseRecord.setCustomerAddress(etCustomerAddress.getText().toString());
            // The whole record, including slot paths and ECU data, is stored as fastjson text
            // under the order's key; initDiagnosData reads it back.
            EncryptUtils.encryptAES("DIAGNOSE_RECORD_" + oddNumbers, JSON.toJSONString(diagnoseRecord));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //断开蓝牙
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
        EcuOperation.exitEcuService();
        // Clears the location cache flag, so a new screen fetches a fresh fix for watermarks.
        startLocalServiceStatus = false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.data_acquisition, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Opens the exception-report route with the order's number, status, type and service
            // type.
            case R.id.ycsb:
                ARouter.getInstance().build("/data/exception/declaration")
                        .withString("oddNumbers", oddNumbers)
                        .withInt("orderStatus", orderStatus)
                        .withInt("orderType", orderType)
                        .withInt("orderServiceType", orderServiceType)
                        .navigation(this);
                return true;
            case R.id.option_normal_2:
                return true;
            case R.id.option_normal_3:
                return true;
            case R.id.option_normal_4:
                return true;
            default:
                // Unhandled items fall back to the default options-menu handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_diagnostic_data_acquisition;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VCI device list is refreshed each time the screen returns to the foreground.
        if (ecuDataAcquisitionDialog != null) {
            ecuDataAcquisitionDialog.refreshVciList();
        }
        // Location permission is requested on every resume while the flag is false. The flag
        // becomes true only through onPermissionDenied with showAgain set, which stops further
        // requests; a grant sets it back to false.
        if (!hasShownPermissionGuideDialog) {
            mPermissionHelper.requestLocationPermissions(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    hasShownPermissionGuideDialog = false;
                }

                @Override
                public void onPermissionDenied(boolean showAgain) {
                    if (showAgain) {
                        hasShownPermissionGuideDialog = true;
                    } else {
                        Toast.makeText(DiagnosticDataAcquisitionActivity.this, "您拒绝了定位权限，相关功能无法使用", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * TakePhoto's permission hook. A WAIT result stores invokeParam so onRequestPermissionsResult
     * can resume the pending call.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto's result handling always runs; the location helper gets the result only for
        // its own request code.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        if (requestCode == PermissionHelper.REQUEST_CODE_LOCATION) {
            mPermissionHelper.handlePermissionResult(requestCode, grantResults);
        }
    }

    private TakePhoto takePhoto;

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so calls go through the permission
     * hook in invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Builds the three-level picker data: a city list per province and an area list per city. A
     * city with no areas gets a single empty string, so every city has at least one entry in the
     * third column.
     */
    @IOThread
    private void loadData(List<ProvinceInfo> options1Items) {
        this.options1Items = options1Items;
        for (ProvinceInfo provinceInfo : options1Items) {
            List<String> cityList = new ArrayList<>(); //该省的城市列表（第二级）
            List<List<String>> provinceAreaList = new ArrayList<>(); //该省的所有地区列表（第三级）
            for (ProvinceInfo.City city : provinceInfo.getCityList()) {
                cityList.add(city.getName());
                //该城市的所有地区列表
                List<String> cityAreaList = new ArrayList<>();
                /*如果无地区数据，添加空字符串*/
                if (city.getArea() == null || city.getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(city.getArea());
                }
                provinceAreaList.add(cityAreaList);
            }

            // Lists are appended, not replaced, so the index of each province matches across
            // options1Items, options2Items and options3Items.
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
        mHasLoaded = true;
    }

    @OnClick(R.id.troubleArea)
    //选择省市区
    public void troubleArea() {
        // The four parts the dialog returns are joined with "-" into the address field, for
        // example p, c, a, s becomes "p-c-a-s".
        showPcaBottomDialog.BottomDialog(this, new ShowPcaBottomDialog.AddressCallBack() {
            @Override
            public void result(String p, String c, String a, String s) {
                etCustomerAddress.setText(p + "-" + c + "-" + a + "-" + s);
            }
        });
    }

    @OnClick(R.id.mode)
    //选择维修模式
    public void mode() {
        // The keyboard is hidden first so the picker is not covered.
        hideKeyboard(this);
        showModePickerView();
    }

    /**
     * 解决方案选择器
     */
    private void showModePickerView() {
        // Picking a mode stores it in the record, toggles the responsible-unit row (shown for any
        // mode but 0), clears the record's image list and chosen photos and rebuilds the slots for
        // the new mode.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            etResolveMode.setText(modeOptions[options1]);
            mode = options1;
            diagnoseRecord.setResolveModeSelect(mode);
            diagnoseRecord.setResolveMode(mode);
            if (options1 != 0) {
                responsibleUnitLayout.setVisibility(View.VISIBLE);
            } else {
                responsibleUnitLayout.setVisibility(View.GONE);
            }
            if (diagnoseRecord.getDatas() != null) {
                diagnoseRecord.getDatas().clear();
            }
            // Clearing files along with the record's list keeps the slot keys aligned, because the
            // layout rebuilt next restarts at index 0.
            files.clear();
            initImagesLayout();
            return false;
        })
                .setTitleText(getString(R.string.mode))
                .setSelectOptions(mode)
                .build();
        pvOptions.setPicker(modeOptions);
        pvOptions.show();
    }

    private InvokeParam invokeParam;

    /**
     * Always returns false, so the field keeps its normal touch handling after the icon check.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.et_responsible_unit:
                touchResponsibleUnit(v, event, etResponsibleUnit, PARTS_SUPPLIER);
                break;
        }
        return false;
    }

    /**
     * Opens the supplier picker when a touch is released over the field's end (right) compound
     * drawable. The type argument is not read. Example: width 600, right padding 20 and a 48-pixel
     * icon open the picker for x above 532.
     */
    private boolean touchResponsibleUnit(View v, MotionEvent event, EditText responsibleUnit, int type) {
        Drawable drawable = responsibleUnit.getCompoundDrawables()[2];
        if (drawable == null)
            return false;
        if (event.getAction() != MotionEvent.ACTION_UP)
            return false;
        if (event.getX() > responsibleUnit.getWidth() - responsibleUnit.getPaddingRight() - drawable.getIntrinsicWidth()) {
            ARouter.getInstance().build("/order/parts/supplier").navigation(this, PARTS_SUPPLIER);
        }
        return false;
    }

    /**
     * 扫描二维码
     */

    private void handleScanResult(Intent intent, int request) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {

                String result = bundle.getString("result_string");
                if (request == ReplaceFaultyPartsDialog.PARTS_NUM_CODE) {
                    replaceFaultyPartsDialog.setPartsNumCode(result);
                } else if (request == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE) {
                    replaceFaultyPartsDialog.setOldPartsNumCode(result);
                }
            } else if (bundle.getInt("result_type") == 2) {
                XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        }
    }
}
