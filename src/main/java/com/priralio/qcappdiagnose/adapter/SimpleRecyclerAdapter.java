/*
 * Demo list adapter on the platform's two-line list item layout that fills each row from string
 * resources formatted with the row position.
 */
package com.priralio.qcappdiagnose.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.utils.ResUtils;

import java.util.Collection;

public class SimpleRecyclerAdapter extends SmartRecyclerAdapter<String> {

    public SimpleRecyclerAdapter() {
        super(android.R.layout.simple_list_item_2);
    }

    public SimpleRecyclerAdapter(Collection<String> collection) {
        super(collection, android.R.layout.simple_list_item_2);
    }

    /**
     * Only delegates to the base class view creation.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        return super.getView(position, contentView, parent);
    }

    /**
     * The model string is never shown; both lines come from the position alone, so row 3 formats 3
     * into both the title and abstract strings, and the second line is recolored on every bind.
     */
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        holder.text(android.R.id.text1, ResUtils.getResources().getString(R.string.item_example_number_title, position));
        holder.text(android.R.id.text2, ResUtils.getResources().getString(R.string.item_example_number_abstract, position));
        holder.textColorId(android.R.id.text2, R.color.xui_config_color_light_blue_gray);
    }
}
