/*
 * Shows each Ckv as a ckv_item row with its name and its value followed by its unit.
 */
package com.priralio.qcappdiagnose.adapter.ecu;

import com.priralio.bean.Ckv;
import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ReadDataAdapter extends BaseRecyclerAdapter<Ckv> {

    @Override
    protected void bindData(final RecyclerViewHolder holder, int position, Ckv item) {
        if (item != null) {
            holder.text(R.id.name, item.getName());
            // The unit is appended with no separator, so value 12 and unit V show as 12V.
            holder.text(R.id.value, item.getValue() + item.getUnit());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ckv_item;
    }
}
