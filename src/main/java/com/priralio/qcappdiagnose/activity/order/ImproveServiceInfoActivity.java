/*
 * Screen for completing the diagnosis record of an improvement work order. initData fetches the
 * order's vehicle details to fill read-only fields and restores an encrypted local draft stored
 * under the order number. The user fills photo slots, picks a resolve mode, and then enters either
 * replaced faulty parts through ReplaceFaultyPartsDialog or a single responsible unit. Picker,
 * scanner and supplier screens return through onActivityResult, which updates the static slot list
 * datas, the files map or the dialog. commitData validates, uploads the photos, then posts the
 * record; onStop re-saves the draft unless that post succeeded.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.adapter.order.DiagnoseRecordImagesAdapter;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.constant.ResolveMode;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.PictureUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ReplaceFaultyPartsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImproveServiceInfoActivity extends BaseActivity implements View.OnTouchListener {

  public static final int REQUEST_CODE_OPEN_CAMERA = 1245;
  long orderId;
  String oddNumbers;
  int orderStatus;
  int orderType;
  String title;
  int orderServiceType;
  /**
   * Photo slots shown in the grid, filled from DataProvider defaults or from a restored draft.
   * They are static, so every instance shares them, and index i here matches key "i" in files.
   */
  public static List<DiagnoseRecordImage> datas;
  /**
   * Request code for the supplier screen opened from the responsible-unit field's right icon; its
   * result is written straight into etResponsibleUnit.
   */
  public static final int PARTS_SUPPLIER = 10006;

  @BindView(R.id.et_plateNumber)
  public EditText etPlateNumber;

  @BindView(R.id.et_cylinderBlockNumber)
  public EditText etCylinderBlockNumber;

  @BindView(R.id.et_oddNumbers)
  public EditText etOddNumbers;

  @BindView(R.id.et_bodyNumber)
  public EditText etBodyNumber;

  @BindView(R.id.et_wxy)
  public EditText etWxy;

  @BindView(R.id.et_wxTime)
  public EditText etWxTime;

  @BindView(R.id.et_resolve_mode)
  public EditText etResolveMode;

  // 责任单位
  @BindView(R.id.et_responsible_unit)
  public EditText etResponsibleUnit;

  // 责任单位布局
  @BindView(R.id.responsible_unit_layout)
  public LinearLayout responsibleUnitLayout;

  @BindView(R.id.commit)
  public SuperButton commit;

  @BindView(R.id.loading)
  MiniLoadingView loading;

  /**
   * Picked image per slot, keyed by the slot index as a decimal string ("0", "1", ...). The
   * LinkedHashMap keeps insertion order, which sets the order of files and titles in the upload,
   * and commitData parses each key back into an index into datas.
   */
  private Map<String, File> files;
  // 解决方式
  private int mode = 0;

  // 页面是否上传成功
  private int hasUpload = 0;
  /**
   * Labels from R.array.mode. The chosen picker position is stored directly as mode, so index 0 is
   * the faulty-part replacement branch and every other index needs a responsible unit.
   */
  private String[] modeOptions;

  // 图片列表
  @BindView(R.id.recycler_img)
  RecyclerView recyclerImg;

  DiagnoseRecordImagesAdapter recordImagesAdapter;
  DiagnoseRecord diagnoseRecord;
  ReplaceFaultyPartsDialog replaceFaultyPartsDialog;

  private List<LocalMedia> mSelectList = new ArrayList<>();

  /**
   * Slot index set just before takePhoto; the picker result is written into datas at this index,
   * so it must still be valid when the picker returns.
   */
  public static int currentPos;

  @Override
  public int setLayout() {
    return R.layout.activity_improve_service_info;
  }

  @Override
  public void widgetClick(View view) {}

  @Override
  protected void initEvents() {}

  @Override
  protected void initTitle() {}

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Created once per screen so that its parts list survives repeated openings and can be read
    // back in onStop.
    replaceFaultyPartsDialog = new ReplaceFaultyPartsDialog();
    WidgetUtils.initGridRecyclerView(recyclerImg, 3, 0);
    recyclerImg.setAdapter(
        recordImagesAdapter =
            new DiagnoseRecordImagesAdapter(false, 6, 4));
    // Default slots; initDiagnosData may replace them with the slots saved in a draft.
    datas = DataProvider.getImproveDiagnoseRecordImages(this);
    recordImagesAdapter.refresh(datas);
    recordImagesAdapter.setOnItemClickListener(
        new DiagnoseRecordImagesAdapter.OnRecyclerViewItemClickListener() {
          @Override
          public void onClick(
              View itemView,
              DiagnoseRecordImagesAdapter.ViewName viewName,
              int currentItemPos) {
            switch (viewName) {
              case IMG:
                currentPos = currentItemPos;
                takePhoto();
                break;
              case IMGADDICON:
                currentPos = currentItemPos;
                takePhoto();
                break;
              case DELETE:
                // Deleting shifts the later indices, so files is rebuilt from each remaining
                // slot's file path. For example, deleting slot 1 of three filled slots leaves keys
                // "0" and "1", which now point to the former slots 0 and 2.
                recordImagesAdapter.delete(currentItemPos);
                recordImagesAdapter.notifyDataSetChanged();
                datas = recordImagesAdapter.getData();
                diagnoseRecord.setDatas(datas);
                files.clear();
                for (int i = 0; i < datas.size(); i++) {
                  if (datas.get(i).getFilePath() != null) {
                    files.put(i + "", new File(datas.get(i).getFilePath()));
                  }
                }
                break;
              default:
                XToastUtils.toast("item点击");
                break;
            }
          }
        });
    etResponsibleUnit.setOnTouchListener(this);
  }

  public void takePhoto() {
    // Single selection. mSelectList is cleared after each handled result, so every pick starts
    // without a preselected image.
    PictureUtils.getPictureSelector(this)
        .selectionMedia(mSelectList)
        .maxSelectNum(1)
        .selectionMode(PictureConfig.SINGLE)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Override
  protected void initData() {
    // Empty record for this order number; initDiagnosData replaces it wholesale when a draft
    // exists.
    diagnoseRecord = new DiagnoseRecord(oddNumbers);

    files = new LinkedHashMap<>();
    modeOptions = ResUtils.getStringArray(R.array.mode);

    loadingDialog.show();
    // 改装
    NetworkUtils.baseGet(
        "/work/order/improve/" + oddNumbers,
        new NetworkUtils.OnRequestCall() {
          @Override
          public void onSuccess(String response) throws JSONException {
            loadingDialog.dismiss();
            if (!resParse(response)) return;
            parseOrderDetailData(response);
          }

          @Override
          public void onError(ApiException e) {
            loadingDialog.dismiss();
            XToastUtils.toast(e.getMessage());
          }

          @Override
          public void onEnd() {}
        });
    // 读取数据
    initDiagnosData();
  }

  private void initDiagnosData() {
    // The same key is written in onStop and removed after a successful submit; null means there is
    // no draft for this order.
    String json = EncryptUtils.decryptAES("DIAGNOSE_RECORD_RESPONSE_" + oddNumbers);
    if (json != null) {
      DiagnoseRecord record = JSON.parseObject(json, DiagnoseRecord.class);
      Log.d(TAG, record.toString());
      diagnoseRecord = record;
      // 选择解决方式
      mode = diagnoseRecord.getResolveModeSelect();
      // The field text comes from resolveMode while mode comes from resolveModeSelect; every save
      // in this class sets both to the same value.
      etResolveMode.setText(ResolveMode.getModeName(diagnoseRecord.getResolveMode()));
      // 责任单位
      etResponsibleUnit.setText(diagnoseRecord.getResponsibleUnit());

      // Only a non-empty saved slot list replaces the defaults, and files is rebuilt with the same
      // index keys the slots had when saved.
      if (diagnoseRecord.getDatas() != null && diagnoseRecord.getDatas().size() > 0) {
        datas = diagnoseRecord.getDatas();
        recordImagesAdapter.refresh(datas);
        recordImagesAdapter.notifyDataSetChanged();
        for (int i = 0; i < diagnoseRecord.getDatas().size(); i++) {
          DiagnoseRecordImage diagnoseRecordImage = diagnoseRecord.getDatas().get(i);
          if (diagnoseRecordImage.getFilePath() != null) {
            File file = new File(diagnoseRecordImage.getFilePath());
            files.put(i + "", file);
          }
        }
      }
      // In mode 0 the responsible unit is entered per part in the dialog, so the form-level field
      // is hidden.
      if (mode == 0) {
        // 隐藏责任单位
        responsibleUnitLayout.setVisibility(View.GONE);
      } else {
        // 显示责任单位
        responsibleUnitLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  private void parseOrderDetailData(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      JSONObject data = jsonObject.getJSONObject("data");
      // All keys are read before any field is set, so a missing key throws JSONException and
      // leaves every text field and the body number unchanged.
      String oddNumbers = data.getString("oddNumbers");
      String bodyNumber = data.getString("bodyNumber");
      String plateNumber = data.getString("plateNumber");
      String cylinderBlockNumber = data.getString("cylinderBlockNumber");
      String wxy = data.getString("wxy");
      String wxTime = data.getString("wxTime");

      etOddNumbers.setText(oddNumbers);
      etBodyNumber.setText(bodyNumber);
      etPlateNumber.setText(plateNumber);
      etCylinderBlockNumber.setText(cylinderBlockNumber);
      etWxy.setText(wxy);
      etWxTime.setText(wxTime);

      // When the server sends this literal text as the body number, the cylinder block number is
      // used instead as the body number passed to the parts dialog.
      diagnoseRecord.setBodyNumber(bodyNumber.equals("此ECU不支持") ? cylinderBlockNumber : bodyNumber);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /** 选择解决方式 */
  @OnClick(R.id.et_resolve_mode)
  public void mode() {
    hideKeyboard(this);
    showModePickerView();
  }

  private void showModePickerView() {
    // 条件选择器
    OptionsPickerView pvCustomOptions =
        new OptionsPickerBuilder(
                this,
                (v, options1, options2, options3) -> {
                  //返回的分别是三个级别的选中位置
                  etResolveMode.setText(modeOptions[options1]);
                  // The picker position is stored both as the selected index and as the resolve
                  // mode sent to the server.
                  mode = options1;
                  diagnoseRecord.setResolveModeSelect(mode);
                  diagnoseRecord.setResolveMode(mode);
                  if (options1 != 0) {
                    // 显示责任单位
                    responsibleUnitLayout.setVisibility(View.VISIBLE);
                  } else {
                    // Choosing option 0 opens the parts dialog with the parts already entered and
                    // the body number; both of its callbacks store the returned list on the
                    // record.
                    replaceFaultyPartsDialog.BottomDialog(
                        this,
                        diagnoseRecord.getReplaceFaultyParts(),
                        diagnoseRecord.getBodyNumber(),
                        new ReplaceFaultyPartsDialog.CallBack() {
                          @Override
                          public void result(List<ReplaceFaultyPart> datas) {
                            diagnoseRecord.setReplaceFaultyParts(datas);
                          }

                          @Override
                          public void disMiss(List<ReplaceFaultyPart> datas) {
                            diagnoseRecord.setReplaceFaultyParts(datas);
                          }
                        });
                    // 隐藏责任单位
                    responsibleUnitLayout.setVisibility(View.GONE);
                  }

                  return false;
                })
            .setTitleText(getString(R.string.mode))
            .setSelectOptions(mode)
            .build();
    pvCustomOptions.setPicker(modeOptions);
    pvCustomOptions.show();
  }

  // 监听touch事件
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // onTouch always returns false, so the EditText still handles the touch normally after the
    // icon check.
    if (v.getId() == R.id.et_responsible_unit) {
      touchResponsibleUnit(v, event, etResponsibleUnit, PARTS_SUPPLIER);
    }
    return false;
  }

  private boolean touchResponsibleUnit(View v, MotionEvent event, EditText et, int requestCode) {

    // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left, top, right,
    // bottom); without one there is nothing to hit-test.
    Drawable drawableRight = et.getCompoundDrawables()[2];
    if (drawableRight == null) return false;
    // 如果这个事件不是ACTION_UP
    if (event.getAction() != MotionEvent.ACTION_UP) return false;

    // 点击位置在EditText内部的右侧
    if (event.getX() > et.getWidth() - et.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
      ARouter.getInstance().build("/order/parts/supplier").navigation(this, requestCode);
    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      mSelectList = PictureSelector.obtainMultipleResult(data);

      if (mSelectList != null && mSelectList.size() > 0) {
        // The picker's compressed path is compressed again three times in a row below, each pass
        // taking the previous pass's output file; an IOException drops the selection and leaves
        // the slot unchanged.
        String path = mSelectList.get(0).getCompressPath();
        File file = null;
        try {
          file = PictureUtils.compress(this, path);
          file = PictureUtils.compress(this, file.getAbsolutePath());
          file = PictureUtils.compress(this, file.getAbsolutePath());
        } catch (IOException e) {
          e.printStackTrace();
          XToastUtils.toast("图片压缩失败");
          mSelectList.clear();
          return;
        }

        path = file.getAbsolutePath();
        // The result always goes to the slot recorded in currentPos when the picker was opened.
        datas.get(currentPos).setFilePath(path);
        datas.get(currentPos).setShowImg(true);
        diagnoseRecord.setDatas(datas);
        recordImagesAdapter.notifyDataSetChanged();
        // 保存图片
        files.put(currentPos + "", file);
        mSelectList.clear();
      }
    }
    // Both scan request codes go to handleScanResult, which sends the result to the matching
    // dialog field by request code.
    if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE && resultCode == RESULT_OK) {
      handleScanResult(data, requestCode);
    }
    if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE && resultCode == RESULT_OK) {
      handleScanResult(data, requestCode);
    }

    // The material chosen for the part being edited is passed back into the open dialog.
    if (requestCode == ReplaceFaultyPartsDialog.MATERIA_NAME && resultCode == RESULT_OK && data != null) {
      String materialName = data.getStringExtra("materialName");
      String materialCode = data.getStringExtra("materialCode");
      String price = data.getStringExtra("price");

      replaceFaultyPartsDialog.setMateralInfo(materialName, materialCode, price);
    }

    // The dialog's supplier request code sets a per-part unit; the activity's own PARTS_SUPPLIER
    // below sets the form-level unit.
    if (requestCode == ReplaceFaultyPartsDialog.PARTS_SUPPLIER && resultCode == RESULT_OK && data != null) {
      String name = data.getStringExtra("name");
      String code = data.getStringExtra("code");

      replaceFaultyPartsDialog.setResponsibleUnit(name, code);
    }

    if (requestCode == PARTS_SUPPLIER && resultCode == RESULT_OK && data != null) {
      String name = data.getStringExtra("name");
      String code = data.getStringExtra("code");
      Log.d(TAG, "name=" + name + ",code=" + code);
      etResponsibleUnit.setText(name.trim());
    }
  }

  private void handleScanResult(Intent data, int requestCode) {
    if (data != null) {
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        // result_type 1 carries the decoded text, 2 shows a failure toast, and any other value is
        // ignored.
        if (bundle.getInt("result_type") == 1) {
          String str = bundle.getString("result_data");
          if (requestCode == ReplaceFaultyPartsDialog.PARTS_NUM_CODE) {
            replaceFaultyPartsDialog.setPartsNumCode(str);
          } else if (requestCode == ReplaceFaultyPartsDialog.OLDPARTS_NUM_CODE) {
            replaceFaultyPartsDialog.setOldPartsNumCode(str);
          }
        } else if (bundle.getInt("result_type") == 2) {
          XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
        }
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // hasUpload becomes 1 only after the record post succeeds, just before finish, so the draft
    // removed there is not written again.
    if (hasUpload == 0) {
      // 如果页面没有上传成功，批量保存最后一次的数据
      // 缓存选中的模式
      diagnoseRecord.setResolveModeSelect(mode);
      diagnoseRecord.setResolveMode(mode);
      diagnoseRecord.setResponsibleUnit(etResponsibleUnit.getText().toString());
      // Parts are read from the dialog only once its adapter exists, meaning the dialog has been
      // shown at least once.
      if (replaceFaultyPartsDialog != null
          && replaceFaultyPartsDialog.getReplaceFaultyPartsAdapter() != null) {
        diagnoseRecord.setReplaceFaultyParts(replaceFaultyPartsDialog.getDatas());
      }

      // The whole record is serialized to JSON and stored encrypted under the order key that
      // initDiagnosData reads.
      EncryptUtils.encryptAES(
          "DIAGNOSE_RECORD_RESPONSE_" + oddNumbers, JSON.toJSONString(diagnoseRecord));
    }
  }

  // 上传图片
  @OnClick(R.id.commit)
  public void commitData() {
    String resolveMode = etResolveMode.getText().toString().trim();
    String responsibleUnit = etResponsibleUnit.getText().toString().trim();

    diagnoseRecord.setResolveMode(mode);
    diagnoseRecord.setResponsibleUnit(responsibleUnit);

    // Mode 0 needs at least one faulty part. For other modes, the trimmed mode text and unit are
    // checked with EmptyUtils.isEmpty, and a true result stops the commit.
    if (mode == 0) {
      // 主动更换故障件，验证  故障件信息
      if (diagnoseRecord.getReplaceFaultyParts() == null
          || diagnoseRecord.getReplaceFaultyParts().size() == 0) {
        XToastUtils.toast("请添加故障件信息");
        return;
      }
    } else {
      //      校验选择解决方式
      if (EmptyUtils.isEmpty(resolveMode, responsibleUnit)) {
        // 其他解决方式验证责任单位
        XToastUtils.toast("请添加责任单位信息");
        return;
      }
    }
    List<File> fileList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    // titles stays aligned with fileList index by index, giving the slot title for each file.
    for (Map.Entry<String, File> fileEntry : files.entrySet()) {
      fileList.add(fileEntry.getValue());
      int index = Integer.parseInt(fileEntry.getKey());
      titles.add(datas.get(index).getImgTitle());
    }
    if (fileList.size() == 0) {
      XToastUtils.toast("请选择需要上传的图片");
      return;
    }

    // Every slot except the one titled "铭牌机体编号" needs a file among titles. For example, with slots
    // A, B and C and files only for A and C, the toast asks for B.
    for (int i = 0; i < datas.size(); i++) {
      String title = datas.get(i).getImgTitle();
      if (title.equals("铭牌机体编号")) continue;
      boolean hasTest = false;
      for (String item : titles) {
        if (title.equals(item)) {
          hasTest = true;
          break;
        }
      }
      if (!hasTest) {
        XToastUtils.toast("请选择" + title + "图片");
        return;
      }
    }

    // 上传选择的图片
    Map<String, Object> httpParams = new HashMap<>();
    // fileNames is the title list, in the same order as the uploaded files.
    httpParams.put("fileNames", titles);
    httpParams.put("oddNumbers", oddNumbers);

    // The button stays in its busy state across both requests; each failure path and the final
    // callback restore it.
    beforeRequestStatus(commit, loading);
    NetworkUtils.basePost(
        "/work/order/diagnose/imgs",
        httpParams,
        fileList,
        new NetworkUtils.OnRequestCall() {
          @Override
          public void onSuccess(String response) throws JSONException {
            if (!resParse(response)) {
              afterRequestStatus(commit, loading);
              return;
            }
            // The record is posted only after the images are accepted, so afterRequestStatus runs
            // in that request's callbacks.
            uploadImprovediagnoseRecord();
          }

          @Override
          public void onError(ApiException e) {
            afterRequestStatus(commit, loading);
            XToastUtils.toast("图片上传失败" + e.getMessage());
          }

          @Override
          public void onEnd() {}
        });
  }

  // 上传改装诊断记录
  public void uploadImprovediagnoseRecord() {
    Map<String, Object> httpParams = new HashMap<>();
    // oddNumbers comes from the record, set either by the constructor in initData or by the
    // restored draft.
    httpParams.put("oddNumbers", diagnoseRecord.getOddNumbers());
    httpParams.put("resolveMode", diagnoseRecord.getResolveMode());

    // In mode 0 each part field is sent as one comma-joined string in list order, so position i of
    // every parameter describes part i. For example, two parts priced 10 and 20 send price
    // "10,20".
    if (mode == 0) {
      // 主动更换

      StringBuilder partType = new StringBuilder();
      StringBuilder materialName = new StringBuilder();
      StringBuilder materialCode = new StringBuilder();
      StringBuilder price = new StringBuilder();
      StringBuilder partsNum = new StringBuilder();
      StringBuilder oldPartsNum = new StringBuilder();
      StringBuilder replaceNum = new StringBuilder();
      StringBuilder partsSource = new StringBuilder();
      StringBuilder responsibleUnit = new StringBuilder();

      // This local list shadows the static datas; commitData has already rejected an empty parts
      // list for this mode.
      List<ReplaceFaultyPart> datas = diagnoseRecord.getReplaceFaultyParts();
      for (int i = 0; i < datas.size(); i++) {
        ReplaceFaultyPart data = datas.get(i);
        partType.append(data.getPartType());
        materialName.append(data.getMaterialName());
        materialCode.append(data.getMaterialCode());
        price.append(data.getPrice());
        partsNum.append(data.getPartsNum());
        oldPartsNum.append(data.getOldpartsNum());
        replaceNum.append(data.getReplaceNum());
        partsSource.append(data.getPartsSource());
        responsibleUnit.append(data.getResponsibleUnit());

        // A comma goes after every part except the last, so one part gives no separator.
        if (i != datas.size() - 1) {
          partType.append(",");
          materialName.append(",");
          materialCode.append(",");
          price.append(",");
          partsNum.append(",");
          oldPartsNum.append(",");
          replaceNum.append(",");
          partsSource.append(",");
          responsibleUnit.append(",");
        }
      }
      httpParams.put("partType", partType.toString());
      httpParams.put("materialName", materialName.toString());
      httpParams.put("materialCode", materialCode.toString());
      httpParams.put("price", price.toString());
      httpParams.put("partsNum", partsNum.toString());
      httpParams.put("oldpartsNum", oldPartsNum.toString());
      httpParams.put("replaceNum", replaceNum.toString());
      httpParams.put("partsSource", partsSource.toString());
      httpParams.put("responsibleUnit", responsibleUnit.toString());
    } else {
      // 其他更换
      httpParams.put("responsibleUnit", diagnoseRecord.getResponsibleUnit());
    }

    NetworkUtils.basePost(
        "/work/order/improve/diagnose/record",
        httpParams,
        new NetworkUtils.OnRequestCall() {
          @Override
          public void onSuccess(String response) throws JSONException {
            afterRequestStatus(commit, loading);
            if (!resParse(response)) return;
            ToastUtils.toast("提交成功");
            // 清除缓存
            EncryptUtils.remove("DIAGNOSE_RECORD_RESPONSE_" + oddNumbers);
            hasUpload = 1;
            finish();
          }

          @Override
          public void onError(ApiException e) {
            afterRequestStatus(commit, loading);
            ToastUtils.toast(e.getDetailMessage());
          }

          @Override
          public void onEnd() {}
        });
  }
}
