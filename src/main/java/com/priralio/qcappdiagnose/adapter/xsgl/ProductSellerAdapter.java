/*
 * Binds ProductSeller records into rows of the given layout, filling the name with a 1-based
 * index, labelled address, contacts and type, and the phone number. The call view opens the system
 * dialer with the seller's phone, or shows a toast when there is none. The dial intent is started
 * from the context passed to the first constructor.
 */
package com.priralio.qcappdiagnose.adapter.xsgl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Collection;

public class ProductSellerAdapter extends SmartRecyclerAdapter<ProductSeller> {

    private Context context;

    public ProductSellerAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public ProductSellerAdapter(Collection<ProductSeller> data, int layoutId) {
        super(data, layoutId);
    }

    public ProductSellerAdapter(Collection<ProductSeller> data, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ProductSeller model, int i) {
        // i is zero-based, so the third row (i = 2) shows "3 " before the name.
        holder.text(R.id.name, (i + 1)+ " "+ model.getName());
        holder.text(R.id.address, "地址:" + model.getAddress());
        holder.text(R.id.contacts, "联系人:" + model.getContacts());
        holder.text(R.id.product_type, "类型:" + model.getProductType());
        holder.text(R.id.phone, model.getMobilePhone());
        // The listener is set on each bind and captures this row's model, so a recycled view dials
        // the seller it currently shows.
        TextView call = (TextView) holder.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = model.getMobilePhone();
                // With an empty phone string only a toast is shown and no intent is sent.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.toast("未找到联系方式");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                    context.startActivity(intent);
                }
            }
        });
    }
}
