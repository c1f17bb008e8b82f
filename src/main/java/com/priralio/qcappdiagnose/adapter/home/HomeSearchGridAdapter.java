/*
 * Fills a grid of search results from SearchAdapterItem objects. Each cell gets an image loaded
 * from the item's icon, plus its title and description, and every cell uses the one shape flag
 * given at construction.
 */
package com.priralio.qcappdiagnose.adapter.home;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.home.bean.SearchAdapterItem;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 首页搜索结果的adapter
 *
 */
public class HomeSearchGridAdapter extends BaseRecyclerAdapter<SearchAdapterItem> {

    /**
     * Fixed for the adapter's lifetime and applied to every cell's image on each bind, so all
     * cells share one shape.
     */
    private boolean mIsCircle;

    /**
     * 初始化
     *
     * @param isCircle 是否是圆形头像
     */
    public HomeSearchGridAdapter(boolean isCircle) {
        mIsCircle = isCircle;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.home_search_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, SearchAdapterItem item) {
        // A null item leaves the recycled cell's views as they were, with no image, title or
        // description set.
        if (item != null) {
            RadiusImageView riv_item = (RadiusImageView) holder.findViewById(R.id.avatar);
            riv_item.setCircle(mIsCircle);
            ImageLoader.get().loadImage(riv_item, item.getIcon());
            holder.text(R.id.title, item.getTitle());
            // Reads the description through getmDes, which may be null when the item was built
            // from a title only.
            holder.text(R.id.des, item.getmDes());
        }
    }
}
