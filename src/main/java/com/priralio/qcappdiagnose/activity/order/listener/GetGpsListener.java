/*
 * Declares a single no-argument callback, gpsData, for listeners to implement.
 */
package com.priralio.qcappdiagnose.activity.order.listener;

public interface GetGpsListener {
    void gpsData();
}
