package com.priralio.qcappdiagnose.vci;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.service.VciUpgradeActivity;
import com.priralio.qcappdiagnose.activity.test.VciTestActivity;
import com.priralio.standin.ShadowWaitingSystemClock;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInEcus;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * VCI生产 from the main grid, then 检测: the eight checks of the paired VCI against the bench's
 * two ECUs (JinNing VE on K-Line, NanYue unit on CAN).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWaitingSystemClock.class)
public class VciProductionTest {

    /** Runs the checks from the grid with these ECUs behind the VCI and returns the eight results. */
    static List<String> check(String userName, StandInEcu jinNing, StandInEcu nanYue) throws Exception {
        Vci.pair(new StandInVci("qc", "QCV2301A000160").add(jinNing, nanYue));
        VciUpgradeActivity upgrade = VciUpgradeTest.open(userName, "VCI生产");
        assertEquals("VCI生产", upgrade.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, upgrade.vciTest.getVisibility());
        tap(upgrade.vciTest);
        VciTestActivity test = next(VciTestActivity.class);
        List<String> results = new ArrayList<>();
        int[] ids = {R.id.tv_1_status, R.id.tv_2_status, R.id.tv_3_status, R.id.tv_4_status, R.id.tv_5_status,
                R.id.tv_6_status, R.id.tv_7_status, R.id.tv_8_status};
        waitFor("the checks", () -> ((TextView) test.findViewById(ids[7])).length() > 0);
        for (int id : ids) results.add(((TextView) test.findViewById(id)).getText().toString());
        // opened from the VCI screen ("vciFlash"): it lets the VCI go and closes
        waitFor("the check screen to close", test::isFinishing);
        return results;
    }

    @Test
    public void checksPassWhenTheBenchEcusAnswer() throws Exception {
        assertEquals(Arrays.asList("成功", "成功", "成功", "成功", "成功", "成功", "成功", "成功"),
                check("vciprodok", StandInEcus.jinNingKLine().text(0xB0, 0x50, "444444")
                        .hex(0x21, 0xFE, StandInEcu.be(0x04, 10)), StandInEcus.nanYueUnit())); // oil-pressure alarm only
    }

    @Test
    public void checksFailWhereTheEcusAnswerWrong() throws Exception {
        StandInEcu nanYue = StandInEcus.nanYueUnit();
        nanYue.dtcs.clear();
        // hardware version HW2.10 where the bench has 444444; water in the fuel; no stored faults in the NanYue unit
        assertEquals(Arrays.asList("成功", "失败", "失败", "成功", "成功", "成功", "成功", "失败"),
                check("vciprodbad", StandInEcus.jinNingKLine().hex(0x21, 0xFE, StandInEcu.be(0x02, 10)), nanYue));
    }
}
