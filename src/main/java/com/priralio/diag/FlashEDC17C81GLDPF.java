package com.priralio.diag;

/**
 * DPF service functions and EGR/TVA self-learn of the EDC17C81 GL, those of FlashEDC17C878DPF on
 * this ECU's transport: UDS on 29-bit CAN, request 0x18DA00FA, reply 0x18DAFA00 (as EcuEDC17C81GL),
 * 500 kbit/s unless InitServcie(int) says otherwise.
 */
public class FlashEDC17C81GLDPF extends FlashEDC17C878DPF {

    public FlashEDC17C81GLDPF() {
        // Bit 30 marks a 29-bit id for StartKwpService.
        nRxID = 0x58DAFA00;
        nTxID = 0x58DA00FA;
        nBaud = (short) 0x81F4;
    }

    /**
     * @param nBaudRate CAN baud rate in kbit/s (the screens pass 500)
     */
    public boolean InitServcie(int nBaudRate) {
        nBaud = (short) (0x8000 | nBaudRate);
        return InitServcie();
    }
}
