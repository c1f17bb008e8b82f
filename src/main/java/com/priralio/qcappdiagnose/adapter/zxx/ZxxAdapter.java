/*
 * Shows a list of plain strings, setting each one as the text of the data view in the given row
 * layout. Data handling and click dispatch come from SmartRecyclerAdapter.
 */
package com.priralio.qcappdiagnose.adapter.zxx;

import android.content.Context;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class ZxxAdapter extends SmartRecyclerAdapter<String> {

    private Context context;

    public ZxxAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }
    public ZxxAdapter(Collection<String> data, int layoutId) {
        super(data, layoutId);
    }
    public ZxxAdapter(Collection<String> data, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int i) {
        // The string is shown as-is, without an index prefix.
        holder.text(R.id.data, model);
    }
}
