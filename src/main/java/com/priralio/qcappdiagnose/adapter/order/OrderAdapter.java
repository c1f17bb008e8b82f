/*
 * Binds orders to list rows showing number, info label, service station, creation time and station
 * phone, with the info label coloured by order status through color. A call button appears only
 * when PermsManager.hasYwy() holds and the station phone is non-empty. Tapping it either shows a
 * toast, when the phone equals the unknow string resource, or opens the dialer with a tel: URI.
 * The context for both comes from setContext, which must be called before any call button is
 * tapped.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.constant.OrderStatusColor;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.common.StringUtils;

import java.util.Collection;

public class OrderAdapter extends SmartRecyclerAdapter<Order> {
  /**
   * Set only through setContext; the constructors leave it null.
   */
  private Context context;

  public OrderAdapter(int layoutId) {
    super(layoutId);
  }

  public OrderAdapter(Collection<Order> collection, int layoutId) {
    super(collection, layoutId);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, Order model, int position) {
    holder.text(R.id.order_num, model.getNumber());
    holder.text(R.id.order_info, model.getInfo());
    holder.findViewById(R.id.order_info).setBackgroundColor(color(model.getStatus()));

    holder.text(R.id.service_station_name, model.getServiceStationName());
    holder.text(R.id.create_time, model.getCreateTime());
    holder.text(R.id.service_station_phone, model.getServiceStationPhone());
    // Visibility is set in every branch because rows are recycled: a button hidden for one order
    // must be shown again for the next, and the other way round.
    if (PermsManager.hasYwy()) {
      String serviceStationPhone = model.getServiceStationPhone();

      if (StringUtils.isEmpty(serviceStationPhone)) {
        holder.findViewById(R.id.call_button).setVisibility(View.GONE);
      } else {
        holder.findViewById(R.id.call_button).setVisibility(View.VISIBLE);
        holder.findViewById(R.id.call_button).setOnClickListener(v->{
          // The comparison uses the phone captured at bind time, while the dialed number is read
          // from the model again when tapped.
          if(serviceStationPhone.equals(context.getString(R.string.unknow))) {
            XToastUtils.toast("未知的号码");
          } else {
            String url = "tel:" + model.getServiceStationPhone();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
          }
        });
      }
    } else {
      holder.findViewById(R.id.call_button).setVisibility(View.GONE);
    }
  }

  /**
   * Maps an order status to its label background colour.
   *
   * @param status
   * @return
   */
  public int color(int status) {
    // Several statuses share a colour: DCJ, DGYSSH and DDY_QUALIFIED all give COLOR_THEME_4,
    // DDDYFS and YWC give COLOR_THEME_10, and both close statuses give COLOR_THEME_11, the same as
    // any unlisted status.
    int color ;
    switch (status) {
      case OrderStatus.ORDERSTATUS_DSH:
        color = OrderStatusColor.COLOR_THEME_3;
        break;
      case OrderStatus.ORDERSTATUS_DCJ:
        color = OrderStatusColor.COLOR_THEME_4;
        break;
      case OrderStatus.ORDERSTATUS_DWX:
        color = OrderStatusColor.COLOR_THEME_13;
        break;
      case OrderStatus.ORDERSTATUS_DCF:
        color = OrderStatusColor.COLOR_THEME_8;
        break;
      case OrderStatus.ORDERSTATUS_YHF:
        color = OrderStatusColor.COLOR_THEME_6;
        break;
      case OrderStatus.ORDERSTATUS_SCFWD:
        color = OrderStatusColor.COLOR_THEME_9;
        break;
      case OrderStatus.ORDERSTATUS_DGYSSH:
        color = OrderStatusColor.COLOR_THEME_4;
        break;
      case OrderStatus.ORDERSTATUS_DDDYFS:
        color = OrderStatusColor.COLOR_THEME_10;
        break;
      case OrderStatus.ORDERSTATUS_YWC:
        color = OrderStatusColor.COLOR_THEME_10;
        break;
      case OrderStatus.ORDERSTATUS_DDY_QUALIFIED:
        color = OrderStatusColor.COLOR_THEME_4;
        break;
      case OrderStatus.ORDERSTATUS_YCF:
        color = OrderStatusColor.COLOR_THEME_7;
        break;
      case OrderStatus.ORDERSTATUS_YDD:
        color = OrderStatusColor.COLOR_THEME_5;
        break;
      case OrderStatus.ORDERSTATUS_INSTRUCTION_CLOSE:
        color = OrderStatusColor.COLOR_THEME_11;
        break;
      case OrderStatus.ORDERSTATUS_AUDIT_CLOSE:
        color = OrderStatusColor.COLOR_THEME_11;
        break;
      default:
        color = OrderStatusColor.COLOR_THEME_11;
        break;
    }
    return color;
  }
}
