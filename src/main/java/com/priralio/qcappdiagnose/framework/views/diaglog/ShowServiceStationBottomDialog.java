/*
 * Shows a bottom sheet of after-sales service stations fetched from the server, lets the user
 * narrow them by typing a keyword, and reports the tapped station's id and name through the
 * CallBack given to BottomDialog. BottomDialog builds and shows the sheet, attaches the keyword
 * watcher, and then starts loadStationsData. The network callback fills the shared list field, and
 * the watcher rebuilds the shared filter field from it. Each click listener reads by position from
 * whichever of the two was last handed to the adapter, so the rows shown and the listener must
 * stay paired. A tap reports the station and then dismisses the sheet.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后站
 */
public class ShowServiceStationBottomDialog implements View.OnClickListener {
    private static final String TAG = "ShowServiceStation";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DialogServiceStationAdapter dialogServiceStationAdapter;
    private Dialog dialog;
    private View view;
    private TextView cancel;
    /**
     * Set only through setResultCallBack, which ignores null. The selection flow in BottomDialog
     * reports through its addressCallBack parameter.
     */
    public CallBack callBack;
    private TextView selectInfo;
    private EditText keyword;


    /**
     * Receives the chosen station's id and, in the address parameter, the station's name, as
     * passed by the click listeners below.
     */
    public interface CallBack {
        void result(long id, String address);
    }

    /**
     * The sheet is shown before the keyword watcher is registered and before the station request
     * starts, so it opens empty and fills when the response arrives. A keyword typed before then
     * filters nothing, because list is still empty.
     */
    public void BottomDialog(Context context, CallBack addressCallBack) {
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
        // The sheet is full width. The height is fixed at 500dp converted to pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));
        dialog.show();


        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Non-empty text filters. Clearing the box to length 0 falls to the else branch,
                // which shows the full list again.
                if (dialogServiceStationAdapter != null && sequence.length() > 0) {
                    if (list != null && list.size() > 0) {
                        // filter is rebuilt from scratch on each keystroke, so matches never pile
                        // up across edits.
                        filter.clear();
                        // Matching is a case-insensitive substring test on either name or address.
                        // For example, typing "EAST" keeps a station named "East Gate" and one
                        // whose address contains "east road", and drops the rest.
                        String search = keyword.getText().toString().toLowerCase();

                        for (ServiceStation serviceStation : list) {
                            boolean isSelect = serviceStation.getName().toLowerCase().contains(search) || serviceStation.getAddress().toLowerCase().contains(search);

                            if (isSelect) {
                                filter.add(serviceStation);
                            }

                        }
                        dialogServiceStationAdapter.refresh(filter);
                        // The click listener is swapped to read from filter, because adapter
                        // positions now index the filtered rows. Reading list here would return a
                        // different station for the same position.
                        dialogServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {

                                addressCallBack.result(filter.get(position).getStationId(), filter.get(position).getName());
                                dialog.dismiss();
                            }
                        });
                    }


                } else {
                    // Restores the unfiltered rows together with a listener that indexes list, so
                    // clicks stay paired with what is shown.
                    filter.clear();
                    dialogServiceStationAdapter.refresh(list);
                    dialogServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            addressCallBack.result(list.get(position).getStationId(), list.get(position).getName());
                            dialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadStationsData(dialogServiceStationAdapter, addressCallBack);
    }

    /**
     * 售后站数据
     */
    private void loadStationsData(DialogServiceStationAdapter stationAdapter, CallBack addressCallBack) {
        // Fetches stations with an empty parameter map. A failed request only shows a toast and
        // leaves the sheet as it is.
        NetworkUtils.baseGet("/work/order/ywy/station", new HashMap<>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                boolean isLogin = resParse(response);

                // For a non-200 code, resParse has already shown the server's msg, and list is
                // left untouched.
                if (!isLogin) return;

                JSONArray arr = new JSONObject(response).getJSONArray("data");

                // list is cleared before the emptiness check, so an empty data array leaves list
                // empty and returns without updating the adapter.
                list.clear();
                if (arr == null || arr.length() <= 0) return;

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    // Each element must carry name, address and id. A missing key makes getString
                    // or getLong throw JSONException, which aborts the whole parse.
                    String name = jsonObject.getString("name");
                    String address = jsonObject.getString("address");
                    long stationId = jsonObject.getLong("id");

                    ServiceStation stas = new ServiceStation();
                    stas.setStationId(stationId);
                    stas.setName(name);
                    stas.setAddress(address);

                    list.add(stas);
                }


                // Hands the parsed rows to the adapter and installs a listener that indexes list,
                // the same instance the keyword watcher filters.
                stationAdapter.loadMore(list);
                stationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        addressCallBack.result(list.get(position).getStationId(), list.get(position).getName());
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("获取数据失败");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * list holds every station from the last successful response, and filter holds the keyword
     * matches drawn from it. Both are shared by the network callback and the text watcher.
     */
    ArrayList<ServiceStation> list = new ArrayList<>();
    ArrayList<ServiceStation> filter = new ArrayList<>();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }

    public void setResultCallBack(CallBack callBack) {
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    /**
     * Returns true only when the body's code is 200, and otherwise toasts msg. msg is read before
     * the check, so both keys must exist even on success or JSONException is thrown.
     */
    public boolean resParse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);

        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        if (code != 200) {
            XToastUtils.toast(msg);
            return false;
        }
        return true;
    }
}
