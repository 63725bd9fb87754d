/*
 * Runs the shoe search step of setup. A setup-button interaction goes straight to activation when
 * a shoe and its firmware version are already known; otherwise it shows a search screen and scans
 * again through the device manager. Discovery events reach one callback, which stores a found
 * device and hands it to the flow manager, turns the first reported error into an error screen,
 * and restarts scanning when a scan stops without a result. Two main-thread timers drive the
 * search: 10 seconds after the search screen the scan is stopped and checked, and 60 seconds after
 * an error screen troubleshooting is shown. pause drops both timers and blocks callback events
 * until resume reposts a timer and scans again.
 */
package com.ua.qualevel.ui.oobe.scanning;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ua.qualevel.control.autoDetect.AtlasAutoDetectScanCache;
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload;
import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasNoShoeFoundFragment;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasOobeActivateFragment;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasOobeErrorFragment;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.analytics.UaDeviceAnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class AtlasPairingFlow implements AtlasOobeFlow {
    /**
     * Milliseconds: 60 s from an error screen to troubleshooting, and 10 s from the search screen
     * to the scan check.
     */
    public static final int ERROR_SCREEN_DELAY = 60000;
    public static final int NO_SHOES_FOUND_DELAY = 10000;
    /**
     * The only interaction type onInteractionOccurred acts on.
     */
    public static final int SETUP_BUTTON_PRESSED = 0;
    private static final String TAG = "AtlasPairingFlow";
    private DeviceManager deviceManager;
    private DiscoveryResult foundDevice;
    private AtlasOobeFlowManager internalCallback;
    private String targetBda;
    /**
     * Lets only the first error in a search produce a screen.
     */
    private boolean errorIsAlreadyShown = false;
    /**
     * Set once the search screen is shown. Only then do errors produce screens and does a found
     * device cancel the timers.
     */
    private boolean notInHappyPath = false;
    /**
     * Set when troubleshooting has been shown, so a stopped scan is no longer restarted.
     */
    private boolean errorTimeout = false;
    /**
     * While true, discovery events are ignored and stopped scans are not restarted.
     */
    private boolean ifPaused = false;
    private Object locker = new Object();
    /**
     * Both timers are posted here, so their runnables run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes shoe_pairing_search on the search screen and the matching error name when an error
     * screen is shown.
     */
    private String screenName = "shoe_pairing_start";
    private Runnable scanningRunnable = new Runnable() {
        @Override
        public final void run() {
            AtlasPairingFlow.this.deviceManager.stopDiscovery();
            AtlasPairingFlow.this.newAtlasOobeDiscoveryCallback.checkState();
        }
    };
    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            // Set before discovery is stopped, so any later onScanStopped does not start a new
            // scan.
            AtlasPairingFlow.this.errorTimeout = true;
            AtlasPairingFlow.this.deviceManager.stopDiscovery();
            AtlasPairingFlow.this.atlasOobeFlowListener.onShowTroubleShooting();
        }
    };
    private AtlasOobeDiscoveryCallback newAtlasOobeDiscoveryCallback = new AtlasOobeDiscoveryCallback() {
        @Override
        public void onDeviceFound(DiscoveryResult device) {
            if (AtlasPairingFlow.this.ifPaused) {
                return;
            }
            AtlasPairingFlow.this.foundDevice = device;
            AtlasPairingFlow.this.deviceManager.stopDiscovery();
            // Cancels the pending timers so that no error or troubleshooting screen follows a
            // successful find.
            if (AtlasPairingFlow.this.notInHappyPath) {
                AtlasPairingFlow.this.handler.removeCallbacks(AtlasPairingFlow.this.errorRunnable);
                AtlasPairingFlow.this.handler.removeCallbacks(AtlasPairingFlow.this.scanningRunnable);
            }
            AtlasPairingFlow.this.internalCallback.onDeviceFound(device);
        }

        @Override
        public void onErrorFound(int errorType, int subErrorType) {
            // Holding locker means two error reports cannot both pass the errorIsAlreadyShown
            // check.
            synchronized (AtlasPairingFlow.this.locker) {
                if (AtlasPairingFlow.this.ifPaused) {
                    return;
                }
                if (AtlasPairingFlow.this.notInHappyPath && !AtlasPairingFlow.this.errorIsAlreadyShown) {
                    Fragment errorFragment = null;
                    AtlasConnectionTroubleshootingPayload payload = null;
                    // Types 1, 2 and 3 map to multiple shoes, weak signal and no shoes. Any other
                    // type shows nothing and leaves errorIsAlreadyShown false.
                    switch (errorType) {
                        case 1:
                            AtlasPairingFlow.this.screenName = "pairing_multiple_shoes";
                            payload = AtlasConnectionTroubleshootingPayload.MULTIPLE_SHOES;
                            errorFragment = AtlasOobeErrorFragment.newInstance(payload);
                            break;
                        case 2:
                            AtlasPairingFlow.this.screenName = "pairing_low_signal";
                            payload = AtlasConnectionTroubleshootingPayload.WEAK_SIGNAL;
                            errorFragment = AtlasOobeErrorFragment.newInstance(payload);
                            break;
                        case 3:
                            AtlasPairingFlow.this.screenName = "pairing_no_shoes_found";
                            payload = AtlasConnectionTroubleshootingPayload.NO_SHOES;
                            errorFragment = AtlasOobeErrorFragment.newInstance(payload);
                            break;
                    }
                    if (errorFragment != null && payload != null) {
                        AtlasPairingFlow.this.errorIsAlreadyShown = true;
                        AtlasPairingFlow.this.atlasOobeFlowListener.onShowNewScreen(errorFragment, errorFragment.getTag());
                        // Unless a device is found or the flow is paused first, troubleshooting
                        // opens after 60 s on the error screen.
                        AtlasPairingFlow.this.handler.postDelayed(AtlasPairingFlow.this.errorRunnable, 60000L);
                    }
                }
                // Runs for every error while unpaused, whether or not a screen was shown.
                resetState();
                unPause();
            }
        }

        @Override
        public void onScanStopped() {
            super.onScanStopped();
            if (!AtlasPairingFlow.this.ifPaused) {
                // Scanning loops this way until a device is found or troubleshooting has been
                // reached.
                if (AtlasPairingFlow.this.foundDevice == null && !AtlasPairingFlow.this.errorTimeout) {
                    resetState();
                    AtlasPairingFlow.this.startScanning();
                }
            }
        }
    };
    private AtlasOobeFlowListener atlasOobeFlowListener;

    public AtlasPairingFlow(DeviceManager deviceManager, AtlasOobeFlowListener atlasOobeFlowListener, AtlasOobeFlowManager internalCallback) {
        this.deviceManager = deviceManager;
        this.atlasOobeFlowListener = atlasOobeFlowListener;
        this.internalCallback = internalCallback;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onInteractionOccurred(int type) {
        DeviceLog.info(TAG + "- onInteractionOccurred");
        if (type == 0) {
            sendPairingStartedAnalytic();
            // A known device with no firmware version also counts as not found.
            if (this.internalCallback.getFoundDevice() == null || this.internalCallback.getFoundDeviceFirmwareVersion() == null) {
                this.notInHappyPath = true;
                this.screenName = "shoe_pairing_search";
                this.atlasOobeFlowListener.onShowNewScreen(new AtlasNoShoeFoundFragment(), "No Shoe Found");
                this.newAtlasOobeDiscoveryCallback.pause();
                this.newAtlasOobeDiscoveryCallback.resetState();
                this.newAtlasOobeDiscoveryCallback.unPause();
                // The first scan check comes 10 s after the search screen appears.
                this.handler.postDelayed(this.scanningRunnable, 10000L);
                return;
            }
            DeviceManager deviceManager = this.deviceManager;
            if (deviceManager != null) {
                // The shoe is already known, so the running scan is ended before moving to
                // activation.
                deviceManager.stopDiscovery();
            }
            this.atlasOobeFlowListener.onShowNewScreen(new AtlasOobeActivateFragment(), "Activate");
        }
    }

    @Override
    public String getCurrentScreenName() {
        return this.screenName;
    }

    @Override
    public void pause() {
        DeviceLog.info(TAG + " pause");
        // Removing both timers keeps them from firing while paused. resume reposts whichever one
        // applies.
        this.handler.removeCallbacks(this.scanningRunnable);
        this.handler.removeCallbacks(this.errorRunnable);
        this.ifPaused = true;
        DeviceManager deviceManager = this.deviceManager;
        if (deviceManager != null) {
            deviceManager.stopDiscovery();
        }
    }

    @Override
    public void resume() {
        DeviceLog.info(TAG + " resume");
        this.ifPaused = false;
        // A search or an error screen that was still showing gets the timer that pause removed
        // back: the scan check before an error, the troubleshooting timeout after one.
        if (this.notInHappyPath && this.foundDevice == null && !this.errorTimeout) {
            this.handler.removeCallbacks(this.scanningRunnable);
            this.handler.removeCallbacks(this.errorRunnable);
            if (this.errorIsAlreadyShown) {
                this.handler.postDelayed(this.errorRunnable, ERROR_SCREEN_DELAY);
            } else {
                this.handler.postDelayed(this.scanningRunnable, NO_SHOES_FOUND_DELAY);
            }
        }
        // Runs on every resume, whatever state the search is in.
        startScanning();
    }

    private void sendPairingStartedAnalytic() {
        Map<String, Object> analyticsAttributes = new HashMap<>();
        // Always tagged with the start screen name, whichever screen is current.
        analyticsAttributes.put("screen_name", "shoe_pairing_start");
        UaDeviceAnalyticsManager.trackEvent("pairing_search_started", analyticsAttributes);
    }

    public void setTargetBda(String targetBda) {
        this.newAtlasOobeDiscoveryCallback.setTargetBda(targetBda);
    }

    public void clearState() {
        // With both markers cleared, a stopped scan can be restarted again, and errors do not
        // produce screens until another search starts.
        this.foundDevice = null;
        this.notInHappyPath = false;
    }

    public boolean isNotInHappyPath() {
        return this.notInHappyPath;
    }

    private void startScanning() {
        DeviceLog.info(TAG + "- startScanning");
        // A result cached by auto-detect is used instead of a new scan. Clearing the cache first
        // means it is delivered only once, and onDeviceFound still drops it while paused.
        DiscoveryResult result = AtlasAutoDetectScanCache.getAtlasDiscoveryResult();
        if (result != null) {
            AtlasAutoDetectScanCache.clear();
            this.newAtlasOobeDiscoveryCallback.onDeviceFound(result);
        } else if (this.deviceManager != null) {
            this.newAtlasOobeDiscoveryCallback.resetState();
            this.newAtlasOobeDiscoveryCallback.unPause();
            // Uses the flow manager's scan filter. Found devices, errors and stops come back
            // through the shared callback.
            this.deviceManager.discoverDevice(this.internalCallback.getScanFilter(), this.newAtlasOobeDiscoveryCallback);
        }
    }
}
