// Stand-in for XUI's WidgetUtils: sets up list and grid RecyclerViews (layout manager and
// dividers) and makes the loading dialogs.
package com.xuexiang.xui.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * A vertical list with a thin divider between rows.
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new XLinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    /**
     * A grid of spanCount columns; dividerWidth (dp) greater than 0 draws lines of that width
     * between the cells.
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int dividerWidth) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new XGridLayoutManager(context, spanCount));
        if (dividerWidth > 0) {
            recyclerView.addItemDecoration(new GridDividerItemDecoration(context, spanCount, dividerWidth));
        }
    }

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    public static LoadingDialog getLoadingDialog(Context context, String message) {
        return new LoadingDialog(context, message);
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }

    /**
     * Puts the message on the dialog; with no dialog yet, a new one is made and shown.
     */
    public static LoadingDialog updateLoadingMessage(LoadingDialog dialog, Context context, String message) {
        if (dialog == null) {
            dialog = new LoadingDialog(context, message);
            dialog.show();
        } else {
            dialog.updateMessage(message);
        }
        return dialog;
    }
}
