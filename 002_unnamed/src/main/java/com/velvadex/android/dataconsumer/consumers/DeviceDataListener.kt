/*
 * Callback contract for DeviceDataConsumer: subclasses must implement the reading handler.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener
import unnamed.SensorReading

abstract class DeviceDataListener : DataListener() {
    abstract fun onDeviceConnectionInfoReceived(deviceConnectionInformation: SensorReading)
}
