/*
 * Shows a service-management menu whose entries are shown or hidden by permission code, carry
 * pending-count badges fetched from the server, and open order screens through ARouter. initView
 * runs the permission pass, onResume calls the statistics request each time the screen comes back,
 * and each click handler builds an ARouter route that always carries a title string. The
 * u-prefixed entries pass orderType 1 and the zc-prefixed ones pass orderType 2. Both use
 * orderStatus 0 for a whole list and other numbers for filtered lists. Many handlers also check a
 * second Permissions method at click time and show a denial toast instead of navigating.
 */
package com.priralio.qcappdiagnose.activity.fwgl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.XUIGroupListView;
import com.priralio.qcappdiagnose.framework.views.listitem.CommonListItem;
import com.xuexiang.xhttp2.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceManagementActivity extends BaseActivity {
    /**
     * tv1 to tv6 are group headers. Each is shown only when the hasPerm call over its group's
     * codes in initComponentByPerm passes.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * uOrderList and the seven uOrder status entries after it form the orderType 1 group. Their
     * click handlers pass orderStatus 0 to 7 in the same order as these fields.
     */
    @BindView(R.id.uOrderList)
    CommonListItem uOrderList;
    @BindView(R.id.uOrderDsh)
    CommonListItem uOrderDsh;
    @BindView(R.id.uOrderDcj)
    CommonListItem uOrderDcj;
    @BindView(R.id.uOrderDwx)
    CommonListItem uOrderDwx;
    @BindView(R.id.uOrderDcf)
    CommonListItem uOrderDcf;
    @BindView(R.id.uOrderycf)
    CommonListItem uOrderycf;
    @BindView(R.id.uOrderydd)
    CommonListItem uOrderydd;
    @BindView(R.id.uOrderywc)
    CommonListItem uOrderywc;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * The zc entries mirror the uOrder ones, with orderType 2 and the same orderStatus numbering
     * from 0 to 7.
     */
    @BindView(R.id.zcOrderList)
    CommonListItem zcOrderList;
    @BindView(R.id.zcOrderDsh)
    CommonListItem zcOrderDsh;
    @BindView(R.id.zcOrderDcj)
    CommonListItem zcOrderDcj;
    @BindView(R.id.zcOrderDwx)
    CommonListItem zcOrderDwx;
    @BindView(R.id.zcOrderDcf)
    CommonListItem zcOrderDcf;
    @BindView(R.id.zcOrderycf)
    CommonListItem zcOrderycf;
    @BindView(R.id.zcOrderydd)
    CommonListItem zcOrderydd;
    @BindView(R.id.zcOrderywc)
    CommonListItem zcOrderywc;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * The create entries get no badge from the statistics pass; they only open creation routes.
     */
    @BindView(R.id.uOrderCreate)
    CommonListItem uOrderCreate;
    @BindView(R.id.zcOrderCreate)
    CommonListItem zcOrderCreate;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * specialServiceOrder opens /order/sso/list. The Dsh and Bh entries open the pending list with
     * status 3 and 1, and take their badges from ssodsh and ssobh.
     */
    @BindView(R.id.specialServiceOrder)
    CommonListItem specialServiceOrder;
    @BindView(R.id.specialServiceOrderDsh)
    CommonListItem specialServiceOrderDsh;
    @BindView(R.id.specialServiceOrderBh)
    CommonListItem specialServiceOrderBh;
    @BindView(R.id.ssoCreate)
    CommonListItem ssoCreate;
    /**
     * The uFw and zcFw entries open /order/list with orderServiceStatus 2 added. The Yhf entries
     * pass orderStatus 9 and the Ybh entries pass 20.
     */
    @BindView(R.id.uFwOrderList)
    CommonListItem uFwOrderList;
    @BindView(R.id.uFwOrderYhf)
    CommonListItem uFwOrderYhf;
    @BindView(R.id.uFwOrderYbh)
    CommonListItem uFwOrderYbh;
    @BindView(R.id.zcFwOrderList)
    CommonListItem zcFwOrderList;
    @BindView(R.id.zcFwOrderYhf)
    CommonListItem zcFwOrderYhf;
    @BindView(R.id.zcFwOrderYbh)
    CommonListItem zcFwOrderYbh;
    /**
     * The two ImproveInfo entries are not touched by initComponentByPerm or by the badge pass, so
     * their visibility comes from the layout alone. Their clicks still check the Improve
     * permission methods.
     */
    @BindView(R.id.zcOrderImproveInfo)
    CommonListItem zcOrderImproveInfo;
    @BindView(R.id.uOrderImproveInfo)
    CommonListItem uOrderImproveInfo;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;

    XUIGroupListView mGroupListView;


    @Override
    public int setLayout() {
        return R.layout.activity_service_management;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initComponentByPerm();
    }

    /**
     * Each entry becomes VISIBLE when Permissions.hasPerm returns true for its code and GONE
     * otherwise. GONE removes the view from layout, so hidden entries leave no gap. List and
     * create entries use app:fwgl: codes, and the filtered sub-entries use three-part fwgl: codes.
     */
    private void initComponentByPerm() {
        uOrderList.setVisibility(Permissions.hasPerm("app:fwgl:yhfwdlb")?View.VISIBLE:View.GONE);
        uOrderDsh.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:dsh")?View.VISIBLE:View.GONE);
        uOrderDcj.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:dcj")?View.VISIBLE:View.GONE);
        uOrderDwx.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:dwx")?View.VISIBLE:View.GONE);
        uOrderDcf.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:dcf")?View.VISIBLE:View.GONE);
        uOrderycf.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:ycf")?View.VISIBLE:View.GONE);
        uOrderydd.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:ydd")?View.VISIBLE:View.GONE);
        uOrderywc.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:ywc")?View.VISIBLE:View.GONE);

        zcOrderList.setVisibility(Permissions.hasPerm("app:fwgl:zcfwdlb")?View.VISIBLE:View.GONE);
        zcOrderDsh.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:dsh")?View.VISIBLE:View.GONE);
        zcOrderDcj.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:dcj")?View.VISIBLE:View.GONE);
        zcOrderDwx.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:dwx")?View.VISIBLE:View.GONE);
        zcOrderDcf.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:dcf")?View.VISIBLE:View.GONE);
        zcOrderycf.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:ycf")?View.VISIBLE:View.GONE);
        zcOrderydd.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:ydd")?View.VISIBLE:View.GONE);
        zcOrderywc.setVisibility(Permissions.hasPerm("fwgl:zcfwdlb:ywc")?View.VISIBLE:View.GONE);

        // The uFw sub-entries reuse codes under fwgl:yhfwdlb, while their list entry has its own
        // app:fwgl:ufwdlb code. The zcFw sub-entries likewise sit under fwgl:zcsyhfwdlb.
        uFwOrderList.setVisibility(Permissions.hasPerm("app:fwgl:ufwdlb")?View.VISIBLE:View.GONE);
        uFwOrderYhf.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:yhf")?View.VISIBLE:View.GONE);
        uFwOrderYbh.setVisibility(Permissions.hasPerm("fwgl:yhfwdlb:bhxg")?View.VISIBLE:View.GONE);

        zcFwOrderList.setVisibility(Permissions.hasPerm("app:fwgl:zcsfwdlb")?View.VISIBLE:View.GONE);
        zcFwOrderYhf.setVisibility(Permissions.hasPerm("fwgl:zcsyhfwdlb:yhf")?View.VISIBLE:View.GONE);
        zcFwOrderYbh.setVisibility(Permissions.hasPerm("fwgl:zcsyhfwdlb:bhxg")?View.VISIBLE:View.GONE);

        specialServiceOrder.setVisibility(Permissions.hasPerm("app:fwgl:ssorderlb")?View.VISIBLE:View.GONE);
        specialServiceOrderDsh.setVisibility(Permissions.hasPerm("fwgl:ssorder:dsh")?View.VISIBLE:View.GONE);
        specialServiceOrderBh.setVisibility(Permissions.hasPerm("fwgl:ssorder:bh")?View.VISIBLE:View.GONE);

        uOrderCreate.setVisibility(Permissions.hasPerm("app:fwgl:cjyhfwd")?View.VISIBLE:View.GONE);
        zcOrderCreate.setVisibility(Permissions.hasPerm("app:fwgl:cjzcfwd")?View.VISIBLE:View.GONE);
        // ssoCreate, like the headers below, passes several codes to the varargs form of hasPerm.
        ssoCreate.setVisibility(Permissions.hasPerm("app:fwgl:ssocreate","app:fwgl:ssoywycreate")?View.VISIBLE:View.GONE);

        // Each header's visibility is computed from the codes listed in its own call, separately
        // from its entries. A new entry's code must be added here too for the header to follow it.
        tv1.setVisibility(Permissions.hasPerm("app:fwgl:yhfwdlb","fwgl:yhfwdlb:dsh","fwgl:yhfwdlb:dcj",
                "fwgl:yhfwdlb:dcf","fwgl:yhfwdlb:ycf","fwgl:yhfwdlb:ydd","fwgl:yhfwdlb:ywc")?View.VISIBLE:View.GONE);
        tv2.setVisibility(Permissions.hasPerm("app:fwgl:zcfwdlb","fwgl:zcfwdlb:dsh","fwgl:zcfwdlb:dcj",
                "fwgl:zcfwdlb:dcf","fwgl:zcfwdlb:ycf","fwgl:zcfwdlb:ydd","fwgl:zcfwdlb:ywc")?View.VISIBLE:View.GONE);
        tv3.setVisibility(Permissions.hasPerm("app:fwgl:cjyhfwd","app:fwgl:cjzcfwd")?View.VISIBLE:View.GONE);
        tv4.setVisibility(Permissions.hasPerm("app:fwgl:ssorderlb","fwgl:ssorder:dsh")?View.VISIBLE:View.GONE);
        tv5.setVisibility(Permissions.hasPerm("app:fwgl:ufwdlb","fwgl:yhfwdlb:yhf","fwgl:yhfwdlb:bhxg")?View.VISIBLE:View.GONE);
        tv6.setVisibility(Permissions.hasPerm("app:fwgl:zcsfwdlb","fwgl:zcsyhfwdlb:yhf","fwgl:zcsyhfwdlb:bhxg")?View.VISIBLE:View.GONE);
    }

    /**
     * Requests the pending counts and writes them into the entry badges. onEnd and onError are
     * empty. A failed request therefore leaves every badge as the last successful call set it, or
     * as the layout set it.
     */
    private void initPendingStatisticalInfo() {
        NetworkUtils.baseGet("/work/order/pending/statistics/info", new NetworkUtils.OnRequestCall() {
            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                // A body whose code field is not 200 returns before any badge is touched. A
                // missing code field or a non-JSON body makes this throw JSONException out of
                // onSuccess instead, and NetworkUtils decides what happens then.
                JSONObject jsonObject = new JSONObject(json);
                if(jsonObject.getInt("code") != 200) {
                    return;
                }
                Log.d(TAG,json);
                JSONObject data = jsonObject.getJSONObject("data");
                // getInt throws if a key is absent or not a number, so the server must send every
                // one of these keys. If a later key is missing, the method stops midway: the
                // earlier badges are updated and the later ones keep their old values.
                int udsh = data.getInt("udsh");
                int udcj = data.getInt("udcj");
                int udwx = data.getInt("udwx");
                int udcf = data.getInt("udcf");
                int uycf = data.getInt("uycf");
                int uydd = data.getInt("uydd");
                int uywc = data.getInt("uywc");
                int uyhf = data.getInt("uyhf");
                int ubhxg = data.getInt("ubhxg");
                // The list badge sums the seven status counts that have their own entries in this
                // group; uyhf and ubhxg are left out. For example, udsh 2, udcj 1, uywc 3 and the
                // rest 0 give uTotal 6.
                int uTotal = udsh + udcj + udwx + udcf + uycf + uydd +uywc;
                // Badges use INVISIBLE rather than GONE, so a zero count hides the badge but keeps
                // its space.
                uOrderList.setWarningVisibility(uTotal > 0?View.VISIBLE:View.INVISIBLE);
                uOrderList.setWarningText(uTotal);

                // Each status entry shows its own count. The badge appears only for counts above
                // 0, so a zero or negative count hides it.
                uOrderDsh.setWarningVisibility(udsh > 0?View.VISIBLE:View.INVISIBLE);
                uOrderDsh.setWarningText(udsh);

                uOrderDcj.setWarningVisibility(udcj > 0?View.VISIBLE:View.INVISIBLE);
                uOrderDcj.setWarningText(udcj);

                uOrderDwx.setWarningVisibility(udwx > 0?View.VISIBLE:View.INVISIBLE);
                uOrderDwx.setWarningText(udwx);

                uOrderDcf.setWarningVisibility(udcf > 0?View.VISIBLE:View.INVISIBLE);
                uOrderDcf.setWarningText(udcf);

                uOrderycf.setWarningVisibility(uycf > 0?View.VISIBLE:View.INVISIBLE);
                uOrderycf.setWarningText(uycf);

                uOrderydd.setWarningVisibility(uydd > 0?View.VISIBLE:View.INVISIBLE);
                uOrderydd.setWarningText(uydd);

                uOrderywc.setWarningVisibility(uywc > 0?View.VISIBLE:View.INVISIBLE);
                uOrderywc.setWarningText(uywc);

                // uyhf and ubhxg go to the uFw entries, not into this group's list badge.
                uFwOrderYhf.setWarningVisibility(uyhf > 0?View.VISIBLE:View.INVISIBLE);
                uFwOrderYhf.setWarningText(uyhf);

                uFwOrderYbh.setWarningVisibility(ubhxg > 0?View.VISIBLE:View.INVISIBLE);
                uFwOrderYbh.setWarningText(ubhxg);

                // ZC Statistical Info
                int zcdsh = data.getInt("zcdsh");
                int zcdcj = data.getInt("zcdcj");
                int zcdwx = data.getInt("zcdwx");
                int zcdcf = data.getInt("zcdcf");
                int zcycf = data.getInt("zcycf");
                int zcydd = data.getInt("zcydd");
                int zcywc = data.getInt("zcywc");
                int zcyhf = data.getInt("zcyhf");
                int zcbhxg = data.getInt("zcbhxg");
                // Follows the same rule as uTotal: zcyhf and zcbhxg feed the zcFw entries and are
                // left out of this total.
                int zcTotal = zcdsh + zcdcj + zcdwx + zcdcf + zcycf + zcydd + zcywc;
                zcOrderList.setWarningVisibility(zcTotal > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderList.setWarningText(zcTotal);

                zcOrderDsh.setWarningVisibility(zcdsh > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderDsh.setWarningText(zcdsh);

                zcOrderDcj.setWarningVisibility(zcdcj > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderDcj.setWarningText(zcdcj);

                zcOrderDwx.setWarningVisibility(zcdwx > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderDwx.setWarningText(zcdwx);

                zcOrderDcf.setWarningVisibility(zcdcf > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderDcf.setWarningText(zcdcf);

                zcOrderycf.setWarningVisibility(zcycf > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderycf.setWarningText(zcycf);

                zcOrderydd.setWarningVisibility(zcydd > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderydd.setWarningText(zcydd);

                zcOrderywc.setWarningVisibility(zcywc > 0?View.VISIBLE:View.INVISIBLE);
                zcOrderywc.setWarningText(zcywc);

                zcFwOrderYhf.setWarningVisibility(zcyhf > 0?View.VISIBLE:View.INVISIBLE);
                zcFwOrderYhf.setWarningText(zcyhf);

                zcFwOrderYbh.setWarningVisibility(zcbhxg > 0?View.VISIBLE:View.INVISIBLE);
                zcFwOrderYbh.setWarningText(zcbhxg);
                // ZC Statistical Info End

                int ssodsh = data.getInt("ssodsh");
                // Only the two pending-list entries get badges. specialServiceOrder itself gets
                // none, and no total is computed for this group.
                int ssobh = data.getInt("ssobh");
                specialServiceOrderDsh.setWarningVisibility(ssodsh > 0?View.VISIBLE:View.INVISIBLE);
                specialServiceOrderDsh.setWarningText(ssodsh);

                specialServiceOrderBh.setWarningVisibility(ssobh > 0?View.VISIBLE:View.INVISIBLE);
                specialServiceOrderBh.setWarningText(ssobh);
            }
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * The whole-list entry has no click-time permission check, so the visibility set in
     * initComponentByPerm is its only gate. It passes orderStatus 0, which no status entry uses.
     */
    @OnClick(R.id.uOrderList)
    public void uOrderList() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.u_order_list))
                .withInt("orderType", 1)
                .withInt("orderStatus",0)
                .navigation();
    }
    
    /**
     * Status entries check a separate Permissions method at click time, not the hasPerm code that
     * controls visibility. A visible entry can therefore still refuse with the perms_denied toast.
     */
    @OnClick(R.id.uOrderDsh)
    public void uOrderDsh() {
        if (Permissions.hasUWorkOrderAuditPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dpg_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",1)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.uOrderDcj)
    public void uOrderDcj() {
        if (Permissions.hasUWorkOrderCjPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_djd_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",2)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.uOrderDwx)
    public void uOrderDwx() {
        if (Permissions.hasUWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dwx_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",3)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * uOrderDcf checks hasUWorkOrderWxPerm, the same method as uOrderDwx, and uOrderycf below does
     * too.
     */
    @OnClick(R.id.uOrderDcf)
    public void uOrderDcf() {
        if (Permissions.hasUWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dwc_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",4)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.uOrderycf)
    public void uOrderycf() {
        if (Permissions.hasUWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ycf_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",5)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.uOrderydd)
    public void uOrderydd() {
        if (Permissions.hasUWorkOrderYddPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ydd_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",6)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.uOrderywc)
    public void uOrderywc() {
        if (Permissions.hasUWorkOrderYwcPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ywc_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",7)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * Sends orderType 1 and orderStatus 7, the same pair as uOrderywc, with a different title
     * string.
     */
    @OnClick(R.id.uOrderImproveInfo)
    public void uOrderImproveInfo() {
        if (Permissions.hasUWorkOrderImprovePerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dbc_list))
                    .withInt("orderType", 1)
                    .withInt("orderStatus",7)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * The orderType 2 counterpart of uOrderList, also without a click-time check.
     */
    @OnClick(R.id.zcOrderList)
    public void zcOrderList() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.zc_order_list))
                .withInt("orderType", 2)
                .withInt("orderStatus",0)
                .navigation();
    }

    @OnClick(R.id.zcOrderDsh)
    public void zcOrderDsh() {
        if (Permissions.hasZcWorkOrderAuditPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dpg_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",1)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderDcj)
    public void zcOrderDcj() {
        if (Permissions.hasZcWorkOrderCjPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_djd_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",2)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * zcOrderDwx, zcOrderDcf, zcOrderycf and zcOrderywc all check hasZcWorkOrderWxPerm. Dsh, Dcj,
     * ydd and the Improve entry each use their own method.
     */
    @OnClick(R.id.zcOrderDwx)
    public void zcOrderDwx() {
        if (Permissions.hasZcWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dwx_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",3)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderDcf)
    public void zcOrderDcf() {
        if (Permissions.hasZcWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dwc_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",4)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderycf)
    public void zcOrderycf() {
        if (Permissions.hasZcWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ycf_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",5)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderydd)
    public void zcOrderydd() {
        if (Permissions.hasZcWorkOrderYddPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ydd_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",6)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderywc)
    public void zcOrderywc() {
        if (Permissions.hasZcWorkOrderWxPerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_ywc_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",7)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.zcOrderImproveInfo)
    public void zcOrderdyz() {
        if (Permissions.hasZcWorkOrderImprovePerm()) {
            ARouter.getInstance()
                    .build("/order/list")
                    .withString("title",getString(R.string.order_dbc_list))
                    .withInt("orderType", 2)
                    .withInt("orderStatus",7)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * The uFw and zcFw handlers add orderServiceStatus 2 to the usual extras and have no
     * click-time permission check.
     */
    @OnClick(R.id.uFwOrderList)
    public void uFwOrderList() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.u_fw_order_list))
                .withInt("orderType", 1)
                .withInt("orderStatus",0)
                .withInt("orderServiceStatus",2)
                .navigation();
    }

    /**
     * In this class, orderStatus 9 is used only by the two Yhf entries.
     */
    @OnClick(R.id.uFwOrderYhf)
    public void uFwOrderYhf() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.order_dtj))
                .withInt("orderType", 1)
                .withInt("orderStatus",9)
                .withInt("orderServiceStatus",2)
                .navigation();
    }
    /**
     * In this class, orderStatus 20 is used only by the two Ybh entries.
     */
    @OnClick(R.id.uFwOrderYbh)
    public void uFwOrderYbh() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.order_ybh))
                .withInt("orderType", 1)
                .withInt("orderStatus",20)
                .withInt("orderServiceStatus",2)
                .navigation();
    }

    @OnClick(R.id.zcFwOrderList)
    public void zcFwOrderList() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.zc_fw_order_list))
                .withInt("orderType", 2)
                .withInt("orderStatus",0)
                .withInt("orderServiceStatus",2)
                .navigation();
    }

    @OnClick(R.id.zcFwOrderYhf)
    public void zcFwOrderYhf() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.order_dtj))
                .withInt("orderType", 2)
                .withInt("orderStatus",9)
                .withInt("orderServiceStatus",2)
                .navigation();
    }

    @OnClick(R.id.zcFwOrderYbh)
    public void zcFwOrderYbh() {
        ARouter.getInstance()
                .build("/order/list")
                .withString("title", getString(R.string.order_ybh))
                .withInt("orderType", 2)
                .withInt("orderStatus",20)
                .withInt("orderServiceStatus",2)
                .navigation();
    }

    /**
     * Opens a separate route with only a title: no orderType or status extras and no click-time
     * check.
     */
    @OnClick(R.id.specialServiceOrder)
    public void ssOrderList() {
        ARouter.getInstance()
                .build("/order/sso/list")
                .withString("title", getString(R.string.special_service_order_list))
                .navigation();
    }

    /**
     * Opens the pending special-service list filtered by status 3. The Bh handler below uses the
     * same route with status 1.
     */
    @OnClick(R.id.specialServiceOrderDsh)
    public void ssOrderDsh() {
        if (Permissions.hasSSOAuditPerm()) {
            ARouter.getInstance()
                    .build("/order/sso/pending/list")
                    .withString("title", getString(R.string.special_service_order_dsh))
                    .withInt("status", 3)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    @OnClick(R.id.specialServiceOrderBh)
    public void ssOrderBh() {
        if (Permissions.hasSSOBhPerm()) {
            ARouter.getInstance()
                    .build("/order/sso/pending/list")
                    .withString("title", getString(R.string.special_service_order_ybh))
                    .withInt("status", 1)
                    .navigation();
        } else {
            XToastUtils.toast(getString(R.string.perms_denied));
        }
    }

    /**
     * This handler never refuses; the audit permission only picks the route. It opens
     * /order/u/create when the permission is held and /order/u/create/withoutaudit when it is not,
     * with the same title for both. The app:fwgl:cjyhfwd visibility check is the only gate on
     * reaching either route.
     */
    @OnClick(R.id.uOrderCreate)
    public void uOrderCreate() {
        if (Permissions.hasUWorkOrderAuditPerm()) {
            ARouter.getInstance()
                    .build("/order/u/create")
                    .withString("title", getResources().getString(R.string.u_order_create))
                    .navigation();
        } else {
            ARouter.getInstance()
                .build("/order/u/create/withoutaudit")
                .withString("title", getResources().getString(R.string.u_order_create))
                .navigation();
        }

    }

    /**
     * No click-time check; the app:fwgl:cjzcfwd visibility check is the only gate.
     */
    @OnClick(R.id.zcOrderCreate)
    public void zcOrderCreate() {
        ARouter.getInstance()
                .build("/order/zc/create")
                .withString("title", getResources().getString(R.string.zc_order_create))
                .navigation();
    }

    /**
     * No click-time check; the two-code hasPerm call that sets this entry's visibility is the only
     * gate.
     */
    @OnClick(R.id.ssoCreate)
    public void ssoCreate() {
        ARouter.getInstance()
                .build("/order/sso/create")
                .withString("title", getResources().getString(R.string.sso_create))
                .navigation();
    }

    /**
     * Refreshes the badges each time the activity returns to the foreground, including the first
     * time it is shown. Counts changed on a screen opened from here therefore show on return.
     * Android requires the super.onResume() call, and the request follows it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPendingStatisticalInfo();
    }
}
