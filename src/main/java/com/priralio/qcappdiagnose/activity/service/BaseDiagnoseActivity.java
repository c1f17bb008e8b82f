/*
 * Lets the user pick an ECU through three linked levels and then run a diagnostic function on it.
 * The first two levels are tag rows, the third is a grid of ECUs, and all three are read from
 * ecuClassificationConfig. Choosing a level rebuilds every level below it and selects its first
 * entry. Each ECU selection stores ecuCode and ecuType, shows that ECU's filtered functions, and
 * calls checkEcuChange, which ends a session on a different ECU and drops the VCI link. Tapping a
 * function needs Bluetooth on and a connected VCI, offering a device list otherwise. navNext then
 * maps the function name and ecuType to an ARouter path, and navTo opens it either at once or
 * after EcuOperation.initEcu reports success. A toolbar search looks up a supply number on the
 * server and jumps to the matching classification through selectEcuType.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.bluetooth.BluetoothService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Funcs;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev1;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev2;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev3;
import com.priralio.qcappdiagnose.EcuClassificationconfig.NavInfo;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.FlowTagLev1Adapter;
import com.priralio.qcappdiagnose.adapter.FlowTagLev2Adapter;
import com.priralio.qcappdiagnose.adapter.ecu.EcuClassficationAdapter;
import com.priralio.qcappdiagnose.adapter.service.BaseDiagnoseFuncGridAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.TextToSpeechManager;
import com.priralio.qcappdiagnose.framework.utils.VibrationUtil;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowVciListDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 基础诊断
 */
public class BaseDiagnoseActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener{

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    List<Funcs> list;

    //功能列表
    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Shows the functions of the selected ECU. It is refilled by the level-3 builder, by the ECU
     * click listener and by selectEcuType, and its items are what the click handler in initEvents
     * receives.
     */
    public BaseDiagnoseFuncGridAdapter funcGridAdapter;

    //一级分类标签
    @BindView(R.id.flowlayout_single_select_1)
    FlowTagLayout mSingleFlowTagLayoutLev1;
    /**
     * Created once in initSingleFlowTagLayoutLev1; selectEcuType later refills it and selects
     * position lev1Code-1.
     */
    public FlowTagLev1Adapter tag1Adapter;
    public List<Lev1> lev1List;

    //二级分类标签
    @BindView(R.id.flowlayout_single_select_2)
    FlowTagLayout mSingleFlowTagLayoutLev2;
    /**
     * Replaced by a new instance each time initSingleFlowTagLayoutLev2 runs.
     */
    public FlowTagLev2Adapter tag2Adapter;
    public List<Lev2> lev2List;

    @BindView(R.id.flowlayout_single_select_3)
    FlowTagLayout mSingleFlowTagLayoutLev3;

    //ecu分类
    @BindView(R.id.ecu_classfication)
    public RecyclerView ecuClassficationRecycleView;
    public EcuClassficationAdapter ecuClassficationAdapter;
    /**
     * The ECUs of the current level-1 and level-2 pair. Click positions from
     * ecuClassficationAdapter index into this field, so it has to hold the same list the adapter
     * shows.
     */
    public List<Lev3> lev3List;

    /**
     * Static, so the level-1 choice is shared by all instances; it is set again whenever a level-2
     * list is built, so a reopened hub starts from the category it shows. The defaults 1 and 4
     * match the codes used in initData.
     */
    private static int lev1Code = 1;     //一级分类
    /**
     * Code of the selected level-2 tag. Each level-2 rebuild sets it to the first entry's code; a
     * tag click or selectEcuType can then replace it.
     */
    private static int emissionStandardCode = 4;    //二级分类
    /**
     * Code and flash type of the selected ECU. They hold 0 and "/" only until the level-3 build in
     * initData stores the first ECU's values, and they are read when a function is tapped.
     */
    int ecuCode = 0;
    String ecuType = "/";


    //vci蓝牙列表设备
    private ShowVciListDialog vciListDialog;

    //退出诊断功能的语音提示播报
    private TextToSpeechManager mTTSManager;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return  R.layout.activity_base_diagnose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initGridRecyclerView(recyclerView,2, 1);

        funcGridAdapter = new BaseDiagnoseFuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);

        // onResume calls refreshList on this dialog, so it must exist before the first resume.
        vciListDialog = new ShowVciListDialog();

        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The tag builders below read all their lists from this config, so it has to be loaded
        // first.
        ecuClassificationConfig.loadEcuClassificationJsonConfig();

        //一级分类
        initSingleFlowTagLayoutLev1();

        //二级分类
        initSingleFlowTagLayoutLev2(1);

        //三级目录
        initSingleFlowTagLayoutLev3(1,4);

        //TTS语音提醒
        mTTSManager = new TextToSpeechManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the VCI device list each time the activity comes back to the foreground.
        vciListDialog.refreshList();
    }

    @Override
    protected void initEvents() {
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Funcs>() {
            @Override
            public void onItemClick(View itemView, Funcs item, int position) {
                // If Bluetooth is off, the system enable request starts with request code 2 and
                // this tap ends there. Nothing in this handler retries the chosen function
                // afterwards.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 2);
                } else {
                    // The function name and ECU code are copied into locals, so the dialog
                    // callback uses the values from tap time. ecuType, by contrast, is read from
                    // the field when navNext runs.
                    String funcName = item.getName();
                    int funCode = ecuCode;
                    //状态3表示VCI已连接
                    if(BluetoothService.STATE_CONNECTED != VciComServiceObj.gVciComSer.getState()) {
                        // No VCI connected, so the device list is shown. Only a confirm result
                        // (isCancelOrConfirm true) goes on: it sets the unplug-reminder flag that
                        // onDestroy checks, then navigates. A cancel does nothing.
                        vciListDialog.ShowVciListDialog(BaseDiagnoseActivity.this, new ShowVciListDialog.CallBack() {
                            @Override
                            public void result(String vciDeviceSn, boolean isCancelOrConfirm) {
                                if(isCancelOrConfirm) {
                                    CMainControl.vciUnpluggingReminder = true;
                                    navNext(funCode,ecuType,funcName);
                                }
                            }
                        });
                    } else {
                        // The VCI is already connected: navigate at once, leaving the reminder
                        // flag unchanged.
                        navNext(funCode,ecuType,funcName);
                    }
                }
            }
        });
    }

    //跳转到下一个界面。
    private void navNext(int navEcuCode,String navEcuType, String navFuncName) {
        // Most function names map to one fixed route. The SCR and DPF functions also branch on
        // navEcuType. A name or type that matches no case produces no navigation and no message.
        switch (navFuncName) {
            case "读数据":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/readdata"));
                break;
            case "读标识":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/readid"));
                break;
            case "读故障":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/readbreakdown"));
                break;
            case "IQA刷写":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/iqaflash"));
                break;
            case "VIN码刷写":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/vinflash"));
                break;
            case "ECU数据刷写":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/ecuflash"));
                break;
            case "辽阳新风清零":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/lyxfql"));
                break;
            case "EGR阀自学习":
            case "TVA阀自学习":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/zxx"));
                break;
            case "怠速调整":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/dstz"));
                break;
            case "ECR发动机启动监测":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/ecrfdjqc"));
                break;
            case "ECR断缸功能测试":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/ecudggncs"));
                break;
            case "EIN刷写":
                navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/einflash"));
                break;
            case "SCR功能测试":
                Log.d(TAG,"ecuCode="+navEcuCode);
                // Hundreds digit of the ECU code. For example, 1623 / 100 = 16 and 16 % 10 = 6, so
                // a c878 ECU coded 1623 opens the c878 SCR page.
                int ecuCodeSeries = ((navEcuCode/100)%10);
                if(navEcuType.equals("act")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/scrgncs"));
                } else if(navEcuType.equals("c878")) {
                    if (ecuCodeSeries == 4) {
                    } else if (ecuCodeSeries == 6) {
                        navTo(new NavInfo(navEcuCode, navEcuType, navFuncName, "/base/diagnose/c878scrgncs"));
                    }
                } else if(navEcuType.equals("c81gl")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c81G6scrgncs"));
                } else if(navEcuType.equals("c878scr")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c878scrFdlg4gncs"));
                }
                break;
            case "DPF功能控制":
                // Each DPF route is chosen by ecuType alone; the ECU code is only passed along.
                if(navEcuType.equals("c63dpf")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c63dpfgnkz"));
                } else if(navEcuType.equals("c878")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c878dpfgnkz"));
                } else if(navEcuType.equals("c878t4")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c878t4dpfgnkz"));
                } else if(navEcuType.equals("c81gl")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/17c81gldpfgnkz"));
                } else if(navEcuType.equals("c63fft4")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/C63FFT4DPF"));
                } else if(navEcuType.equals("ecr24ht4")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/ecr24ht4"));
                } else if(navEcuType.equals("jf17b")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/jf17b"));
                } else if(navEcuType.equals("c878scr")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/c878scrdpfgnkz"));
                } else if(navEcuType.equals("jf18e")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/jf18e"));
                } else if(navEcuType.equals("md1cs162")) {
                    navTo(new NavInfo(navEcuCode,navEcuType,navFuncName,"/base/diagnose/md1cs162"));
                }
                break;
        }
    }

    //实际进行跳转
    public void navTo(NavInfo navInfo) {
        // Flash and self-learning functions open their page straight away. Every other function
        // first runs EcuOperation.initEcu and opens its page only from that callback, so
        // navigation happens asynchronously or not at all.
        String navFuncName = navInfo.getFuncName();
        //刷写类与自学习功能直接跳转，其余功能先执行ecu初始化
        if("ECU数据刷写".equals(navFuncName) ||
                "EGR阀自学习".equals(navFuncName) ||
                "TVA阀自学习".equals(navFuncName) ||
                "IQA刷写".equals(navFuncName) ||
                "VIN码刷写".equals(navFuncName) ||
                "EIN刷写".equals(navFuncName)) {

            // The route receives ecuCode, ecuType and funcName as extras under these keys.
            ARouter.getInstance().build(navInfo.getAppRouter())
                    .withInt("ecuCode", navInfo.getEcuCode())
                    .withString("ecuType",navInfo.getEcuType())
                    .withString("funcName", navInfo.getFuncName())
                    .navigation();
        } else {
            // initEcu is given the activity's current ecuCode field; its callback reports the
            // outcome as an integer.
            EcuOperation.initEcu(this, ecuCode, new EcuOperation.EcuInitCallback() {
                @Override
                public void result(int simEcuCode) {
                    //-10000 初始化失败，10000 初始化成功
                    if (simEcuCode == -10000) {
                        // A result of -10000 shows the failure toast. Only when ApiUrl.env equals
                        // 1 does the page still open after a failure.
                        ToastUtils.toast("ECU初始化失败");
                        if (ApiUrl.env == 1) {
                            ARouter.getInstance().build(navInfo.getAppRouter())
                                    .withInt("ecuCode", navInfo.getEcuCode())
                                    .withString("ecuType",navInfo.getEcuType())
                                    .withString("funcName", navInfo.getFuncName())
                                    .navigation();
                        }
                    } else if (simEcuCode == 10000) {
                        // Only a result of 10000 counts as success. Any other value leaves the
                        // user on this screen with no message.
                        ARouter.getInstance().build(navInfo.getAppRouter())
                                .withInt("ecuCode", navInfo.getEcuCode())
                                .withString("ecuType",navInfo.getEcuType())
                                .withString("funcName", navInfo.getFuncName())
                                .navigation();
                    }
                }
            });
        }
    }


    /**
     * 初始化一级分类标签
     */
    private void initSingleFlowTagLayoutLev1() {
        // Built only once. The first tag is preselected, while initData builds the lower levels
        // for code 1.
        tag1Adapter = new FlowTagLev1Adapter(this);
        mSingleFlowTagLayoutLev1.setAdapter(tag1Adapter);
        mSingleFlowTagLayoutLev1.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        lev1List = ecuClassificationConfig.getLev1List();
        tag1Adapter.addTags(lev1List);

        tag1Adapter.setSelectedPositions(0);

        mSingleFlowTagLayoutLev1.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // The tapped tag's code replaces the shared lev1Code. Rebuilding level 2 then
                // rebuilds level 3 and resets the function grid to the first ECU.
                lev1Code = getSelectedText(parent, selectedList);
                initSingleFlowTagLayoutLev2(lev1Code);
            }
        });
    }

    /**
     * 初始化二级分类标签
     */
    private void initSingleFlowTagLayoutLev2(int lev1Code) {
        // A new adapter and a new listener replace the old ones on every call, so tags from the
        // previous level-1 choice are dropped rather than added to.
        tag2Adapter = new FlowTagLev2Adapter(this);
        mSingleFlowTagLayoutLev2.setAdapter(tag2Adapter);
        mSingleFlowTagLayoutLev2.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // The parameter hides the static field, so the class name is needed here. The listener
        // below reads the static, which means it sees later level-1 changes.
        BaseDiagnoseActivity.lev1Code = lev1Code;
        lev2List = ecuClassificationConfig.getLev2List(lev1Code);
        tag2Adapter.addTags(lev2List);
        tag2Adapter.setSelectedPositions(0);//打开页面显示第一项
        // lev2List must not be empty, or get(0) throws. The first entry's code becomes the
        // selected level 2 and decides the level-3 list.
        emissionStandardCode = lev2List.get(0).getCode();
        initSingleFlowTagLayoutLev3(lev1Code, emissionStandardCode);

        mSingleFlowTagLayoutLev2.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                emissionStandardCode = getSelectedText(parent, selectedList);
                // A level-2 click rebuilds only level 3, keeping the current level-1 code.
                initSingleFlowTagLayoutLev3(BaseDiagnoseActivity.lev1Code, emissionStandardCode);
            }
        });
    }

    /**
     * 初始化三级分类标签
     */
    private void initSingleFlowTagLayoutLev3(int lev1Code, int lev2Code) {
        // Each call installs a new layout manager and adapter with two columns. The first ECU is
        // then selected, its functions are shown, and its code and type are stored.
        lev3List = ecuClassificationConfig.getLev3List(lev1Code, lev2Code);
        ecuClassficationRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        ecuClassficationAdapter = new EcuClassficationAdapter(this, lev3List);
        ecuClassficationRecycleView.setAdapter(ecuClassficationAdapter);

        //初始化功能列表
        List<Funcs> ecuFilterFuncs = ecuClassificationConfig.getEcuFilterFuncs(lev3List.get(0).getFuncs());
        // get(0) requires lev3List to hold at least one ECU; the grid shows only the functions
        // that getEcuFilterFuncs keeps.
        funcGridAdapter.refresh(ecuFilterFuncs);

        ecuCode = lev3List.get(0).getCode();
        ecuType = lev3List.get(0).getFlashEcuType();
        // Because the first ECU is selected automatically, even a level-1 or level-2 click can end
        // the active ECU session here.
        checkEcuChange(ecuCode);
        ecuClassficationAdapter.initStatus(0);
        ecuClassficationAdapter.setOnItemClickListener(new EcuClassficationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the lev3List field as it is at click time.
                Lev3 lev3 = lev3List.get(position);
                List<Funcs> funcs = lev3.getFuncs();
                List<Funcs> filterFuncs = ecuClassificationConfig.getEcuFilterFuncs(funcs);
                ecuCode = lev3.getCode();
                ecuType = lev3.getFlashEcuType();
                funcGridAdapter.refresh(filterFuncs);

                Log.d(TAG,"getCurrentEcuCode="+EcuOperation.getCurrentEcuCode()+",ecuCode="+ecuCode);
                // Runs the same change check as an automatic selection.
                checkEcuChange(ecuCode);
            }
        });
    }

    /**
     * EcuOperation tracks the active ECU code, and 0 means none is active. If a different nonzero
     * code is active, the service is exited, and in its callback the VCI is disconnected and a
     * toast is shown, whatever the boolean result. For example, active 1623 and new 1401 exits;
     * active 0 or active 1401 does nothing.
     */
    private void checkEcuChange(int newEcuCode) {
        if(EcuOperation.getCurrentEcuCode() != newEcuCode) {
            if(EcuOperation.getCurrentEcuCode() != 0) {
                EcuOperation.exitEcuService(this, new EcuOperation.EcuExitCallback() {
                    @Override
                    public void result(boolean b) {
                        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                        ToastUtils.toast("ECU类别已经改变,VCI将断开连接");
                    }
                });
            }
        }
    }

    /**
     * 获取选中标签对应的分类编号
     *
     * @param parent
     * @param selectList
     */
    private int getSelectedText(FlowTagLayout parent, List<Integer> selectList) {
        // Returns the code of the last selected item that is a Lev1, Lev2 or Lev3. An empty
        // selection list returns 0, and items of any other type leave the code unchanged.
        StringBuilder sb = new StringBuilder("选中的内容：\n");
        int code = 0;
        for (int position : selectList) {
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof Lev1) {
                code = ((Lev1) item).getCode();
            }
            if (item instanceof Lev2) {
                code = ((Lev2) item).getCode();
            }
            if (item instanceof Lev3) {
                code = ((Lev3) item).getCode();
            }
        }
        return code;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Only the supply-query item is handled here. Every other menu item is passed to the
        // superclass handler and its result returned.
        if (itemId == R.id.supplyQuery) {
            showSearchDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 显示搜索对话框
     */
    private void showSearchDialog() {
        // Shows an input dialog for a supply number. The query button's handler runs the server
        // lookup, and it dismisses the dialog itself only on a code 200 reply.
        DialogLoader.getInstance().showInputDialog(this, R.drawable.icon_warning, getString(R.string.tip_warning),
                "请输入供货号", new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)), (dialog, inputStr) -> {
                    // An empty input shows a toast and sends no request.
                    if (StringUtils.isEmpty(inputStr)) {
                        XToastUtils.toast("请输入供货号");
                        return;
                    }
                    hideKeyboard(this);

                    // The entered text becomes the last segment of the lookup path.
                    NetworkUtils.baseGet("/basediagnose/ecuClassification/info/"+inputStr,new NetworkUtils.OnRequestCall() {
                        @Override
                        public void onSuccess(String response) throws JSONException {
                            // resParse is a first check on the raw reply; when it returns false,
                            // nothing further happens.
                            if (!resParse(response)) {
                                return;
                            }
                            JSONObject jsObj = new JSONObject(response);
                            // The expected reply holds code, msg and, on 200, a data object with
                            // lev1Code, lev2Code and ecuCode. A missing key makes getInt throw
                            // JSONException, which onSuccess declares.
                            int code = jsObj.getInt("code");
                            String msg = jsObj.getString("msg");
                            if(code == 200) {
                                JSONObject dataObj = jsObj.getJSONObject("data");
                                int lev1Code = dataObj.getInt("lev1Code");
                                int lev2Code = dataObj.getInt("lev2Code");
                                int ecuCode = dataObj.getInt("ecuCode");

                                dialog.dismiss();

                                selectEcuType(lev1Code,lev2Code,ecuCode);
                            } else {
                                // Any non-200 code shows the server's msg and leaves the dialog
                                // open.
                                XToastUtils.toast(msg);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Transport or API failures show only the exception message.
                            XToastUtils.toast(e.getMessage());
                        }

                        @Override
                        public void onEnd() {

                        }
                    });

                }, "查询", (dialog, which) -> hideKeyboard(this)
                , "取消", (dialog, which) -> dialog.dismiss());
    }

    //根据编号选择ecu类别
    public void selectEcuType(int lev1Code, int lev2Code, int ecuCode) {
        // Only level-1 codes 1 to 3 and level-2 codes 3 to 6 are accepted; anything else shows a
        // toast and changes nothing. For example, (2, 5, 1623) selects level-1 position 1, the
        // level-2 tag with code 5, and the ECU with code 1623.
        if(lev1Code < 1 || lev1Code > 3) {
            XToastUtils.toast("一级分类索引错误");
        } else if(lev2Code < 3 || lev2Code > 6) {
            XToastUtils.toast("二级分类索引错误");
        } else {
            int index = 0;

            // this.lev1Code writes the static field. Selecting position lev1Code-1 assumes the
            // level-1 list is ordered by code starting at 1.
            this.lev1Code = lev1Code;
            lev1List = ecuClassificationConfig.getLev1List();
            tag1Adapter.clearAndAddTags(lev1List);
            tag1Adapter.setSelectedPositions(lev1Code-1);

            this.emissionStandardCode = lev2Code;
            lev2List = ecuClassificationConfig.getLev2List(lev1Code);
            // Linear search by code. When no code matches, the loop ends with index equal to the
            // list size.
            for(index = 0; index < lev2List.size(); index++) {
                if(lev2List.get(index).getCode() == emissionStandardCode) {
                    break;
                }
            }
            //未找到时默认选中第一项
            if(index >= lev2List.size()) {
                index = 0;
            }
            // The existing adapters are refilled instead of replaced, so the select listeners from
            // the init methods stay attached.
            tag2Adapter.clearAndAddTags(lev2List);
            tag2Adapter.setSelectedPositions(index);

            // Stored early, then overwritten below with the code of the entry actually selected.
            // If 1623 is not in the list, index falls back to 0 and ecuCode becomes the first
            // ECU's code.
            this.ecuCode = ecuCode;
            lev3List = ecuClassificationConfig.getLev3List(lev1Code,lev2Code);
            for(index = 0; index < lev3List.size(); index++) {
                if(lev3List.get(index).getCode() == ecuCode) {
                    break;
                }
            }
            if(index >= lev3List.size()) {
                index = 0;
            }
            // index here comes from the level-3 search, with the same fallback to the first entry.
            ecuClassficationAdapter.clearAndAdd(lev3List);
            ecuClassficationAdapter.initStatus(index);
            List<Funcs> ecuFilterFuncs = ecuClassificationConfig.getEcuFilterFuncs(lev3List.get(index).getFuncs());
            funcGridAdapter.refresh(ecuFilterFuncs);
            this.ecuCode = lev3List.get(index).getCode();
            this.ecuType = lev3List.get(index).getFlashEcuType();
            // Runs the same change check as a manual ECU click, so a different active ECU is
            // exited and the VCI disconnected.
            checkEcuChange(this.ecuCode);
            Log.d(TAG,"*****lev1Code="+this.lev1Code+",emissionStandardCode="+emissionStandardCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the VCI and ends the ECU session on every destroy, whatever the reminder
        // flag says.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
        EcuOperation.exitEcuService();

        // The flag is set only after a confirmed connection from the device dialog. Resetting it
        // stops a later destroy from repeating the reminder.
        if(CMainControl.vciUnpluggingReminder) {
            // The durations alternate off and on in milliseconds. The repeat argument -1 means, in
            // Android's vibration API, that the pattern plays once.
            long[] pattern = {0, 200, 100,300,100,300}; // OFF/ON/OFF/ON...
            VibrationUtil.vibratePattern(this, pattern, -1);
            // mTTSManager is created in initData, so it must have run before this line.
            mTTSManager.speak("即将退出诊断功能,不要忘记拔掉VCI");
            CMainControl.vciUnpluggingReminder = false;
        }
    }
}
