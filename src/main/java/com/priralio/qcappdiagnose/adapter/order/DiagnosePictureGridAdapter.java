/*
 * Shows diagnosis pictures in a grid, loading each image URL with Glide into the cell's image view
 * and putting the picture's title beneath it. One set of load options gives a placeholder while
 * loading, a fallback for a null URL and an error image when the load fails.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class DiagnosePictureGridAdapter extends BaseRecyclerAdapter<DiagnosePicture> {
    private Context context;

    public DiagnosePictureGridAdapter(Context context) {
        this.context = context;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.diagnose_picture_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, DiagnosePicture item) {
        // Builds the options on each bind. Glide shows the placeholder during the load, the
        // fallback when the URL is null and the error image when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default)
                .fallback(R.drawable.img_blank)
                .error(R.drawable.img_load_failure);
        if (item != null) {
            ImageView image = holder.findViewById(R.id.image);
            // Glide ties the request to the Context passed to the constructor.
            Glide.with(context)
                    .load(item.getUrl())
                    .apply(options)
                    .into(image);
            // The title is set only for a non-null item, like the image above.
            holder.text(R.id.title, item.getmTitle());
        }
    }
}
