package com.priralio.qcappdiagnose.info;

import static com.priralio.qcappdiagnose.info.Info.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.pjwd.AccessoriesParts;
import com.priralio.qcappdiagnose.adapter.service.ServiceNetwork;
import com.priralio.qcappdiagnose.adapter.xsgl.ProductSeller;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void login() throws Exception {
        Info.login();
    }


    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return ((SmartRecyclerAdapter<T>) list.getAdapter()).getListData();
    }

    /** Searches (after the previous click's debounce has passed). */
    static void search(Activity screen, String keyWord) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.keyWord)).setText(keyWord);
        screen.findViewById(R.id.search).performClick();
    }

    /** Taps a row's call button; the dialer opens on its number. */
    static void call(Activity screen, String phone) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void stationsSearchByAddressCallAndReset() throws Exception {
        int stations = Math.min(10, AppFlow.state().getStations().size());
        Activity screen = Info.open("服务网点");
        waitFor(() -> rows(screen).size() == stations);
        search(screen, "城阳");
        waitFor(() -> rows(screen).size() == 1);
        ServiceNetwork station = first(screen);
        assertEquals("青岛城阳服务站", station.getName());
        call(screen, station.getPhone());
        screen.findViewById(R.id.reset).performClick();
        waitFor(() -> rows(screen).size() == stations);
    }

    @Test
    public void anEmptySearchIsRefusedAndOneWithoutHitsShowsNothing() throws Exception {
        Activity screen = Info.open("服务网点");
        waitFor(() -> rows(screen).size() > 0);
        search(screen, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(screen, "拉萨");
        View list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void dealersSearchByNameAndCall() throws Exception {
        Activity screen = Info.open("配件网点");
        waitFor(() -> rows(screen).size() == 4);
        search(screen, "合肥");
        waitFor(() -> rows(screen).size() == 1);
        AccessoriesParts dealer = first(screen);
        assertEquals("合肥全顺配件", dealer.getSellerName());
        call(screen, dealer.getMobilePhone());
    }

    @Test
    public void aSellerAddedWithAllItsFieldsThenLists() throws Exception {
        Activity sellers = Info.open("销售商管理");
        waitFor(() -> rows(sellers).size() >= 3);
        View add = sellers.findViewById(R.id.tv_add_xss);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Activity form = Info.next();
        int[] fields = {R.id.et_name, R.id.et_address, R.id.et_contacts, R.id.et_productType, R.id.et_mobilePhone};
        String[] values = {"烟台动力销售部", "山东省烟台市芝罘区南大街1号", "郑经理", "轻卡", "13806350009"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((EditText) form.findViewById(R.id.et_contacts)).setText("");
        form.findViewById(R.id.commit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.improve_information), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contacts)).setText(values[2]);
        form.findViewById(R.id.commit).performClick();
        waitFor(form::isFinishing);

        search(sellers, "烟台");
        waitFor(() -> rows(sellers).size() == 1);
        ProductSeller seller = first(sellers);
        assertEquals(values[0], seller.getName());
        assertEquals(values[3], seller.getProductType());
        call(sellers, values[4]);
    }

    @Test
    public void customerServiceListsAndCalls() throws Exception {
        Activity screen = Info.open("呼叫客服");
        waitFor(() -> rows(screen).size() == 5);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    private <T> T first(Activity screen) {
        return NetworkTest.<T>rows(screen).get(0);
    }
}
