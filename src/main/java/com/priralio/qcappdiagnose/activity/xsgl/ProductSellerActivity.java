/*
 * Shows a paged, searchable list of product sellers, with a pull-down refresh, a load-more at the
 * bottom and an add entry that only some users see. One shared ProductSeller, object, holds the
 * query state (page number, name filter and the total last reported by the server) and is read and
 * written by the refresh listener, the load-more listener, search, reset and the response handler.
 * Every request goes through getDemoData, which builds its query from params() and parses the JSON
 * reply. refreshData then switches the stateful layout between content, empty, error and offline
 * views after a short delay.
 */
package com.priralio.qcappdiagnose.activity.xsgl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.xsgl.ProductSeller;
import com.priralio.qcappdiagnose.adapter.xsgl.ProductSellerAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSellerActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add_xss)
    TextView addXss;
    @BindView(R.id.keyWord)
    EditText keyWord;
    @BindView(R.id.search)
    SuperButton search;
    @BindView(R.id.reset)
    SuperButton reset;
    ProductSellerAdapter mAdapter;
    /**
     * Created in initData, so the listeners and click handlers that dereference it rely on
     * initData having run before any of them fire; pageNum here is always the next page to fetch,
     * not the last one shown.
     */
    ProductSeller object ;

    @Override
    public int setLayout() {
        return R.layout.activity_product_seller;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The add entry is only visible when the current user holds the app:main:xsgladd
        // permission.
        if (Permissions.hasPerm("app:main:xsgladd")){
            addXss.setVisibility(View.VISIBLE);
        }else{
            addXss.setVisibility(View.GONE);
        }

        //初始化recyclerview
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        mAdapter = new ProductSellerAdapter(this,R.layout.product_seller_item);
        mRecyclerView.setAdapter(mAdapter);
        //设置下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Also fired by autoRefresh, so the first load, pull-down and every retry button clear
            // any search keyword and start again from page 1.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 设置page为1
                object.setPageNum(1);  // 页码
                object.setName(null);
                object.setAddress(null);
                getDemoData(refreshLayout,RefreshType.REFRESH);
            }
        });
        //设置上接加载监听器。
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Page 1 means no page has loaded yet, since a successful response always moves
            // pageNum past 1, so there is nothing to append to.
            if(object.getPageNum() == 1){
                refreshLayout.finishLoadMore();
                return;
            }
            // 判断是否已经加载完
            if(  mAdapter.getItemCount()  >=  object.getTotal()){
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                getDemoData(refreshLayout,RefreshType.LOADMORE);
            }
        }, 300));
    }
    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void initEvents() {
    }

    @OnClick(R.id.search)
    public void search(){
        String content = keyWord.getText().toString().trim();
        // An empty or whitespace-only keyword only shows a toast and leaves the list and query
        // state as they are.
        if(StringUtils.isEmpty(content)){
            //请输入搜索内容
            XToastUtils.toast("请输入关键字");
            return;
        }
        hideKeyboard(this);
        object.setPageNum(1);  // 页码
        object.setName(content);
        object.setAddress(content);
        // Calls getDemoData directly rather than autoRefresh, because autoRefresh would run the
        // refresh listener and null the keyword just set.
        getDemoData(mRefreshLayout,RefreshType.REFRESH);
    }

    @OnClick(R.id.reset)
    public void reset(){
        hideKeyboard(this);
        keyWord.setText(null);
        object.setPageNum(1);  // 页码
        object.setName(null);
        object.setAddress(null);
        getDemoData(mRefreshLayout,RefreshType.REFRESH);
    }

    @Override
    protected void initData() {
        //初始化参数类
        object = new ProductSeller();
        //开始获取数据
        mRefreshLayout.autoRefresh();

    }
    /**
     * 构造请求参数
     * @return
     */
    public  Map<String,Object> params(){
        // Only pageNum, pageSize and name go into the query; the address set by search and reset
        // is not sent.
        Map<String,Object> prams = new HashMap<>();
        prams.put("pageNum",object.getPageNum());
        prams.put("pageSize",object.getPageSize());
        if (object.getName() != null){
            prams.put("name",object.getName());
        }
        return prams;
    }

    /**
     * 获取服务器数据
     */
    private void getDemoData(final RefreshLayout refreshLayout, final int type) {
        //1.构造集合类，装载从服务器获取到的所有数据
        final ArrayList<ProductSeller> demoList = new ArrayList<>();
        demoList.clear();
        // The demoList built below is owned by this one request, so a refresh hands the adapter a
        // fresh collection and a load-more appends only this page.
        NetworkUtils.baseGet("/xsgl/list", params() , new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String content) throws JSONException {
                // A reply that resParse rejects is handled like an error: load-more just fails,
                // while a refresh passes code 2.
                if (!resParse(content)) {
                    if (RefreshType.LOADMORE == type) {
                        refreshLayout.finishLoadMore(false);
                    } else {
                        refreshData(2, refreshLayout, new ArrayList<>());
                    }
                    return;
                }
                //当返回成功，显示成功并隐藏加载中
                //1.先获取最新数据 放到adpter里面
                JSONObject data = new JSONObject(content);
                //1.1 获取到总数然后放到object
                int total = data.getInt("total");
                // The total is kept after each successful reply and compared with the adapter's
                // item count by the load-more listener.
                object.setTotal(total);
                //1.2 累加当前页码
                int pageNumber = object.getPageNum();
                // The page number advances only after a successful reply, so a failed load-more
                // asks for the same page again next time, e.g. after page 2 loads the next request
                // asks for page 3.
                object.setPageNum(++pageNumber);
                //1.3 构造内容集合
                JSONArray arr = data.getJSONArray("rows");
                // Each row must carry all five string keys, or getString throws a JSONException
                // out of onSuccess.
                for (int i=0;i<arr.length();i++){
                    JSONObject obj = arr.getJSONObject(i);
                    ProductSeller seller = new ProductSeller();
                    seller.setName(obj.getString("name"));
                    seller.setAddress(obj.getString("address"));
                    seller.setContacts(obj.getString("contacts"));
                    seller.setProductType(obj.getString("productType"));
                    seller.setMobilePhone(obj.getString("mobilePhone"));
                    demoList.add(seller);
                }
                //刷新：0 成功，1 无数据
                int status = 0;
                //区分是刷新(1)还是加载更多(2)
                if(RefreshType.REFRESH == type){
                    // Codes passed to refreshData are 0 for rows, 1 when the server reports zero
                    // in total, 2 for a rejected reply or request error, and 3 when there is no
                    // internet; getRefreshStatus turns them into a Status.
                    if (total == 0){
                        status = 1;
                    }
                    refreshData(status,refreshLayout,demoList);
                }else  if(RefreshType.LOADMORE == type){
                    //追加页面
                    mAdapter.loadMore(demoList);
                    // Load-more bypasses refreshData, so the stateful layout and load-more setting
                    // stay as they are.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG,e.getMessage());
                //当请求出错，显示加载出错
                if (RefreshType.LOADMORE == type) {
                    // A failed load-more keeps the current list and only marks the load as failed.
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // Tells a missing connection apart from other errors, so the offline view is shown
                // instead of the generic error view.
                if(!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()){
                    //网络问题
                    refreshData(3,refreshLayout,new ArrayList<>());
                }else{
                    refreshData(2,refreshLayout,new ArrayList<>());
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * The switch runs 300 ms later on the refresh layout's view, and finishRefresh is called after
     * every state, so the pull-down spinner is released on success, empty, error and offline
     * alike.
     */
    public void refreshData(final int refreshState, RefreshLayout refreshLayout,
                            final Collection<ProductSeller> demoList) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                //定义返回状态
                Status refreshStatus;

                //得到对应的状态
                refreshStatus = getRefreshStatus(refreshState);
                //刷新的时候要区分 刷新和加载更多
                switch (refreshStatus) {
                    case SUCCESS:
                        // Replaces the list instead of appending, and resetNoMoreData clears any
                        // earlier end-of-data mark so paging can resume for a new query.
                        mAdapter.refresh(demoList);
                        //切换内容
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case EMPTY:
                        // Load-more is turned off because with zero total there is no next page.
                        mLlStateful.showEmpty();
                        //切换缺省
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case ERROR:
                        showError();
                        //切换错误
                        break;
                    case NO_NET:
                        showOffline();
                        //切换网络
                        break;
                }
                //刷新完成
                refreshLayout.finishRefresh();
            }
        }, 300);
    }
    /**
     * The retry click goes through autoRefresh, so it also clears the keyword and reloads from
     * page 1.
     */
    private void showOffline(){
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }
    private void showError(){
        mLlStateful.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.tv_add_xss)
    public void addXss(){
        // Opens the add screen through ARouter by its route path, with this activity as the
        // navigation context.
        ARouter.getInstance().build("/main/xsgl/add").navigation(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
