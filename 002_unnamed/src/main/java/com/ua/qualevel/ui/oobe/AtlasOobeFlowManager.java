/*
 * Connects to the device chosen by discovery and reads its details into AtlasOobePairingCache,
 * logging each connection step to analytics. onDeviceFound starts the connection with this object
 * as the callback; once the connection is logged as connected, features are discovered and one of
 * two read chains runs. In updater mode the firmware revision is read directly; otherwise life
 * stats, then serial number, then firmware revision are read, each callback starting the next. The
 * revision callback hands the device to the listener's connected screen when the pairing flow is
 * outside its happy path.
 */
package com.ua.qualevel.ui.oobe;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.common.AtlasConnection;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoFeature;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoReadLifeStatsCallback;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;
import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasTroubleShootingFlow;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ble.feature.deviceinfo.BleDeviceInfo;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoFirmwareRevisionCallback;
import com.ua.dalnelia.core.features.deviceinfo.DeviceInfoSerialNumberCallback;
import com.ua.dalnelia.exception.DeviceCallbackException;

public class AtlasOobeFlowManager implements DeviceCallback {

    /**
     * Set by getStartingFlow, which must run before a firmware revision arrives, because that
     * callback queries this flow.
     */
    private AtlasPairingFlow atlasPairingFlow;
    private AtlasOobeFlowListener atlasOobeFlowListener;
    private DiscoveryResult foundDevice;
    private DeviceManager deviceManager;
    private String foundDeviceFirmwareVersion;
    /**
     * Connection from the last onDeviceFound; cleanUp disconnects it and does nothing before any
     * connect.
     */
    private DeviceConnection deviceConnection;
    /**
     * Device info feature from the last feature discovery; the life-stats and serial callbacks
     * only continue the chain when it is set.
     */
    private BleDeviceInfo bleDeviceInfo;

    public AtlasOobeFlowManager(final AtlasOobeFlowListener atlasOobeFlowListener, final DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
        this.atlasOobeFlowListener = atlasOobeFlowListener;
    }

    public AtlasOobeFlow getStartingFlow() {
        // Each call builds a new pairing flow and replaces the one the firmware callback consults.
        atlasPairingFlow = new AtlasPairingFlow(deviceManager, atlasOobeFlowListener, this);
        return atlasPairingFlow;
    }

    public AtlasOobeFlow getTroubleShootingFlow() {
        // A fresh troubleshooting flow on each call; this manager does not keep it.
        return new AtlasTroubleShootingFlow(deviceManager, this);
    }

    public void onDeviceFound(final DiscoveryResult discoveryResult) {
        foundDevice = discoveryResult;
        AtlasAnalyticsUtil.trackActionAnalytics(this, "scan_success", "atlas_oobe", null);
        AtlasAnalyticsUtil.trackActionAnalytics(this, "connecting", "atlas_oobe", null);
        // The result is stored before connecting, so getFoundDevice works while the connection is
        // in progress; the returned connection is kept for cleanUp and for removing this callback
        // later.
        deviceConnection = deviceManager.connect(discoveryResult.getDevice(), this);
    }

    public DiscoveryResult getFoundDevice() {
        return foundDevice;
    }

    public String getFoundDeviceFirmwareVersion() {
        return foundDeviceFirmwareVersion;
    }

    @Override
    public void onStatusChanged(final DeviceConnection deviceConnection, final int state, final DeviceCallbackException exception) {
        // States are matched as plain numbers. Only 2, logged as connected, moves the flow on by
        // starting feature discovery; the other listed states are only logged with their
        // disconnect reason.
        switch (state) {
            case 2:
                AtlasAnalyticsUtil.trackActionAnalytics(this, "connected", "atlas_oobe", null);
                deviceConnection.discoverFeatures();
                break;
            case 1:
                AtlasAnalyticsUtil.trackActionAnalytics(this, "disconnect", "atlas_oobe", "out_of_range_threshold_");
                break;
            case 0:
                AtlasAnalyticsUtil.trackActionAnalytics(this, "disconnect", "atlas_oobe", "user_initiated");
                break;
            case -3:
                AtlasAnalyticsUtil.trackActionAnalytics(this, "disconnect", "atlas_oobe", "bluetooth_off");
                break;
            case 4:
                AtlasAnalyticsUtil.trackActionAnalytics(this, "disconnect", "atlas_oobe", "timeout");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFeaturesDiscovered(final DeviceConnection deviceConnection, final DeviceCallbackException exception) {
        // After a discovery error no read chain starts, so nothing is cached and the listener is
        // not called from this path.
        if (exception != null) {
            return;
        }
        // Requires the connection to be an AtlasConnection; otherwise the cast throws
        // ClassCastException.
        final AtlasConnection atlasConnection = (AtlasConnection) deviceConnection;
        bleDeviceInfo = deviceConnection.getFeature(BleDeviceInfo.class);
        // In updater mode only the firmware revision is read; otherwise the chain starts with life
        // stats and ends with the same revision read.
        if (atlasConnection.isInUpdaterMode()){
            bleDeviceInfo.getFirmwareRevision(deviceInfoFirmwareRevisionCallback);
        }
        else {
            final AtlasDeviceInfoFeature atlasDeviceInfoFeature = deviceConnection.getFeature(AtlasDeviceInfoFeature.class);
            atlasDeviceInfoFeature.readShoeLifeStats(atlasDeviceInfoReadLifeStatsCallback);
        }
    }

    public void cleanUp() {
        if (deviceConnection != null) {
            deviceConnection.disconnect();
        }
    }

    private DeviceInfoFirmwareRevisionCallback deviceInfoFirmwareRevisionCallback = new DeviceInfoFirmwareRevisionCallback() {
        @Override
        public void onFirmwareRevisionRead(final String firmwareRevision) {
            // Stored both here and in the cache, because the activity reads the version from the
            // cache.
            foundDeviceFirmwareVersion = firmwareRevision;
            AtlasOobePairingCache.setVersion(firmwareRevision);

            // If we aren't in the happy path flow, return the found device back to the listener
            if (atlasPairingFlow.isNotInHappyPath()) {
                atlasOobeFlowListener.onShowConnectedScreen(foundDevice.getDevice(), firmwareRevision);
                // After the hand-off this manager is removed from the connection, so later status
                // changes are no longer logged here.
                deviceConnection.removeCallback(AtlasOobeFlowManager.this);
            }
        }
    };

    private DeviceInfoSerialNumberCallback deviceInfoSerialNumberCallback = new DeviceInfoSerialNumberCallback() {

        @Override
        public void onSerialNumberRead(final String s) {
            // The serial number is cached before the revision read, so it is already in the cache
            // when the revision callback can hand off.
            AtlasOobePairingCache.setSerialNumber(s);
            // get firmware revision now
            if (bleDeviceInfo != null) {
                bleDeviceInfo.getFirmwareRevision(deviceInfoFirmwareRevisionCallback);
            }
        }
    };

    private AtlasDeviceInfoReadLifeStatsCallback atlasDeviceInfoReadLifeStatsCallback = new AtlasDeviceInfoReadLifeStatsCallback() {
        @Override
        public void onReadLifeStats(final AtlasLifeStats atlasLifeStats) {
            // Lifetime steps are cached first; the serial read follows only if device info was
            // obtained during feature discovery.
            AtlasOobePairingCache.setLifeTimeSteps(atlasLifeStats.getLifetimeSteps());
            if (bleDeviceInfo != null){
                bleDeviceInfo.getSerialNumber(deviceInfoSerialNumberCallback);
            }
        }
    };
}
