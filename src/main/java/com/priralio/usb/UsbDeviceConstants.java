/*
 * Collects the numeric codes the USB adapter code shares: interface selectors, state values for
 * the KWP service, K-line reception and ISO 15765 reception, status and error codes, buffer and
 * queue sizes, CAN baud values and working modes. The class holds only static final fields and
 * cannot be instantiated. Several numbers recur across groups; for example 0x70 is
 * UFS_KLINE_FRAME_END, UART_ERR_P4_MAX_TO and CAN_ERR_RX_TIMEOUT, so a bare value has meaning only
 * together with the group it came from.
 */
package com.priralio.usb;

public final class UsbDeviceConstants {
    
    /**
     * Private, and throwing even when reached through reflection, so the class stays a pure
     * namespace.
     */
    private UsbDeviceConstants() {
        throw new AssertionError("Cannot instantiate constant class");
    }
    
    // Command related
    public static final int INTERFACE_NONE = 0;
    
    /**
     * INTERFACE_CAN and INTERFACE_KLINE share 1 and 2 with the matching ECU_INTERFACE values,
     * while ECU_INTERFACE_LIN = 3 has no counterpart in this group.
     */
    public static final int INTERFACE_CAN = 1;
    
    public static final int INTERFACE_KLINE = 2;
    
    // ECU Interface
    public static final int ECU_INTERFACE_NONE = 0;
    
    public static final int ECU_INTERFACE_CAN = 1;
    
    public static final int ECU_INTERFACE_KLINE = 2;
    
    public static final int ECU_INTERFACE_LIN = 3;
    
    // PC Interface
    public static final int PC_INTERFACE_NONE = 0;
    
    public static final int PC_INTERFACE_USB = 1;
    
    public static final int PC_INTERFACE_RS232 = 2;
    
    // KWP service state
    public static final int KWP_IDLE = 0;
    
    /**
     * The four KWP state values are 0 to 3 and distinct, so they can be compared or switched on
     * directly.
     */
    public static final int KWP_USB_CMD_RECEIVED = 1;
    
    public static final int KWP_WAIT_ANSWER = 2;
    
    public static final int KWP_ANSWER_RECEIVED = 3;
    
    // UFS status codes
    public static final int UFS_KLINE_FRAME_END = 0x70;
    
    /**
     * Status codes in this group all lie between 0x70 and 0x7E and are distinct within it, though
     * they are not listed in numeric order (0x78 and 0x7D appear late).
     */
    public static final int UFS_CAN_FRAME_END = 0x71;
    
    public static final int UFS_KLINE_TXBUSY = 0x79;
    
    public static final int UFS_KLINE_RXTIMEOUT = 0x7A;
    
    public static final int UFS_CAN_TXBUSY = 0x7B;
    
    public static final int UFS_CAN_RXTIMEOUT = 0x7C;
    
    public static final int UFS_WAITING_ANSWER = 0x78;
    
    public static final int UFS_KLINE_LISTENING = 0x7E;
    
    public static final int UFS_COMMAND_ERROR = 0x7D;
    
    // for USB error code
    public static final int BAUD_INVALID = 0xB0001001;
    
    // CAN channels
    public static final byte CAN_0 = 0;
    
    /**
     * CAN_0 and CAN_1 are bytes, matching the type of UsbCanConfig's chan field.
     */
    public static final byte CAN_1 = 1;
    
    // UART error defination
    public static final int UART_ERR_TX_DATA = 0x20;
    
    /**
     * UART codes reuse K-line numbers under other names: 0x20 is also KLINE_ERR_TX_DATA, 0x30 is
     * KLINE_ERR_START_COM, and 0x50 is KLINE_ERR_P4_MAX_TO.
     */
    public static final int UART_ERR_P1_MAX_TO = 0x50;
    
    public static final int UART_ERR_P4_MAX_TO = 0x70;
    
    public static final int UART_ERR_CHKSUM = 0x30;
    
    // KLINE error defination
    public static final int KLINE_ERR_RX_TIMEOUT = 0x10;
    
    public static final int KLINE_ERR_TX_DATA = 0x20;
    
    public static final int KLINE_ERR_START_COM = 0x30;
    
    public static final int KLINE_ERR_P1_MAX_TO = 0x40;
    
    public static final int KLINE_ERR_P4_MAX_TO = 0x50;
    
    public static final int KLINE_ERR_RX_CHKSUM = 0x60;
    
    // KLINE RX state
    public static final int KLINE_RX_UNINIT = 0;
    
    /**
     * K-line receive states are numbered 0 to 5, one per named step from uninitialised through
     * header, data and checksum to end.
     */
    public static final int KLINE_RX_IDLE = 1;
    
    public static final int KLINE_RX_HEADER_RECEIVING = 2;
    
    public static final int KLINE_RX_DATA_RECEIVING = 3;
    
    public static final int KLINE_RX_CHKSUM_RECEIVING = 4;
    
    public static final int KLINE_RX_END = 5;
    
    // CAN related
    // for CAN TX/RX buffer size
    public static final int CAN_TX_MSG_BUFF_SIZE = 256;
    
    /**
     * The receive size is four times the transmit size, 1024 against 256.
     */
    public static final int CAN_RX_MSG_BUFF_SIZE = 1024;
    
    // for CAN Error
    public static final int CAN_OK = 0;
    
    /**
     * Values 0x01 to 0x40 are single bits, but CAN_ERR_RX_TIMEOUT 0x70 sets the same bits as
     * CAN_BUS_OFF, CAN_TX_BUF_OVERLAP and CAN_RX_BUF_OVERLAP together, and 0x90 contains both 0x80
     * and 0x10; test those last three by equality, not as masks.
     */
    public static final int CAN_TX_WARNING = 0x01;
    
    public static final int CAN_TX_ERROR = 0x02;
    
    public static final int CAN_RX_WARNING = 0x04;
    
    public static final int CAN_RX_ERROR = 0x08;
    
    public static final int CAN_BUS_OFF = 0x10;
    
    public static final int CAN_TX_BUF_OVERLAP = 0x20;
    
    public static final int CAN_RX_BUF_OVERLAP = 0x40;
    
    public static final int CAN_ERR_TX_TIMEOUT = 0x80;
    
    public static final int CAN_ERR_RX_TIMEOUT = 0x70;
    
    public static final int CAN_ERR_TX_BUSY = 0x90;
    
    // CAN baudrate
    public static final int CAN_BAUD_1000 = 1000;
    
    /**
     * Each baud constant's value equals the number in its name, from 10 to 1000, and fits the int
     * baud field of UsbCanConfig.
     */
    public static final int CAN_BAUD_500 = 500;
    
    public static final int CAN_BAUD_250 = 250;
    
    public static final int CAN_BAUD_125 = 125;
    
    public static final int CAN_BAUD_100 = 100;
    
    public static final int CAN_BAUD_50 = 50;
    
    public static final int CAN_BAUD_20 = 20;
    
    public static final int CAN_BAUD_10 = 10;
    
    // Working mode
    public static final byte WORKING_MODE_DEFAULT = 0x00;
    
    /**
     * Working modes are bytes, so they fit UsbCanConfig's workingMode field directly.
     */
    public static final byte WORKING_MODE_PASSTHROUGH = 0x01;
    
    public static final byte WORKING_MODE_PROTOCOL = 0x02;
    
    // For ISO15765
    public static final int TP_RX_IDLE = 0;
    
    public static final int TP_RX_CF = 1;
    
    public static final int TP_RX_END = 2;
    
    // Our device error define
    public static final int ERROR_EPI_OK = 0x0000;
    
    /**
     * ERROR_EPI_OK and ERROR_EPI_SUCCESS are both 0, so either test matches the same result; every
     * other EPI error has 0x20000000 set.
     */
    public static final int ERROR_EPI_SUCCESS = 0x0000;
    
    public static final int ERROR_EPI_TIMEOUT = 0x20000001;
    
    public static final int ERROR_EPI_INVALID_HANDLE = 0x20000002;
    
    public static final int ERROR_EPI_INVALID_PARAMETER = 0x20000003;
    
    public static final int ERROR_EPI_INVALID_LICENSE = 0x20000004;
    
    public static final int ERROR_EPI_OPEN_CANBUS = 0x20000005;
    
    public static final int ERROR_EPI_OPEN_KLINE = 0x20000006;
    
    public static final int ERROR_EPI_CREATE_EVENT = 0x20000007;
    
    public static final int ERROR_EPI_INVALID_DATA = 0x20000008;
    
    public static final int ERROR_EPI_START_KWP_SERVICE = 0x20000009;
    
    public static final int ERROR_EPI_STOP_KWP_SERVICE = 0x2000000b;
    
    public static final int ERROR_EPI_CLOSE_DEVICE = 0x2000000c;
    
    public static final int ERROR_EPI_STOP_KLINE = 0x2000000d;
    
    public static final int ERROR_EPI_DIAG_STATUS = 0x2000000e;
    
    public static final int ERROR_EPI_OVERLOAD = 0x2000000f;
    
    public static final int ERROR_EPI_RX_TIMEOUT = 0x20000010;
    
    /**
     * Apart from the two zero aliases, the EPI codes are distinct but unsorted, as with 0x2000000a
     * here, so check the whole block for collisions before adding a code.
     */
    public static final int ERROR_EPI_CLOSE_CANBUS = 0x2000000a;
    
    public static final int ERROR_EPI_CAN_TX = 0x20000011;
    
    public static final int ERROR_EPI_CAN_TX_LIGHT = 0x20000019;
    
    public static final int ERROR_EPI_CAN_TX_HEAVY = 0x2000001A;
    
    public static final int ERROR_EPI_CAN_RX_LIGHT = 0x2000001B;
    
    public static final int ERROR_EPI_CAN_RX_HEAVY = 0x2000001C;
    
    public static final int ERROR_EPI_CAN_BUSOFF = 0x20000018;
    
    public static final int ERROR_EPI_CAN_UNINIT = 0x20000020;
    
    public static final int ERROR_EPI_CAN_OVERRUN = 0x20000021;
    
    public static final int ERROR_EPI_RXQ_EMPTY = 0x2000001D;
    
    public static final int ERROR_EPI_TXQ_FULL = 0x2000001E;
    
    public static final int ERROR_EPI_RXQ_OVERLAP = 0x2000001F;
    
    public static final int ERROR_EPI_CLEAR_IN_QUEUE = 0x20000013;
    
    public static final int ERROR_EPI_CLEAR_OUT_QUEUE = 0x20000012;
    
    public static final int ERROR_EPI_RESET = 0x20000014;
    
    public static final int ERROR_EPI_NO_DATA = 0x20000016;
    
    public static final int ERROR_EPI_NO_CMD = 0x20000015;
    
    public static final int ERROR_EPI_NO_CMD_SENT = 0x20000017;
    
    public static final int ERROR_EPI_CAN_READ = 0x20000084;
    
    public static final int ERROR_EPI_CAN_WRITE = 0x20000085;
    
    public static final int ERROR_EPI_KLINE_READ = 0x20000086;
    
    public static final int ERROR_EPI_GET_MASK = 0x20000077;
    
    public static final int ERROR_EPI_CLEAR_BUFFER = 0x20000076;
    
    public static final int ERROR_EPI_GET_COM_STATE = 0x20000073;
    
    public static final int ERROR_EPI_CLEAR_COM = 0x20000078;
    
    public static final int ERROR_EPI_SEND_DATA_FAILED = 0x20000079;
    
    public static final int ERROR_EPI_SEND_DATA_NOT_EQUEL = 0x2000007a;
    
    public static final int ERROR_EPI_SEND_DATA_TIMEOUT = 0x2000007b;
    
    public static final int ERROR_EPI_RETURN_DATA_FAILED = 0x2000007c;
    
    public static final int ERROR_EPI_RETURN_DATA_NOT_EQUEL = 0x2000007d;
    
    public static final int ERROR_EPI_RETURN_DATA_TIMEOUT = 0x2000007e;
    
    public static final int ERROR_EPI_RETURN_DATA_CS = 0x2000007f;
    
    public static final int ERROR_EPI_RECEIVE_DATA_FAILED = 0x20000080;
    
    public static final int ERROR_EPI_RECEIVE_DATA_NOT_EQUEL = 0x20000081;
    
    public static final int ERROR_EPI_RECEIVE_DATA_TIMEOUT = 0x20000082;
    
    public static final int ERROR_EPI_RECEIVE_DATA_CS = 0x20000083;
    
    public static final int ERROR_EPI_SET_UP_COM = 0x20000071;
    
    public static final int ERROR_EPI_KLINE_TX = 0x20000025;
    
    public static final int ERROR_EPI_PC_INTERFACE = 0x20000022;
    
    public static final int ERROR_EPI_SET_WORKING_MODE = 0x20000023;
    
    public static final int ERROR_EPI_CLOSE = 0x20000024;
    
    public static final int ERROR_EPI_SET_COM_TIMEOUT = 0x20000072;
    
    public static final int ERROR_EPI_RECEIVE_DATA_INVALID = 0x20000087;
    
    public static final int ERROR_EPI_SET_COM_STATE = 0x20000074;
    
    public static final int ERROR_EPI_SET_COM_MASK = 0x20000075;
    
    // USB interface codes
    public static final int ANDROID_USB_OK = 0xA0000000;
    
    /**
     * 0xA0000001, like ANDROID_USB_OK and BAUD_INVALID, is a hex literal above Integer.MAX_VALUE
     * and so a negative int (ANDROID_USB_OK is -1610612736); check these by equality rather than
     * by sign.
     */
    public static final int ANDROID_USB_CONNECT_ERROR = 0xA0000001;
    
    /**
     * EPI receive and transmit queue sizes are equal at 32.
     */
    public static final int EPI_RX_QUEUE_SIZE = 32;
    
    public static final int EPI_TX_QUEUE_SIZE = 32;
}
