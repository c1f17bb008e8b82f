/*
 * Constants for the control transfers that UsbDiagProtocolService issues: 0x40 and 0xC0 are the
 * USB bmRequestType values for vendor requests to the device, out and in. The REQUEST_ codes fill
 * bRequest for both a write and its matching read.
 */
package com.priralio.usb;

/**
 * Usb请求类型、数据
 * <p>
 */
public class UsbProtocolCommands {
    /**
     * 发送数据 请求类型
     */
    public static final int TX_REQUESTTYPE = 0x40;
    /**
     * RX Usb接收数据
     */
    public static final int RX_REQUESTTYPE = 0xC0;
    /**
     * wValue tells a write (0) from a read (1) under the same request code, and wIndex is 0 for
     * both.
     */
    public static final int TX_VALUE = 0;
    public static final int TX_RX_INDEX = 0;
    public static final int RX_VALUE = 1;

    /* EVENT */
    public static final int REQUEST_OPEN_CAN_BUS = 0x02;//打开Can总线
    public static final int REQUEST_CLOSE_CAN_BUS = 0x07;//关闭Can总线
    public static final int REQUEST_START_KWP_SERVICE = 0x0A;//开始服务
    public static final int REQUEST_SEND_DIAG_COMMAND = 0x0B;//发送诊断命令请求
    public static final int REQUEST_GET_DIAG_RESPONSE = 0x0C;//获取诊断命令响应
    public static final int REQUEST_STOP_KWP_SERVICE = 0x0D;//停止服务

}
