/*
 * Looks up the list screen's views in a source view, stores them in the activity's fields, and
 * attaches a click handler to the search icon that calls the activity's search method. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does the
 * lookups. Each lookup fails if the id is missing or the view has the wrong type. unbind undoes
 * this once: it nulls every field it set, detaches the click listener and then lets the base
 * binding release its own part.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class WorkOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WorkOrderListActivity target;

    /**
     * Keeps the search icon so unbind can remove the listener from the same view it was set on.
     */
    private View view2131821360;

    public WorkOrderListActivity_ViewBinding(WorkOrderListActivity target) {
        // With the decor view as source, every id is searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public WorkOrderListActivity_ViewBinding(final WorkOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
        View view;
        // The icon is fetched once as a plain View, so one object is both cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        view2131821360 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one fast
        // double tap does not run search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        WorkOrderListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be released
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecyclerView = null;
        target.mLlStateful = null;
        target.mRefreshLayout = null;
        target.mSearchView = null;
        target.search = null;
        target.mDropDownMenu = null;

        // The listener must be removed before the reference is dropped; otherwise the view would
        // keep the activity reachable through the anonymous listener.
        view2131821360.setOnClickListener(null);
        view2131821360 = null;

        // The base binding is released after this class has cleared its own fields.
        super.unbind();
    }
}
