/*
 * Shows an array of strings as list rows using adapter_drop_down_constellation; each ViewHolder
 * binds its TextView with ButterKnife, and convert sets the text and marks the row at
 * mSelectPosition as selected.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;

public class ListDropDownAdapter extends BaseListAdapter<String, ListDropDownAdapter.ViewHolder> {
    public ListDropDownAdapter(Context context, String[] data) {
        super(context, data);
    }

    @Override
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        viewHolder.mText.setText(item);
        // When mSelectPosition is -1, the selected state is not touched, so a reused row keeps its
        // old state; with position 2 selected, only row 2 gets setSelected(true).
        if (mSelectPosition != -1) {
            if (mSelectPosition == position) {
                viewHolder.mText.setSelected(true);
            } else {
                viewHolder.mText.setSelected(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_drop_down_constellation;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
