/*
 * Confirms an order's body and cylinder block numbers and lists the replacement parts still to
 * check. initView sets up a three-column photo grid and a vertical parts list. initData selects
 * the match radio button and requests "/work/order/check/info/{orderId}"; the JSON reply fills the
 * order and body number fields, the photos, and the parts whose comparisonResults is 0. An empty
 * or "null" comparisonResults from the server shows the number-confirmation card, and any other
 * value shows the parts card. Committing posts the typed plate and cylinder numbers with the radio
 * choice and switches to the parts card on success. Scan results arriving in onActivityResult
 * write the scanned number into the part whose list index equals the request code.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.CheckReplaceFaultyPartsAdapter;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.bean.CheckReplaceFaultyPart;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机体编号信息确认/缸体号确认
 */
public class CheckCylinderBlockNumberActivity extends BaseActivity {

    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;

    XGridLayoutManager xGridLayoutManager;

    LinearLayoutManager linearLayoutManager;

    CheckReplaceFaultyPartsAdapter checkReplaceFaultyPartsAdapter;

    /**
     * Changed only by the radio listener and sent on commit. The server value read in parseData
     * goes into a local of the same name and never reaches this field.
     */
    private int comparisonResults = 1; //(单选框选项)对比结果，默认为匹配，2标识不匹配

    /**
     * Static, so every instance shares it. It is written only after a confirmation succeeds, and
     * parseData's local of the same name leaves it alone.
     */
    private static String cylinderBlockNumber; //缸体号

    @BindView(R.id.checkBodyNumberCard)
    CardView checkBodyNumberCard;

    @BindView(R.id.replaceFaultyPartsCard)
    CardView replaceFaultyPartsCard;

    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;

    @BindView(R.id.et_bodyNumber)
    EditText etBodyNumber;

    @BindView(R.id.et_plateNumber)
    EditText etPlateNumber;

    @BindView(R.id.et_cylinderBlockNumber)
    EditText etCylinderBlockNumber;

    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.replace_faultyParts_recycle)
    RecyclerView replaceFaultyPartsRecycle;

    @BindView(R.id.showImages)
    public TextView showImages;

    @BindView(R.id.imagesLayout)
    LinearLayout imagesLayout;

    @BindView(R.id.comparison_results)
    public RadioGroup comparisonResultsGroup;

    @BindView(R.id.commit)
    public SuperButton commit;

    @BindView(R.id.loading)
    public MiniLoadingView loading;

    /**
     * Null until parseData runs, so handleScanResult depends on the info request having succeeded.
     */
    List<CheckReplaceFaultyPart> checkReplaceFaultyParts = null;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three columns, the same span count given to the divider decoration.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);

        showImages.setOnClickListener(new View.OnClickListener() {
            // The label text doubles as the toggle state. While it reads the show label, a click
            // reveals the photos and swaps in the hide label, and the next click does the reverse.
            @Override
            public void onClick(View v) {
                // 查看现场图片
                if (showImages.getText().toString().equals("查看现场图片")) {
                    imagesLayout.setVisibility(View.VISIBLE);
                    showImages.setText("隐藏现场图片");
                } else {
                    imagesLayout.setVisibility(View.GONE);
                    showImages.setText("查看现场图片");
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        replaceFaultyPartsRecycle.setLayoutManager(linearLayoutManager);
        // Rows use check_replace_faultypart_item. onActivityResult treats a request code as a row
        // index into checkReplaceFaultyParts, so any scan started for a row must use that row's
        // index as its request code.
        checkReplaceFaultyPartsAdapter = new CheckReplaceFaultyPartsAdapter(this, R.layout.check_replace_faultypart_item);
        replaceFaultyPartsRecycle.setAdapter(checkReplaceFaultyPartsAdapter);
    }

    @Override
    protected void initData() {
        // 默认选中
        comparisonResultsGroup.check(R.id.match);
        // The default match was checked before this listener is attached, so getYourFavorite does
        // not run for it; comparisonResults already starts at 1 to agree.
        comparisonResultsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //@param的返回值checkedId,根据这个id的值，你可以知道，哪一个按钮被选中
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                getYourFavorite(checkedId);
            }
        });

        // 初始化数据
        initCheckInfo();
    }

    private void getYourFavorite(int checkedId) {
        // Any other id leaves comparisonResults unchanged.
        switch (checkedId) {
            case R.id.match:
                comparisonResults = 1;
                break;
            case R.id.inconsistent:
                comparisonResults = 2;
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_check_cylinder_block_number;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Commit sends this routed oddNumbers, not the text shown in etOddNumbers.
     */
    @Autowired(name = "orderId")
    long orderId;

    @Autowired(name = "oddNumbers")
    String oddNumbers;

    @Autowired(name = "orderType")
    int orderType;

    @Autowired(name = "title")
    String title;

    private void initCheckInfo() {
        // 请求机体编号信息
        loadingDialog.show();
        // The loading dialog is dismissed in both onSuccess and onError. When resParse rejects the
        // reply, nothing is parsed and the screen keeps its empty fields.
        NetworkUtils.baseGet("/work/order/check/info/" + orderId, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String data) throws JSONException {
                loadingDialog.dismiss();
                if (!resParse(data)) {
                    return;
                }
                Log.d(TAG, data);
                // 解析数据
                parseData(data);
            }

            @Override
            public void onError(ApiException e) {
                loadingDialog.dismiss();
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * Each getString, getJSONArray and getInt throws JSONException when its key is absent, which
     * ends the parse partway. org.json's getString returns a JSON null as the text "null", which
     * is why that text is tested later.
     */
    private void parseData(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        JSONObject obj = jsonObject.getJSONObject("data");
        String oddNumbers = obj.getString("oddNumbers");
        String bodyNumber = obj.getString("bodyNumber");
        String plateNumber = obj.getString("plateNumber");
        String cylinderBlockNumber = obj.getString("cylinderBlockNumber");
        // 对比结果
        String comparisonResults = obj.getString("comparisonResults");

        // Only the order and body numbers are filled here. The plate and cylinder block inputs are
        // left for the user, and commit reads them from there.
        etOddNumbers.setText(oddNumbers);
        etBodyNumber.setText(bodyNumber);


        List<String> imgsUrls = new ArrayList<>();
        List<String> imgTitles = new ArrayList<>();
        JSONArray jsonArray = obj.getJSONArray("images");
        // Each relative url is prefixed with the image host: "/a.jpg" becomes that host followed
        // by "/a.jpg". With no images, the grid is not refreshed and gets no click listener.
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject image = jsonArray.getJSONObject(i);
                String url = image.getString("url");
                String title = image.getString("title");
                imgsUrls.add(ApiUrl.getBaseImageHost() + url);
                imgTitles.add(title);
            }

            diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgsUrls, imgTitles));

            diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                // Before opening the preview, records the on-screen rectangle of each thumbnail so
                // the preview can grow out of the tapped image.
                @Override
                public void onItemClick(View itemView, final DiagnosePicture item, int position) {
                    // 计算item到头比例
                    computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(), itemView);
                    PreviewBuilder.from(CheckCylinderBlockNumberActivity.this)
                            .setImgs(diagnosePictureGridAdapter.getData())
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(PreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });

        }

        // 获取需要采集的换件项
        JSONArray replaceFaultyPartsArray = obj.getJSONArray("replaceFaultyParts");

        // A fresh list is built on every parse, and the adapter and handleScanResult both work
        // from it.
        checkReplaceFaultyParts = new ArrayList<>();

        // The adapter is refreshed only inside this branch, so an empty array leaves the adapter's
        // previous rows in place.
        if (replaceFaultyPartsArray.length() > 0) {
            for (int i = 0; i < replaceFaultyPartsArray.length(); i++) {
                JSONObject replaceFaultyPartItem = replaceFaultyPartsArray.getJSONObject(i);
                CheckReplaceFaultyPart containerValue = new CheckReplaceFaultyPart();

                containerValue.setId(replaceFaultyPartItem.getLong("id"));
                containerValue.setOrderId(replaceFaultyPartItem.getLong("orderId"));
                containerValue.setOddNumbers(replaceFaultyPartItem.getString("oddNumbers"));
                containerValue.setCylinderBlockNumber(replaceFaultyPartItem.getString("cylinderBlockNumber"));

                containerValue.setMaterialName(replaceFaultyPartItem.getString("materialName"));
                containerValue.setOldpartsNum(replaceFaultyPartItem.getString("oldpartsNum"));
                // A JSON null arrives as the text "null" and is shown as empty.
                containerValue.setReplaceOldpartsNum(replaceFaultyPartItem.getString("replaceOldpartsNum").equals("null") ? "" : replaceFaultyPartItem.getString("replaceOldpartsNum"));
                containerValue.setReplaceNum(replaceFaultyPartItem.getInt("replaceNum"));
                containerValue.setResponsibleUnit(replaceFaultyPartItem.getString("responsibleUnit"));
                containerValue.setComparisonResults(replaceFaultyPartItem.getInt("comparisonResults"));

                // Only parts with comparisonResults 0 are kept, so adapter positions index this
                // filtered list. If the server sends three parts with results 0, 1, 0, the first
                // and third end up at positions 0 and 1.
                if (containerValue.getComparisonResults() == 0) {
                    checkReplaceFaultyParts.add(containerValue);
                }

            }
            // 刷新列表
            checkReplaceFaultyPartsAdapter.refresh(checkReplaceFaultyParts);
        }


        // 接口校验字段
        if (EmptyUtils.isEmpty(comparisonResults) || "null".equals(comparisonResults)) {
            // An empty or "null" result shows the confirmation form. Any other value shows the
            // parts list, which is the same card a successful commit switches to.
            checkBodyNumberCard.setVisibility(View.VISIBLE);
            replaceFaultyPartsCard.setVisibility(View.GONE);
        } else {
            checkBodyNumberCard.setVisibility(View.GONE);
            replaceFaultyPartsCard.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 生成相册
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> imagesUrl, List<String> allTitle) {
        // Pairs URLs and titles by index. allTitle must be at least as long as imagesUrl, or get
        // throws IndexOutOfBoundsException.
        List<DiagnosePicture> diagnosePictureList = new ArrayList<>();
        for (int i = 0; i < imagesUrl.size(); i++) {
            diagnosePictureList.add(new DiagnosePicture(imagesUrl.get(i), allTitle.get(i)));
        }
        return diagnosePictureList;
    }

    /**
     * 计算item的位置,来控制放大缩小的位置
     *
     * @param firstCompletelyVisiblePos 起始位置
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos, View itemView) {
        // Walks from the given position to the end of the data. Positions without a laid-out view
        // get an empty Rect, so only on-screen thumbnails carry real bounds.
        for (int i = firstCompletelyVisiblePos; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            View view = xGridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = view.findViewById(R.id.image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }
    }

    @OnClick(R.id.commit)
    public void commitconfirmationData() {

        // The checks run in order and stop at the first failure, each with its own toast: first
        // both fields must be filled, then each number is passed to checkBodyNum with 11.
        String plateNumberValue = etPlateNumber.getText().toString();
        String cylinderBlockNumberValue = etCylinderBlockNumber.getText().toString();

        if (EmptyUtils.isEmpty(plateNumberValue, cylinderBlockNumberValue)) {
            ToastUtils.toast("请完善表单信息");
            return;
        }

        if (!ValidatedUtils.checkBodyNum(plateNumberValue, 11)) {
            XToastUtils.toast("铭牌机体编号格式错误");
            return;
        }

        if (!ValidatedUtils.checkBodyNum(cylinderBlockNumberValue, 11)) {
            XToastUtils.toast("缸体机体编号格式错误");
            return;
        }

        // comparisonResults here is the radio choice, 1 or 2, and oddNumbers is the routed value.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", orderId);
        map.put("oddNumbers", oddNumbers);
        map.put("plateNumber", plateNumberValue);
        map.put("cylinderBlockNumber", cylinderBlockNumberValue);
        map.put("comparisonResults", comparisonResults);

        // Paired with afterRequestStatus in onEnd, rather than in onSuccess or onError.
        beforeRequestStatus(commit, loading);

        NetworkUtils.basePost("/work/order/check/info/confirmation", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String data) throws JSONException {
                if (!resParse(data)) {
                    return;
                }
                // Only a reply accepted by resParse stores the number and swaps to the parts card.
                // On rejection the form stays as it was.
                cylinderBlockNumber = cylinderBlockNumberValue;
                checkBodyNumberCard.setVisibility(View.GONE);
                replaceFaultyPartsCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and the request code is passed on as the row
        // index.
        if (resultCode == Activity.RESULT_OK) {
            handleScanResult(data, requestCode);
        }
    }

    /**
     * 处理扫描结果
     *
     * @param position 换件项在列表中的位置（即请求码）
     */
    private void handleScanResult(Intent data, int position) {
        if (data != null) {
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 writes the scanned text into that row and refreshes the list, and
                // result_type 2 shows a failure toast. Any other type, or missing data or extras,
                // does nothing. A request code outside the list's range throws.
                if (bundle.getInt("result_type") == 1) {
                    String scanResult = bundle.getString("result_data");
                    checkReplaceFaultyParts.get(position).setReplaceOldpartsNum(scanResult);
                    checkReplaceFaultyPartsAdapter.refresh(checkReplaceFaultyParts);
                } else if (bundle.getInt("result_type") == 2) {
                    XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
                }
            }
        }
    }


}
