/*
 * Binds each AccessoriesParts item to a row showing the seller name, a prefixed address and a
 * mobile number, and wires the row's call button. Pressing that button checks the number and, when
 * one is present, opens the phone dialer with it filled in through the adapter's stored Context.
 * No call is placed by this code.
 */
package com.priralio.qcappdiagnose.adapter.pjwd;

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

public class AccessoriesPartsAdapter extends SmartRecyclerAdapter<AccessoriesParts> {


    /**
     * Set only by the Context constructor; the other two constructors leave it unassigned, and the
     * call button starts the dialer through it.
     */
    private Context context;



    public AccessoriesPartsAdapter(Context context, int vertical) {
        super(vertical);
        this.context = context;

    }

    public AccessoriesPartsAdapter(Collection<AccessoriesParts> data, int vertical) {
        super(data, vertical);

    }

    public AccessoriesPartsAdapter(Collection<AccessoriesParts> data, int vertical, SmartViewHolder.OnItemClickListener listener) {
        super(data, vertical, listener);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AccessoriesParts model, int position) {
        holder.text(R.id.name, model.getSellerName());
        holder.text(R.id.address, "地址:" + model.getAddress());
        holder.text(R.id.phone, model.getMobilePhone());
        TextView call = (TextView) holder.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = model.getMobilePhone();
                // An empty or missing number shows a toast instead of opening the dialer with a
                // bare "tel:" URI.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.toast("未找到联系方式");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // confirms the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        });
    }
}
