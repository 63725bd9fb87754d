/*
 * Checks the queue that runs GATT commands against a Robolectric shadow BluetoothGatt, which the
 * queue gets through the callback object that also collects the errors it reports. A test command
 * records its name in started when the queue executes it, so the order of that list shows which
 * command ran and when. Queueing only works after enable(), and completions must name the
 * characteristic and type of the running command before the next waiting one starts.
 */
package com.ralrevio.connector.conn.devices.btle

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionError
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothGatt

/** GATT commands run one at a time: queued, replaced, completed, retried and finally dropped. */
@RunWith(RobolectricTestRunner::class)
class BTLEGattCommandQueueTest {

    /**
     * Shadow gatt for a fixed address; the queue reads it through getBluetoothGatt rather than
     * holding its own.
     */
    private val gatt: BluetoothGatt =
        ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB"))
    private val errors = mutableListOf<SensorConnectionError>()
    private val queue = BTLEGattCommandQueue(object : BTLEGattCommandQueue.CommandQueueCallback {
        override fun onDeviceError(error: SensorConnectionError) { errors.add(error) }
        override fun getBluetoothGatt() = gatt
    })
    private val started = mutableListOf<String>()

    /**
     * Puts a 16-bit short id into the Bluetooth base UUID, so 0x2a37 gives
     * 00002a37-0000-1000-8000-00805f9b34fb; properties and permissions are 0 because no test reads
     * them.
     */
    private fun characteristic(shortUuid: Int) = BTLECharacteristic.create(BluetoothGattCharacteristic(
        UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid)), 0, 0))

    /**
     * Always a READ; execute returning startsOk = false stands for a GATT call that refuses to
     * start.
     */
    private inner class Command(chara: BTLECharacteristic, val name: String, val startsOk: Boolean = true) : BTLECommand(chara) {
        override fun getCommandType() = CommandType.READ
        override fun execute(gatt: BluetoothGatt): Boolean { started.add(name); return startsOk }
    }

    @Test
    fun oneCommandRunsAtATimeAndAWaitingEqualOneIsReplaced() {
        val hr = characteristic(0x2a37)
        val battery = characteristic(0x2a19)
        // Before enable() the command is turned away, and "early" never appears in started.
        assertEquals(BTLEQueueResult.QUEUE_DISABLED, queue.queueCommand(Command(hr, "early")))
        queue.enable()

        assertEquals(BTLEQueueResult.QUEUE_COMMAND_OK, queue.queueCommand(Command(hr, "hr")))
        assertEquals(BTLEQueueResult.QUEUE_COMMAND_OK, queue.queueCommand(Command(battery, "battery1")))
        // A second command for a characteristic that already has one waiting takes its place, so
        // battery1 never runs.
        assertEquals(BTLEQueueResult.QUEUE_COMMAND_REPLACED, queue.queueCommand(Command(battery, "battery2")))
        assertEquals(listOf("hr"), started)

        // A completion for a characteristic that is only waiting returns null and starts nothing.
        assertNull(queue.onCharacteristicCommandComplete(battery, BTLECommand.CommandType.READ))
        // Completing the running command returns it and starts the waiting battery2.
        val done = queue.onCharacteristicCommandComplete(hr, BTLECommand.CommandType.READ)
        assertEquals("hr", (done as Command).name)
        assertEquals(listOf("hr", "battery2"), started)
    }

    @Test
    fun aCommandThatCannotStartIsDroppedWithAnErrorAfterThreeTries() {
        val hr = characteristic(0x2a37)
        queue.enable()
        queue.queueCommand(Command(hr, "stuck", startsOk = false))
        // queueCommand made the first try; these two calls make three, after which the READ
        // command is dropped with a read error.
        queue.executeCurrentCommandAndCheckNext()
        queue.executeCurrentCommandAndCheckNext()
        assertEquals(3, started.size)
        assertEquals(listOf(SensorConnectionError.BTLE_READ_CHARACTERISTICS_ERROR), errors)

        // After the drop the queue is free, so queueing starts the new command at once.
        val next = Command(characteristic(0x2a19), "next")
        queue.queueCommand(next)
        assertEquals("next", started.last())
    }
}
