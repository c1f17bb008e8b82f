/*
 * Binds service reports to rows showing the report number and a status label. The label text comes
 * from ServiceReportStatus.getStatusDes, given both the status and the target uid, and its
 * background colour comes from color. The third constructor forwards an item-click listener to the
 * base adapter.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.constant.ServiceReportStatus;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.constant.OrderStatusColor;
import com.priralio.qcappdiagnose.framework.request.order.ServiceReport;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class ServiceReportAdapter extends SmartRecyclerAdapter<ServiceReport> {

  public ServiceReportAdapter(int layoutId) {
    super(layoutId);
  }

  public ServiceReportAdapter(Collection<ServiceReport> collection, int layoutId) {
    super(collection, layoutId);
  }
  public ServiceReportAdapter(Collection<ServiceReport> collection, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
    super(collection, layoutId,onItemClickListener);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, ServiceReport model, int position) {
    holder.text(R.id.order_num,model.getReportNo());
    holder.text(R.id.order_info,ServiceReportStatus.getStatusDes(model.getStatus(),model.getTargetUid()));
    // The background is set on each bind, so a recycled row never keeps another report's colour;
    // an unknown status gives 0, which Android treats as fully transparent.
    holder.findViewById(R.id.order_info).setBackgroundColor(color(model.getStatus()));
  }

  /**
   * Maps a report status to its label background colour; unknown statuses give 0.
   * @param status
   * @return
   */
  public int color(int status) {
    int color = 0;
    // Only four statuses have colours here: BH, ZZ, DSH and YWC.
    switch (status) {
      case ServiceReportStatus.TYPE_BH:
        color = OrderStatusColor.COLOR_THEME_14;
        break;
      case ServiceReportStatus.TYPE_ZZ:
        color = OrderStatusColor.COLOR_THEME_13;
        break;
      case ServiceReportStatus.TYPE_DSH:
        color = OrderStatusColor.COLOR_THEME_3;
        break;
      case ServiceReportStatus.TYPE_YWC:
        color = OrderStatusColor.COLOR_THEME_4;
        break;
    }
    return color;
  }
}
