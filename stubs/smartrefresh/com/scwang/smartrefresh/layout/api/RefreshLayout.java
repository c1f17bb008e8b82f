// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the 2.x RefreshLayout interface under the 1.x name
// (finishRefresh, finishLoadMore, finishLoadMoreWithNoMoreData, getLayout are the 2.x kernel's).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
