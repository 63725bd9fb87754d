/*
 * Keeps a device scan running while the troubleshooting screens are shown, handing each discovered
 * device to AtlasOobeFlowManager. resume clears the paused flag and starts discovery with the
 * manager's scan filter. pause sets the flag and stops discovery. When a scan stops and the flow
 * is not paused, the callback restarts the scan, so scanning repeats until pause. start, stop and
 * onInteractionOccurred only log, and getCurrentScreenName returns null.
 */
package com.ua.qualevel.ui.oobe.troubleshooting;

import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.oobe.scanning.AtlasOobeDiscoveryCallback;
import com.ua.qualevel.ui.oobe.scanning.AtlasOobeFlowManager;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.logging.tags.UaLogTags;

import java.util.Collections;

public class AtlasTroubleShootingFlow implements AtlasOobeFlow {

    private static final String TAG = "AtlasTroubleShootingFlow";

    private DeviceManager deviceManager;

    private String screenName = "shoe_troubleshooting_start";

    /**
     * Set by pause and cleared by resume; onScanStopped reads it to decide whether to scan again.
     */
    private boolean ifPaused = false;

    private AtlasOobeFlowManager atlasOobeFlowManager;

    /**
     * Passes found devices to the flow manager, resets the callback's state on errors, and
     * restarts the scan when it stops on its own.
     */
    private AtlasOobeDiscoveryCallback newAtlasOobeDiscoveryCallback = new AtlasOobeDiscoveryCallback() {
        @Override
        public void onDeviceFound(DiscoveryResult discoveryResult) {
            atlasOobeFlowManager.onDeviceFound(discoveryResult);
        }

        @Override
        public void onErrorFound(int errorCause, int errorCode) {
            // Only errorCause is logged; errorCode is not included. The scan is not restarted from
            // this path.
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "discoveryCallback onErrorFound -> error: %s", errorCause);
            resetState();
            unPause();
        }

        @Override
        public void onScanStopped() {
            super.onScanStopped();
            // A paused flow leaves the scan stopped, so the stop caused by pause does not start a
            // new scan.
            if (ifPaused) {
                return;
            }
            resetState();
            unPause();
            // Qualified with the outer class to call the flow's own startScanning from inside the
            // anonymous callback.
            AtlasTroubleShootingFlow.this.startScanning();
        }
    };

    public AtlasTroubleShootingFlow(DeviceManager deviceManager, AtlasOobeFlowManager atlasOobeFlowManager) {
        this.deviceManager = deviceManager;
        this.atlasOobeFlowManager = atlasOobeFlowManager;
    }

    @Override
    public void start() {
        DeviceLog.warn(TAG + "- " + "start: Method is no-op");
    }

    @Override
    public void pause() {
        DeviceLog.info(TAG + "- " + "pause");
        // The flag is set before stopDiscovery, so if stopping leads to onScanStopped, the
        // callback already sees the paused state.
        ifPaused = true;
        if (deviceManager != null) {
            deviceManager.stopDiscovery();
        }

    }

    @Override
    public void resume() {
        DeviceLog.info(TAG + "- " + "resume");
        ifPaused = false;
        // The flag is cleared first, so a scan that stops after this point is restarted.
        startScanning();
    }

    @Override
    public void stop() {
        DeviceLog.warn(TAG + "- " + "stop: Method is no-op");
    }

    @Override
    public String getCurrentScreenName() {
        return null;
    }

    @Override
    public void onInteractionOccurred(int interactionType) {
        DeviceLog.warn(TAG + "- " + "onInteractionOccurred: Method is no-op");
    }

    private void startScanning() {
        DeviceLog.info(TAG + "- " + "startScanning");
        if (null != deviceManager) {
            // Uses the flow manager's filter, so results match what
            // AtlasOobeFlowManager.onDeviceFound expects.
            deviceManager.discoverDevice(atlasOobeFlowManager.getScanFilter(), newAtlasOobeDiscoveryCallback);
        }
    }
}
