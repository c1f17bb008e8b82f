/*
 * Shows a bottom-anchored dialog listing service stations fetched from the server, lets the user
 * narrow them by typing, and reports the tapped station's id and name through CallBack before
 * closing. BottomDialog builds and shows the window, attaches the keyword watcher and then calls
 * loadStationsData, which fills the shared list field from the response's data array and hands it
 * to the adapter. The watcher rebuilds filter from list on each edit, so a search has entries to
 * match only after list is filled. Wherever the adapter gets new data, the click listener is
 * rebound to the same list, so a tapped position indexes what is displayed.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.adapter.order.ServiceStation;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.tamsiree.rxkit.RxImageTool;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowNearestServiceStationBottomDialog implements View.OnClickListener {

    private final static String TAG = "NearestServiceStation";
    private Dialog dialog;
    private View view;
    private TextView cancel;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DialogServiceStationAdapter dialogServiceStationAdapter;
    private EditText keyword;
    private TextView selectInfo;
    public CallBack callBack;

    /**
     * Every station from the last successful response; cleared and refilled by loadStationsData
     * and read by the search watcher.
     */
    ArrayList<ServiceStation> list = new ArrayList<>();
    /**
     * Current matches, a subset of list kept in list order; rebuilt on each non-empty edit and
     * used as the adapter's data while a keyword is present.
     */
    ArrayList<ServiceStation> filter = new ArrayList<>();

    /**
     * Must run before anything else here, since it creates dialog, the views and the adapter that
     * the watcher and the loader both use.
     */
    public void BottomDialog(Context context, final CallBack addressCallBack) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        view = View.inflate(context, R.layout.bottom_service_station, null);
        dialog.setContentView(view);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        keyword = view.findViewById(R.id.keyword);
        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        dialogServiceStationAdapter = new DialogServiceStationAdapter(R.layout.diaglog_service_station_item);
        recyclerView.setAdapter(dialogServiceStationAdapter);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, and a fixed height of 500 passed through dip2px, anchored to the bottom by
        // the gravity above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));
        dialog.show();
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, such as after the user clears the box, goes to the else branch and
                // restores the full list; non-empty text while list is still empty changes
                // nothing.
                if (dialogServiceStationAdapter != null && s.length() > 0) {
                    if (list != null && list.size() > 0) {
                        filter.clear();
                        // Matching is a case-insensitive substring test on name or address: typing
                        // "Dep" becomes "dep" and matches a station named "North Depot" or one
                        // whose address contains "depot".
                        String search = keyword.getText().toString().toLowerCase();
                        for (ServiceStation serviceStation : list) {
                            if (serviceStation.getName().toLowerCase().contains(search)
                                    || serviceStation.getAddress().toLowerCase().contains(search)) {
                                filter.add(serviceStation);
                            }
                        }
                        dialogServiceStationAdapter.refresh(filter);
                        // Rebinding is needed because the previous listener indexes list, so a
                        // position in the filtered view would pick the wrong station; the second
                        // argument is used as the index into filter.
                        dialogServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int viewType) {
                                addressCallBack.result(filter.get(viewType).getStationId(), filter.get(viewType).getName());
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    filter.clear();
                    dialogServiceStationAdapter.refresh(list);
                    // Points clicks back at list, matching the full data now shown.
                    dialogServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int viewType) {
                            addressCallBack.result(list.get(viewType).getStationId(), list.get(viewType).getName());
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Loading starts only after the dialog is shown and the watcher attached, so the station
        // list appears once the request reports success.
        loadStationsData(dialogServiceStationAdapter,addressCallBack);
    }

    /**
     * Sends the request with an empty parameter map; resParse checks the body first, and a non-200
     * code shows the server message and leaves list unchanged.
     */
    private void loadStationsData(DialogServiceStationAdapter dialogServiceStationAdapter, final CallBack addressCallBack) {
        Map<String, Object> params = new HashMap<>();
        NetworkUtils.baseGet("/work/order/ywy/station", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!resParse(res)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(res);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // Clearing first keeps a repeated load from duplicating entries; when data is
                // empty, list stays empty and the adapter and listener are left as they were.
                list.clear();
                if((jsonArray!= null) && (jsonArray.length()>0)){
                    for(int index=0 ; index< jsonArray.length() ; index++){
                        JSONObject station = jsonArray.getJSONObject(index);
                        // A station lacking name, address or id makes these getters throw
                        // JSONException out of onSuccess, leaving list partly filled.
                        String name = station.getString("name");
                        String address = station.getString("address");
                        long id = station.getLong("id");
                        ServiceStation serviceStation = new ServiceStation();
                        serviceStation.setStationId(id);
                        serviceStation.setName(name);
                        serviceStation.setAddress(address);
                        list.add(serviceStation);
                    }
                    dialogServiceStationAdapter.loadMore(list);
                    // Position n reports list.get(n), then the dialog closes.
                    dialogServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int viewType) {
                            addressCallBack.result(list.get(viewType).getStationId(), list.get(viewType).getName());
                            dialog.dismiss();
                        }
                    });

                }
            }
            @Override
            public void onError(ApiException error) {
                // A failed request only shows a toast; list and the adapter keep their earlier
                // contents.
                XToastUtils.toast("获取数据失败");
            }

            @Override
            public void onEnd() {
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    //调用者自定义回调函数的接口，以C++的角度看，就是函数指针，以java角度看，就是接口的重新实现
    public interface CallBack {
        /**
         * Receives the chosen station's id and name.
         */
        void result(long id, String name);
    }

    /**
     * A null argument is ignored, keeping any callback set earlier.
     */
    public void setResultCallBack(CallBack callBack) {
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    /**
     * Returns true only when the integer code is 200; otherwise shows msg as a toast and returns
     * false. Throws JSONException if the body is not a JSON object or lacks code or msg.
     */
    public boolean resParse(String res) throws JSONException {
        JSONObject jsonObject = new JSONObject(res);
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");

        if (code != 200) {
            XToastUtils.toast(msg);
            return false;
        }

        return true;
    }

}
