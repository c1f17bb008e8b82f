/*
 * Shows a transfer-out work order's details and lets the user pick a service-station user, then
 * submit an undertaking request. Each onResume fetches the order by its odd number and fills the
 * read-only fields. Picking a user in the bottom dialog stores the user's id in workOrder, which
 * undertakingParams later reads. A click on the assign button goes through assignWxy, which hands
 * a closure to InterceptAspectJ. The closure calls assignWxy_aroundBody0, which checks that a user
 * was chosen, posts the request and closes the screen on success.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowServiceStationUserDialog;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.aspectj.InterceptAspectJ;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转出单待处理
 */
public class ZcWorkOrderDcjActivity extends BaseActivity {
    /**
     * Cached Intercept annotation of assignWxy, looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ZcWorkOrderDcjActivity.java", ZcWorkOrderDcjActivity.class);
        // Describes the public, no-argument, void execution of assignWxy; the aspect receives this
        // static part through the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "assignWxy",
                        "com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDcjActivity", "", "", "", "void"), 263);
    }

    @BindView(R.id.et_orderStatus)
    EditText etOrderStatus;
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_host_factory)
    public EditText etHostFactory;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_problem_cause)
    public EditText problemCause;
    @BindView(R.id.et_solution)
    public EditText solution;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.assignWxyBtn)
    public SuperButton assignWxyBtn;

    //选择网点对话框
    private ShowServiceStationUserDialog showServiceStationUserDialog;

    //选择网点服务站对应用户
    @OnClick({R.id.et_wxy})
    public void wxySelect(){
        // The callback fills the visible name and records the chosen id in workOrder; the dialog
        // must already exist, which initView ensures.
        showServiceStationUserDialog.BottomDialog(this, new ShowServiceStationUserDialog.CallBack() {
            @Override
            public void result(long designatedAgentId, String name) {
                wxyName.setText(name);
                workOrder.setAssignedWxyId(designatedAgentId);
            }
        });
    }


    RecyclerView mRecyclerView;
    RecyclerView mWxyRecycleView;

    @BindView(R.id.et_wxy)
    public EditText wxyName;

    @Override
    public int setLayout() {
        return R.layout.activity_zc_work_order_dcj;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the details are reloaded each time and not only
        // on first creation.
        initOrderDetail();
    }

    long orderId;
    String oddNumbers;
    String title;

    int orderType;
    int orderStatus;

    //进入网点服务站对话框
    DialogServiceStationAdapter stationAdapter;
    DialogWxyAdapter wxyAdapter;

    /**
     * Query parameters for the detail request; the same odd number is also part of the request
     * path.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("oddNumbers", oddNumbers);
        return map;
    }

    /**
     * 加载数据-订单详情
     */
    private void initOrderDetail() {
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String s) throws JSONException {
                loadingDialog.dismiss();
                // resParse decides whether the response counts as a success; on false nothing is
                // parsed and the fields keep their previous text.
                if (!resParse(s)) return;

                Log.d(TAG, s);

                parseOrderDetailData(s);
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
     * 解析订单详情数据
     * @param s
     */
    private void parseOrderDetailData(String s) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is absent, and onSuccess
        // passes it on; since every read happens before any setText, one missing key leaves all
        // fields unchanged.
        JSONObject jsonObject = new JSONObject(s);
        JSONObject dataObject = jsonObject.getJSONObject("data");

        // These locals shadow the fields of the same name, so oddNumbers and orderStatus on the
        // activity stay as they were.
        String oddNumbers = dataObject.getString("oddNumbers");
        int orderStatus = dataObject.getInt("orderStatus");
        String hostFactory = dataObject.getString("hostFactory");
        String cuserName = dataObject.getString("cuserName");
        String createTime = dataObject.getString("createTime");
        String purpose = dataObject.getString("purpose");
        String troubleDes = dataObject.getString("troubleDes");
        String problemCause = dataObject.getString("problemCause");
        String solution = dataObject.getString("solution");
        String remarks = dataObject.getString("remarks");

        etOddNumbers.setText(oddNumbers);
        // The status code is shown as its description text rather than as the number.
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        etHostFactory.setText(hostFactory);
        etPurpose.setText(purpose);
        cuserNname.setText(cuserName);
        this.createTime.setText(createTime);
        this.troubleDes.setText(troubleDes);
        this.problemCause.setText(problemCause);
        this.solution.setText(solution);
        this.remark.setText(remarks);
    }

    /**
     * Holds the user id picked in wxySelect until the undertaking request reads it.
     */
    ZeroWorkOrder workOrder = new ZeroWorkOrder();

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showServiceStationUserDialog = new ShowServiceStationUserDialog();
        // Users with this permission get the assign card hidden.
        if (PermsManager.hasZcYwy()) {
            assignWxy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Body of the undertaking request: the order id plus the user id stored by the dialog
     * callback.
     */
    public Map<String, Object> undertakingParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("assignedWxyId", workOrder.getAssignedWxyId());
        return map;
    }


    @BindView(R.id.assignWxyLoading)
    public MiniLoadingView assignWxyLoading;

    @BindView(R.id.assign_wxy)
    public CardView assignWxy;

    /**
     * The click handling itself, reached only through the closure the aspect runs. A blank or
     * whitespace-only name shows a hint and sends nothing; otherwise the button is swapped for the
     * loading view until either callback restores it.
     */
    static final void assignWxy_aroundBody0(final ZcWorkOrderDcjActivity activity, JoinPoint point) {
        if (EmptyUtils.isEmpty(activity.wxyName.getText().toString().trim())) {
            XToastUtils.toast(R.string.improve_wxy_information);
            return;
        }
        activity.beforeRequestStatus(activity.assignWxyBtn, activity.assignWxyLoading);
        NetworkUtils.basePost("/work/order/undertaking", activity.undertakingParams(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String s) throws JSONException {
                activity.afterRequestStatus(activity.assignWxyBtn, activity.assignWxyLoading);
                if (!activity.resParse(s)) return;
                // An accepted response shows the server message and closes the screen; a rejected
                // one leaves the screen open with the button restored.
                XToastUtils.toast(activity.correctResMsg(s));
                activity.finish();
            }

            @Override
            public void onError(ApiException e) {
                activity.afterRequestStatus(activity.assignWxyBtn, activity.assignWxyLoading);
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * 转出单承接
     */
    @OnClick({R.id.assignWxyBtn})
    @Intercept(6)
    public void assignWxy() {
        //经 InterceptAspectJ 拦截后再执行 assignWxy_aroundBody0
        try {
            // Join point for this execution; this activity is both the executing object and the
            // target.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            InterceptAspectJ aspect = InterceptAspectJ.aspectOf();
            // Order matters: the closure reads index 0 as the activity and index 1 as the join
            // point.
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new ZcWorkOrderDcjActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Looked up once for the class, then read from the static cache on later clicks.
            if (annotation == null) {
                annotation = ZcWorkOrderDcjActivity.class.getDeclaredMethod("assignWxy").getAnnotation(Intercept.class);
                ajc$anno$0 = annotation;
            }
            // The aspect's around advice decides, from the Intercept value, whether the closure,
            // and with it the body, runs.
            aspect.aroundJoinPoint(proceedingPoint, (Intercept) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unwrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Casting to the inferred unchecked type lets a checked exception be thrown without being
     * declared; the RuntimeException return type exists only so that callers can write throw,
     * since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
