/*
 * Abstract base activity that sets up each screen in a fixed order and offers shared helpers for
 * loading dialogs, server-reply checks and app-wide exit. onCreate applies the window flags chosen
 * through the setters and inflates the layout from setLayout(). It then injects route extras,
 * binds views and creates both loading dialogs. Next it records the activity in the shared list,
 * wires the toolbar back button, and calls initTitle, initView, initData and initEvents in that
 * order. Subclasses register this activity as their click listener so clicks arrive in
 * widgetClick, and the language saved in preferences is applied to the base context before
 * onCreate runs.
 */
package com.priralio.qcappdiagnose.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.EcuClassificationconfig.EcuClassificationConfig;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.utils.LogUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.Utils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.priralio.qcappdiagnose.utils.LanguageUtil;
import com.priralio.qcappdiagnose.utils.PermissionHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.tamsiree.rxkit.RxThreadPoolTool;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {


    public RxThreadPoolTool threadPoolTool = new RxThreadPoolTool(RxThreadPoolTool.Type.CachedThread, 10);

    /*****************************************************加载更多状态***********************************/
    /**
     * 默认为1
     */
    public int loadType = 1;

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * This list is shared by every activity of the app. This class adds to it in onCreate, removes
     * from it in onDestroy, and exit() walks it to finish them all.
     */
    public static List<Activity> activityList = new LinkedList<>();


    /**
     * Taken from the application while the activity object is constructed, so it is already set
     * when attachBaseContext reads the language from it, which happens before onCreate.
     */
    public SharedPreferences sp = MyApplication.getSp();
    public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Hold the last strings produced by getRoot and getXposed; both stay null until those methods
     * are called.
     */
    String root = null;
    String xposed = null;

    /**
     * Constructed together with the activity object, before attachBaseContext and onCreate have
     * run.
     */
    public EcuClassificationConfig ecuClassificationConfig = new EcuClassificationConfig(this);


    public LoadingDialog loadingDialog;
    public MiniLoadingDialog miniLoadingDialog;


    public PermissionHelper mPermissionHelper = new PermissionHelper(this);


    //是否设置透明状态栏 默认否
    public boolean isSetStatusBar = false;

    // 是否全屏（无标题）
    private boolean mAllowFullScreen = false;
    // 是否允许旋转
    private boolean isAllowScreenRoate = true;

    /**
     * The three views are looked up as optional, so each stays null when the layout has no view
     * with that id; the methods that use them check for null first.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.materiaHeader)
    public MaterialHeader materialHeader;

    /**
     * Simple name of the runtime subclass, so log lines show which screen wrote them.
     */
    public final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags change only through the setters, so a subclass must call setAllowFullScreen,
        // setSteepStatusBar or setScreenRoate before super.onCreate for them to count;
        // requestWindowFeature must also run before setContentView or Android throws.
        if (mAllowFullScreen) {
            // 设置无标题
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (isSetStatusBar) {
            //设置状态栏透明
            steepStatusBar();
        }

        // The layout must be set before ButterKnife.bind, which looks up the toolbar, app bar and
        // header in the window's decor view.
        setContentView(setLayout());

        // ARouter fills fields marked for autowiring from the launching intent's extras.
        ARouter.getInstance().inject(this);//依赖注入
        ButterKnife.bind(this);

        // These are created once here. The show methods close a showing one and replace it with a
        // new instance, which dismissDialog then reaches.
        loadingDialog = WidgetUtils.getLoadingDialog(this);
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);

        // Rotation is allowed by default; the screen is locked to portrait only when
        // setScreenRoate(false) was called beforehand.
        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Only logs: whether the display has a notch and, for each notch rectangle, that rectangle
        // and the size from Utils.getNotchSize, which is read again on every pass of the loop.
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                Log.i(TAG, "Is this screen notch? " + notchScreenInfo.hasNotch);
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        Log.i(TAG, "notch screen Rect =  " + rect.toShortString());
                        int[] notchSize = Utils.getNotchSize(BaseActivity.this);
                        LogUtils.d("notchSize width=" + notchSize[0]);
                        LogUtils.d("notchSize height=" + notchSize[1]);
                    }
                }
            }
        });
        // Added before the init hooks run, so an exit() started from initView or later also
        // finishes this activity.
        activityList.add(this);
        // Runs before the subclass hooks, so initTitle or initView can still replace the toolbar's
        // navigation listener.
        initToolBarBackEvent();
        initTitle();
        initView(savedInstanceState);
        initData();
        initEvents();
    }


    protected abstract void initTitle();

    /**
     * Not called by onCreate; a subclass calls it to hand its status and navigation bars to
     * ImmersionBar with the settings below, which take effect at init(), and to let content draw
     * into the notch area.
     */
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
                .transparentBar()             //透明状态栏和导航栏，不写默认状态栏为透明色，导航栏为黑色（设置此方法，fullScreen()方法自动为true）
                .statusBarColor(R.color.colorPrimary)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.colorPrimary) //导航栏颜色，不写默认黑色
                .barColor(R.color.colorPrimary)  //同时自定义状态栏和导航栏颜色，不写默认透明色
                .statusBarAlpha(0.3f)  //状态栏透明度，不写默认0.0f
                .navigationBarAlpha(0.4f)  //导航栏透明度，不写默认0.0F
                .barAlpha(0.3f)  //状态栏和导航栏透明度，不写默认0.0f
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色哦
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .autoNavigationBarDarkModeEnable(true, 0.2f) //自动导航栏图标变色，必须指定导航栏颜色才可以自动变色哦
                .flymeOSStatusBarFontColor(R.color.white)  //修改flyme OS状态栏字体颜色
                .fullScreen(true)      //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
                .hideBar(BarHide.FLAG_HIDE_BAR)  //隐藏状态栏或者导航栏或者全部，不写默认都不隐藏
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .supportActionBar(true)
                .removeSupportAllView()
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .navigationBarWithEMUI3Enable(true)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)  //单独指定软键盘模式
                .setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .addTag("tag")  //给以上设置的参数打标记
                .getTag("tag")  //根据tag获得参数
                .init();  //必须调用方法
        // Lets the window lay out content into the display cutout; the query that follows only
        // logs notch sizes.
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        int[] notchSize = Utils.getNotchSize(BaseActivity.this);
                        LogUtils.d("notchSize width=" + notchSize[0]);
                        LogUtils.d("notchSize height=" + notchSize[1]);
                    }
                }
            }
        });
    }

    protected void initToolBarBackEvent() {
        // The toolbar is optional in layouts; when there is none, no navigation listener is set.
        if (null != toolbar) {
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    public abstract int setLayout();

    /**
     * Receives, through onClick, every click on a view that registered this activity as its
     * listener.
     */
    public abstract void widgetClick(View v);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvents();

    /**
     * Adds translucent status and navigation flags on API 19 and later; onCreate calls it before
     * setContentView when setSteepStatusBar(true) was set.
     */
    public void steepStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so a later exit() does not call finish on an activity
        // that is already destroyed.
        activityList.remove(this);
        super.onDestroy();
    }


    public void setAllowFullScreen(boolean mAllowFullScreen) {
        this.mAllowFullScreen = mAllowFullScreen;
    }

    public void setSteepStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
    }

    public void setScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    /**
     * 设置materiaHeader的颜色
     */
    public void setMateriaHealderColor() {
        // Sets the refresh header's four colors from theme colors 10, 3, 2 and 1 in that order;
        // does nothing when the layout has no header.
        if (null != materialHeader) {
            int color1 = getResources().getColor(R.color.app_color_theme_10);
            int color2 = getResources().getColor(R.color.app_color_theme_3);
            int color3 = getResources().getColor(R.color.app_color_theme_2);
            int color4 = getResources().getColor(R.color.app_color_theme_1);
            materialHeader.setColorSchemeColors(color1, color2, color3, color4);
        }
    }

    /**
     * 设置swipeRefreshLayout的颜色
     */
    public void setSwipeRefreshLayoutColor(SwipeRefreshLayout swipeRefreshLayout) {
        // Uses the same four theme colors in the same order as the header, so both refresh styles
        // match.
        if (null != swipeRefreshLayout) {
            int color1 = getResources().getColor(R.color.app_color_theme_10);
            int color2 = getResources().getColor(R.color.app_color_theme_3);
            int color3 = getResources().getColor(R.color.app_color_theme_2);
            int color4 = getResources().getColor(R.color.app_color_theme_1);
            swipeRefreshLayout.setColorSchemeColors(color1, color2, color3, color4);
        }
    }


    /**
     * 判断返回是否正确
     *
     * @param res
     * @return
     * @throws JSONException
     */
    public boolean resParse(String res) throws JSONException {
        // Expects a JSON object with an integer code and a string msg; getInt and getString throw
        // JSONException if either is missing, even when code is 200. For example, code 401 clears
        // the stored Authorization, opens the login route, finishes this screen and returns false;
        // code 500 shows msg as a toast and returns false; only 200 returns true.
        JSONObject jo = new JSONObject(res);
        int code = jo.getInt("code");
        String msg = jo.getString("msg");
        if (code == 401) {
            SPUtils.putString(sp, "Authorization", null);
            // The callback is given this activity; finish() below runs as soon as the navigation
            // call returns.
            ARouter.getInstance().build("/app/login").navigation(this, new ActivityFinishCall(this));
            finish();

            return false;
        } else if (code != 200) {
            XToastUtils.toast(msg);
            return false;
        }

        return true;
    }


    /**
     * Returns only the msg field; throws JSONException when the text is not a JSON object or has
     * no msg.
     */
    public String correctResMsg(String res) throws JSONException {
        JSONObject jo = new JSONObject(res);
        String msg = jo.getString("msg");
        return msg;
    }

    /**
     * Paired with afterRequestStatus, which undoes both steps: the button stops taking clicks and
     * the spinner shows. Either argument may be null and is then skipped.
     */
    public void beforeRequestStatus(SuperButton exportButton, MiniLoadingView exportLoadingView) {
        if (null != exportButton) {
            exportButton.setClickable(false);
        }
        if (null != exportLoadingView) {
            exportLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void afterRequestStatus(SuperButton exportButton, MiniLoadingView exportLoadingView) {
        if (null != exportButton) {
            exportButton.setClickable(true);
        }
        if (null != exportLoadingView) {
            exportLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the check on every call and caches the answer in root; returns "root" or "unRoot".
     */
    public String getRoot() {
        if (PhoneUtils.isRoot()) {
            root = "root";
        } else {
            root = "unRoot";
        }
        return root;
    }


    /**
     * When the check reports true, tryShutdownXposed is called and the result is "xposed" whatever
     * that attempt does; otherwise it is "unXposed". The answer is also kept in the xposed field.
     */
    public String getXposed() {
        boolean isXposed = PhoneUtils.checkXposed();
        if (isXposed) {
            //尝试关闭Xposed
            PhoneUtils.tryShutdownXposed();

            xposed = "xposed";
        } else {
            xposed = "unXposed";
        }
        return xposed;
    }


    //全部退出
    public void exit() {
        // Asks every recorded activity, this one included, to finish, then ends the process with
        // status 0.
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            activity.finish();
        }
        System.exit(0);
    }


    //全部退出
    public void exit(boolean flag) {
        // Same finishing loop as exit(); with flag true the process keeps running and the login
        // route is opened from this finishing activity, with false the process ends.
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            activity.finish();
        }
        if (flag) {
            ARouter.getInstance().build("/app/login").navigation(this);
        } else {
            System.exit(0);
        }
    }


    /**
     * 根据状态码映射对应的status
     *
     * @param code
     * @return
     */
    public Status getRefreshStatus(int code) {
        // Maps 0 to SUCCESS, 1 to EMPTY, 2 to ERROR and every other value, for example -1 or 3, to
        // NO_NET.
        Status status = null;
        if (code == 0) {
            status = Status.SUCCESS;
        } else if (code == 1) {
            status = Status.EMPTY;
        } else if (code == 2) {
            status = Status.ERROR;
        } else {
            status = Status.NO_NET;
        }
        return status;
    }

    //======================================软键盘======================

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity act) {
        // Static, so it works for any activity passed in; peekDecorView returns null when the
        // window has no decor view yet, and then there is no window token to hide the keyboard
        // from.
        InputMethodManager imm =
                (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Closes whichever of the two dialogs is showing, acting on the instances the show methods
     * stored last; does nothing when neither is showing.
     */
    public void dismissDialog() {
        if (null != loadingDialog && loadingDialog.isLoading()) {
            loadingDialog.dismiss();
        }
        if (null != miniLoadingDialog && miniLoadingDialog.isLoading()) {
            miniLoadingDialog.dismiss();
        }
    }


    public void showMiniLoadingDialog(String msg) {
        // Each call builds a new dialog, after closing one still showing from an earlier call.
        if (null != miniLoadingDialog && miniLoadingDialog.isLoading()) {
            miniLoadingDialog.dismiss();
        }
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        miniLoadingDialog.updateMessage(msg);
        miniLoadingDialog.show();
    }

    public void showMiniLoadingDialog() {
        // Shows the mini dialog with a fixed default message for submitting data.
        showMiniLoadingDialog("提交数据中...");
    }

    /**
     * Same replace-and-show steps as showMiniLoadingDialog, for the larger dialog.
     */
    public void showLoadingDialog(String msg) {
        if (null != loadingDialog && loadingDialog.isLoading()) {
            loadingDialog.dismiss();
        }
        loadingDialog = WidgetUtils.getLoadingDialog(this);
        loadingDialog.updateMessage(msg);
        loadingDialog.show();
    }


    /**
     * 在子线程吐丝
     *
     * @param info
     */
    public void showToastInUiThread(final String info) {
        // runOnUiThread posts the toast to the main thread when called from a worker thread, or
        // runs it at once when already on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast(info);
            }
        });
    }




    /* 绑定语言国际化 */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate; wraps the base context with the locale for the saved language key,
        // falling back to zh when none is stored, so resources load in that language.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, sp.getString("language", "zh")));
    }




}
