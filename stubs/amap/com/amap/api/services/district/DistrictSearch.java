// Stand-in for AMap's district search (an online service, not to be had here): answered on the
// main thread from the stand-in's gazetteer: the regions (places without a POI name) the keywords
// name, code 1000; 1901 without keywords.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.standin.Gazetteer;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<DistrictItem> items = new ArrayList<>();
            if (query == null || query.keywords == null || query.keywords.isEmpty()) {
                if (listener != null) listener.onDistrictSearched(new DistrictResult(items,
                        new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER)));
                return;
            }
            for (Gazetteer.Place p : Gazetteer.search(query.keywords, null)) {
                if (p.name != null) continue;
                boolean street = p.street != null && !p.street.isEmpty();
                items.add(new DistrictItem(street ? p.street : p.district, p.adcode, p.citycode, street ? "street" : "district",
                        new LatLonPoint(p.latitude, p.longitude)));
            }
            if (listener != null) listener.onDistrictSearched(new DistrictResult(items, new AMapException("success", AMapException.CODE_AMAP_SUCCESS)));
        });
    }
}
