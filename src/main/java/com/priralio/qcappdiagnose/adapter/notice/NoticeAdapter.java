/*
 * Feeds a RecyclerView with notices, showing each with a numbered title and send time. A tap on a
 * row's read control opens the detail route with the notice's ids, title and read status. The
 * Context and list come only from the two-argument constructor, and the inflater and item count
 * depend on them.
 */
package com.priralio.qcappdiagnose.adapter.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;

import java.util.List;

/**
 * 办公通知的adapter
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    private Context context;
    private List<Notice> notices;

    /**
     * Leaves context and notices null, so getItemCount reports zero rows.
     */
    public NoticeAdapter(){}

    public NoticeAdapter(Context context, List<Notice> notices) {
        this.context = context;
        this.notices = notices;
    }

    /**
     * Looks up the three text views once per created row, so binding only sets their text and
     * listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private TextView readNotice;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.title);
            time = (TextView)itemView.findViewById(R.id.time);
            readNotice = (TextView)itemView.findViewById(R.id.readNotice);
        }
    }

    @Override
    public NoticeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but not attached to it, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item3, parent, false);
        return new NoticeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeAdapter.MyViewHolder holder, final int position) {
        final Notice notice = notices.get(position);
        // Numbers rows from one, so position 0 with title "X" shows "1、X".
        holder.title.setText((position+1)+"、"+notice.getTitle());
        holder.time.setText(notice.getSendTime());
        holder.readNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the notice up again by the position captured at bind time, so it reads
                // whatever the list holds at that index when the tap happens.
                Notice noticetemp = notices.get(position);
                // The detail screen receives the user-notice id, notice id, title and read status
                // as extras under these exact keys.
                ARouter.getInstance().build("/qctz/detail")
                        .withLong("noticeAnnounceUserId", noticetemp.getNoticeAnnounceUserId())
                        .withLong("noticeId", noticetemp.getNoticeId())
                        .withString("noticeTitle", noticetemp.getTitle())
                        .withInt("rwStatus", noticetemp.getRwStatus())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if(notices != null) {
            return notices.size();
        }else{
            return 0;
        }
    }
}
