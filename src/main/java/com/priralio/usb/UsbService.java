/*
 * Watches USB attach and detach broadcasts and requests permission on attach. Once permission is
 * granted, it opens the device, claims interface 0 and publishes a UsbDiagProtocolService in a
 * static field. Readiness and loss are announced through CMainControl.usbStatus and an EventBus
 * UsbBroadCastEvent, 1 for ready and 0 for gone. One receiver serves both the system USB actions
 * and the app's permission action through two registrations, and unRegisterReceiver removes it.
 */
package com.priralio.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.usb.event.UsbBroadCastEvent;
import com.xuexiang.xutil.tip.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * USB服务管理器
 * <p>
 */
public class UsbService implements UsbBroadCastReceiver.UsbEventListener {
    private Context context;
    private UsbManager usbManager;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointOut, mEndpointIn;
    /**
     * Static and replaced on every successful open. It is not reset on detach, even though the
     * connection it wraps is closed then.
     */
    public static UsbDiagProtocolService usbDiagProtocolService;
    private PendingIntent mPermissionIntent;
    private static final String ACTION_USB_PERMISSION = "com.priralio.qcappdiagnose.USB_PERMISSION";
    private UsbBroadCastReceiver mUsbReceiver;

    public UsbService(Context context) {
        this.context = context;
        initUsb();
    }

    private void initUsb() {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // 注册USB插入事件和USB权限事件的BroadcastReceiver
        mUsbReceiver = new UsbBroadCastReceiver(this, ACTION_USB_PERMISSION);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(mUsbReceiver, filter);
        // 注册USB权限请求的PendingIntent
        mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter usbFilter = new IntentFilter(ACTION_USB_PERMISSION);
        context.registerReceiver(mUsbReceiver, usbFilter);
    }

    private int openUsbDevice() {
        if (mDevice == null) {
            return -1;
        }
        // 获取USB设备连接
        mConnection = usbManager.openDevice(mDevice);
        if (mConnection == null) {
            ToastUtils.toast("USB-打开设备失败");
            return -1;
        }
        // 获取USB设备的接口
        mInterface = mDevice.getInterface(0);
        boolean claim = mConnection.claimInterface(mInterface, true);
        if (!claim) {
            ToastUtils.toast("USB-声明接口失败");
            return -1;
        }
        // 获取IN方向和OUT方向的USB端点
        for (int i = 0; i < mInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = mInterface.getEndpoint(i);
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                mEndpointIn = endpoint;
            } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                mEndpointOut = endpoint;
            }
        }
        if (mEndpointOut == null || mEndpointIn == null) {
            ToastUtils.toast("USB-端点初始化失败");
            return -1;
        }
        usbDiagProtocolService = new UsbDiagProtocolService(mConnection);
        return 0;
    }


    @Override
    public void onPermissionGranted(UsbDevice device) {
        if (device != null) {
            // 打开USB设备
            mDevice = device;
            int ans = openUsbDevice();
            if (ans == 0) {
                // Status, event and dialog follow only a full successful open; a failed open
                // leaves usbStatus unchanged.
                CMainControl.usbStatus = 1;
                EventBus.getDefault().post(new UsbBroadCastEvent(1));
                DialogUtils.showSimpleTipDialog(context, "USB-设备已就绪,可以选择USB刷写模式");
            }
        }
    }

    @Override
    public void onPermissionDenied() {
        CMainControl.usbStatus = 0;
        ToastUtils.toast("USB-权限被拒绝");
    }

    @Override
    public void onDeviceAttached(UsbDevice device) {
        // Permission is requested on every attach, and the device is opened later, in
        // onPermissionGranted.
        usbManager.requestPermission(device, mPermissionIntent);
    }

    @Override
    public void onDeviceDetached() {
        releaseUsbResources();
        CMainControl.usbStatus = 0;
        EventBus.getDefault().post(new UsbBroadCastEvent(0));
        ToastUtils.toast("USB-设备已断开");
    }

    /**
     * 释放USB接口的声明及关闭USB设备占用的连接
     */
    private void releaseUsbResources() {
        // 释放USB设备占用的接口
        if (mConnection != null) {
            // Runs only once a connection exists; the interface is released before the connection
            // is closed.
            mConnection.releaseInterface(mInterface);
            mConnection.close();
            mConnection = null;
        }
    }

    public void unRegisterReceiver() {
        // 注销BroadcastReceiver
        if (mUsbReceiver != null) {
            // The receiver was registered twice, but this single unregister removes it for both
            // filters.
            context.unregisterReceiver(mUsbReceiver);
        }

    }
}
