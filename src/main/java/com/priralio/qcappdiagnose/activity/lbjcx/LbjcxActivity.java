/*
 * Looks up parts by a serial number that is typed or scanned, and lists the matches. Tapping the
 * right-hand icon of the serial field opens CustomCaptureActivity with PARTS_NUM_CODE.
 * onActivityResult passes the returned bundle to handleScanResult, which writes the decoded text
 * into the field. The search button sends a GET whose path ends in the trimmed serial, turns the
 * "data" array into QcMaterial rows, and updates both mAdapter and the count label. initView must
 * create mAdapter before any search callback can refresh it.
 */
package com.priralio.qcappdiagnose.activity.lbjcx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.qrcode.CustomCaptureActivity;
import com.priralio.qcappdiagnose.adapter.home.QcMaterialAdapter;
import com.priralio.qcappdiagnose.adapter.home.bean.QcMaterial;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc   : 零部件查询
 */
public class LbjcxActivity extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.search)
    SuperButton search;
    @BindView(R.id.et_ser_num)
    EditText etSerNum;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.lbjRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initView. Each search replaces its contents through refresh instead of
     * making a new adapter.
     */
    QcMaterialAdapter mAdapter;
    /**
     * Rebuilt from scratch on each non-empty response. The empty-result branch hands the adapter a
     * separate new list, so this field keeps the previous rows in that case.
     */
    List<QcMaterial> list;

    /**
     * Request code given to the scanner. onActivityResult and handleScanResult match on it to know
     * the result belongs to the serial field.
     */
    public static final int PARTS_NUM_CODE = 1111;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mAdapter = new QcMaterialAdapter(R.layout.qc_material_item);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // The listener lets onTouch see taps on the field's right-hand icon. onTouch returns
        // false, so the EditText still gets focus and typing as usual.
        etSerNum.setOnTouchListener(this);
    }

    @OnClick(R.id.search)
    public void search() {
        // Trimming makes whitespace-only input count as empty, so it gets the toast and sends no
        // request.
        String materialCodeStr = etSerNum.getText().toString().trim();
        if(StringUtils.isEmpty(materialCodeStr)) {
            XToastUtils.toast("请填写零部件序列号");
        }else {
            showMiniLoadingDialog("查询中...");
            // The button stays disabled until onEnd turns it back on, so a second tap cannot start
            // another request while one is pending. For example, serial "ABC123" gives the path
            // "/material/lbjcx/ABC123".
            search.setClickable(false);
            String url = "/material/lbjcx/" + materialCodeStr;

            NetworkUtils.baseGet(url, new NetworkUtils.OnRequestCall() {
                @Override
                public void onSuccess(String res) throws JSONException {
                    // When resParse rejects the response, the method returns before the label or
                    // the list are touched.
                    if(!resParse(res)) {
                        return;
                    }
                    JSONObject result = new JSONObject(res);
                    // getJSONArray throws JSONException when "data" is missing or is not an array.
                    // onSuccess declares that exception, so it propagates out of the callback.
                    JSONArray array = result.getJSONArray("data");
                    if(array != null && array.length() > 0) {
                        list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++){
                            JSONObject json = array.getJSONObject(i);
                            QcMaterial qcMaterial = new QcMaterial();
                            // getString throws if any of the six keys is missing. One incomplete
                            // record therefore stops the whole parse, and neither the label nor
                            // the adapter are updated.
                            qcMaterial.setSerNum(json.getString("serNum"));
                            qcMaterial.setBdNum(json.getString("bdNum"));
                            qcMaterial.setSupNum(json.getString("supNum"));
                            qcMaterial.setMaterialCode(json.getString("materialCode"));
                            qcMaterial.setMaterialName(json.getString("materialName"));
                            qcMaterial.setModel(json.getString("model"));
                            list.add(qcMaterial);
                        }
                        // For example, three records show "查询结果:3条记录".
                        tvResult.setText("查询结果:" + list.size() + "条记录");
                        mAdapter.refresh(list);
                    }else {
                        tvResult.setText("查询结果:0条记录");
                        // Passing an empty list clears rows left over from the previous search.
                        mAdapter.refresh(new ArrayList<>());
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Only the label changes here. Rows from an earlier search stay visible in the
                    // list.
                    XToastUtils.toast("请求错误");
                    tvResult.setText("查询结果:请求错误");
                }

                @Override
                public void onEnd() {
                    // Closes the loading dialog opened before the request and re-enables the
                    // button that was disabled at the same point.
                    dismissDialog();
                    search.setClickable(true);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_lbjcx;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // et_ser_num is the only view given this listener in initEvents.
        switch (v.getId()){
            case R.id.et_ser_num:
                touchEvent(v, event, etSerNum, PARTS_NUM_CODE);
                break;
        }
        // Returning false does not consume the event, so the EditText's own handling still runs.
        return false;
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable. Without one, and for any event
     * other than the finger lifting, nothing happens. Every path returns false, and onTouch
     * ignores the result.
     */
    public boolean touchEvent(View v, MotionEvent event, EditText editText, int requestCode){
        Drawable drawable = editText.getCompoundDrawables()[2];
        //如果右边没有图片，不再处理
        if (drawable == null)
            return false;
        //如果不是抬起事件，不再处理
        if (event.getAction() != MotionEvent.ACTION_UP)
            return false;
        // Hit test on the icon area. Example: width 600, right padding 20 and icon width 48 give a
        // threshold of 532, so a lift at x = 540 opens the scanner and one at x = 500 does not.
        if (event.getX() > editText.getWidth()
                - editText.getPaddingRight()
                - drawable.getIntrinsicWidth()){
            // The request code is forwarded so the scan result returns to onActivityResult under
            // the same code.
            CustomCaptureActivity.start(this, requestCode, R.style.XQRCodeTheme_Custom);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and cancelled scans (any result other than RESULT_OK) are ignored.
        if (requestCode == PARTS_NUM_CODE && resultCode == Activity.RESULT_OK) {
            handleScanResult(intent, requestCode);
        }
    }

    private void handleScanResult(Intent intent, int requestCode) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // 1: 解析成功, 2: 解析失败
            if (bundle.getInt("result_type") == 1) {
                // After the text is set, setSelection(result.length()) places the cursor at its
                // end.
                String result = bundle.getString("result_data");
                if (requestCode == PARTS_NUM_CODE){
                    etSerNum.setText(result);
                    etSerNum.setSelection(result.length());
                }
            } else if (bundle.getInt("result_type") == 2) {
                // Any result_type other than 1 or 2 is silently ignored.
                XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        }
    }
}
