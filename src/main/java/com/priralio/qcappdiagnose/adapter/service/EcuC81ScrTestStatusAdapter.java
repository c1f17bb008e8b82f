/*
 * Shows ScrTestStatusMsg rows, each with a step name and a status text, in a plain RecyclerView
 * adapter. The list given to the constructor is kept by reference, so setData and clearData change
 * the caller's list as well and then redraw every row. smoothMoveToPosition takes the RecyclerView
 * that shows this list and scrolls a target row into view, or up to the top edge when it is
 * already on screen.
 */
package com.priralio.qcappdiagnose.adapter.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.ScrTestStatusMsg;
import com.priralio.qcappdiagnose.R;

import java.util.ArrayList;

public class EcuC81ScrTestStatusAdapter extends RecyclerView.Adapter<EcuC81ScrTestStatusAdapter.MyViewHolder> {

    private View mView;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The caller's own list object; if it is null, getItemCount reports zero rows.
     */
    private ArrayList<ScrTestStatusMsg> mList;
    private OnVciItemClickListener mOnVciItemClickListener;
    private int mToPosition;
    private boolean mShouldScroll;

    public EcuC81ScrTestStatusAdapter(Context context, ArrayList<ScrTestStatusMsg> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public EcuC81ScrTestStatusAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        mView = mLayoutInflater.inflate(R.layout.ecuc878_scr_test_status_item, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull EcuC81ScrTestStatusAdapter.MyViewHolder viewHolder, final int i) {
        // 绑定数据
        if (viewHolder instanceof MyViewHolder) {
            // mList.get(i) must exist for this adapter position, which holds while the list only
            // changes through setData or clearData, since both call notifyDataSetChanged.
            viewHolder.name.setText(mList.get(i).getName());
            viewHolder.status.setText(mList.get(i).getStatus());

        }
    }

    @Override
    public int getItemCount() {
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }

    public void setOnVciClickListener(OnVciItemClickListener scanItemClickListener) {
        if (scanItemClickListener != null) {
            mOnVciItemClickListener = scanItemClickListener;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView status;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.stepName);
            status = (TextView) itemView.findViewById(R.id.status);
        }
    }

    public interface OnVciItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 追加数据
     */
    public void setData(ArrayList<ScrTestStatusMsg>list) {
        // Appends rather than replaces, so passing the same batch twice shows its rows twice.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 列表长度
     */
    public int getSize() {
        return mList.size();
    }

    /**
     * 平滑移动到指定位置
     *
     * @param position 想要移到的位置
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Visible positions come from the first and last attached children. With rows 3 to 8 on
        // screen: target 1 uses smoothScrollToPosition, target 5 gives movePosition 2 and scrolls
        // by that child's top so row 5 reaches the top edge, and target 12 uses
        // smoothScrollToPosition again.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，且在最后一个可见项之前
            int movePosition = position - firstItem;
            // Keeps getChildAt within the children that are currently attached.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

}
