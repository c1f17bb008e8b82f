/*
 * Binds each service station to a numbered list row with its name, address and line distance, and
 * shows the distance in kilometres or leaves it blank.
 */
package com.priralio.qcappdiagnose.adapter.gdmap;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

/**
 * 高德地图，加载服务站信息的适配器
 *
 */
public class GdMapServiceStationAdapter extends SmartRecyclerAdapter<ServiceStation> {
    public GdMapServiceStationAdapter(int layoutId) {
        super(layoutId);
    }

    public GdMapServiceStationAdapter(Collection<ServiceStation> data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ServiceStation model, int position) {
        // Row numbers are one-based, so the item at position 0 shows "1".
        holder.text(R.id.num, position+1+"");
        holder.text(R.id.name, model.getName());
        // A distance whose text form is exactly "0.0" shows as blank. Any other value is treated
        // as metres and shown with two decimals, so 2500 shows "2.50km".
        if((model.getLineDistance()+"").equals("0.0")){
            holder.text(R.id.tvkm, "");
        }else{
            holder.text(R.id.tvkm, String.format("%.2f", model.getLineDistance() / 1000.0) + "km");
        }

        holder.text(R.id.address, model.getAddress());
    }
}
