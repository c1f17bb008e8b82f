/*
 * Keeps a shared static list of service stations. When PermsManager.hasYwy() is true,
 * getYwyServiceStations sends a GET to /work/order/ywy/station. A reply with code 200 replaces the
 * list contents with one ServiceStation per data entry. The list changes only inside onSuccess, so
 * errors, other codes or a missing permission leave it as it was.
 */
package com.priralio.qcappdiagnose.activity.fwgl;

import com.priralio.qcappdiagnose.adapter.order.ServiceStation;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YwyData {

    // 业务员关联的服务站
    public static List<ServiceStation> list = new ArrayList<>();

    public static void getYwyServiceStations() {
        if (PermsManager.hasYwy()) {
            NetworkUtils.baseGet("/work/order/ywy/station", new HashMap(), new NetworkUtils.OnRequestCall() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.getInt("code") == 200) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Cleared before the entries are read, so an empty data array leaves an
                        // empty list rather than the old stations.
                        list.clear();
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jo = data.getJSONObject(i);

                                // getString and getLong throw if an entry lacks name, address or
                                // id, which ends the loop and leaves only the stations added
                                // before that entry.
                                String stationName = jo.getString("name");
                                String stationAddress = jo.getString("address");
                                long stationId = jo.getLong("id");
                                ServiceStation serviceStation = new ServiceStation();
                                serviceStation.setStationId(stationId);
                                serviceStation.setName(stationName);
                                serviceStation.setAddress(stationAddress);
                                list.add(serviceStation);
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onEnd() {

                }
            });
        }

    }
}
