/*
 * Tag adapter for a flow layout that shows each Lev3 entry as a TextView inflated from the shared
 * tag layout.
 */
package com.priralio.qcappdiagnose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev3;
import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagLev3Adapter extends BaseTagAdapter<Lev3, TextView> {

    public FlowTagLev3Adapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, Lev3 item, int position) {
        // Only the name is shown; other Lev3 data is not bound to the tag.
        holder.setText(item.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }
}
