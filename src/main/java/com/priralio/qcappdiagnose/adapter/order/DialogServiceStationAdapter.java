/*
 * Lists service stations in a dialog, each row showing a running number, the station name and its
 * address from the bound ServiceStation.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class DialogServiceStationAdapter extends SmartRecyclerAdapter<ServiceStation> {

  public DialogServiceStationAdapter(int layoutId) {
    super(layoutId);
  }

  public DialogServiceStationAdapter(Collection<ServiceStation> collection, int layoutId) {
    super(collection, layoutId);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, ServiceStation model, int position) {
    // Row numbers are 1-based: the first item, at position 0, shows "1".
    holder.text(R.id.num, (position + 1) + "");
    holder.text(R.id.name, model.getName());
    holder.text(R.id.address, model.getAddress());
  }
}
