/*
 * Lists one ECU's trouble codes as dtc_item rows with each CDtc's name and description and two
 * actions: one opens the fault-suggestion page through ARouter, the other reads freeze data for
 * that code and shows the returned text in a simple tip dialog.
 */
package com.priralio.qcappdiagnose.adapter.ecu;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.bean.CDtc;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ReadDtcAdapter extends BaseRecyclerAdapter<CDtc> {

    private Context context;
    /**
     * Sent as the ecuCode extra with every suggestion request.
     */
    private int ecuCode;

    public ReadDtcAdapter(Context context, int ecuCode) {
        this.context = context;
        this.ecuCode = ecuCode;
    }

    @Override
    protected void bindData(final RecyclerViewHolder holder, int position, final CDtc item) {
        if (item != null) {
            holder.text(R.id.name, item.getsDtcName());
            holder.text(R.id.value, item.getsDtcDes());
            holder.click(R.id.suggest, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The faultCode extra is getsDtcDes, the text shown in the value view, not the
                    // name.
                    ARouter.getInstance().build("/base/diagnose/dtc/faultSuggestion").withInt("ecuCode", ecuCode).
                            withString("faultCode", item.getsDtcDes()).navigation(context);
                }
            });
            holder.click(R.id.freezeData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Freeze data is requested with the same getsDtcDes text, and context also
                    // hosts the result dialog.
                    EcuOperation.readEcuFreezeData(context, item.getsDtcDes(), new EcuOperation.EcuReadFreezeDataCallback() {
                        @Override
                        public void result(String text) {
                            DialogUtils.showSimpleTipDialog(context, text);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.dtc_item;
    }
}
