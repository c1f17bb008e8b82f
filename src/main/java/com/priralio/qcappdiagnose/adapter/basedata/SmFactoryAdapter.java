/*
 * Binds each SmFactory to a caller-chosen row layout, putting its name and code into the name and
 * code views, while the SmartRecyclerAdapter base keeps the items, inflates rows and handles item
 * clicks.
 */
package com.priralio.qcappdiagnose.adapter.basedata;

import android.content.Context;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class SmFactoryAdapter extends SmartRecyclerAdapter<SmFactory> {

    /**
     * Set by the Context constructor alone; the collection constructors leave it null.
     */
    private Context context;

    public SmFactoryAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public SmFactoryAdapter(Collection<SmFactory> data, int layoutId) {
        super(data, layoutId);
    }

    public SmFactoryAdapter(Collection<SmFactory> data, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SmFactory model, int position) {
        holder.text(R.id.name, model.getName());
        holder.text(R.id.code, model.getCode());
    }
}
