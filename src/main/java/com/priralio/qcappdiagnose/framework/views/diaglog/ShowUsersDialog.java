/*
 * Shows a bottom sheet listing users fetched from a caller-supplied endpoint, and reports the
 * tapped user's id and nickname through the CallBack passed to BottomDialog before dismissing.
 * BottomDialog builds and shows the sheet, then calls loadWxyData with the url. The success
 * handler validates the response with resParse and maps each data element to a DialogUser. It then
 * hands the rows to the adapter along with a click listener that indexes the same local list. The
 * url alone decides which users appear.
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
import com.priralio.qcappdiagnose.adapter.order.DialogUser;
import com.priralio.qcappdiagnose.adapter.order.DialogUserAdapter;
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

public class ShowUsersDialog implements View.OnClickListener {
    private static final String TAG = "serviceStationUser";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DialogUserAdapter adapter;
    private Dialog dialog;
    private View view;
    private TextView cancel;
    /**
     * Set only through setResultCallBack, which ignores null. Selections are reported through the
     * addressCallBack argument of BottomDialog.
     */
    public CallBack callBack;

    /**
     * url is passed unchanged to NetworkUtils.baseGet with an empty parameter map, so any query
     * values must already be part of it. The sheet is shown before the request starts and fills
     * when the response arrives.
     */
    public void BottomDialog(Context context, String url, CallBack addressCallBack) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);

        view = View.inflate(context, R.layout.bottom_user, null);
        dialog.setContentView(view);

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DialogUserAdapter(R.layout.diaglog_user_item);
        recyclerView.setAdapter(adapter);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, with a fixed 500dp height in pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));

        dialog.show();

        loadWxyData(adapter, url, addressCallBack);
    }


    /**
     * 服务人员
     */
    private void loadWxyData(DialogUserAdapter adapter, String url, CallBack addressCallBack) {
        NetworkUtils.baseGet(url, new HashMap<>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                boolean isLogin = resParse(response);

                // For a non-200 code, resParse has already shown the server's msg, and the sheet
                // stays empty.
                if (!isLogin) return;

                JSONArray arr = new JSONObject(response).getJSONArray("data");

                // The list is local to this response and captured by the click listener, so a
                // tapped position resolves against exactly these rows.
                ArrayList<DialogUser> list = new ArrayList<>();
                list.clear();
                // An empty data array returns without updating the adapter, so the sheet remains
                // blank.
                if (arr == null || arr.length() <= 0) return;

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    // Every element needs nickName, userName, roleName and userId. A missing key
                    // throws JSONException and stops the whole parse.
                    String nickName = jsonObject.getString("nickName");
                    String userName = jsonObject.getString("userName");
                    String roleName = jsonObject.getString("roleName");
                    long userId = jsonObject.getLong("userId");

                    DialogUser stas = new DialogUser();
                    stas.setUserId(userId);
                    stas.setNickName(nickName);
                    stas.setUserName(userName);
                    stas.setRoleName(roleName);

                    list.add(stas);
                }


                adapter.loadMore(list);
                adapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        DialogUser user = list.get(position);
                        // Only the id and the nickname go back. userName and roleName are kept on
                        // the row but not reported.
                        addressCallBack.result(user.getUserId(), user.getNickName());
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // A failed request only shows a toast, and the sheet stays open and empty.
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
     * Returns true only when code is 200. msg is read first, so both keys must exist even on
     * success, and on failure msg is shown as a toast.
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
     * Receives the chosen user's userId and nickName.
     */
    public interface CallBack {
        void result(long userId, String nickName);
    }
}
