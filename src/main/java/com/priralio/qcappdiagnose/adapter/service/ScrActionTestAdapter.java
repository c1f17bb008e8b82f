/*
 * Lists EcuTest entries, each with a title, a state label and open and close buttons. The label's
 * background colour and text follow isResult(). Button presses are passed to the
 * OnItemPressListener together with the item and its position, and the caller carries out the
 * action.
 */
package com.priralio.qcappdiagnose.adapter.service;

import android.graphics.Color;
import android.view.View;

import com.priralio.bean.EcuTest;
import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.ArrayList;

public class ScrActionTestAdapter extends SmartRecyclerAdapter<EcuTest> {



    public ArrayList<EcuTest> mEcuTestArrayList;
    private OnItemPressListener mOnItemPressListener;

    public ScrActionTestAdapter(int vertical) {
        super(vertical);
    }

    public ScrActionTestAdapter(ArrayList<EcuTest> data, int vertical) {
        super(data, vertical);

    }





    @Override
    protected void onBindViewHolder(SmartViewHolder holder, EcuTest model, int position) {
        // true selects the first colour and the current_status_open text, and false selects the
        // second colour and the current_status_close text.
        boolean result = model.isResult();

        holder.text(R.id.tv_title,model.getTitle());

        if(result){
            holder.findViewById(R.id.tv_state).setBackgroundColor(Color.parseColor("#43CF7C"));
            holder.text(R.id.tv_state,R.string.current_status_open);

        }else{
            holder.findViewById(R.id.tv_state).setBackgroundColor(Color.parseColor("#FF4A47"));
            holder.text(R.id.tv_state,R.string.current_status_close);

        }

        // Both handlers call the listener directly, so setOnItemPressListener has to be called
        // before any row's buttons can be pressed.
        holder.click(R.id.open, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemPressListener.open(view,model,position);
            }
        });

        holder.click(R.id.close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemPressListener.close(view,model,position);
            }
        });
    }

    /**
     * A null argument is ignored, so a listener that has been set cannot be cleared this way.
     */
    public void setOnItemPressListener(OnItemPressListener itemPressListener) {
        if (itemPressListener != null) {
            mOnItemPressListener = itemPressListener;
        }
    }

    public interface OnItemPressListener {
        void open(View view, EcuTest ecuTest, int position);
        void close(View view ,EcuTest ecuTest, int position);

    }





}
