/*
 * Turns Func entries into grid cells using the func_grid_item layout. Each cell loads the item's
 * image, shows its title, and fills the outer image view with a square drawable in the item's
 * colour.
 */
package com.priralio.qcappdiagnose.adapter.service;

import android.widget.ImageView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.Func;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;

public class FuncGridAdapter extends BaseRecyclerAdapter<Func> {

    /**
     * 是否是圆形的
     */
    private boolean mIsCircle;

    public FuncGridAdapter(boolean isCircle) {
        this.mIsCircle = isCircle;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, Func model) {
        // A null entry leaves the recycled cell's previous content untouched.
        if (model != null) {
            ImageView outerImage = holder.findViewById(R.id.outer_image);
            ImageView imageView = holder.findViewById(R.id.image);
            ImageLoader.get().loadImage(imageView, model.getImage());
            holder.text(R.id.name, model.getTitle());
            int size = ResUtils.getResources().getDimensionPixelSize(R.dimen.drawable_utils_common_shape_size);
            // 10dp in pixels at the current density, for example 20 px at density 2, given with
            // the square size and the colour to the drawable builder.
            int solid = DensityUtils.dp2px(XUI.getContext(), 10);
            outerImage.setImageDrawable(DrawableUtils.createDrawableWithSize(ResUtils.getResources(), size, size, solid, model.getColor()));

        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.func_grid_item;
    }
}
