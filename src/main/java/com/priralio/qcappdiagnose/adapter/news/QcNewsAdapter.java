/*
 * Binds each QcNews item to a list row showing its title and one date. The publication date is
 * used when it is present and the creation time otherwise.
 */
package com.priralio.qcappdiagnose.adapter.news;

import com.priralio.qcappdiagnose.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

/**
 * 质量通知
 * 小c的新闻资讯的适配器
 */
public class QcNewsAdapter extends SmartRecyclerAdapter<QcNews> {

    /**
     * Public, and set through setmTab; onBindViewHolder does not read it.
     */
    public SlidingTabLayout mTab;

    public QcNewsAdapter(int layoutId) {
        super(layoutId);
    }

    public QcNewsAdapter(Collection<QcNews> data, int layoutId) {
        super(data, layoutId);
    }

    public QcNewsAdapter(Collection<QcNews> data, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, QcNews model, int position) {

        holder.text(R.id.title, model.getNewsTitle());
        // Shows the publication date, or the creation time when the publication date is null.
        holder.text(R.id.createTime,model.getPublicationDate() == null ? model.getCreateTime() : model.getPublicationDate());
    }

    public void setmTab(SlidingTabLayout mTab){
        this.mTab = mTab;
    }

}
