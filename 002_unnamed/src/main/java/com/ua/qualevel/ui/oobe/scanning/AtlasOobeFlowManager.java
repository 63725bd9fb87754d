/*
 * Drives shoe pairing from a discovered device to a firmware check. onDeviceFound opens a
 * connection with this object as its callback, and onStatusChanged then either restarts scanning
 * or discovers the device's features. onFeaturesDiscovered starts a chain of reads, and each read
 * callback stores its value in AtlasOobePairingCache before starting the next: battery when
 * present, then serial number, hardware revision and firmware revision. The firmware revision goes
 * to the host's firmware integration callback, whose answer arrives in
 * atlasOobeFirmwareRetrievalCallback. pause, resume and interactions are forwarded to whichever
 * flow is current.
 */
package com.ua.qualevel.ui.oobe.scanning;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.core.debugtool.AtlasDebugFilter;
import com.ua.qualevel.core.debugtool.AtlasDebugPersistence;
import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.debugtool.AtlasDebugCompositeValidationStrategy;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareUpdateData;
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareRetrievalCallback;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasTroubleShootingFlow;
import com.ua.atlasv2.common.AtlasV2DeviceFilter;
import com.ua.atlasv2.common.AtlasV2XDeviceFilter;
import unnamed.ConnectStrategy;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DeviceOrFilter;
import com.ua.dalnelia.DeviceReadConfiguration;
import com.ua.dalnelia.DeviceReadInformation;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ble.feature.deviceinfo.DeviceInfoFeatureImpl;
import com.ua.dalnelia.core.features.battery.BatteryMeasurement;
import com.ua.dalnelia.core.features.battery.BatteryServiceCallback;
import com.ua.dalnelia.core.features.battery.BatteryServiceFeature;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoFeature;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoFirmwareRevisionCallback;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoHardwareRevisionCallback;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoSerialNumberCallback;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Arrays;

import static com.ua.logging.tags.UaLogTags.ATLAS;
import static com.ua.logging.tags.UaLogTags.BLUETOOTH;
import static com.ua.logging.tags.UaLogTags.CONNECTION;
import static com.ua.logging.tags.UaLogTags.FIRMWARE;
import static com.ua.logging.tags.UaLogTags.OOBE;

/**
 * Acts as its own DeviceCallback: the connection opened in onDeviceFound reports status and
 * features back here, and the firmware callbacks remove this object from that connection when the
 * flow ends.
 */
public class AtlasOobeFlowManager implements DeviceCallback, AtlasFlowManager  {
    private static final String TAG = "AtlasOobeFlowManager";
    private DeviceManager deviceManager;
    private DeviceConnection deviceConnection;
    private Context appContext;
    private AtlasOobeFlowListener atlasOobeFlowListener;
    private AtlasOobeFlow currentFlow;
    /**
     * Set by onDeviceFound and read by the firmware callbacks, so the read chain relies on it
     * being set before any connection exists; it is cleared when the firmware check fails.
     */
    private DiscoveryResult foundDevice;
    /**
     * Firmware revision reported by the device, kept for logging and
     * getFoundDeviceFirmwareVersion; the same value is also written to the pairing cache.
     */
    private String foundDeviceFirmwareVersion;
    private DeviceInfoFeature deviceInfoFeature;
    private BatteryServiceFeature batteryServiceFeature;
    /**
     * Pairing flow built by getScanningFlow or getStartingFlow; it stays set after
     * startTroubleShootingFlow swaps currentFlow, so getCurrentScreenName and the firmware
     * callback keep using it.
     */
    private AtlasPairingFlow atlasPairingFlow;

    /**
     * getScanningFlow must run before setTargetBda, because atlasPairingFlow is only assigned
     * inside that call; reversing the two lines would dereference a null field.
     */
    public AtlasOobeFlowManager(AtlasOobeFlowListener atlasOobeFlowListener, DeviceManager deviceManager,  Context context, String targetBda) {

        this.deviceManager = deviceManager ;
        this.atlasOobeFlowListener = atlasOobeFlowListener;
        // Only the application context is kept; it is used to look up the string resources for log
        // messages.
        appContext = context.getApplicationContext();
        currentFlow = getScanningFlow();
        atlasPairingFlow.setTargetBda(targetBda);
    }
    public AtlasOobeFlowManager(AtlasOobeFlowListener atlasOobeFlowListener, DeviceManager deviceManager,  Context context) {

        this.deviceManager = deviceManager ;
        this.atlasOobeFlowListener = atlasOobeFlowListener;
        appContext = context.getApplicationContext();
        // getStartingFlow builds the same AtlasPairingFlow as getScanningFlow; no target address
        // is set on this path.
        currentFlow = getStartingFlow();

    }

    //Reader Callbacks
    //Device hardware revision read
    private DeviceInfoHardwareRevisionCallback deviceInfoHardwareRevisionCallback = new DeviceInfoHardwareRevisionCallback() {
        @Override
        public void onHardwareRevisionRead(String hardwareRevision, DeviceReadInformation readInformation){
            // The hardware revision is cached before the firmware read starts, so the firmware
            // callback can pass it on together with the firmware revision.
            AtlasOobePairingCache.setHardwareVersion(hardwareRevision);
            if(deviceInfoFeature != null) {
                deviceInfoFeature.readFirmwareRevision(new DeviceReadConfiguration(DeviceReadSource.DEVICE), deviceInfoFirmwareRevisionCallback);
            }
        }
    };

    private DeviceInfoFirmwareRevisionCallback deviceInfoFirmwareRevisionCallback = new DeviceInfoFirmwareRevisionCallback() {
        @Override
        public void onFirmwareRevisionRead(String firmwareRevision, DeviceReadInformation readInformation) {

            foundDeviceFirmwareVersion = firmwareRevision;
            AtlasOobePairingCache.setFirmwareVersion(firmwareRevision);
            // Asks the host app whether an update exists for this device, firmware and hardware
            // combination; the answer arrives asynchronously in
            // atlasOobeFirmwareRetrievalCallback.
            AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback().onIsDeviceFirmwareUpdateAvailable(foundDevice.getDevice(),
                    firmwareRevision, AtlasOobePairingCache.getHardwareVersion(), atlasOobeFirmwareRetrievalCallback);
        }
    };

    /**
     * The flow is:
     * 1. Build Connection
     * 2. Discover features
     * 3. Read battery if available, otherwise proceed with reading serial number
     * 4. When served serial number via callback, read hardware revision
     * 5. When served hardware revision via callback, read firmware revision
     * 6. In firmware revision callback, execute user callback and pass in firmware version to front end screen
     */

    private BatteryServiceCallback batteryServiceCallback = new BatteryServiceCallback() {
        @Override
        public void onBatteryLevelRead(BatteryMeasurement batteryMeasurement) {
            // Each step in this chain only starts the next read from inside its own callback, so a
            // read that never calls back stops the chain at that point.
            AtlasOobePairingCache.setBatteryMeasurement(batteryMeasurement);
            if(deviceInfoFeature != null) {
                deviceInfoFeature.readSerialNumber(new DeviceReadConfiguration(DeviceReadSource.DEVICE), deviceInfoSerialNumberCallback);
            }
        }
    };

    private DeviceInfoSerialNumberCallback deviceInfoSerialNumberCallback = new DeviceInfoSerialNumberCallback() {
        @Override
        public void onSerialNumberRead(String s, DeviceReadInformation deviceReadInformation) {
            AtlasOobePairingCache.setSerialNumber(s);
            if(deviceInfoFeature != null) {
                deviceInfoFeature.readHardwareRevision(new DeviceReadConfiguration(DeviceReadSource.DEVICE), deviceInfoHardwareRevisionCallback);
            }
        }
    };

    /**
     * Pauses the current flow, tears down the connection, then resumes the flow, so the flow
     * carries on without the old connection; errorMsg is only logged.
     */
    private void restartScanning(String errorMsg) {
        DeviceLog.error(TAG, " " + errorMsg);
        pause();
        cleanUp();
        resume();
    }

    @Override
    public void cleanUp() {
        // Disconnects before closing; the field keeps its reference afterwards.
        if(deviceConnection != null) {
            deviceConnection.disconnect();
            deviceConnection.close();
        }
    }

    @Override
    public String getCurrentScreenName() {
        return  atlasPairingFlow.getCurrentScreenName();
    }

    @Override
    public DiscoveryResult getFoundDevice() {
        return foundDevice;
    }

    public void onDeviceFound(DiscoveryResult device) {
            foundDevice = device;
            String deviceName;
            if (device.getDevice().getName() == null) {
                deviceName = device.getDevice().getAddress();
            } else {
                deviceName = device.getDevice().getName();
            }
            String message = appContext.getString(R.string.oobe_shoe_connect_attempt, deviceName);
            DeviceLog.info(Arrays.asList(ATLAS, OOBE, CONNECTION, BLUETOOTH), TAG, message);
            // This object is passed as the callback, so status changes arrive in onStatusChanged;
            // the returned connection is kept for cleanUp and removeCallback.
            deviceConnection = deviceManager.connect(device.getDevice(), ConnectStrategy.DIRECT_NO_RECONNECT, this, 0);

    }

    @Override
    public void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException e) {
    //Attempt to read device info, get battery level if possible, and then get firmware version.
             batteryServiceFeature = deviceConnection.getFeature(BatteryServiceFeature.class);
             // Looked up by its implementation class. Without it none of the device info reads can
             // run, so scanning restarts, while a missing battery feature only skips the battery
             // read.
             deviceInfoFeature = deviceConnection.getFeature(DeviceInfoFeatureImpl.class);
             if(deviceInfoFeature == null) {
                 restartScanning("DeviceInfoFeature was null");
                 return;
             }
             if (batteryServiceFeature != null){
                batteryServiceFeature.readBatteryLevel(batteryServiceCallback);
             } else {
                 //Repeat the pattern as above, just continue on with serial number
                 deviceInfoFeature.readSerialNumber(new DeviceReadConfiguration(DeviceReadSource.DEVICE), deviceInfoSerialNumberCallback);
             }

    }

    public void onInteractionOccurred(int code) {
        if (currentFlow != null) {
            currentFlow.onInteractionOccurred(code);
        }
    }

    @Override
    public void onStatusChanged(DeviceConnection deviceConnection, int newStatus, DeviceCallbackException e) {
        String message;
        //Status 2 means the device is connected
        if (newStatus != 2) {
            // For example, status 0 with a null exception logs the device name with UNKNOWN as the
            // reason and then restarts scanning.
            message = appContext.getString(R.string.oobe_shoe_connect_failed, deviceConnection.getDevice().getName(), ((e!=null)? e.getMessage() : "UNKNOWN"));
            DeviceLog.error(Arrays.asList(ATLAS, OOBE, CONNECTION, BLUETOOTH), TAG, message);
            restartScanning(message);
        } else {
            message = appContext.getString(R.string.oobe_shoe_connect_success, deviceConnection.getDevice().getName());
            DeviceLog.info(Arrays.asList(ATLAS, OOBE, CONNECTION, BLUETOOTH), TAG, message);
            //Discover features of the connected device
            deviceConnection.discoverFeatures();
        }
    }

    @Override
    public void pause() {
        if (currentFlow != null) {
            currentFlow.pause();
        }
    }
    @Override
    public void resume() {
        if (currentFlow != null) {
            currentFlow.resume();
        }
    }

    @Override
    public DeviceFilter getScanFilter() {
        // Each call installs a new validation strategy on the shared AtlasDebugPersistence
        // singleton before building the debug filter.
        AtlasDebugPersistence.INSTANCE.setAtlasDebugValidationStrategy(new AtlasDebugCompositeValidationStrategy());
        AtlasDebugFilter atlasDebugFilter = new AtlasDebugFilter(AtlasDebugPersistence.INSTANCE);
        // Accepts a device if either the V2 or the V2X filter accepts it; both filters share one
        // debug filter.
        return new DeviceOrFilter(new AtlasV2DeviceFilter(atlasDebugFilter), new AtlasV2XDeviceFilter(atlasDebugFilter));
    }

    //Reader Callbacks
    //Firmware update availability callback
    private AtlasOobeFirmwareRetrievalCallback atlasOobeFirmwareRetrievalCallback = new AtlasOobeFirmwareRetrievalCallback() {
        @Override
        public void onDeviceFirmwareAvailable(boolean isAvailable, Exception e) {
            // A null exception means the check itself succeeded, even when no update is available.
            if (e == null) {
                String message = appContext.getString(R.string.firmware_update_check, foundDevice.getDevice().getName(), foundDeviceFirmwareVersion, isAvailable ? "Available" : "Not Available");
                DeviceLog.info(Arrays.asList(ATLAS, OOBE, FIRMWARE), TAG, message);
                AtlasOobePairingCache.setHasFwAvailable(isAvailable);
                if(isAvailable){
                    // The ending firmware level is only requested and cached when an update
                    // exists; otherwise the cached ending version is left as it was.
                    String finalFwLevel = AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback().onReturnEndingFirmwareLevel(foundDevice.getDevice(),
                            AtlasOobePairingCache.getFirmwareVersion(), AtlasOobePairingCache.getHardwareVersion());
                    AtlasOobePairingCache.setEndingFwVersion(finalFwLevel);
                }
                //If the pairing flow is not in the happy path, show the connected screen right away
                if (atlasPairingFlow.isNotInHappyPath()){
                    // Outside the happy path, the connected screen is shown here and this object
                    // stops listening to the connection; in the happy path this callback does
                    // nothing further.
                    atlasOobeFlowListener.onShowConnectedScreen(foundDevice, AtlasOobePairingCache.getFirmwareVersion());
                    deviceConnection.removeCallback(AtlasOobeFlowManager.this);
                    return;
                }
            } else{
                DeviceLog.error(Arrays.asList(ATLAS, OOBE, FIRMWARE), TAG, e, "onDeviceFirmwareAvailable failed");
                // Clears the found device, its firmware version and the pairing flow's state
                // before showing the error screen, so the next attempt starts from empty state.
                foundDevice = null;
                foundDeviceFirmwareVersion = null;
                atlasPairingFlow.clearState();
                atlasOobeFlowListener.onShowErrorScreen(e.getMessage());
                deviceConnection.removeCallback(AtlasOobeFlowManager.this);
            }

        }

        @Override
        public void onDeviceFirmwareRequired(boolean isRequired, Exception ex) {

        }
        @Override
        public void onFirmwareUpdateDataRetrieved(@NonNull AtlasFirmwareUpdateData atlasFirmwareUpdateData, @Nullable Exception e) {

        }
    };

    @Override
    public AtlasPairingFlow getScanningFlow() {
        // Each call replaces atlasPairingFlow with a new instance, dropping any earlier pairing
        // state.
        atlasPairingFlow = new AtlasPairingFlow(deviceManager, atlasOobeFlowListener, this);
        return atlasPairingFlow;
    }

    public AtlasOobeFlow getStartingFlow() {

        atlasPairingFlow = new AtlasPairingFlow(deviceManager, atlasOobeFlowListener, this);
        return atlasPairingFlow;
    }

    @Override
    public AtlasOobeFlow getTroubleShootingFlow(){
        // Returns a new troubleshooting flow on each call without changing currentFlow.
        return new AtlasTroubleShootingFlow(deviceManager, this);
    }

    /**
     * Switches only when a flow is already current; pause, resume and interactions then go to the
     * troubleshooting flow, while atlasPairingFlow is kept.
     */
    public void startTroubleShootingFlow() {
        if (currentFlow != null) {
            currentFlow = getTroubleShootingFlow();
        }
    }

    public String getFoundDeviceFirmwareVersion() {
        return foundDeviceFirmwareVersion;
    }
}
