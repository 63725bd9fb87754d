/*
 * Drives shoe discovery during setup. A setup-button press either moves straight to activation
 * when a device and its firmware version are already known, or shows a no-shoe screen and starts
 * an unhappy path with timed retries. In that path scanningRunnable fires after 10 s to stop
 * discovery and let the discovery callback check its state, the callback's error reports turn into
 * one error screen, and errorRunnable fires 60 s later to show troubleshooting. The flags ifPaused
 * and errorTimeout and the foundDevice field are shared by the callback, the runnables and the
 * lifecycle methods, and they decide whether scans restart after each stop. pause() and resume()
 * cancel and repost the timers.
 */
package com.ua.qualevel.ui.oobe;

import android.os.Handler;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.common.AtlasDeviceFilter;
import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.oobe.fragment.AtlasNoShoeFoundFragment;
import com.ua.qualevel.ui.oobe.fragment.AtlasOobeActivateFragment;
import com.ua.qualevel.ui.oobe.fragment.AtlasOobeErrorFragment;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DiscoveryResult;

import java.util.Locale;

public class AtlasPairingFlow implements AtlasOobeFlow {

    /**
     * Both delays are in milliseconds: 10 * 1000 = 10,000 before scanningRunnable runs and 60 *
     * 1000 = 60,000 before errorRunnable runs.
     */
    public static final int NO_SHOES_FOUND_DELAY = 10 * 1000;
    public static final int ERROR_SCREEN_DELAY = 60 * 1000;

    public static final int SETUP_BUTTON_PRESSED = 0;

    private Object locker = new Object();

    private AtlasOobeFlowListener atlasOobeFlowListener;

    private AtlasOobeFlowManager internalCallback;

    private Handler handler;

    private DeviceManager deviceManager;

    private AtlasDeviceFilter atlasDeviceFilter;

    private DiscoveryResult foundDevice;

    /**
     * notInHappyPath is set true only by a setup-button press without a usable device, and timers
     * are posted only while it is true. Nothing here clears errorIsAlreadyShown once it is set, so
     * at most one error screen appears per instance.
     */
    private boolean notInHappyPath;
    private boolean errorIsAlreadyShown;
    private boolean ifPaused;
    /**
     * errorTimeout is set by errorRunnable; from then on scans stop restarting and resume() posts
     * no timers.
     */
    private boolean errorTimeout;

    private Runnable scanningRunnable = new Runnable() {
        @Override
        public void run() {
            deviceManager.stopDiscovery();
            newAtlasOobeDiscoveryCallback.checkState();
        }
    };

    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            errorTimeout = true;
            deviceManager.stopDiscovery();
            atlasOobeFlowListener.onShowTroubleShooting();
        }
    };

    private AtlasOobeDiscoveryCallback newAtlasOobeDiscoveryCallback = new AtlasOobeDiscoveryCallback() {

        @Override
        public void onErrorFound(int errorCode, int additionalInfo) {

            synchronized (locker) {
                // Errors reported while paused are dropped entirely, including the state reset
                // below.
                if (!ifPaused) {

                    if (notInHappyPath && !errorIsAlreadyShown) {

                        AtlasOobeErrorFragment errorFragment = null;
                        AtlasOobePairingErrorPayload errorPayload = null;

                        final String category = "atlas_oobe";
                        final String type = "scan_failed";

                        switch (errorCode) {
                            case 1:
                                AtlasAnalyticsUtil.trackActionAnalytics(this, type, category,
                                        AtlasOobePairingErrorState.MULTIPLE_SHOES_FOUND.name().toLowerCase(Locale.US));

                                errorPayload = AtlasOobePairingErrorPayload.MULTIPLE_SHOES;
                                errorFragment = AtlasOobeErrorFragment.newInstance(errorPayload);
                                break;
                            case 2:
                                // additionalInfo is appended as it is, so a value of 5 logs
                                // out_of_range_threshold_5.
                                AtlasAnalyticsUtil.trackActionAnalytics(this, type, category,
                                        "out_of_range_threshold_" + String.valueOf(additionalInfo));

                                errorPayload = AtlasOobePairingErrorPayload.WEAK_SIGNAL;
                                errorFragment = AtlasOobeErrorFragment.newInstance(errorPayload);
                                break;
                            case 3:
                                AtlasAnalyticsUtil.trackActionAnalytics(this, type, category,
                                        AtlasOobePairingErrorState.NO_SHOES_FOUND.name().toLowerCase(Locale.US));

                                errorPayload = AtlasOobePairingErrorPayload.NO_SHOES;
                                errorFragment = AtlasOobeErrorFragment.newInstance(errorPayload);
                                break;
                            // Unknown codes show no screen, but they still reset and unpause the
                            // callback below.
                            default:
                                break;
                        }

                        if (errorFragment != null && errorPayload != null) {
                            errorIsAlreadyShown = true;
                            atlasOobeFlowListener.onShowNewScreen(errorFragment, errorFragment.getTag());
                            // Starts the 60 s countdown to troubleshooting while the error screen
                            // is visible.
                            handler.postDelayed(errorRunnable, ERROR_SCREEN_DELAY);
                        }
                    }
                    resetState();

                    unPause();
                }
            }
        }

        @Override
        public void onDeviceFound(DiscoveryResult result) {
            // A non-null foundDevice also stops onScanStopped from restarting discovery and stops
            // resume() from reposting timers.
            foundDevice = result;
            deviceManager.stopDiscovery();
            // Timers are only ever posted in the unhappy path, so only then is there anything to
            // cancel.
            if (notInHappyPath) {
                handler.removeCallbacks(errorRunnable);
                handler.removeCallbacks(scanningRunnable);
            }

            AtlasAnalyticsUtil.trackActionAnalytics(this, "scan_success", "atlas_oobe", null);

            internalCallback.onDeviceFound(result);
        }

        @Override
        public void onScanStarted() {
            super.onScanStarted();

            AtlasAnalyticsUtil.trackActionAnalytics(this, "scan_start", "atlas_oobe", null);
        }

        @Override
        public void onScanStopped() {
            super.onScanStopped();
            // Restarts discovery after every stop until a device is found, the flow pauses or
            // troubleshooting has timed out, which keeps scanning continuous.
            if (!ifPaused && foundDevice == null && !errorTimeout) {
                resetState();
                startScanning();
            }
        }
    };

    public AtlasPairingFlow(DeviceManager deviceManager, AtlasOobeFlowListener oobeFlowListener,
                            AtlasOobeFlowManager internalCallback) {
        handler = new Handler();
        atlasDeviceFilter = new AtlasDeviceFilter();
        notInHappyPath = false;
        errorIsAlreadyShown = false;
        ifPaused = false;
        errorTimeout = false;

        this.deviceManager = deviceManager;
        this.atlasOobeFlowListener = oobeFlowListener;
        this.internalCallback = internalCallback;
    }

    @Override
    public void start() {
        // Do nothing
    }

    @Override
    public void resume() {
        ifPaused = false;

        // Each timer is removed before it is reposted, so at most one copy is queued. The delay
        // restarts at its full length: 60 s if an error screen was shown, otherwise 10 s.
        if (notInHappyPath && foundDevice == null && !errorTimeout) {
            handler.removeCallbacks(scanningRunnable);
            handler.removeCallbacks(errorRunnable);
            if (errorIsAlreadyShown) {
                handler.postDelayed(errorRunnable, ERROR_SCREEN_DELAY);
            } else {
                handler.postDelayed(scanningRunnable, NO_SHOES_FOUND_DELAY);
            }
        }

        // Scanning restarts on every resume, in either path.
        startScanning();
    }

    @Override
    public void pause() {
        handler.removeCallbacks(scanningRunnable);
        handler.removeCallbacks(errorRunnable);

        // With ifPaused set, onErrorFound ignores errors and onScanStopped does not restart
        // discovery.
        ifPaused = true;
        if (deviceManager != null) {
            deviceManager.stopDiscovery();
        }
    }

    @Override
    public void stop() {
        // Do nothing
    }

    private void startScanning() {
        if (deviceManager != null) {
            // A false return from discoverDevice is treated as a scan already running and is only
            // logged.
            boolean wasScanning = !deviceManager.discoverDevice(atlasDeviceFilter, newAtlasOobeDiscoveryCallback);

            if (wasScanning) {

                AtlasAnalyticsUtil.trackActionAnalytics(this, "scan_failed", "atlas_oobe", "scan_in_progress");
            }
        }
    }

    public boolean isNotInHappyPath() {
        return notInHappyPath;
    }

    @Override
    public void onInteractionOccurred(int id) {
        switch(id) {
            case SETUP_BUTTON_PRESSED:
                // The no-shoe path is skipped only when both a found device and its firmware
                // version are present.
                if(internalCallback.getFoundDevice() == null
                        || internalCallback.getFoundDeviceFirmwareVersion() == null) {
                    notInHappyPath = true;
                    atlasOobeFlowListener.onShowNewScreen(new AtlasNoShoeFoundFragment(), "No Shoe Found");
                    // Resets the discovery callback between pause and unPause, then schedules
                    // scanningRunnable to end this scan after 10 s.
                    newAtlasOobeDiscoveryCallback.pause();
                    newAtlasOobeDiscoveryCallback.resetState();
                    newAtlasOobeDiscoveryCallback.unPause();
                    handler.postDelayed(scanningRunnable, NO_SHOES_FOUND_DELAY);
                } else {
                    if (deviceManager != null) {
                        deviceManager.stopDiscovery();
                    }
                    atlasOobeFlowListener.onShowNewScreen(new AtlasOobeActivateFragment(), "Activate");
                }
                break;
        }
    }
}
