/*
 * Recycler adapter for the main function grid that turns each Func into a cell with its icon,
 * title, a rounded colored backdrop and an optional red dot.
 */
package com.priralio.qcappdiagnose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.Func;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;

public class MainFuncGridAdapter extends BaseRecyclerAdapter<Func> {

    private boolean mIsCircle;

    public MainFuncGridAdapter(boolean isCircle) {
        super();
        mIsCircle = isCircle;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.main_func_item;
    }
    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, Func item) {
        // A null item returns early, so a recycled cell keeps whatever it showed before.
        if (item == null) {
            return;
        }

        ImageView outerImageView = holder.findViewById(R.id.outer_image);
        ImageView imageView = holder.findViewById(R.id.image);
        ImageLoader.get().loadImage(imageView, item.getImage());
        holder.text(R.id.name, item.getTitle());

        //圆角图片背景
        int size = ResUtils.getResources().getDimensionPixelSize(R.dimen.drawable_utils_common_shape_size);
        // The backdrop is a square of the shared dimen size on each side with 10 dp corners
        // converted to pixels, filled with the item's color.
        int radius = DensityUtils.dp2px(XUI.getContext(), 10);
        outerImageView.setImageDrawable(DrawableUtils.createDrawableWithSize(ResUtils.getResources(), size, size, radius, item.getColor()));

        //显示小红点
        TextView mTvDot = holder.findViewById(R.id.dot);
        // Both branches are needed because cells are recycled: without the GONE case a cell that
        // once showed a dot would keep it for a later item.
        if(item.isNeedDot()){
            mTvDot.setVisibility(View.VISIBLE);
        }else {
            mTvDot.setVisibility(View.GONE);
        }
    }

}
