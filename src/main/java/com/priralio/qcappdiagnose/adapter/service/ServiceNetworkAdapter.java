/*
 * Binds each ServiceNetwork item to a row with a name, a prefixed address and a phone number, and
 * wires the row's call button. Pressing the button opens the phone dialer with that number filled
 * in, or shows a toast when there is no number.
 */
package com.priralio.qcappdiagnose.adapter.service;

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

public class ServiceNetworkAdapter extends SmartRecyclerAdapter<ServiceNetwork> {


    /**
     * Assigned only by the Context constructor, and may be null otherwise.
     */
    private Context context;

    public ServiceNetworkAdapter(Context context, int vertical) {
        super(vertical);
        this.context = context;

    }

    public ServiceNetworkAdapter(Collection<ServiceNetwork> data, int vertical) {
        super(data, vertical);

    }

    public ServiceNetworkAdapter(Collection<ServiceNetwork> data, int vertical, SmartViewHolder.OnItemClickListener listener) {
        super(data, vertical, listener);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ServiceNetwork model, int position) {
        holder.text(R.id.name, model.getName());
        holder.text(R.id.address, "地址:" + model.getAddress());
        holder.text(R.id.phone, model.getPhone());
        TextView call = (TextView) holder.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or missing phone number stops here with a toast, so no dialer opens
                // with a bare "tel:" URI.
                if (StringUtils.isEmpty(model.getPhone())) {
                    ToastUtils.toast("未找到联系方式");
                    return;
                }
                // ACTION_DIAL only fills in the dialer; the next line uses the clicked view's
                // context when no Context was stored.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getPhone()));
                (context != null ? context : view.getContext()).startActivity(intent);
            }
        });
    }
}
