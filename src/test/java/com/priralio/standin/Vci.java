package com.priralio.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Parcelable;

import com.priralio.bluetooth.VciComService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.CMainControl;
import com.priralio.standin.vci.StandInEcus;
import com.priralio.standin.vci.StandInVci;

import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/**
 * The host's part for the VCI stand-in under Robolectric: pairs it as the Bluetooth device the
 * engine looks for ("eureka") and pumps the app's RFCOMM socket (Robolectric's piped streams) to
 * and from it on a thread; or plugs it in as a USB device whose control transfers
 * {@link ShadowVciUsbConnection} hands to it.
 */
public final class Vci {
    public static final String NAME = "eureka";
    static volatile StandInVci usb;
    private static Thread pump;

    private Vci() {
    }

    /** A VCI with the example ECUs behind it. */
    public static StandInVci standard() {
        return new StandInVci("qc", "QCV2301A000158")
                .add(StandInEcus.edc17Uds(), StandInEcus.nanYueUnit(), StandInEcus.jinNingKLine());
    }

    /**
     * Pairs the VCI and connects the app's Bluetooth service to it (state 3). Robolectric keeps the
     * app's statics from test to test, where a device starts the process afresh: the engine's
     * service and its cached VCI flasher are made anew for this test's Bluetooth adapter.
     */
    public static StandInVci connect(StandInVci vci) throws Exception {
        pair(vci);
        VciComServiceObj.gVciComSer.connectToVciBlueDevice(NAME);
        for (int i = 0; i < 500 && VciComServiceObj.gVciComSer.getState() != 3; i++) Thread.sleep(10);
        return vci;
    }

    /** Pairs the VCI with a fresh engine service (as {@link #connect}), leaving the connect to the app. */
    public static StandInVci pair(StandInVci vci) throws IOException {
        VciComServiceObj.gVciComSer = new VciComService(null);
        CMainControl.flashVci = null;
        return pairAndAttach(vci, BluetoothAdapter.getDefaultAdapter());
    }

    /** Bonds a device named "eureka" on the adapter(s) and answers the RFCOMM socket the app opens to it. */
    public static StandInVci pairAndAttach(StandInVci vci, BluetoothAdapter... adapters) throws IOException {
        BluetoothDevice device = adapters[0].getRemoteDevice("00:1B:35:01:23:45");
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setCreatedBond(true); // bonded as createBond does, so removeBond unpairs it
        for (BluetoothAdapter a : adapters) shadowOf(a).setBondedDevices(new HashSet<>(Collections.singleton(device)));
        // Robolectric hands every RFCOMM socket request the same socket: this one.
        ShadowBluetoothSocket socket = shadowOf(device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));
        PipedInputStream fromApp = socket.getOutputStreamSink();
        PipedOutputStream toApp = socket.getInputStreamFeeder();
        if (pump != null) pump.interrupt();
        pump = new Thread(() -> {
            byte[] b = new byte[4096];
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // available() first: a blocking read fails once the app's writing thread has ended
                    int n = Math.min(fromApp.available(), b.length);
                    if (n == 0) {
                        Thread.sleep(2);
                        continue;
                    }
                    n = fromApp.read(b, 0, n);
                    synchronized (fromApp) {
                        fromApp.notifyAll(); // wakes a writer waiting for room in the pipe
                    }
                    byte[] out = vci.feed(b, 0, n);
                    if (out.length > 0) {
                        toApp.write(out);
                        toApp.flush();
                    }
                }
            } catch (IOException | InterruptedException end) {
                // socket gone or a new stand-in attached
            }
        }, "vci-stand-in");
        pump.setDaemon(true);
        pump.start();
        return vci;
    }

    /** Plugs the VCI in on USB: listed by the UsbManager, the attach broadcast sent. */
    public static UsbDevice plugUsb(Context context, StandInVci vci) {
        usb = vci;
        UsbInterface itf = new UsbInterface(0, 0, "VCI", 0xFF, 0, 0);
        itf.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(0x01, 2, 64, 0)});
        UsbConfiguration cfg = new UsbConfiguration(1, "VCI", 0x80, 50);
        cfg.setInterfaces(new Parcelable[]{itf});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5740, 0, 0, 0, "VCI", "VCI", "1.0",
                new UsbConfiguration[]{cfg}, vci.barCode(), false, false, false, false, false).build(
                new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return vci.barCode();
                    }
                });
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    /** The user's answer to the app's permission request: the broadcast its PendingIntent names. */
    public static void grantUsb(Context context, UsbDevice device, String permissionAction) {
        context.sendBroadcast(new Intent(permissionAction).setPackage(context.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
    }
}
