package com.priralio.standin.vci;

/**
 * ECU of the VCI stand-in (part of the stand-in for the VCI device and its ECUs) that takes the
 * writes of the JF family's flashers (FlashJF14D1, and FlashJF18E through it): UDS on CAN
 * 0x7E0/0x7E8, writes by identifier in session 03 without an unlock.
 */
public final class JfFlashEcus {
    private JfFlashEcus() {
    }

    /** JF unit with VIN (0xF190), EIN (0xF205), CAL ID (0xF804) and IQA (0x0107 to 0x010A). */
    public static StandInEcu jf() {
        return new StandInEcu("JF", StandInEcu.UDS).can(0x7E0, 0x7E8)
                .hex(0x22, 0xF190, new byte[17])
                .hex(0x22, 0xF205, new byte[24])
                .hex(0x22, 0xF804, new byte[16])
                .hex(0x22, 0x0107, new byte[4]).hex(0x22, 0x0108, new byte[4])
                .hex(0x22, 0x0109, new byte[4]).hex(0x22, 0x010A, new byte[4]);
    }
}
