/*
 * Connects to one discovered shoe over BLE, reads its battery level and device information one
 * after another, checks whether newer firmware exists, then looks up the gear model and reports to
 * processorCallback. processDevice starts the flow, and onStatusChanged and onFeaturesDiscovered
 * then arrive through DeviceCallback. After that, the companion handle*Read functions each store
 * one value in ShoeOobePairingCache and request the next read, in the order battery, serial
 * number, hardware revision, firmware revision. Results collect in the shared ShoeOobePairingCache
 * rather than on this object. A missing device information feature, a failed connection or a
 * failed firmware check clears state and ends in processorCallback.onError.
 */
package com.velvadex.android.device.oobe.scanning.fragment

import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.fota.ShoeFirmwareUpdateData
import com.velvadex.android.device.oobe.ShoeOobePairingCache
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.dalnelia.Device
import unnamed.AtlasScanManager
import unnamed.BaseDeviceManager
import unnamed.BatteryLevelCallback
import com.ua.dalnelia.core.features.battery.BatteryMeasurement
import unnamed.BatteryServiceFeature
import unnamed.BleDeviceConnection
import unnamed.ConnectStrategy
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.exception.DeviceCallbackException
import unnamed.DeviceInfoFeature
import unnamed.DeviceInfoReader
import com.ua.dalnelia.DiscoveryResult
import unnamed.FirmwareReadCallback
import unnamed.HardwareRevisionReadCallback
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3
import unnamed.ReadResult
import unnamed.SerialNumberListener
import unnamed.ShoeOobeGearLookupCallback
import unnamed.FirmwareUpdateListener
import unnamed.ShoeProcessorCallback
import unnamed.ShoeReadCallback

class ShoeConnectionProcessor(
    private val deviceManager: BaseDeviceManager,
    val processorCallback: ShoeProcessorCallback
) : DeviceCallback {

  /**
   * Parses the scan record in getGearData into the model and colour values used for the gear
   * lookup.
   */
  private val scanManager = AtlasScanManager()
  /**
   * Set by processDevice. cleanUp and the firmware listener cast it to BleDeviceConnection, so any
   * other DeviceConnection type would fail those casts.
   */
  private var deviceConnection: DeviceConnection? = null
  private var deviceInfoFeature: DeviceInfoFeature? = null
  /**
   * Set by processDevice and dereferenced with !! by the firmware steps, so those steps rely on
   * processDevice having run first. Failures reset it to null.
   */
  private var foundDevice: DiscoveryResult? = null
  /**
   * Written by handleFirmwareRevisionRead and read only to build the firmware log message.
   */
  private var foundDeviceFirmwareVersion: String? = null
  private var batteryServiceFeature: BatteryServiceFeature? = null

  /**
   * Four separate ShoeReadCallback instances, each typed for one read interface and each bound to
   * this processor.
   */
  private val deviceInfoHardwareRevisionCallback: HardwareRevisionReadCallback = ShoeReadCallback(this)
  private val deviceInfoFirmwareRevisionCallback: FirmwareReadCallback = ShoeReadCallback(this)
  private val batteryServiceCallback: BatteryLevelCallback = ShoeReadCallback(this)
  private val deviceInfoSerialNumberCallback: SerialNumberListener = ShoeReadCallback(this)
  /**
   * Last step of the read chain: receives the answer to the update check started by
   * handleFirmwareRevisionRead.
   */
  private val shoeOobeFirmwareRetrievalCallback: FirmwareUpdateListener =
    object : FirmwareUpdateListener {

      override fun onFirmwareUpdateDataRetrieved(
        firmwareData: ShoeFirmwareUpdateData,
        e: Exception?
      ) {
      }

      override fun onDeviceFirmwareAvailable(
        isDeviceFirmwareUpdateAvailable: Boolean,
        e: Exception?
      ) {
        // On success the cache records whether an update exists. When one does, the target level
        // is computed from the cached firmware and hardware versions, and missing versions are
        // passed as empty strings.
        if (e == null) {
          val message =
            "Firmware for ${foundDevice!!.device.name} is currently $foundDeviceFirmwareVersion update is ${if (isDeviceFirmwareUpdateAvailable) "Available" else "Not Available"}"
          Logger3.logInfo(
            listOf(UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.FIRMWARE),
            TAG, message
          )

          ShoeOobePairingCache.hasFwAvailable = isDeviceFirmwareUpdateAvailable
          if (isDeviceFirmwareUpdateAvailable) {
            val endingFirmwareLevel =
              ShoeUiManager.shoeOobeFirmwareIntegrationCallback.onReturnEndingFirmwareLevel(
                foundDevice!!.device,
                ShoeOobePairingCache.firmwareVersion.orEmpty(),
                ShoeOobePairingCache.hardwareVersion.orEmpty()
              )

            ShoeOobePairingCache.endingFwVersion = endingFirmwareLevel
          }

          // Detaches this processor from the connection before moving on to the gear lookup.
          deviceConnection?.let { connection ->
            (connection as BleDeviceConnection).removeCallback(this@ShoeConnectionProcessor)
          }
          getGearData(foundDevice!!.device)
        } else {
          Logger3.logException(
            listOf(UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.FIRMWARE), TAG, e,
            "onDeviceFirmwareAvailable failed"
          )
          // Failure path: forgets the device and its firmware version, detaches from the
          // connection, and then reports the error.
          foundDevice = null
          foundDeviceFirmwareVersion = null
          deviceConnection?.let { connection ->
            (connection as BleDeviceConnection).removeCallback(this@ShoeConnectionProcessor)
          }
          processorCallback.onError()
        }
      }
    }

  /**
   * Shared failure exit: logs the reason, releases the connection and cache through cleanUp, and
   * reports through onError.
   */
  private fun restartScanning(reasonForRestarting: String) {
    Logger3.debug(listOf(UaLogTags.ATLAS, UaLogTags.OOBE), TAG, " $reasonForRestarting")
    cleanUp()
    processorCallback.onError()
  }

  /**
   * Resets foundDevice and clears the pairing cache, including values already read.
   * deviceConnection is not set to null, so a second cleanUp acts on the same connection again.
   */
  fun cleanUp() {
    foundDevice = null
    deviceConnection?.let { connection ->
        (connection as BleDeviceConnection).queueConnect()
    }
    deviceConnection?.let { connection ->
        (connection as BleDeviceConnection).shutdown()
    }
    ShoeOobePairingCache.clearAll()
  }

  /**
   * When parsing yields nothing, the lookup is skipped, so onShoeProcessed fires in both branches.
   */
  fun getGearData(device: Device) {
    val scanData = scanManager.parseScanData(device.scanRecord)
    if (scanData != null) {
      ShoeOobePairingCache.atlasScanData = scanData
      ShoeUiManager.shoeOobeGearCallback.lookUpGearModel(
        scanData.model,
        scanData.color,
        object : ShoeOobeGearLookupCallback {
          override fun onGearLookup(atlasShoeData: AtlasShoeData?) {
            // A null lookup result leaves the cache untouched. Otherwise fields are copied as they
            // stand, and endingFwVersion is overwritten with the lookup's title, replacing the
            // value set by the firmware check.
            atlasShoeData?.let {
              ShoeOobePairingCache.modelName = it.notes
              ShoeOobePairingCache.modelColor = it.description
              ShoeOobePairingCache.modelImageUrls = it.tags
              ShoeOobePairingCache.gearId = it.firmwareVersion
              ShoeOobePairingCache.gradient = it.colorway
              ShoeOobePairingCache.endingFwVersion = it.title
            }
            processorCallback.onShoeProcessed()
          }
        })
    } else {
      processorCallback.onShoeProcessed()
    }
  }

  override fun onFeaturesDiscovered(
    deviceConnection: DeviceConnection,
    e: DeviceCallbackException?
  ) {
    // Both handlers are looked up after service discovery. The battery feature is optional, but a
    // missing device information feature ends the attempt through restartScanning.
    batteryServiceFeature =
      (deviceConnection as BleDeviceConnection).getHandler(BatteryServiceFeature::class.java) as BatteryServiceFeature?
    deviceInfoFeature =
      deviceConnection.getHandler(DeviceInfoReader::class.java) as DeviceInfoFeature?
    if (deviceInfoFeature == null) {
      restartScanning("DeviceInfoFeature was null")
      return
    }

    // Start with the battery level when the battery service exists; its callback
    // continues with the device information reads. Otherwise start with the serial number.
    if (batteryServiceFeature != null) {
      (batteryServiceFeature as BatteryServiceFeature).readBatteryLevel(batteryServiceCallback)
    } else {
      (deviceInfoFeature as DeviceInfoReader).requestSerialNumber(deviceInfoSerialNumberCallback, 3000L)
    }
  }

  override fun onStatusChanged(
    deviceConnection: DeviceConnection,
    status: Int,
    e: DeviceCallbackException?
  ) {
    // Status 2 is treated as connected; the features are asked for right after logging, and any
    // other status restarts scanning.
    if (status == 2) {
      val message =
        "Successfully connected to shoe ${(deviceConnection as BleDeviceConnection).device.name}"
      Logger3.logInfo(
        listOf(
          UaLogTags.ATLAS,
          UaLogTags.OOBE,
          UaLogTags.CONNECTION,
          UaLogTags.BLUETOOTH
        ), TAG, message
      )
      deviceConnection.queueDisconnect()
    } else {
      val errorMessage =
        "Failed to connect to shoe ${(deviceConnection as BleDeviceConnection).device.name} reason ${e?.message ?: "UNKNOWN"}"
      Logger3.logError(
        listOf(
          UaLogTags.ATLAS,
          UaLogTags.OOBE,
          UaLogTags.CONNECTION,
          UaLogTags.BLUETOOTH
        ), TAG, errorMessage
      )
      restartScanning(errorMessage)
    }
  }

  /**
   * Records the shoe here and in the pairing cache before connecting, because later callbacks read
   * foundDevice. The log line falls back to the address when the device has no name.
   */
  fun processDevice(discoveryResult: DiscoveryResult) {
    foundDevice = discoveryResult
    val device = discoveryResult.device

    ShoeOobePairingCache.device = device
    val message =
      "Attempting connection to shoe ${device.name ?: device.address}"
    Logger3.logInfo(listOf(UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.CONNECTION, UaLogTags.BLUETOOTH), TAG, message)
    deviceConnection =
      deviceManager.connect(discoveryResult.device, ConnectStrategy.DEFAULT, this, 0L)
  }

  companion object {
    private const val TAG = "ShoeConnectionProcessor"

    /**
     * Last read: stores the firmware version here and in the cache, then asks the integration
     * callback whether an update exists, with the answer going to
     * shoeOobeFirmwareRetrievalCallback. foundDevice and firmwareVersion must be non-null, since
     * both are dereferenced with !!.
     */
    @JvmStatic
    fun handleFirmwareRevisionRead(
      connectionProcessor: ShoeConnectionProcessor,
      firmwareVersion: String?,
      readResult: ReadResult?
    ) {
      connectionProcessor.foundDeviceFirmwareVersion = firmwareVersion
      ShoeOobePairingCache.firmwareVersion = firmwareVersion
      val shoeOobeFirmwareIntegrationCallback =
          ShoeUiManager.shoeOobeFirmwareIntegrationCallback
      shoeOobeFirmwareIntegrationCallback.onIsDeviceFirmwareUpdateAvailable(
          connectionProcessor.foundDevice!!.device,
          firmwareVersion!!,
          ShoeOobePairingCache.hardwareVersion.orEmpty(),
          connectionProcessor.shoeOobeFirmwareRetrievalCallback,
      )
    }

    /**
     * First read when a battery service exists: stores the measurement, which may be null, and
     * continues with the serial number. If deviceInfoFeature is null, the chain stops without
     * reporting.
     */
    @JvmStatic
    fun handleBatteryLevelRead(
      connectionProcessor: ShoeConnectionProcessor,
      measurement: BatteryMeasurement?
    ) {
      ShoeOobePairingCache.batteryMeasurement = measurement
      connectionProcessor.deviceInfoFeature?.let {
        (it as DeviceInfoReader).requestSerialNumber(connectionProcessor.deviceInfoSerialNumberCallback, 3000L)
      }
    }

    /**
     * Third read: stores the hardware revision, which the firmware check later reads from the
     * cache, then requests the firmware revision.
     */
    @JvmStatic
    fun handleHardwareRevisionRead(
      connectionProcessor: ShoeConnectionProcessor,
      hardwareVersion: String?,
      readResult: ReadResult?
    ) {
      ShoeOobePairingCache.hardwareVersion = hardwareVersion
      connectionProcessor.deviceInfoFeature?.let {
        (it as DeviceInfoReader).requestFirmwareRevision(connectionProcessor.deviceInfoFirmwareRevisionCallback, 3000L)
      }
    }

    /**
     * Second read, or the first one when there is no battery service: stores the serial number,
     * then requests the hardware revision.
     */
    @JvmStatic
    fun handleSerialNumberRead(
      connectionProcessor: ShoeConnectionProcessor,
      serialNumber: String?,
      readResult: ReadResult?
    ) {
      ShoeOobePairingCache.serialNumber = serialNumber
      connectionProcessor.deviceInfoFeature?.let {
        (it as DeviceInfoReader).requestHardwareRevision(connectionProcessor.deviceInfoHardwareRevisionCallback, 3000L)
      }
    }
  }
}
