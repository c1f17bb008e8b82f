/*
 * Fills a grid with AdapterItem cells, each an image loaded from the item's icon above its title.
 * Every cell uses the one circular or rounded shape chosen at construction.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class CommonGridAdapter extends BaseRecyclerAdapter<AdapterItem> {

    /**
     * Set once in the constructor and applied to every cell's image on each bind.
     */
    private boolean mIsCircle;

    /**
     * 初始化
     *
     * @param isCircle 是否是圆形头像
     */
    public CommonGridAdapter(boolean isCircle) {
        mIsCircle = isCircle;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_common_grid_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, AdapterItem item) {
        // A null item leaves the recycled cell untouched, so neither image nor title is set.
        if (item != null) {
            RadiusImageView riv_item = holder.findViewById(R.id.riv_item);
            riv_item.setCircle(mIsCircle);
            ImageLoader.get().loadImage(riv_item, item.getIcon());
            holder.text(R.id.tv_sub_title, item.getTitle());
        }
    }
}
