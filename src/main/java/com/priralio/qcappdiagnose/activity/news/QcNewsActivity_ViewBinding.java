/*
 * Looks up QcNewsActivity's recycler view, stateful layout and refresh layout by id in the given
 * root view and assigns them to the activity's fields, after the base binding has done its own.
 * unbind nulls these three fields and then hands over to the parent. Calling unbind twice throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so it
 * needs the content view in place.
 */
package com.priralio.qcappdiagnose.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class QcNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QcNewsActivity target;

    public QcNewsActivity_ViewBinding(QcNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QcNewsActivity_ViewBinding(QcNewsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the view is missing or not of the stated class, and the
        // quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field \'mRecyclerView\'", RecyclerView.class);
        target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QcNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLlStateful = null;
        target.mRefreshLayout = null;
        super.unbind();
    }
}
