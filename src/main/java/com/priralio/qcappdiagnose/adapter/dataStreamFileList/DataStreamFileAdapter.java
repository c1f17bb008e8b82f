/*
 * Lists data-stream files with their name and size, and passes each tap on a row's delete view to
 * a FileDeleteListener together with the file and its position, leaving the removal itself to the
 * listener's owner.
 */
package com.priralio.qcappdiagnose.adapter.dataStreamFileList;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class DataStreamFileAdapter extends SmartRecyclerAdapter<DataStreamFile> {

    private Context context;

    public DataStreamFileAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public DataStreamFileAdapter(Collection<DataStreamFile> data, int layoutId) {
        super(data, layoutId);
    }

    public DataStreamFileAdapter(Collection<DataStreamFile> data, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final DataStreamFile model, final int position) {
        holder.text(R.id.fileName, model.getFileName());
        // The fixed Chinese prefix is a file-size label placed in front of getSizeStr.
        holder.text(R.id.size, "文件大小:" + model.getSizeStr());

        TextView textView = (TextView) holder.findViewById(R.id.delete);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any delete
                // tap; position is the one captured when the row was bound.
                fileDeleteListener.delete(model, position);
            }
        });
    }

    FileDeleteListener fileDeleteListener;

    public void setOnFileDeleteListener(FileDeleteListener fileDeleteListener) {
        // Passing null is ignored and keeps any listener already set.
        if (fileDeleteListener != null) {
            this.fileDeleteListener = fileDeleteListener;
        }
    }

    public interface FileDeleteListener {
        void delete(DataStreamFile file, int position);
    }

}
