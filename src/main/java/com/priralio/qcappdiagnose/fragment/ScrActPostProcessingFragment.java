/*
 * Runs a post-processing test and shows its outcome. onViewCreated binds the views, and the
 * generated binding wires the startTest and overTest buttons; onStart then attaches an empty
 * LogListAdapter. startTest sends the after-test command on a ThreadPoolUtils worker. Back on the
 * UI thread it writes the returned text to showResult and fills the list from
 * EcuSCRAct.stateResults. overTest stops the offline test the same way and reports by toast, and
 * both show a DialogUtils loading dialog before the work and dismiss it afterwards.
 */
package com.priralio.qcappdiagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priralio.diag.CMainControl;
import com.priralio.ecu.EcuSCRAct;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.LogListAdapter;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ScrActPostProcessingFragment extends Fragment {
    MiniLoadingDialog miniLoadingDialog;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.show_result)
    TextView showResult;
    @BindView(R.id.startTest)
    SuperButton startTest;
    @BindView(R.id.overTest)
    SuperButton overTest;
    public static ScrActPostProcessingFragment newInstance(String label){
        Bundle args = new Bundle();
        args.putString("label",label);
        ScrActPostProcessingFragment fragment = new ScrActPostProcessingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 第二次
     * 加载视图
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getActivity());
    }

    /**
     * 第一次
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_src_act_post_processing,container,false);
    }

    /**
     * 第三次
     */
    LogListAdapter logListAdapter;
    /**
     * The adapter starts with no rows, and the list stays empty until a startTest run finishes.
     * Because this runs on every start, a restart replaces the adapter and drops the rows shown
     * before.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        logListAdapter = new LogListAdapter(R.layout.log_item);
        mRecyclerView.setAdapter(logListAdapter);

    }
    @OnClick(R.id.startTest)
    public void startTest(){
        DialogUtils.showMiniLoadingDialog(getActivity(),"测试中,请稍后...");
        // Captured before the worker starts so the result can be posted back with runOnUiThread.
        final Activity activity = getActivity();
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Blocking call on a worker thread; a null return counts as unknown and is shown
                // as "未知结果".
                String result = CMainControl.SendAfterTestCommond();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(result!= null){
                            showResult.setText(result);
                        }
                        else{
                            showResult.setText("未知结果");
                        }
                        DialogUtils.dismissDialog();
                        // Reads the static EcuSCRAct.stateResults only after the command has
                        // returned, on the UI thread, so the list shows the states as they stand
                        // after this run.
                        logListAdapter.refresh(EcuSCRAct.stateResults);

                    }
                });
            }
        });
    }
    @OnClick(R.id.overTest)
    public void overTest(){
        DialogUtils.showMiniLoadingDialog(getActivity(),"正在结束测试...");
        final Activity activity = getActivity();
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
               // Stops the offline test; the boolean only picks which toast appears, and the
               // result text and list stay unchanged.
               boolean result = CMainControl.StopOffLineTest();
               activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if(result){
                           XToastUtils.toast("下线测试已关闭");
                       }
                       else{
                           XToastUtils.toast("下线测试关闭失败");
                       }
                       // Dismissed whether or not the stop succeeded.
                       DialogUtils.dismissDialog();

                   }
               });
            }
        });
    }
}
