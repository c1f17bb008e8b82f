package com.priralio.qcappdiagnose.maps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.standin.Gazetteer;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.gdmap.GdmapDrawingCircleFacesActivity;
import com.priralio.qcappdiagnose.adapter.gdmap.GdMapServiceStationAdapter;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NearestStationTest {

    /** Fault in Zhangqiu; stations 5 km, 20 km and 80 km away: the 5 km one is chosen, 80 km is outside 50 km. */
    @Test
    public void choosesTheNearestStationAroundTheFaultPlace() throws Exception {
        State.User salesman = MapTests.login("ywy");
        double lat = 36.70, lng = 117.55;
        Gazetteer.Place fault = Gazetteer.add("山东省", "济南市", "章丘区", "明水街道", null, lat, lng);
        State state = StandInServer.startForApp().getState();
        long[] ids = {9103, 9102, 9101};
        double[] dLat = {0.72, -0.18, 0.045};
        synchronized (state) {
            for (int i = 0; i < 3; i++) {
                State.Station s = state.station(ids[i], "FWT" + ids[i], "测试服务站" + ids[i], 1, "章丘", "0531-1", lng, lat + dLat[i]);
                s.ywy = salesman;
                ServiceStation row = new ServiceStation();
                row.setStationId(s.id);
                row.setName(s.name);
                row.setAddress(s.address);
                row.setLongitude(s.longitude);
                row.setLatitude(s.latitude);
                row.save();
            }
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            ARouter.getInstance().build("/gdmap/drawing/circel/faces").withString("title", "选择服务站")
                    .withString("troubleArea", "山东省-济南市-章丘区-明水街道").navigation(app);
            Intent intent = shadowOf(app).getNextStartedActivity();
            GdmapDrawingCircleFacesActivity screen = Robolectric.buildActivity(GdmapDrawingCircleFacesActivity.class, intent).setup().get();
            RecyclerView list = screen.findViewById(R.id.stationRecycleView);
            GdMapServiceStationAdapter adapter = (GdMapServiceStationAdapter) list.getAdapter();
            MapTests.waitFor(() -> adapter.getItemCount() == 5); // the salesman's own stations

            screen.findViewById(R.id.showNearByStations).performClick();
            MapTests.waitFor(() -> adapter.getItemCount() == 2 && adapter.getItem(0).getLineDistance() > 0);
            assertEquals(9101, adapter.getItem(0).getStationId());
            assertEquals(5000, adapter.getItem(0).getLineDistance(), 50);

            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            MapTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            MapTests.findText(dialog.getWindow().getDecorView(), screen.getString(R.string.lab_submit)).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(9101, result.getLongExtra("stationId", 0));
            assertEquals(1, result.getIntExtra("dispatchResult", 0));
            assertEquals(lng + "," + lat, result.getStringExtra("troubleLocationLnglat"));
            assertEquals(50, result.getIntExtra("radius", 0));
        } finally {
            Gazetteer.remove(fault);
            synchronized (state) {
                for (long id : ids) state.removeStation(id);
            }
        }
    }
}
