/*
 * Binds each QcMaterial to a list row through the SmartRecyclerAdapter base, copying five text
 * fields into five views and nothing more. The constructors only pass the data, the layout and an
 * optional item-click listener on to the base class.
 */
package com.priralio.qcappdiagnose.adapter.home;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.home.bean.QcMaterial;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class QcMaterialAdapter extends SmartRecyclerAdapter<QcMaterial> {
    public QcMaterialAdapter(int layoutId) {
        super(layoutId);
    }

    public QcMaterialAdapter(Collection<QcMaterial> data, int layoutId) {
        super(data, layoutId);
    }

    public QcMaterialAdapter(Collection<QcMaterial> data, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, QcMaterial model, int position) {
        // Each value goes straight from its getter into the view with the matching id, with no
        // formatting or null handling in this method.
        holder.text(R.id.serNum, model.getSerNum());
        holder.text(R.id.bdNum, model.getBdNum());
        holder.text(R.id.supNum, model.getSupNum());
        holder.text(R.id.materialName, model.getMaterialName());
        holder.text(R.id.materialCode, model.getMaterialCode());
    }
}
