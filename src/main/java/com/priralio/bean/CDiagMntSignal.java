/*
 * Groups sub-signals under one id; the constructor fills all 40 slots, so no slot is null, while
 * nSubSigCnt starts at 0.
 */
package com.priralio.bean;

public class CDiagMntSignal {
    public final static int nSubSigListSize = 40;

    public int           nSubSigCnt = 0;
    public int           nLid = 0;
    public CDiagMntSubSignal[] SubSigList = new CDiagMntSubSignal[nSubSigListSize];

    public CDiagMntSignal() {
        for(int i = 0; i< nSubSigListSize; ++i) {
            SubSigList[i] = new CDiagMntSubSignal();
        }
    }
}
