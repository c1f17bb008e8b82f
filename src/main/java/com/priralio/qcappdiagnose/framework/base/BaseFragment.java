/*
 * Base fragment that inflates its layout once, binds views and runs subclass hooks in a fixed
 * order. onCreate registers with EventBus and keeps the host activity, and onDetach unregisters.
 * onCreateView reuses the inflated view when the fragment's view is rebuilt, but creates both
 * loading dialogs and a new ButterKnife binding each time; onDestroyView releases that binding.
 * onActivityCreated calls initView, parseData, initData, initRequest and initListener in that
 * order. All of these hooks are empty by default; subclasses only have to supply the layout id.
 */
package com.priralio.qcappdiagnose.framework.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.data.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {


    protected final String TAG = this.getClass().getSimpleName();

    public Activity mActivity;
    public View mContentView;
    private Unbinder unbinder;
    public MiniLoadingDialog loadingDialog;
    public MiniLoadingDialog commitDialog;
    public SharedPreferences sp = MyApplication.getSp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //订阅
        EventBus.getDefault().register(this);
        mActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; when the view is rebuilt after onDestroyView, the same
        // view object is returned and bound again.
        if (mContentView == null) {
            mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        }
        // Two separate dialogs with fixed messages, one for loading data and one for submitting;
        // both are rebuilt on every onCreateView.
        loadingDialog = new MiniLoadingDialog(getContext(), "数据加载中");
        commitDialog = new MiniLoadingDialog(getContext(), "正在提交数据");

        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
        parseData();
        initData();
        initRequest();
        initListener();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busEvent(Object object) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //退出解除注册 EventBus 否则会造成内存泄露
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; binding and unbinding alternate, and a second
        // unbind on the same Unbinder would throw.
        unbinder.unbind();
    }

    public void initRequest() {

    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    protected abstract int setLayoutResourceID();

    public void initData() {
    }

    public void parseData() {
    }


    /**
     * 判断返回是否正确
     *
     * @param res
     * @return
     * @throws JSONException
     */
    public boolean resParse(String res) throws JSONException {
        // Same checks as the activity version, except that a 401 opens login with the fragment's
        // context and finishes nothing; a missing code or msg throws JSONException.
        JSONObject jo = new JSONObject(res);
        int code = jo.getInt("code");
        String msg = jo.getString("msg");
        if (code == 401) {
            SPUtils.putString(sp, "Authorization", null);
            ARouter.getInstance().build("/app/login").navigation(getContext(), new ActivityFinishCall(getContext()));
            return false;
        } else if (code != 200) {
            XToastUtils.toast(msg);
            return false;
        }
        return true;
    }


}
