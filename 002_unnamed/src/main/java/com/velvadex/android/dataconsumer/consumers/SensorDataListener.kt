/*
 * GPS status is an optional override with an empty default, while the Bluetooth state, an Int,
 * must be handled by every subclass.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.sensor.gps.GpsStatusData

abstract class SensorDataListener : DataListener() {
    open fun gpsStatusDataReceived(gpsStatusData: GpsStatusData) {}
    abstract fun bluetoothStateChanged(bluetoothState: Int)
}
