/*
 * Shows each Signal of the given list as a row with a 1-based index, its name and a checkbox.
 * Checkbox clicks write the checked state straight back into the Signal objects of that same list,
 * so the caller reads the user's selections from the list it passed in.
 */
package com.priralio.qcappdiagnose.adapter.signalsConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;

import java.util.List;

/**
 * @Describe 报文设置
 */
public class SignalsAdapter extends RecyclerView.Adapter<SignalsAdapter.MyViewHolder> {

    private Context                 context;
    //  信号数据源
    private List<Signal> signals;

    public SignalsAdapter() {
    }

    /**
     * The list is kept by reference. Changes the caller makes to it appear only after a notify
     * call on this adapter.
     */
    public SignalsAdapter(Context context, List<Signal> signals) {
        this.context = context;
        this.signals = signals;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding the view to it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.signal_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Signal signal = signals.get(position);
        // position is zero-based and is added before the string is joined, so position 0 gives "1"
        // followed by the separator and the name.
        holder.name.setText(position + 1 + "、" + signal.getName());
        holder.select.setChecked(signal.isSelect());
        // A click listener is used rather than a checked-change listener, so setChecked on the
        // line above never writes back. The listener is replaced on every bind, so a recycled row
        // updates the signal it now shows.
        holder.select.setOnClickListener(v -> signal.setSelect(holder.select.isChecked()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return signals !=null ? signals.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private CheckBox select;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
        }
    }
}
