/*
 * Binds audit timeline entries to rows with three text lines, an operation time and a coloured
 * circle marker. Each of the four text views is written on every bind, and changeTimeLine picks
 * the marker's drawable from getTimeLineType.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.constant.TimeLineType;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.common.StringUtils;

import java.util.Collection;

public class ServiceReportAuditTimeLineAdapter extends SmartRecyclerAdapter<ServiceReportAuditTimeLine> {

  public ServiceReportAuditTimeLineAdapter(int layoutId) {
    super(layoutId);
  }

  public ServiceReportAuditTimeLineAdapter(Collection<ServiceReportAuditTimeLine> collection, int layoutId) {
    super(collection, layoutId);
  }

  public ServiceReportAuditTimeLineAdapter(Collection<ServiceReportAuditTimeLine> collection, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
    super(collection, layoutId, onItemClickListener);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, ServiceReportAuditTimeLine model, int position) {
    // Empty values and the literal text "null" are skipped. A skipped field is cleared, so
    // that TextView shows no text from a previously bound step.
    if (!StringUtils.isEmpty(model.getTv1()) && !model.getTv1().equals("null")) {
      holder.text(R.id.tv1, model.getTv1());
    } else {
      holder.text(R.id.tv1, "");
    }
    if (!StringUtils.isEmpty(model.getTv2()) && !model.getTv2().equals("null")) {
      holder.text(R.id.tv2, model.getTv2());
    } else {
      holder.text(R.id.tv2, "");
    }
    if (!StringUtils.isEmpty(model.getTv3()) && !model.getTv3().equals("null")) {
      holder.text(R.id.tv3, model.getTv3());
    } else {
      holder.text(R.id.tv3, "");
    }
    // The operation time goes to tv4, so tv4 follows the same blank and "null" rule as the other
    // three.
    if (!StringUtils.isEmpty(model.getOperationTime()) && !model.getOperationTime().equals("null")) {
      holder.text(R.id.tv4, model.getOperationTime());
    } else {
      holder.text(R.id.tv4, "");
    }
    // The marker is a TextView used here only for its circular background; no text is set on it.
    changeTimeLine((TextView) holder.findViewById(R.id.timeLineCircleTv), model.getTimeLineType());
  }

  /**
   * Picks one of five circle drawables by type. A type outside the five constants matches no case
   * and leaves the background as it was, which on a recycled row is the marker of the entry it
   * showed before.
   */
  private  void changeTimeLine(TextView textView, int type) {
    switch (type) {
      case TimeLineType.TYPE_RED:
        textView.setBackgroundResource(R.drawable.circel_red_textview);
        break;
      case TimeLineType.TYPE_GREEN:
        textView.setBackgroundResource(R.drawable.circel_green_textview);
        break;
      case TimeLineType.TYPE_YELLOW:
        textView.setBackgroundResource(R.drawable.circel_yellow_textview);
        break;
      case TimeLineType.TYPE_BLUE:
        textView.setBackgroundResource(R.drawable.circel_blue_textview);
        break;
      case TimeLineType.TYPE_GRAY:
        textView.setBackgroundResource(R.drawable.circel_gray_textview);
        break;
    }
  }
}
