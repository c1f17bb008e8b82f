/*
 * Shows a three-column grid of function tiles for the C878GL unit and turns a tap on a tile into
 * an ARouter navigation, choosing the route by the tile's title text. The tile list comes from
 * DataProvider when the view is set up, and the click listener is attached to the same adapter
 * right after it is filled.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.MainFuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class EcuC878GLScrGncsActivity extends BaseActivity {
    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;

    public MainFuncGridAdapter funcGridAdapter;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three columns; the grid and adapter must be set before the refresh below so the items
        // have somewhere to render.
        WidgetUtils.initGridRecyclerView(recyclerView, 3, 1);
        funcGridAdapter = new MainFuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);
        // The titles in this list must match the case labels below character for character, or a
        // tap falls into the default branch and nothing happens.
        List<Func> funcs = DataProvider.getC878GLFuncAdapterItem(this);
        funcGridAdapter.refresh(funcs);
        //各项功能点击
        funcGridAdapter.setOnItemClickListener((itemView, item, position) -> {
            //点击事件处理
            switch (item.getTitle()){
                //排空测试功能处理
                case "排空测试":
                    // Each path string must match a route registered elsewhere with ARouter for
                    // navigation to open a screen.
                    ARouter.getInstance().build("/base/diagnose/c878gl/pktest").navigation();
                    break;
                //建压测试功能处理
                case "建压测试":
                    ARouter.getInstance().build("/base/diagnose/c878gl/jytest").navigation();
                    break;
                //泄漏测试功能处理
                case "泄漏测试":
                    ARouter.getInstance().build("/base/diagnose/c878gl/xltest").navigation();
                    break;
                //喷射量测试功能处理
                case "喷射量测试":
                    ARouter.getInstance().build("/base/diagnose/c878gl/pstest").navigation();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_c878_glscr_gncs;
    }

    @Override
    public void widgetClick(View v) {
    }
}
