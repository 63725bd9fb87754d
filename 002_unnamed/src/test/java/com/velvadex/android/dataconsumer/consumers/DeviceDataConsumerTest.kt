/*
 * Checks DeviceDataConsumer with Dispatchers.Unconfined for every dispatcher and for the emitter,
 * so emit reaches the listeners before the assertions run. Registering first twice checks that a
 * repeated registration does not double its deliveries.
 */
package com.velvadex.android.dataconsumer.consumers

import android.bluetooth.BluetoothProfile
import com.velvadex.android.sensor.HwSensorEnum
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.SensorReading

/**
 * A device wrapper's connection news (DeviceDataEmitter.emit, as DeviceWrapper.connect/disconnect send it) reaches the
 * app's device listeners through DeviceDataConsumer, once each, to every listener registered.
 */
class DeviceDataConsumerTest {
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    /**
     * Keeps every reading it receives, so the count reveals any duplicate delivery.
     */
    private class Listener : DeviceDataListener() {
        val readings = mutableListOf<SensorReading>()
        override fun onDeviceConnectionInfoReceived(deviceConnectionInformation: SensorReading) {
            readings += deviceConnectionInformation
        }
    }

    @Test
    fun connectionNewsReachesEveryRegisteredListener() {
        val emitter = DeviceDataEmitter(Dispatchers.Unconfined)
        val consumer = DeviceDataConsumer(dispatchers, emitter)
        val first = Listener()
        val second = Listener()
        consumer.register(first)
        consumer.register(second)
        // A second registration of first. The assertion of exactly one reading per listener means
        // the repeat adds no delivery.
        consumer.register(first)

        // The reading's first and third arguments are the values read back as connectionState and
        // deviceAddress.
        emitter.emit(SensorReading(BluetoothProfile.STATE_CONNECTED, HwSensorEnum.HEART_RATE.id, "00:11:22:33:44:55", "HR1", 0))

        for (listener in listOf(first, second)) {
            assertEquals(1, listener.readings.size)
            assertEquals(BluetoothProfile.STATE_CONNECTED, listener.readings[0].connectionState)
            assertEquals("00:11:22:33:44:55", listener.readings[0].deviceAddress)
        }
    }
}
