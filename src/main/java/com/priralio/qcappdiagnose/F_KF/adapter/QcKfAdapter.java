/*
 * Fills each list row from a QcKf model: the name view gets the entry's name and the phone view
 * gets its phone string, using SmartViewHolder's chained text setters. The constructors only
 * forward the layout id, an optional starting collection and an optional click listener to
 * SmartRecyclerAdapter.
 */
package com.priralio.qcappdiagnose.F_KF.adapter;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class QcKfAdapter extends SmartRecyclerAdapter<QcKf> {

    public QcKfAdapter(int layoutId) {
        super(layoutId);
    }
    public QcKfAdapter(Collection<QcKf> list, int layoutId) {
        super(list, layoutId);
    }

    public QcKfAdapter(Collection<QcKf> list, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(list, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, QcKf model, int position) {
        holder.text(R.id.name, model.getName()).text(R.id.phone, model.getPhone());
    }

}
