/*
 * Lists the files in FileUtils.dataStreamSavePaht as DataStreamFile rows and lets the user delete
 * one of them or all of them. loadData rebuilds the whole list from disk each time. initData, the
 * per-row delete callback and the clear-all toolbar action therefore all end by calling it,
 * instead of editing the adapter directly. Every deletion is confirmed through a DialogUtils tip
 * dialog before any file is touched.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.constant.FileUtils;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.dataStreamFileList.DataStreamFile;
import com.priralio.qcappdiagnose.adapter.dataStreamFileList.DataStreamFileAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据流文件列表
 *
 */
public class DataStreamFileListActivity extends BaseActivity {


    public DataStreamFileAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(recyclerView);
        adapter = new DataStreamFileAdapter(this, R.layout.data_stream_file_item);
        recyclerView.setAdapter(adapter);
        // Row delete: after confirmation, the file is removed if it still exists, and the list is
        // reloaded so it matches the directory.
        adapter.setOnFileDeleteListener(new DataStreamFileAdapter.FileDeleteListener() {
            @Override
            public void delete(DataStreamFile model, int position) {
                DialogUtils.showSimpleTipDialog(DataStreamFileListActivity.this, "是否删除" + model.getFileName(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        File file = new File(model.getFilePath());
                        if (file.exists()) {
                            file.delete();
                        }
                        loadData();
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initEvents() {
        // The menu handler returns false in every case.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.clearAllFiles:
                        // With no rows, only a toast is shown and no confirmation dialog opens.
                        if (adapter.getCount() <= 0) {
                            XToastUtils.toast("没有可删除的文件");
                            return false;
                        }
                        DialogUtils.showSimpleTipDialog(DataStreamFileListActivity.this,
                                "是否删除所有文件",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        deleteAllFiles();
                                    }
                                });
                        break;
                }
                return false;
            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_data_stream_file_list;
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The directory is created when it is absent, so the listing always runs against an
        // existing folder.
        File file = new File(FileUtils.dataStreamSavePaht);
        if (!file.exists()) {
            file.mkdirs();
        }
        List<File> list = FileUtils.listFiles(file);
        List<DataStreamFile> dsList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (File streamFile : list) {
                DataStreamFile model = new DataStreamFile();
                model.setFileName(streamFile.getName());
                model.setFilePath(streamFile.getAbsolutePath());
                File newFile = new File(model.getFilePath());
                long fileSize = FileUtils.getFileSize(newFile);
                model.setSize(fileSize);
                model.setSizeStr(FileUtils.formatFileSize(fileSize));
                String fileName = model.getFileName();
                // The creation time is the text between the last underscore and the final four
                // characters, which are taken as a dot plus a three-letter extension. For
                // log_123456.txt, the substring runs from index 4 to index 10 and yields 123456. A
                // name with no underscore starts from index 0.
                String timeStr = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.length() - 4);
                model.setCreateTime(timeStr);
                dsList.add(model);
            }
        }
        // The row order comes from DataStreamFile's own comparison.
        Collections.sort(dsList);
        adapter.refresh(dsList);
    }


    /**
     * Deletes every path the adapter currently holds, not a fresh directory listing, then reloads
     * from disk.
     */
    private void deleteAllFiles() {
        List<DataStreamFile> listData = adapter.getListData();
        for (DataStreamFile dataStreamFile : listData) {
            File file = new File(dataStreamFile.getFilePath());
            if (file.exists()) {
                file.delete();
            }
        }
        loadData();
    }
}
