/*
 * Tag adapter for a flow layout that shows each Lev1 entry as a TextView inflated from the shared
 * tag layout.
 */
package com.priralio.qcappdiagnose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev1;
import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagLev1Adapter extends BaseTagAdapter<Lev1, TextView> {
    public FlowTagLev1Adapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The TextView itself serves as the holder, so binding needs no extra lookups.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, Lev1 item, int position) {
        holder.setText(item.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }
}
