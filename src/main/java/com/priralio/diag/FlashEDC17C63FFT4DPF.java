package com.priralio.diag;

import com.priralio.bean.Ckv;

import java.util.List;

/**
 * DPF regeneration of the EDC17C63 FF T4: the regeneration of FlashEDC17C63DPF over this ECU's
 * KWP2000 on CAN (request 0x6F0, reply 0x611, 250 kbit/s, as EcuEDC17C63FFT4), where a routine is
 * started with 31 lid, stopped with 32 lid and its results read with 33 lid.
 */
public class FlashEDC17C63FFT4DPF extends FlashEDC17C63DPF {

    public FlashEDC17C63FFT4DPF() {
        nRxID = 0x611;
        nTxID = 0x6F0;
        ucSession = (byte) 0x87;
    }

    /**
     * KWP routine request: SID 0x30 + sub (31 start, 32 stop, 33 results), then the local id.
     */
    @Override
    protected boolean DiagRoutine(int nSub, int nRid, byte[] ucOption) {
        ucTxData[0] = (byte) (0x30 + nSub);
        ucTxData[1] = (byte) (nRid & 0xFF);
        int nLen = 0;
        if (null != ucOption) {
            nLen = ucOption.length;
            System.arraycopy(ucOption, 0, ucTxData, 2, nLen);
        }
        return DiagRequest(2 + nLen);
    }

    /**
     * 73 lid status: the status byte, or -1.
     */
    @Override
    protected int DiagRoutineStatus(int nRid) {
        if (!DiagRoutine(0x03, nRid, null) || vciRxLen.getData() < 3) {
            return -1;
        }
        return ucRxData[2] & 0xFF;
    }

    public boolean FlowDPFActiveRegeneration() {
        return DPFjihuo();
    }

    public boolean FlowDPFClose() {
        return DPFClose();
    }

    public List<Ckv> FlowReadData() {
        return ReadDpfData();
    }
}
