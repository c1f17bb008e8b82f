/*
 * Shows a list of plain strings, one per row, each placed in the log_item text view.
 */
package com.priralio.qcappdiagnose.adapter.service;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class LogListAdapter extends SmartRecyclerAdapter<String> {

    public LogListAdapter(int vertical) {
        super(vertical);

    }

    public LogListAdapter(Collection<String> data, int vertical) {
        super(data, vertical);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
       // The string is shown as it is, with no formatting added.
       holder.text(R.id.log_item,model);
    }
}
