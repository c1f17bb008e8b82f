/*
 * Shows a paged, searchable list of factories fetched from "/appbase/smfactory/list" and returns
 * the tapped one's name and code to the caller as an activity result. One SmFactory instance,
 * mSmFactory, holds the query state every path shares: current page, search name and server total.
 * Pull-to-refresh, search submit and load-more all call getDemoData. It builds the request from
 * params(), advances the page on success, and either replaces the list through refreshData or
 * appends through the adapter. autoRefresh in initData starts the first fetch through the refresh
 * listener set in initView.
 */
package com.priralio.qcappdiagnose.activity.data.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.basedata.SmFactory;
import com.priralio.qcappdiagnose.adapter.basedata.SmFactoryAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sm厂家选择
 *
 */
public class SmFactoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.search)
    ImageView search;


    /**
     * Adapter holds the displayed rows; its item count is compared with the server total to decide
     * whether more pages remain.
     */
    SmFactoryAdapter mAdapter;
    /**
     * Query state created in initData; every listener dereferences it, so it must exist before the
     * first refresh fires.
     */
    SmFactory mSmFactory;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();

        mAdapter = new SmFactoryAdapter(this,R.layout.sm_factory_item);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh restarts at page 1 and drops any search name and code, so a pull always
        // reloads the unfiltered list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                mSmFactory.setPageNum(1);
                mSmFactory.setName(null);
                mSmFactory.setCode(null);

                getDemoData(refreshLayout , RefreshType.REFRESH);
            }
        });
        // Load-more waits 300 ms, then decides. A page number of 1 means no page has come back
        // since the last reset, so there is nothing to continue from and the spinner just stops.
        // Otherwise paging ends once shown rows reach the server total. For example, 25 rows shown
        // of a total of 25 ends it, while 20 of 25 fetches the next page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                    if (1 == mSmFactory.getPageNum()) {
                        refreshLayout.finishLoadMore();
                        return;
                    }

                    if (mAdapter.getItemCount() >= mSmFactory.getTotal()) {
                        XToastUtils.toast("数据全部加载完毕");
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        getDemoData(refreshLayout, RefreshType.LOADMORE);
                    }
                }, 300)
        );

        mSearchView.setVoiceSearch(false);
        mSearchView.setEllipsize(true);
        //提交搜索时按名称从第一页重新查询
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only the name changes; a stored code is left as it was. The refresh is driven on
                // mRefreshLayout directly because the query comes from the search bar, not from a
                // pull.
                mSmFactory.setPageNum(1);
                mSmFactory.setName(query);
                getDemoData(mRefreshLayout,RefreshType.REFRESH);
                return false;
            }
        });
        // Hides the toolbar search icon while the search bar is open, and shows it again when the
        // bar closes.
        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                search.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                search.setVisibility(View.VISIBLE);
            }
        });
        mSearchView.setSubmitOnClick(true);
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes the adapter's current list, which holds every loaded page in
                // order.
                SmFactory data = mAdapter.getListData().get(position);
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("name",data.getName());
                bundle.putString("code",data.getCode());
                intent.putExtras(bundle);
                // The caller reads the pick from the "name" and "code" extras; finishing here ends
                // the screen right after a choice.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // autoRefresh triggers the refresh listener, which resets the page to 1 and loads the
        // first page.
        mSmFactory = new SmFactory();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds the query from mSmFactory. Page number and page size are always included; name is
     * added only when a search has set one. The code field is never sent.
     */
    public Map<String,Object> params(){
        Map<String,Object> param=new HashMap<>();
        param.put("pageNum",mSmFactory.getPageNum());
        param.put("pageSize",mSmFactory.getPageSize());
        if(mSmFactory.getName()!= null){
            param.put("name",mSmFactory.getName());
        }
        return param;
    }
    /**
     * Fetches one page. On an accepted response it stores the total, moves the page number forward
     * by one (page 1 becomes 2), and turns each "rows" entry into an SmFactory with name and code.
     * A REFRESH replaces the list, while LOADMORE appends and stops the load spinner.
     */
    private void getDemoData(final RefreshLayout refreshLayout, final int type) {
        final List<SmFactory> list = new ArrayList<>();
        list.clear();
        NetworkUtils.baseGet("/appbase/smfactory/list",params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // When resParse rejects the response, the spinner is stopped and the list, page
                // and total stay unchanged.
                if(!resParse(res)){
                    if (RefreshType.LOADMORE == type) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    return;
                }

                JSONObject o = new JSONObject(res);

                int total =o.getInt("total");
                mSmFactory.setTotal(total);
                int pageNum= mSmFactory.getPageNum();
                // Incremented before the rows are read, so pageNum always names the next page to
                // request; load-more relies on this to see a value above 1.
                mSmFactory.setPageNum(++pageNum);

                JSONArray array =o.getJSONArray("rows");
                SmFactory state=null;
                for (int i = 0; i < array.length(); i++) {
                    state=new SmFactory();
                    o = array.getJSONObject(i);
                    state.setName(o.getString("name"));
                    state.setCode(o.getString("code"));
                    list.add(state);
                }

                if (RefreshType.REFRESH == type) {
                    // Code 0 shows the rows; 1, used when the total is zero, shows the empty
                    // state.
                    int statusCode = 0;
                    if(total == 0){
                        statusCode = 1;
                    }
                    refreshData(statusCode,refreshLayout, list);
                } else if (RefreshType.LOADMORE == type) {
                    mAdapter.loadMore(list);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if(!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()){
                    refreshData(3,refreshLayout, new ArrayList<>());
                }else{
                    refreshData(2,refreshLayout, new ArrayList<>());
                }

            }

            @Override
            public void onEnd() {

            }
        });
    }
    /**
     * Applies a refresh result after 300 ms, posted on the layout's view. getRefreshStatus maps
     * the code to a Status. Only SUCCESS replaces the adapter contents and re-enables load-more;
     * EMPTY, ERROR and NO_NET each turn load-more off. The refresh spinner is stopped in every
     * case.
     */
    public void refreshData(int statusCode,RefreshLayout refreshLayout,Collection<SmFactory> collection){
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status status = getRefreshStatus(statusCode);
                switch (status) {
                    case SUCCESS:
                        mAdapter.refresh(collection);
                        // Clears an earlier "no more data" state so paging works again after a new
                        // first page.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case ERROR:
                        showError();
                        break;
                    case EMPTY:
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case NO_NET:
                        showOffline();
                        break;
                }
                refreshLayout.finishRefresh();
            }
        }, 300);
    }
    /**
     * The offline view offers a retry that reruns the full refresh from page 1; load-more stays
     * off until a refresh succeeds.
     */
    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }
    /**
     * Same retry behaviour as the offline view, used when a request fails while the device is
     * online.
     */
    private void showError() {
        mLlStateful.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sm_factory;
    }

    @Override
    public void widgetClick(View v) {

    }
    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.search)
    public void search(){
        mSearchView.showSearch();
    }
    /**
     * Takes the first speech recognition match, if non-empty, and puts it in the search box
     * without submitting it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mSearchView.setQuery(searchWrd, false);
                }
            }
        }

    }

    /**
     * Closes an open search bar before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }
    }
}
