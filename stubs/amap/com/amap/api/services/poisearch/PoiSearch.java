// Stand-in for AMap's POI search (an online service, not to be had here): a keyword search answered
// on the main thread from the stand-in's gazetteer (com.amap.standin.Gazetteer.search), one page
// (pageNum from 1) of pageSize places, code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.standin.Gazetteer;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    public static class Query {
        final String query, category, city;
        int pageSize = 20, pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Gazetteer.Place> places = Gazetteer.search(query.query, query.city);
            ArrayList<PoiItem> page = new ArrayList<>();
            int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
            for (int i = from; i < places.size() && i < from + query.pageSize; i++) {
                Gazetteer.Place p = places.get(i);
                page.add(new PoiItem(new LatLonPoint(p.latitude, p.longitude)));
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(page), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
