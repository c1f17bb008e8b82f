/*
 * Shows a list of action tests and lets the user switch each one on or off. Android calls
 * onCreateView, then onViewCreated, where ButterKnife fills mRecyclerView, then onStart. onStart
 * builds the adapter, loads its rows from CMainControl.InitActionData and installs the open/close
 * listener. Each press checks the row's EcuTest result flag, shows a loading dialog and sends the
 * row's open or close command on a ThreadPoolUtils worker. It then returns to the UI thread to
 * update the flag, refresh the list and dismiss the dialog.
 */
package com.priralio.qcappdiagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priralio.bean.EcuTest;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.ScrActionTestAdapter;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;

public class ScrActActionTestFragment extends Fragment {

    @BindView(R.id.actionRecycleView)
    RecyclerView mRecyclerView;
    /**
     * Stores the label in the arguments Bundle under the key "label", which Android keeps when it
     * recreates the fragment.
     */
    public static ScrActActionTestFragment newInstance(String label){
        Bundle args = new Bundle();
        args.putString("label",label);
        ScrActActionTestFragment fragment = new ScrActActionTestFragment();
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
        // Must run before onStart, which dereferences mRecyclerView; the generated binding throws
        // if the layout lacks actionRecycleView.
        ButterKnife.bind(this,view);
    }

    /**
     * 第一次
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_src_act_action_test,container,false);
    }

    /**
     * 第三次
     */
    ScrActionTestAdapter scrActionTestAdapter;
    /**
     * Runs on every start, so coming back to this fragment replaces the adapter and its listener
     * and reloads the rows from InitActionData.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        scrActionTestAdapter = new ScrActionTestAdapter(R.layout.scr_action_test_item);
        mRecyclerView.setAdapter(scrActionTestAdapter);
        scrActionTestAdapter.refresh(CMainControl.InitActionData());
        scrActionTestAdapter.setOnItemPressListener(new ScrActionTestAdapter.OnItemPressListener() {
            @Override
            public void open(View v,EcuTest mode,int position) {
                // The result flag is the row's on/off state, so an already-open row only gets a
                // toast and no command is sent.
                if(mode.isResult()){
                    XToastUtils.toast("当前已是开启状态");
                    return;
                }
                // Captured on the UI thread so the worker can post its outcome back through this
                // activity.
                final FragmentActivity activity = getActivity();
                DialogUtils.showMiniLoadingDialog(activity,"正在开启中...");
                ThreadPoolUtils.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                            // Blocking command call, kept off the UI thread; b is effectively
                            // final, so the inner Runnable can read it.
                            boolean b = CMainControl.SendActionTestCommond(mode.getOpencmd());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a successful send sets the flag to true; on failure the
                                // flag stays as it was and only a failure toast appears.
                                if(b){
                                    XToastUtils.toast(mode.getTitle()+"已开启");
                                    mode.setResult(true);
                                    scrActionTestAdapter.notifyDataSetChanged();
                                    scrActionTestAdapter.notifyListDataSetChanged();
                                }
                                else{
                                    XToastUtils.toast("开启失败");
                                }
                                // Runs on both branches, so the loading dialog is taken down once
                                // the command returns.
                                DialogUtils.dismissDialog();
                            }
                        });
                    }
                });


            }

            @Override
            public void close(View v,EcuTest mode,int position) {
                // Mirror of open: a row whose flag is already false is turned away before any
                // command is sent.
                if(!mode.isResult()){
                    XToastUtils.toast("当前已是关闭状态");
                    return;
                }
                final FragmentActivity activity = getActivity();
                DialogUtils.showMiniLoadingDialog(activity,"正在关闭中...");
                ThreadPoolUtils.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the close command, and success sets the flag back to false.
                        boolean b = CMainControl.SendActionTestCommond(mode.getClosecmd());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(b){
                                    XToastUtils.toast(mode.getTitle()+"已关闭");
                                    mode.setResult(false);
                                    scrActionTestAdapter.notifyDataSetChanged();
                                    scrActionTestAdapter.notifyListDataSetChanged();
                                }
                                else{
                                    XToastUtils.toast("关闭失败");
                                }
                                DialogUtils.dismissDialog();
                            }
                        });
                    }
                });

            }
        });
    }

}
