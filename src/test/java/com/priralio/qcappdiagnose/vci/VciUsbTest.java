package com.priralio.qcappdiagnose.vci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.diag.CMainControl;
import com.priralio.standin.Vci;
import com.priralio.usb.UsbCanConfig;
import com.priralio.usb.UsbDiagProtocolService;
import com.priralio.usb.UsbService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** USB mode: UsbService opens the plugged-in VCI once the user allows it, and the engine talks to the ECU through it. */
@RunWith(RobolectricTestRunner.class)
public class VciUsbTest {

    @After
    public void bluetoothAgain() {
        CMainControl.flashMode = 0;
    }

    @Test
    public void theEngineReadsTheEcuThroughTheOpenedUsbVci() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UsbService usb = new UsbService(activity);
        UsbDevice device = Vci.plugUsb(activity, Vci.standard());
        Vci.grantUsb(activity, device, "com.priralio.qcappdiagnose.USB_PERMISSION");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CMainControl.usbStatus);

        // as the flashers do in USB mode (flashMode 1): CAN bus with the USB settings, ISO-TP 0x7E0/0x7E8
        CMainControl.flashMode = 1;
        VciDiagProtocolService diag = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        CanLineConfig can = new CanLineConfig();
        long filter = UsbDiagProtocolService.SetCANMsgID(0x7E8, (byte) 0, (byte) 0);
        can.setUsbCanConfig(new UsbCanConfig((byte) 0, (byte) 0, (char) 500, (int) filter, 0x100000, (int) filter, 0x100000));
        assertEquals(0, diag.StopKwpService());
        assertEquals(0, diag.OpenCANBus(can));
        assertEquals(0, diag.StartKwpService((byte) 0, 0x7E8, 0x7E0, new VciInterger(), (byte) 20, (byte) 0));
        assertEquals(0, diag.SendCanDiagData((byte) 0, (byte) 0, new byte[]{0x22, (byte) 0xF1, (byte) 0x90}, 3));
        byte[] rx = new byte[268];
        VciInterger n = new VciInterger();
        assertEquals(0, diag.GetCanDiagData((byte) 0, (byte) 0, rx, n, 2000));
        assertEquals("62F190LZZ5CLSB7KA154312", String.format("%02X%02X%02X", rx[0], rx[1], rx[2])
                + new String(Arrays.copyOfRange(rx, 3, n.getData()), StandardCharsets.US_ASCII));

        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CMainControl.usbStatus);
        usb.unRegisterReceiver();
    }

    @Test
    public void theGrantedUsbVciIsOpenedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UsbService usb = new UsbService(activity);
        Vci.grantUsb(activity, Vci.plugUsb(activity, Vci.standard()), "com.priralio.qcappdiagnose.USB_PERMISSION");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        usb.unRegisterReceiver();
    }
}
