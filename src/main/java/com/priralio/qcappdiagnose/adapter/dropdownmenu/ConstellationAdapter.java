/*
 * Fills a drop-down list with one adapter_drop_down_constellation row per string in the array and
 * marks the row at mSelectPosition as selected.
 */
package com.priralio.qcappdiagnose.adapter.dropdownmenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;

public class ConstellationAdapter extends BaseListAdapter<String, ConstellationAdapter.ViewHolder> {

    public ConstellationAdapter(Context context, String[] objects) {
        super(context, objects);
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.mText.setText(item);

        // At -1 no row's selected state is set; otherwise the matching row is selected and the
        // others are cleared, so with mSelectPosition 2, row 2 is selected and rows 0, 1 and 3 are
        // not.
        if (mSelectPosition != -1) {
            if (mSelectPosition == position) {
                holder.mText.setSelected(true);
            } else {
                holder.mText.setSelected(false);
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

        /**
         * Fills mText through the generated ConstellationAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
