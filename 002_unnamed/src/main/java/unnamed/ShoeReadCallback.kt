package unnamed

import com.ua.dalnelia.core.features.battery.BatteryMeasurement
import com.velvadex.android.device.oobe.scanning.fragment.ShoeConnectionProcessor

/**
 * Hands each read of the shoe set-up's connection step (battery, serial number, hardware and
 * firmware revisions) to the processor's matching handler, which starts the next read.
 */
class ShoeReadCallback(private val processor: ShoeConnectionProcessor) : BatteryLevelCallback,
    SerialNumberListener, HardwareRevisionReadCallback, FirmwareReadCallback {

    override fun onBatteryLevelRead(measurement: BatteryMeasurement?) {
        ShoeConnectionProcessor.handleBatteryLevelRead(processor, measurement)
    }

    override fun onSerialNumberRead(serialNumber: String?, status: ReadResult?) {
        ShoeConnectionProcessor.handleSerialNumberRead(processor, serialNumber, status)
    }

    override fun onHardwareRevisionRead(revNum: String?, readStatus: ReadResult?) {
        ShoeConnectionProcessor.handleHardwareRevisionRead(processor, revNum, readStatus)
    }

    override fun onFirmwareRevisionRead(revision: String?, readStatus: ReadResult?) {
        ShoeConnectionProcessor.handleFirmwareRevisionRead(processor, revision, readStatus)
    }
}
