package com.priralio.diag;

import android.content.Context;

/**
 * Flash entry of the LYXF stage-6 ECU ("xfgl"; EcuLYXFSix: UDS on CAN 0x7E0/0x7E8, 500 kbit/s),
 * the ECU and bus of FlashLYXF, which it is: no program download, as the tree holds neither the
 * program layout nor the seed/key of this ECU.
 */
public class FlashLYXFSix extends FlashLYXF
{
    private String strEcuType = "";

    public FlashLYXFSix(Context cx, String ecuType)
    {
        super(cx);
        this.strEcuType = ecuType;
    }
}
