/*
 * Binds each PartsSupplier to a row whose layout id the caller supplies, writing its name and code
 * into the views with ids name and code; the SmartRecyclerAdapter base holds the items, inflates
 * rows and forwards item clicks.
 */
package com.priralio.qcappdiagnose.adapter.basedata;

import android.content.Context;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class PartsSupplierAdapter extends SmartRecyclerAdapter<PartsSupplier> {

    /**
     * Only the Context constructor sets this; the two collection constructors leave it null.
     */
    private Context context;

    public PartsSupplierAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public PartsSupplierAdapter(Collection<PartsSupplier> data, int layoutId) {
        super(data, layoutId);
    }

    public PartsSupplierAdapter(Collection<PartsSupplier> data, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, PartsSupplier model, int position) {
        holder.text(R.id.name, model.getName());
        holder.text(R.id.code, model.getCode());
    }
}
