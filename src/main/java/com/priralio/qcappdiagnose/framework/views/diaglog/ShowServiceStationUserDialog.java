/*
 * Shows a bottom sheet listing service staff fetched from a fixed endpoint, and reports the tapped
 * person's user id and nickname through the CallBack passed to BottomDialog before dismissing.
 * BottomDialog builds and shows the sheet first, then calls loadWxyData. Its success handler
 * checks the response code with resParse and turns each data element into a User. It then hands
 * the rows to the adapter together with a click listener that reads the same list by position.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.User;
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
 * 服务人员
 */
public class ShowServiceStationUserDialog implements View.OnClickListener {
    private static final String TAG = "serviceStationUser";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DialogWxyAdapter wxyAdapter;
    private Dialog dialog;
    private View view;
    private TextView cancel;
    /**
     * Set only through setResultCallBack, which ignores null. Selections are reported through the
     * addressCallBack argument of BottomDialog.
     */
    public CallBack callBack;

    /**
     * The sheet is shown before the request starts, so it opens empty and fills once the response
     * arrives.
     */
    public void BottomDialog(Context context, CallBack addressCallBack) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);

        view = View.inflate(context, R.layout.bottom_service_station_user, null);
        dialog.setContentView(view);

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        wxyAdapter = new DialogWxyAdapter(R.layout.diaglog_wxy_item);
        recyclerView.setAdapter(wxyAdapter);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, with a fixed height of 500dp in pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));

        dialog.show();

        loadWxyData(wxyAdapter, addressCallBack);
    }


    /**
     * 服务人员
     */
    private void loadWxyData(DialogWxyAdapter wxyAdapter, CallBack addressCallBack) {
        // The request carries an empty parameter map. A failed request only shows a toast and
        // leaves the sheet empty.
        NetworkUtils.baseGet("/work/order/station/user", new HashMap<>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                boolean isLogin = resParse(response);

                // For a non-200 code, resParse has already shown the server's msg.
                if (!isLogin) return;

                JSONArray arr = new JSONObject(response).getJSONArray("data");

                // The list is local to this response and captured by the click listener below, so
                // a tapped position resolves against exactly these rows.
                ArrayList<User> list = new ArrayList<>();
                list.clear();
                // An empty data array returns before the adapter is touched.
                if (arr == null || arr.length() <= 0) return;

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    // nickName, phonenumber and userId are required on every element. A missing
                    // key throws JSONException and aborts the parse.
                    String nickName = jsonObject.getString("nickName");
                    String phonenumber = jsonObject.getString("phonenumber");
                    long userId = jsonObject.getLong("userId");

                    User stas = new User();
                    stas.setUserId(userId);
                    stas.setNickName(nickName);
                    stas.setPhoneNumber(phonenumber);

                    list.add(stas);
                }


                wxyAdapter.loadMore(list);
                wxyAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        User user = list.get(position);
                        // Reports only the id and the nickname, and the phone number is not passed
                        // back. The dismiss follows the report.
                        addressCallBack.result(user.getUserId(), user.getNickName());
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
     * Returns true only for code 200. msg is read before the check, so it must exist even on
     * success, and on failure it is shown as a toast.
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

    /**
     * Receives the chosen staff member's userId and nickName.
     */
    public interface CallBack {
        void result(long userId, String nickName);
    }
}
