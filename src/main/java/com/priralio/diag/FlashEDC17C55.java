package com.priralio.diag;

/**
 * Flashes the EDC17C55 and writes its IQA codes. The ECU is diagnosed over K-Line
 * (EcuEDC17C55), but like the other EDC17 of the tree (FlashEDC17CV54, whose ECU is a K-Line one
 * too) it is flashed with KWP requests on CAN, which FlashEDC17C62 does: same ids, memory sections,
 * seed and key levels and IQA record.
 */
public class FlashEDC17C55 extends FlashEDC17C62
{
    public FlashEDC17C55()
    {
    }
}
