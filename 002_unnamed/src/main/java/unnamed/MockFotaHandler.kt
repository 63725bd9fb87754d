/*
 * Simulates a device's firmware-over-the-air exchange by answering characteristic writes through
 * the callback carried in each result's metadata. Each process call first checks the error
 * injections in the order 3, 1, 2, and since consumeErrorInjection clears one shared flag, at most
 * one injected error fires per handler. Otherwise a version 3 FOTA_OFF write completes an update:
 * it disconnects, advances fwIndex through the version list and refreshes the context's behaviors
 * and the shared scanner with the new revision.
 */
package unnamed


import com.ua.dalnelia.DeviceLog
import com.ua.logging.tags.UaLogTags
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

/**
 * Mocks firmware-over-the-air updates. One error can be injected once through [fotaErrorInjectionState]; on each
 * successful update the next entry of [fotaFirmwareVersionUpdateList] becomes the current firmware revision.
 */
class MockFotaHandler(private val scanningLayerQueue: PendingPair,
                      private var currentFirmwareVersion: String,
                      private val deviceAddress: String,
                      private val atlasVersion: Int,
                      private val modelNumber: Int,
                      private val color: Short,
                      private val testMode: Byte,
                      private val fotaErrorInjectionState: Int,
                      private val fotaFirmwareVersionUpdateList: List<String>? = null,
                      private var fwIndex: Int = 0) : ServiceBuilderBase() {

    /**
     * Shared by all injections: once any one fires, no later call can inject another, whatever
     * fotaErrorInjectionState is.
     */
    private var isFirstTimeError = true

    override fun process(context: ServiceContext, result: ServiceResult) {
        val mockBleConnectionCallback = result.metadata
        // With fotaErrorInjectionState 2, the first call fails checks 3 and 1, consumes 2 and
        // reports a disconnect with status 8; later calls take the happy path.
        if (consumeErrorInjection(3)) {
            DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL), TAG, "Mocking FOTA Error Injection: OTP Allocation Error (Not enough space on pod)")
            mockBleConnectionCallback.onCharacteristicWrite(result.sessionId, null, FOTA_ERROR_FREE_OTP_NOT_AVAILABLE_STATUS_CODE)
            return
        } else if (consumeErrorInjection(1)) {
            DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL), TAG, "Mocking FOTA Error Injection: Auto Sleep (Device Disconnect)")
            mockBleConnectionCallback.onConnectionStateChange(19, BluetoothProfile.STATE_DISCONNECTED)
            return
        } else if (consumeErrorInjection(2)) {
            DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL), TAG, "Mocking FOTA Error Injection: Out of Range (Device Disconnect)")
            mockBleConnectionCallback.onConnectionStateChange(8, BluetoothProfile.STATE_DISCONNECTED)
            return
        }
        DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL), TAG, "Mocking FOTA Happy Path")
        val valueBytes = result.payload
        val connectionCallback = result.metadata
        when (result.version) {
            3 -> {
                // An empty payload or any first byte other than FOTA_OFF is echoed as a successful
                // write.
                if (valueBytes.isEmpty() || valueBytes[0] != FOTA_OFF_BYTE) {
                    connectionCallback.onCharacteristicWrite(result.sessionId, valueBytes, BluetoothGatt.GATT_SUCCESS)
                } else {
                    // writing the FOTA_OFF byte completes the firmware update and triggers the disconnect
                    connectionCallback.onCharacteristicWrite(result.sessionId, result.payload, BluetoothGatt.GATT_SUCCESS)
                    connectionCallback.onConnectionStateChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
                    // A null list gives a bound of 0, so no update happens. With list ["2.0",
                    // "2.1"], the first two FOTA_OFF writes set versions 2.0 and 2.1 and leave
                    // fwIndex at 2; a third only echoes and disconnects.
                    if (fwIndex < if (fotaFirmwareVersionUpdateList == null) 0 else fotaFirmwareVersionUpdateList.size) {
                        val firmwareRevisionString = if (fotaFirmwareVersionUpdateList == null) null else fotaFirmwareVersionUpdateList[fwIndex]
                        if (firmwareRevisionString != null) {
                            currentFirmwareVersion = firmwareRevisionString
                            val characteristicBytes = firmwareRevisionString.toByteArray(Charsets.UTF_8)
                            val behavior = ValueBehavior()
                            behavior.value = characteristicBytes
                            // The new revision is stored as UTF-8 bytes under the firmware
                            // revision characteristic's UUID.
                            context.putBehavior(ControlPointType.FIRMWARE_REVISION_STRING.uuid.toString(), behavior)
                        }
                        fwIndex += 1
                        // The firmware sequence under the SERVICE key is rebuilt from the version
                        // just stored.
                        context.putBehavior("SERVICE", FirmwareSequence(currentFirmwareVersion, atlasVersion))

                        // set atlas manufacturer data
                        if (atlasVersion >= 2 && currentFirmwareVersion != "1.9") {
                            // Atlas versions below 2 and revision 1.9 skip both this manufacturer
                            // data and the scanner update below.
                            val manufacturerData = ConfigParser.buildManufacturerData(atlasVersion, modelNumber, color, testMode)
                            if (manufacturerData != null) {
                                // Six header bytes precede the data: one for commandId, one for
                                // commandLength and four for the data length, so 10 bytes of
                                // manufacturer data give a 16-byte array with the length written
                                // little-endian as 0A 00 00 00.
                                val podCopy = ByteBuffer.allocate(manufacturerData.size + 6)
                                podCopy.order(ByteOrder.LITTLE_ENDIAN)
                                podCopy.put(45) // commandId
                                podCopy.put(0x00) // commandLength
                                podCopy.putInt(manufacturerData.size) // commandData
                                podCopy.put(manufacturerData)
                                context.putBehavior(AtlasCommandCharacteristic.ATLAS_SIMPLE_COMMAND.uuid.toString(), TimerResponseHandler(podCopy.array()))
                            }
                        }

                        // update the mock scanner with the new firmware revision
                        if (atlasVersion >= 2 && currentFirmwareVersion != "1.9") {
                            // Without a first pending scan the method returns and the scanner
                            // keeps its old name and record.
                            val scan = scanningLayerQueue.first ?: return

                            // use a new MockBleScanner if the scan has no state yet
                            val scanner = scan.state ?: MockBleScanner()
                            // Only an existing state of another type reaches here, and then the
                            // scan is left unchanged.
                            if (scanner !is MockBleScanner) {
                                return
                            }
                            val deviceName: String = ConfigParser.buildDeviceName(atlasVersion, deviceAddress, currentFirmwareVersion)
                            scanner.setDeviceName(deviceName)
                            val manufacturerData = ConfigParser.buildManufacturerData(atlasVersion, modelNumber, color, testMode)
                            if (manufacturerData != null) {
                                scanner.setScanRecord(manufacturerData)
                            }

                            // Put the modified bleScanner back in the session
                            scan.state = scanner
                        }
                        return
                    } else {
                        return
                    }
                }
            }
            // Version 5 writes echo their payload with GATT_SUCCESS; any other version gets no
            // callback on the happy path.
            5 -> {
                connectionCallback.onCharacteristicWrite(result.sessionId, valueBytes, BluetoothGatt.GATT_SUCCESS)
                return
            }
            else -> return
        }
    }

    /**
     * A level of 0 throws NullPointerException; every other level is ignored.
     */
    override fun onMemoryLevel(i: Int) {
        if (i == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns true only when errorInjection matches the configured state and no injection has
     * fired yet, and clears the flag in that case.
     */
    fun consumeErrorInjection(errorInjection: Int): Boolean {
        val consumeErrorInjection = fotaErrorInjectionState == errorInjection && isFirstTimeError
        if (consumeErrorInjection) {
            isFirstTimeError = false
        }
        return consumeErrorInjection
    }

    companion object {
        private val TAG = MockFotaHandler::class.java.simpleName
        /**
         * A first payload byte equal to this value marks the end of a version 3 FOTA transfer.
         */
        const val FOTA_OFF_BYTE: Byte = 2
        /**
         * Reported as the write status of the OTP allocation error injection.
         */
        const val FOTA_ERROR_FREE_OTP_NOT_AVAILABLE_STATUS_CODE = 21
    }
}
