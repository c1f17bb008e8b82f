package com.priralio.qcappdiagnose.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.standin.Gazetteer;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.gdmap.GdmapDrawingCircleFacesActivity;
import com.priralio.qcappdiagnose.adapter.gdmap.GdMapServiceStationAdapter;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NearestStationTest {

    /** Fault in Zhangqiu; the salesman's stations 5 km, 20 km and 80 km away: the 5 km one is chosen, 80 km is outside 50 km. */
    @Test
    public void choosesTheNearestStationAroundTheFaultPlace() {
        double lat = 36.70, lng = 117.55;
        Gazetteer.Place fault = Gazetteer.add("山东省", "济南市", "章丘区", "明水街道", null, lat, lng);
        State state = AppFlow.state();
        State.User ywy = state.findUser("ywy");
        long[] ids = {9103, 9102, 9101};
        double[] dLat = {0.72, -0.18, 0.045};
        synchronized (state) {
            for (int i = 0; i < 3; i++) {
                ywy.ywyStations.add(state.station(ids[i], "FWT" + ids[i], "测试服务站" + ids[i], 1, "章丘", "0531-1", lng, lat + dLat[i]));
            }
        }
        try {
            // the main screen loads the station table after login
            AppFlow.login("ywy", "123456", MainActivity.class);
            AppFlow.waitFor("station table", () -> LitePal.findAll(ServiceStation.class).stream().anyMatch(s -> s.getStationId() == 9101));

            Application app = RuntimeEnvironment.getApplication();
            ARouter.getInstance().build("/gdmap/drawing/circel/faces").withString("title", "选择服务站")
                    .withString("troubleArea", "山东省-济南市-章丘区-明水街道").navigation(app);
            GdmapDrawingCircleFacesActivity screen = AppFlow.next(GdmapDrawingCircleFacesActivity.class);
            RecyclerView list = screen.findViewById(R.id.stationRecycleView);
            GdMapServiceStationAdapter adapter = (GdMapServiceStationAdapter) list.getAdapter();
            AppFlow.waitFor("the salesman's stations", () -> adapter.getItemCount() == ywy.ywyStations.size());

            AppFlow.tap(screen.findViewById(R.id.showNearByStations));
            AppFlow.waitFor("nearby stations", () -> adapter.getItemCount() > 0 && adapter.getItem(0).getLineDistance() > 0);
            assertEquals(9101, adapter.getItem(0).getStationId());
            assertEquals(5000, adapter.getItem(0).getLineDistance(), 50);
            assertTrue(adapter.getListData().stream().noneMatch(s -> s.getStationId() == 9103));

            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            AppFlow.tap(list.findViewHolderForAdapterPosition(0).itemView);
            // The main screen below may show its unread-notice popup too: look for the check's own dialog.
            View[] submit = new View[1];
            AppFlow.waitFor("the check's dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && (submit[0] = findText(d.getWindow().getDecorView(), screen.getString(R.string.lab_submit))) != null));
            AppFlow.tap(submit[0]);

            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(9101, result.getLongExtra("stationId", 0));
            assertEquals(1, result.getIntExtra("dispatchResult", 0));
            assertEquals(lng + "," + lat, result.getStringExtra("troubleLocationLnglat"));
            assertEquals(50, result.getIntExtra("radius", 0));
        } finally {
            Gazetteer.remove(fault);
            synchronized (state) {
                for (long id : ids) {
                    ywy.ywyStations.remove(state.getStation(id));
                    state.removeStation(id);
                }
            }
        }
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
