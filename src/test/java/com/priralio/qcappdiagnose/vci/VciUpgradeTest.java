package com.priralio.qcappdiagnose.vci;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.state;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.diagnose.VciConnectActivity;
import com.priralio.qcappdiagnose.activity.service.VciUpgradeActivity;
import com.priralio.qcappdiagnose.framework.db.bean.VCIProgram;
import com.priralio.standin.ShadowWaitingSystemClock;
import com.priralio.standin.Vci;
import com.priralio.standin.server.ProgramApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** The VCI screen from the main grid: download and flash the firmware, erase the VCI, forget it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWaitingSystemClock.class)
public class VciUpgradeTest {

    /** Logs a new user in and opens the grid item (VCI升级 or VCI生产). */
    static VciUpgradeActivity open(String userName, String item) {
        AppFlow.user(userName, State.WXY, "app:main:vcisj");
        AppFlow.tapFunc(AppFlow.login(userName, "123456", MainActivity.class), item);
        return next(VciUpgradeActivity.class);
    }

    /** Fetches the record of this supply number and starts its download. */
    static void download(VciUpgradeActivity screen, String supplyNumber) {
        screen.etSupplyNumber.setText(supplyNumber);
        tap(screen.downloadFile);
        waitFor("the firmware record", () -> screen.etEcuType.length() > 0);
    }

    /** The list of the VCI dialog the screen opened, laid out. */
    static RecyclerView vciList() {
        waitFor("the VCI list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Taps the named VCI in the list dialog. */
    static void pick(String name) {
        RecyclerView list = vciList();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) item.findViewById(R.id.vci_name)).getText())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no VCI " + name + " in the list");
    }

    /** All texts a view shows. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    @Test
    public void upgradeFlashesTheDownloadedFirmwareAndUploadsTheRecord() throws Exception {
        StandInVci vci = Vci.pair(Vci.standard());
        VciUpgradeActivity screen = open("vciupgrade", "VCI升级");
        assertEquals("VCI升级", screen.toolbar.getTitle().toString());
        assertEquals(View.GONE, screen.vciTest.getVisibility());

        screen.etSupplyNumber.setText("QCVCI9999");
        tap(screen.downloadFile);
        AppFlow.waitForToast("供货号QCVCI9999没有对应的程序");
        ProgramApi.Program program = state().programs.find("QCVCI0231");
        download(screen, "QCVCI0231");
        waitFor("the downloaded firmware", () -> LitePal.findFirst(VCIProgram.class) != null);
        VCIProgram row = LitePal.findFirst(VCIProgram.class);
        assertEquals(program.id, (long) row.getEcuProgramId());
        assertArrayEquals(Files.readAllBytes(program.file.toPath()), Files.readAllBytes(new File(row.getSavePath()).toPath()));
        assertEquals("qcv2.3.1", screen.etEcuType.getText().toString());

        int records = state().programs.flashRecords.size();
        tap(screen.flashBtn);
        pick(Vci.NAME);
        waitFor("the flash record", () -> state().programs.flashRecords.size() > records);
        Map<String, Object> record = state().programs.flashRecords.get(records);
        assertEquals(Arrays.asList(program.id, "QCVCI0231", "QCVCI_V2.3.1.hex", Vci.NAME, "vciupgrade"), Arrays.asList(
                record.get("ecuProgramId"), record.get("supplyNumber"), record.get("hexName"), record.get("vciName"), record.get("userName")));
        assertEquals("刷写成功", ((TextView) screen.findViewById(R.id.flashResult)).getText().toString());
        assertEquals("100", ((TextView) screen.findViewById(R.id.progress_text_main)).getText().toString());
        assertEquals(0, LitePal.findAll(VCIProgram.class).size());
        byte[] image = ProgramApi.firmware(0x2C00, 231);
        assertArrayEquals(image, Arrays.copyOf(vci.image, image.length));
        assertEquals("qcv2.3.1", new String(vci.identity, 16, 8, StandardCharsets.US_ASCII));
        assertEquals(Vci.NAME, vci.barCode());
    }

    /** A firmware whose records leave a gap is flashed up to its last record. */
    @Test
    public void upgradeFlashesAnImageWithAGapToItsLastRecord() throws Exception {
        StandInVci vci = Vci.pair(Vci.standard());
        byte[] head = ProgramApi.firmware(0x100, 232), tail = ProgramApi.firmware(0x100, 233);
        ProgramApi.add(StandInServer.startForApp(), "QCVCI0232", "qcv2.3.2", "QCVCI_V2.3.2.hex",
                ProgramApi.intelHex(0x1A040000, head).replace(":00000001FF\n", "") + ProgramApi.intelHex(0x1A040200, tail));
        VciUpgradeActivity screen = open("vcigap", "VCI升级");
        download(screen, "QCVCI0232");
        waitFor("the downloaded firmware", () -> LitePal.findFirst(VCIProgram.class) != null);
        tap(screen.flashBtn);
        pick(Vci.NAME);
        waitFor("the flash result", () -> "刷写成功".contentEquals(((TextView) screen.findViewById(R.id.flashResult)).getText()));
        assertArrayEquals(tail, Arrays.copyOfRange(vci.image, 0x200, 0x300));
    }

    @Test
    public void eraseClearsTheProgramOfThePickedVci() throws Exception {
        StandInVci vci = Vci.pair(Vci.standard());
        Arrays.fill(vci.image, 0, 512, (byte) 0x5A);
        VciUpgradeActivity screen = open("vcierase", "VCI升级");
        download(screen, "QCVCI0231");

        tap(screen.eraseBtn);
        pick(Vci.NAME);
        waitFor("the erase tip", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("VCI程序擦除成功"));
        for (byte b : vci.image) assertEquals((byte) 0xFF, b);

        // then a cf VCI in the same session: erased from its own start address
        Dialog tip = ShadowDialog.getLatestDialog();
        ShadowBluetoothDevice.reset(); // another device: a socket of its own
        StandInVci cf = Vci.pairAndAttach(new StandInVci("cf", "CFV1040A000017"), BluetoothAdapter.getDefaultAdapter());
        Arrays.fill(cf.image, 0, 512, (byte) 0x5A);
        waitFor("the first VCI's link to drop", () -> VciComServiceObj.gVciComSer.getState() != 3);
        screen.etSupplyNumber.setText("CFVCI0104");
        tap(screen.downloadFile);
        waitFor("the cf record", () -> "cfv1.0.4".contentEquals(screen.etEcuType.getText()));
        tap(screen.eraseBtn);
        pick(Vci.NAME);
        waitFor("the second erase tip", () -> ShadowDialog.getLatestDialog() != tip && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("VCI程序擦除成功"));
        for (byte b : cf.image) assertEquals((byte) 0xFF, b);
    }

    @Test
    public void clearInTheListUnpairsTheVci() throws Exception {
        Vci.pair(Vci.standard());
        VciUpgradeActivity screen = open("vciforget", "VCI升级");
        download(screen, "QCVCI0231");

        tap(screen.eraseBtn);
        assertEquals(1, vciList().getAdapter().getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.clear));
        assertEquals(0, vciList().getAdapter().getItemCount());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next();
        assertEquals(BluetoothDevice.BOND_NONE, device.getBondState());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void vciConnectPageOpensFromItsRoute() {
        ARouter.getInstance().build("/diagnose/vciconnect").navigation(RuntimeEnvironment.getApplication());
        VciConnectActivity page = next(VciConnectActivity.class);
        assertEquals(page.getString(R.string.vciConnect), page.toolbar.getTitle().toString());
    }
}
