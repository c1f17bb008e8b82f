package com.priralio.bluetooth;

public class VciComServiceObj
{
    /**
     * Single shared instance, built at class load with a null handler.
     */
    public static VciComService gVciComSer = new VciComService(null);
}
