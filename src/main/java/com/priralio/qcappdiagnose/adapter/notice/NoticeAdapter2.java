/*
 * Binds each Notice to a row with its title and send time. It also shows a read or unread label
 * whose text and colour come from the notice's read status.
 */
package com.priralio.qcappdiagnose.adapter.notice;

import android.graphics.Color;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

/**
 * 质量通知的适配器
 *
 */
public class NoticeAdapter2 extends SmartRecyclerAdapter<Notice> {

    /**
     * Public, and set through setmTab; onBindViewHolder does not read it.
     */
    public SlidingTabLayout mTab;

    public NoticeAdapter2(int layoutId) {
        super(layoutId);
    }

    public NoticeAdapter2(Collection<Notice> data, int layoutId) {
        super(data, layoutId);
    }

    public NoticeAdapter2(Collection<Notice> data, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Notice model, int position) {

        holder.text(R.id.title, model.getTitle());
        holder.text(R.id.time,model.getSendTime());


        TextView textView = (TextView) holder.findViewById(R.id.tvHasRead);
        // A status of 1 shows "已读" in blue, and any other value, such as 0, shows "未读" in red.
        if(model.getRwStatus() == 1){
            textView.setText("已读");

            textView.setTextColor(Color.parseColor("#0E8AFE"));
        }else{
            textView.setText("未读");
            textView.setTextColor(Color.parseColor("#FF4A47"));
        }

    }

    public void setmTab(SlidingTabLayout mTab){
        this.mTab = mTab;
    }

}
