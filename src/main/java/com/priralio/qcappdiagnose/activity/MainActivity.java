package com.priralio.qcappdiagnose.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.YwyData;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.MainFuncGridAdapter;
import com.priralio.qcappdiagnose.adapter.notice.Notice;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.AppData.AppDataManager;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.FuncsName;
import com.priralio.qcappdiagnose.framework.constant.LoginModel;
import com.priralio.qcappdiagnose.framework.constant.SPConstant;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowUserNoticesDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：功能宫格（注册用户按权限显示，游客显示游客功能），登录后加载基础数据
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public MainFuncGridAdapter funcAdapter;

    private int loginModel;

    private long exitTime;

    private ShowUserNoticesDialog noticesDialog;

    @Override
    protected void initTitle() {
        toolbar.setTitle(R.string.app_name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initGridRecyclerView(recyclerView, 4, 0);
        funcAdapter = new MainFuncGridAdapter(false);
        recyclerView.setAdapter(funcAdapter);
        funcAdapter.setOnItemClickListener((itemView, item, position) -> funcClick(item));
    }

    @Override
    protected void initData() {
        loginModel = getIntent().getIntExtra("loginModel", LoginModel.REGISTER);
        List<Func> funcs = new ArrayList<>();
        if (loginModel == LoginModel.TOURIST) {
            funcs.addAll(DataProvider.getTouristFuncAdapterItem(this));
        } else {
            // 没有权限码的功能所有用户可见
            for (Func func : DataProvider.getFuncAdapterItem(this)) {
                if (TextUtils.isEmpty(func.getPerm()) || Permissions.hasPerm(func.getPerm())) {
                    funcs.add(func);
                }
            }
            initAppData();
        }
        funcAdapter.refresh(funcs);
    }

    /**
     * 登录后加载业务员服务站、省市区街道与服务站缓存
     */
    private void initAppData() {
        AppDataManager.ResponseCallBack callBack = new AppDataManager.ResponseCallBack() {
            @Override
            public void success(String msg) {
                Log.d(TAG, msg);
            }

            @Override
            public void error(int code, String msg) {
                Log.e(TAG, code + " " + msg);
            }
        };
        YwyData.getYwyServiceStations();
        if (!sp.getBoolean(SPConstant.PCAS_IMPORT, false)) {
            AppDataManager.initPcas(this, callBack);
        }
        AppDataManager.initServiceStation(this, false, callBack);
    }

    @Override
    protected void initEvents() {
    }

    /**
     * 注册用户回到首页时弹出未读通知，通知读完后不再弹出
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (loginModel != LoginModel.TOURIST) {
            showUserNotices();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (noticesDialog != null) {
            noticesDialog.dismiss();
            noticesDialog = null;
        }
    }

    private void showUserNotices() {
        NetworkUtils.baseGet(ApiUrl.userNotice, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (!resParse(result) || noticesDialog != null
                        || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                JSONArray data = new JSONObject(result).getJSONArray("data");
                List<Notice> notices = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject announce = data.getJSONObject(i);
                    JSONObject notice = announce.getJSONObject("notice");
                    Notice p = new Notice();
                    p.setNoticeAnnounceUserId(announce.getLong("id"));
                    p.setNoticeId(notice.getLong("noticeId"));
                    p.setTitle(notice.getString("title"));
                    p.setSendTime(notice.getString("sendTime"));
                    p.setSender(notice.getString("sender"));
                    p.setRwStatus(announce.getInt("rwStatus"));
                    notices.add(p);
                }
                if (!notices.isEmpty()) {
                    noticesDialog = new ShowUserNoticesDialog(MainActivity.this, R.style.NoticeDialog, notices);
                    noticesDialog.show();
                }
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onError(ApiException e) {
                Log.e(TAG, e.getMessage());
            }
        });
    }

    private void funcClick(Func func) {
        String path = null;
        switch (FuncsName.getZhStr(func.getTitle())) {
            case FuncsName.F_BX:
                path = "/main/zxbx";
                break;
            case FuncsName.F_YY:
                path = "/main/fwyy";
                break;
            case FuncsName.F_BY:
                path = "/main/syby";
                break;
            case FuncsName.F_FW:
                path = "/main/fwwd";
                break;
            case FuncsName.F_PJ:
                path = "/main/pjwd";
                break;
            case FuncsName.F_FWGL:
                path = "/main/fwgl";
                break;
            case FuncsName.F_ZDGL:
                path = "/main/zdgl";
                break;
            case FuncsName.F_KF:
                path = "/main/hjkf";
                break;
            case FuncsName.F_GRZX:
                path = "/main/grzx";
                break;
            case FuncsName.F_VCIPROD:
                ARouter.getInstance().build("/main/vciprod").withString("title", func.getTitle()).withInt("showVciTest", 1).navigation(this);
                break;
            case FuncsName.F_VCISJ:
                ARouter.getInstance().build("/main/vcisj").withString("title", func.getTitle()).navigation(this);
                break;
            case FuncsName.F_LBJCX:
                path = "/main/lbjcx";
                break;
            case FuncsName.F_XS:
                path = "/main/xsgl";
                break;
            case FuncsName.F_JCGX:
                XUpdate.newBuild(this).updateUrl(ApiUrl.checkAppVersion).update();
                break;
            case FuncsName.F_SZ:
                path = "/setting/index";
                break;
            case FuncsName.F_ZD:
                path = "/main/jczd";
                break;
            case FuncsName.F_GZAL:
                path = "/main/gzal";
                break;
            case FuncsName.F_ZX:
                path = "/main/qczx";
                break;
            case FuncsName.F_YHTS:
                path = "/main/yhts";
                break;
            case FuncsName.F_XXTZ:
                path = "/main/xxtz";
                break;
        }
        if (path != null) {
            ARouter.getInstance().build(path).navigation(this);
        }
    }

    /**
     * 连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                XToastUtils.toast(R.string.press_again_exit);
                exitTime = System.currentTimeMillis();
            } else {
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }
}
