/*
 * Lists replaced faulty parts and checks each one's old part serial number. Tapping a row's search
 * button sends a GET by part id, shows whether the number exists and matches, stores the returned
 * value as the row's comparison result and rebinds every row. infoCheck compares two serial
 * numbers against the outcome the user picked, records 1 or 2, and passes it to
 * confirmOldpartsNumInfo, which posts the part's fields. Either server reply may finish the host
 * screen, so context must be an Activity for those paths.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.CheckReplaceFaultyPart;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证更换故障件序列号
 *
 */
public class CheckReplaceFaultyPartsAdapter extends SmartRecyclerAdapter<CheckReplaceFaultyPart> {

    /**
     * One dialog is shared by all rows and replaced on each search tap, so the callbacks dismiss
     * whichever dialog was created last.
     */
    private LoadingDialog dialog;
    /**
     * Only the Context constructor sets this, and the dialog and the Activity cast both read it.
     */
    private Context context;

    public CheckReplaceFaultyPartsAdapter(Context context,int layoutId) {
        super(layoutId);
        this.context=context;
    }

    /**
     * Leaves context null, so the search and finish paths rely on the other constructor.
     */
    public CheckReplaceFaultyPartsAdapter(Collection<CheckReplaceFaultyPart> data, int layoutId) {
        super(data, layoutId);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CheckReplaceFaultyPart model, int position) {

        holder.text(R.id.tv_materialName, model.getMaterialName());

        holder.text(R.id.tv_oldpartsNum, model.getOldpartsNum());

        ImageView icon_flag = (ImageView) holder.findViewById(R.id.icon_flag);
        SuperButton search = (SuperButton) holder.findViewById(R.id.search);



        // A result of 1 shows the match icon and 2 the inconsistent icon, while null or any other
        // value leaves the icon as it was.
        if(model.getComparisonResults()!=null){
            if(model.getComparisonResults()==1){
                icon_flag.setImageResource(R.mipmap.match);
            }else if(model.getComparisonResults()==2){
                icon_flag.setImageResource(R.mipmap.inconsistent);
            }
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a result of 0 or no result allows a lookup, so a row that already has a
                // result is not queried again.
                if(model.getComparisonResults()!=null && model.getComparisonResults()!=0){
                    ToastUtils.toast("不要重复验证!");
                    return;
                }
                // Shows the dialog before the request starts, and onSuccess, onError and onEnd
                // each dismiss it.
                dialog = WidgetUtils.getLoadingDialog(context,"正在查询验证...").setLoadingIcon(R.mipmap.loading_icon);
                dialog.show();
                // The part's id is appended to the path, so id 42 requests ".../search/42".
                NetworkUtils.baseGet("/work/order/oldpartsNum/info/search/"+model.getId(), new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        Log.d("FaultyPartsAdapter",response);
                        dialog.dismiss();
                        // The response must hold code and msg, and data when code is 200. A
                        // missing key throws JSONException.
                        JSONObject resp = new JSONObject(response);
                        int code = resp.getInt("code");
                        String msg = resp.getString("msg");
                        if(code == 200){
                            JSONObject data = resp.getJSONObject("data");
                            String  exists = null;
                            String comparisonResults = null;
                            // A serNum of 1 shows "存在" and "一致", and any other value shows "不存在"
                            // and "不一致".
                            int serNum = data.getInt("serNum");
                            if(serNum==1){
                                exists="存在";
                            }
                            else {
                                exists="不存在";
                            }
                            if(serNum==1){
                                comparisonResults="一致";
                            }else {
                                comparisonResults="不一致";
                            }
                            holder.text(R.id.tv_oldpartsNumInMes, exists);
                            holder.text(R.id.tv_checkResult, comparisonResults);
                            // When the server says all checks are done, the host screen is closed,
                            // which needs context to be an Activity.
                            if(data.getBoolean("canFinisthActivity")){
                                ((Activity)context).finish();
                                ToastUtils.toast("已验证完毕");
                            }
                            // Stores serNum as the row's result. A value of 1 gives the match icon
                            // on rebind, 2 gives the inconsistent icon, and 0 lets the row be
                            // searched again.
                            model.setComparisonResults(serNum);
                            // Rebinds every row, so this row's icon is redrawn from the updated
                            // result.
                            notifyDataSetChanged();

                        }else {
                            // A non-200 code only shows the server's msg and leaves the row's
                            // result unchanged.
                            ToastUtils.toast(msg);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        dialog.dismiss();
                        ToastUtils.toast("查询失败");
                        Log.d("FaultyPartsAdapter",e.getDetailMessage());
                    }

                    @Override
                    public void onEnd() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
    //验证是否一致
    public void infoCheck(CheckReplaceFaultyPart check,int position,ImageView view){
        // The position argument is the outcome the user claims, 1 for consistent and 2 for
        // inconsistent, and any other value does nothing.
        String oddNumbers = check.getOddNumbers();
        String replaceOldpartsNum = check.getReplaceOldpartsNum();
        // Stops with a toast, before any comparison, when EmptyUtils.isEmpty reports the two
        // serial numbers empty.
        if (EmptyUtils.isEmpty(oddNumbers,replaceOldpartsNum)){
            ToastUtils.toast("序列号信息均不可为空");
            return;
        }
       // Serial numbers "A1" and "A1" with choice 1 record result 1 and submit it. With "A1" and
       // "B2", choice 1 only shows a toast and records nothing.
       switch (position){
           case 1:if(oddNumbers.equals(replaceOldpartsNum)) {
               view.setImageResource(R.mipmap.match);
               check.setComparisonResults(1);
               confirmOldpartsNumInfo(check);
           } else{ ToastUtils.toast("系统检测到两个序列号信息不同,请选择不一致");}break;
           case 2:
               if(!oddNumbers.equals(replaceOldpartsNum)){

                   view.setImageResource(R.mipmap.inconsistent);
                   check.setComparisonResults(2);
                   confirmOldpartsNumInfo(check);
               }else{ ToastUtils.toast("系统检测到两个序列号信息相同,请选择一致");}break;
       }
    }
    //请求提交验证信息
    public void confirmOldpartsNumInfo(CheckReplaceFaultyPart check){
        // Posts the part's ids, all three serial numbers and its comparison result, so the result
        // must be set before this is called.
        String url = "/work/order/confirm/oldpartsNum/info";
        // LinkedHashMap keeps the keys in insertion order when the body is built.
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("id", check.getId());
        map.put("orderId",check.getOrderId());
        map.put("oddNumbers", check.getOddNumbers());
        map.put("oldpartsNum",check.getOldpartsNum());
        map.put("replaceOldpartsNum",check.getReplaceOldpartsNum());
        map.put("comparisonResults",check.getComparisonResults());

        NetworkUtils.basePost(url, map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject resuObject = new JSONObject(response);
                int code = resuObject.getInt("code");
                String msg = resuObject.getString("msg");
                if(code == 200){
                    JSONObject data = resuObject.getJSONObject("data");
                    boolean canFinisthActivity = data.getBoolean("canFinisthActivity");
                    // Closes the host screen when the server reports that every part has been
                    // confirmed, and the toast is still shown.
                    if(canFinisthActivity){
                        ((Activity)context).finish();
                    }
                    ToastUtils.toast("信息提交成功");
                }else {
                    ToastUtils.toast(msg);
                }

            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.toast("验证请求发送失败");
            }

            // No dialog is used for this request, so there is nothing to clean up here.
            @Override
            public void onEnd() {

            }
        });
    }

}
