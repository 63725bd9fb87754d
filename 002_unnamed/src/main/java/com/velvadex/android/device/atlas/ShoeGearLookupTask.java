/*
 * Looks up a shoe found by a BLE scan and reports the outcome to a DeviceFoundListener. doWork
 * parses the scan record, saves device and scan data in ShoeOobePairingCache, starts a gear lookup
 * by model and colour, and requests firmware, hardware revision, serial number, lifetime stats and
 * battery level. Each answer lands in a callback that writes it to the same cache and, except for
 * the hardware revision, counts down a shared latch. doWork waits up to three seconds on that
 * latch and then decides from cached versions whether a firmware update is offered. onSuccess
 * turns the outcome into success or failure.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.device.ShoeUiManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;
import com.velvadex.android.device.oobe.ShoeOobePairingCache;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.dalnelia.ble.BleDevice;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityTypeException;
import unnamed.AtlasDeviceConnection;
import unnamed.AtlasLifetimeStatsApi;
import unnamed.AtlasLifetimeStatsFeature;
import unnamed.AtlasScanData;
import unnamed.AtlasScanManager;
import unnamed.BaseDeviceManager;
import unnamed.BaseWorkTask;
import unnamed.BatteryLevelCallback;
import unnamed.BatteryServiceFeature;
import com.ua.dalnelia.core.features.battery.BatteryMeasurement;
import com.ua.dalnelia.DeviceConnection;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoReadLifeStatsCallback;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;
import unnamed.DeviceFoundListener;
import unnamed.DeviceInfoFeature;
import unnamed.DeviceInfoReader;
import unnamed.DispatcherProvider;
import unnamed.FirmwareReadCallback;
import unnamed.HardwareRevisionReadCallback;
import com.ua.logging.tags.UaLogTags;
import unnamed.Logger3;
import unnamed.ReadResult;
import unnamed.SerialNumberListener;
import unnamed.ShoeOobeGearCreator;
import unnamed.ShoeOobeGearLookupCallback;

import kotlin.coroutines.Continuation;

public class ShoeGearLookupTask extends BaseWorkTask<BleDevice, Void> implements ShoeOobeGearLookupCallback,
                                                                FirmwareReadCallback,
                                                                HardwareRevisionReadCallback,
                                                                AtlasDeviceInfoReadLifeStatsCallback,
                                                                SerialNumberListener,
                                                                BatteryLevelCallback {

  private static final String TAG = "ShoeGearLookupTask";
  /**
   * Listener for the final result; only onSuccess and onError call it.
   */
  private DeviceFoundListener callback;

  private AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;
  private AtlasScanManager atlasScanManager;

  /**
   * Set at the start of doWork and read by readDeviceFeatures, so the device reads can only be
   * requested after it is fetched.
   */
  private DeviceConnection deviceConnection;
  private BaseDeviceManager deviceManager;

  // Counted down once per expected read result (gear lookup, firmware, serial, battery, life stats)
  private CountDownLatch lookupCompleteLatch;

  /**
   * True only when the latch reached zero within the wait in doWork. It stays false on a timeout,
   * on an interrupt or when scan data is missing, and onSuccess then reports failure.
   */
  private boolean lookupFinished;
  /**
   * Error recorded by doWork; onSuccess prefers it over the generic timeout exception.
   */
  private Exception exception;

  /**
   * The five matches the callbacks that count down. The hardware revision is requested too but is
   * not one of the five.
   */
  public ShoeGearLookupTask(BaseDeviceManager deviceManager,
                            AtlasFirmwareUpdateManager atlasFirmwareUpdateManager,
                            DeviceFoundListener callback,
                            DispatcherProvider dispatcherProvider) {
    this(deviceManager,
            atlasFirmwareUpdateManager,
            callback,
            new CountDownLatch(5),
            dispatcherProvider);
  }

  private ShoeGearLookupTask(BaseDeviceManager deviceManager,
                             AtlasFirmwareUpdateManager atlasFirmwareUpdateManager,
                             DeviceFoundListener callback,
                             CountDownLatch lookupCompleteLatch,
                             DispatcherProvider dispatcherProvider) {
    super(dispatcherProvider);
    this.deviceManager = deviceManager;
    this.atlasScanManager = new AtlasScanManager();
    this.callback = callback;
    this.lookupCompleteLatch = lookupCompleteLatch;
    this.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
  }

  /**
   * Each read is requested only if the connection offers that feature. A read that is not
   * requested never calls back, so its count stays on the latch and the wait in doWork runs the
   * full three seconds and ends unfinished. The casts require the connection to be an
   * AtlasDeviceConnection.
   */
  private void readDeviceFeatures() {
    DeviceInfoFeature deviceInfoFeature =
            ((AtlasDeviceConnection) deviceConnection).getFeature(DeviceInfoFeature.class);

    if (deviceInfoFeature != null) {
      DeviceInfoReader deviceInfoReader = (DeviceInfoReader) deviceInfoFeature;
      // Each read has its own 3000 ms timeout.
      deviceInfoReader.requestFirmwareRevision(this, 3000L);
      deviceInfoReader.requestHardwareRevision(this, 3000L);
      deviceInfoReader.requestSerialNumber(this, 3000L);
    }

    AtlasLifetimeStatsFeature lifeStatsFeature =
            ((AtlasDeviceConnection) deviceConnection).getFeature(AtlasLifetimeStatsFeature.class);

    if (lifeStatsFeature != null) {
      ((AtlasLifetimeStatsApi) lifeStatsFeature).readLifetimeStats(this);
    }

    BatteryServiceFeature batteryLevelFeature =
            ((AtlasDeviceConnection) deviceConnection).getFeature(BatteryServiceFeature.class);
    if (batteryLevelFeature != null) {
      batteryLevelFeature.readBatteryLevel(this);
    }

  }

  /**
   * Goes through whatever creator ShoeUiManager holds, with this task as the lookup callback, so
   * the result arrives in onGearLookup.
   */
  private void startGearLookup(AtlasScanData model) {
    ShoeOobeGearCreator shoeOobeGearCreationCallback = ShoeUiManager.getShoeOobeGearCallback();
    shoeOobeGearCreationCallback.lookUpGearModel(model.getModel(),
                                                 model.getColor(),
                                                 this);
  }

  /**
   * Returns null on every path. Success or failure is carried by lookupFinished and exception,
   * which onSuccess reads afterwards.
   */
  @Override
  public Object doWork(BleDevice unsafeDevice, Continuation<? super Void> continuation) {
    deviceConnection = deviceManager.fetchKnownConnection(unsafeDevice);
    AtlasScanData shoeHomeData = atlasScanManager.parseScanData(unsafeDevice.getScanRecord());

    // Without scan data no lookup or device read starts, so the method stops with an exception
    // set.
    if (shoeHomeData != null) {
      // Store the current shoe scan data
      ShoeOobePairingCache.setDevice(unsafeDevice);
      ShoeOobePairingCache.setAtlasScanData(shoeHomeData);
      startGearLookup(shoeHomeData);
    } else {
      exception = new Exception(TAG + "- atlas scan data was null");
      return null;
    }

    readDeviceFeatures();

    // Blocks this worker for at most three seconds. await returns true only if all five counts
    // arrive; for example, gear, firmware, serial and battery without life stats gives false after
    // the full wait.
    try {
      lookupFinished = lookupCompleteLatch.await(3, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Logger3.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "Thread interrupted:" + e.getMessage());
      exception = e;
      return null;
    }

    // Runs even after a timeout, using whatever firmware and hardware versions the cache holds at
    // this point. Since the hardware read is not waited for, its value may not be set yet.
    try {
      AtlasShoeData shoeData = new AtlasShoeData();
      shoeData.setDevice(unsafeDevice);
      shoeData.setFirmwareVersion(ShoeOobePairingCache.getFirmwareVersion());
      shoeData.setDeviceAddress(unsafeDevice.getAddress());
      shoeData.setDeviceModel(shoeHomeData.getModel());
      shoeData.setHardwareVersion(ShoeOobePairingCache.getHardwareVersion());

      AtlasFirmwareUpdateState firmwareUpdateState =
              atlasFirmwareUpdateManager.getFirmwareUpdateState(shoeData);

      // An update counts as on offer for AVAILABLE or REQUIRED. Any other state stores false and
      // skips the version query below.
      ShoeOobePairingCache.setHasFwAvailable(
              firmwareUpdateState ==
                      AtlasFirmwareUpdateState.AVAILABLE ||
                      firmwareUpdateState ==
                              AtlasFirmwareUpdateState.REQUIRED);


      // Will only query for the latest update if fw is available
      if (ShoeOobePairingCache.hasFwAvailable()) {
        List<String> firmwareVersions = atlasFirmwareUpdateManager.getUpdatesForFirmware(
                ShoeOobePairingCache.getFirmwareVersion(),
                ShoeOobePairingCache.getHardwareVersion(),
                shoeHomeData.getModel());

        String newFirmwareVersion = "";
        // The list's last entry is taken as the newest: with three entries, size 3 gives index 2.
        // A null or empty list leaves the ending version as an empty string.
        if (firmwareVersions != null && !firmwareVersions.isEmpty()) {
          // Get the last item for the latest version
          newFirmwareVersion = firmwareVersions.get(
                  firmwareVersions.size() - 1);
        }

        ShoeOobePairingCache.setEndingFwVersion(newFirmwareVersion);
      }
    } catch (ActivityTypeException e) {
      Logger3.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "Error occurred looking up fw state for device");
      exception = e;
    }

    return null;
  }

  @Override public void onBatteryLevelRead(final BatteryMeasurement batteryMeasurement) {
    ShoeOobePairingCache.setBatteryMeasurement(batteryMeasurement);
    lookupCompleteLatch.countDown();
  }

  /**
   * Reports the failure straight to the listener and clears, without going through the latch or
   * the stored exception.
   */
  @Override public void onError(Exception e) {
    callback.onFailure(e);
    clear();
  }

  @Override public void onFirmwareRevisionRead(String firmwareRevision, ReadResult readResult) {
    ShoeOobePairingCache.setFirmwareVersion(firmwareRevision);
    lookupCompleteLatch.countDown();
  }

  /**
   * Counts down whether or not a gear was found, so a failed lookup does not stall the wait; the
   * cached model name, colour and images are then left unwritten.
   */
  @Override public void onGearLookup(final AtlasShoeData atlasShoeData) {
    if (atlasShoeData == null) {
      Logger3.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "- Gear lookup returned null");
    } else {
      ShoeOobePairingCache.setModelName(atlasShoeData.getNotes());
      ShoeOobePairingCache.setModelColor(atlasShoeData.getDescription());
      ShoeOobePairingCache.setModelImageUrls(atlasShoeData.getTags());
    }

    lookupCompleteLatch.countDown();
  }

  /**
   * Stores the revision but does not count down, so the wait in doWork does not depend on this
   * read.
   */
  @Override public void onHardwareRevisionRead(final String hardwareRevision, ReadResult readResult) {
    ShoeOobePairingCache.setHardwareVersion(hardwareRevision);
  }

  /**
   * Counts down on error as well (null stats), so a failed read does not delay the other results.
   */
  @Override public void onReadLifeStats(final AtlasLifeStats lifeStats) {
    if (lifeStats == null) {
      Logger3.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "onReadLifeStats failed");
    } else {
      ShoeOobePairingCache.setLifeTimeSteps(lifeStats.getLifetimeSteps());
    }
    lookupCompleteLatch.countDown();
  }

  @Override public void onSerialNumberRead(String serialNumber, ReadResult readResult) {
    ShoeOobePairingCache.setSerialNumber(serialNumber);
    lookupCompleteLatch.countDown();
  }

  /**
   * Failure wins whenever the latch did not finish or an exception is set. With no stored
   * exception, the failure is a new timeout exception, which is also saved in the field.
   */
  @Override public void onSuccess(Void voids) {

    if (!lookupFinished || exception != null) {
      final Exception exceptionToUse =
              this.exception != null ? exception : new Exception(TAG + "- Read from pod timed out");
      exception = exceptionToUse;
      callback.onFailure(exception);
    } else {
      callback.onSuccess();
    }
    clear();
  }
}
