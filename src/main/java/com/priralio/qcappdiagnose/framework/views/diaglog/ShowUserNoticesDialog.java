/*
 * Shows a centered, non-cancelable dialog that lists the notices passed to the three-argument
 * constructor through NoticeAdapter. All setup happens in onCreate, which inflates the layout,
 * adds a divider and an item animator to the list, and sizes the window relative to the screen.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.notice.Notice;
import com.priralio.qcappdiagnose.adapter.notice.NoticeAdapter;
import com.tamsiree.rxkit.RxDeviceTool;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;

import java.util.List;

public class ShowUserNoticesDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private NoticeAdapter adapter;
    private Context context;
    /**
     * Only the three-argument constructor sets this. The other constructors leave it null and pass
     * null to NoticeAdapter.
     */
    private List<Notice> collection;

    public ShowUserNoticesDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShowUserNoticesDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ShowUserNoticesDialog(Context context, int theme, List<Notice> collection) {
        super(context, theme);
        this.context = context;
        this.collection = collection;
    }

    public ShowUserNoticesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.user_notice, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);//触摸Dialog外是否退出
        setCancelable(false);//Dialog是否可取消

        mRecyclerView = view.findViewById(R.id.noticeRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter is created in onCreate, so the collection must be supplied through the
        // constructor before the dialog is first shown.
        adapter = new NoticeAdapter(context, collection);
        mRecyclerView.setAdapter(adapter);

        Window dialogWindow = this.getWindow();
        float screenWidth = RxDeviceTool.getScreenWidth(context);
        float screenHeight = RxDeviceTool.getScreenHeight(context);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        // Width is the screen width minus 60 pixels, and height is two thirds of the screen
        // height. For example, a 720x1280 screen gives 660 by 853, since 1280 / 3 * 2 is about
        // 853.3 and is truncated by the int cast.
        lp.width = (int) (screenWidth - 60);
        lp.height = (int) (screenHeight / 3 * 2);
        dialogWindow.setAttributes(lp);
    }
}
