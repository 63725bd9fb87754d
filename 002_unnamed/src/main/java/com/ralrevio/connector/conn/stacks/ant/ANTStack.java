/*
 * Tracks whether ANT hardware can be used, reports changes to the observer and hands discovery
 * requests to an AntDeviceDiscoverer. The constructor registers a receiver for channel-provider
 * state broadcasts and binds to the ANT service. Both the service-connected callback and each
 * broadcast recompute the enabled flag in updateEnabledState, which notifies mObserver only when
 * that flag flips. The flag and the free-channel count live in one static HardwareState, shared by
 * every ANTStack instance and guarded by synchronizing on it. destroy tears down the discoverer,
 * the receiver and the service binding.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dsi.ant.AntService;
import com.dsi.ant.plugins.utility.log.LogAnt;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.stacks.DeviceDiscoverer;
import com.ralrevio.connector.conn.stacks.Stack;
import com.ralrevio.connector.conn.stacks.ant.discovery.AntDeviceDiscoverer;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.ant.ANTChecker;

import java.util.Set;

/**
 * Encapsulates the logic required for ANT+
 */
public class ANTStack extends Stack {

    public static final int ANT_STATE_NOTIFIER_CONTROL_ID_MULTI_DEVICE_SEARCH = 0;

    private static final Logger log = new Logger("ANTStack");

    /**
     * enabled holds the last value computed by updateEnabledState. freeChannels holds the count
     * from the latest channel-provider broadcast, or 1 when binding threw.
     */
    private static class HardwareState {
        boolean enabled;
        int freeChannels = 0;
    }

    /**
     * Because this is static, every ANTStack instance reads, writes and locks the same object, so
     * one instance's broadcast changes what another reports.
     */
    private static final HardwareState state = new HardwareState();

    private final DeviceDiscoverer discoverer;

    public ANTStack(Context context, Observer observer) {
        super(context, observer);
        // Turns off the ANT plugin library's own logging before the discoverer and service binding
        // start using it.
        LogAnt.setDebugLevel(LogAnt.DebugLevel.NONE, context);
        // Field initializers run before this constructor body, so channelReceiver and
        // serviceConnection are already non-null when they are registered and bound below.
        discoverer = new AntDeviceDiscoverer(context);

        // Each matching broadcast replaces freeChannels and recomputes the enabled flag; destroy
        // must unregister this receiver.
        mContext.registerReceiver(channelReceiver,
                new IntentFilter("com.dsi.ant.intent.action.CHANNEL_PROVIDER_STATE_CHANGED"));

        try {
            // A true result only means the request was accepted; onServiceConnected arrives later
            // and triggers the first updateEnabledState.
            if (AntService.bindService(context, serviceConnection)) {
                log.v("ANT service bind request succeeded");
            } else {
                log.e("ANT service bind failed gracefully");
            }
        } catch (Exception e) {
            log.e("ANT service bind failed", e.getMessage());
            // Forcing one free channel lets updateEnabledState report enabled whenever ANTChecker
            // says SUPPORTED, even if no channel broadcast ever arrives.
            state.freeChannels = 1;
            updateEnabledState();
        }
    }

    /**
     * The binder is not kept here; connecting only triggers a recomputation of the enabled flag.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (state) {
                log.v("ANT Service connected");
                onAntServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only logs; enabled keeps its last value until the next broadcast or recomputation.
            log.v("ANT Service disconnected (crashed)");
        }
    };

    private void onAntServiceConnected() {
        updateEnabledState();
    }

    private final BroadcastReceiver channelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (state) {
                final String action = intent.getAction();
                if ("com.dsi.ant.intent.action.CHANNEL_PROVIDER_STATE_CHANGED".equals(action)) {
                    // If the count extra is missing it defaults to 0, which clears freeChannels
                    // and can disable the stack unless discovery or sensor connections keep it
                    // enabled.
                    int numChannels = intent.getIntExtra(
                            "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_NUM_CHANNELS_AVAILABLE", 0);
                    boolean newChannels = intent.getBooleanExtra(
                            "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_NEW_CHANNELS_AVAILABLE", false);
                    boolean legacyInterfaceInUse = intent.getBooleanExtra(
                            "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_LEGACY_INTERFACE_IN_USE", false);
                    onChannelStateChanged(numChannels, newChannels, legacyInterfaceInUse);
                }
            }
        }
    };

    /**
     * Stores only the channel count; the two boolean flags do not affect the enabled state.
     */
    private void onChannelStateChanged(int numChannels, boolean newChannels, boolean legacyInterfaceInUse) {
        synchronized (state) {
            state.freeChannels = numChannels;
            updateEnabledState();
        }
    }

    /**
     * Enabled requires ANTChecker to report SUPPORTED plus at least one of: free channels, a
     * running discovery, or existing sensor connections. Example: 0 free channels with 2 sensor
     * connections still gives enabled = true.
     */
    private void updateEnabledState() {
        synchronized (state) {
            final boolean prevEnabled = state.enabled;

            boolean enabled = false;

            final ANTChecker.ANTStatus antStatus = ANTChecker.checkStatus(mContext);
            if (ANTChecker.ANTStatus.SUPPORTED == antStatus) {
                if (state.freeChannels > 0 || isDiscovering() || getSensorConnections().size() > 0) {
                    enabled = true;
                } else {
                    log.d("Not enabled as no free channels");
                }
            } else {
                log.v("Not enabled as " + antStatus);
            }

            // Written even when unchanged, so isEnabled always returns the latest computation.
            state.enabled = enabled; // Always set to ensure up-to-date

            // Fires only on a transition, e.g. false to true; getHardwareState locks state again,
            // which is allowed because Java monitors are reentrant.
            if (prevEnabled != state.enabled) {
                mObserver.onHardwareStateChanged(this, getHardwareState());
            }
        }
    }

    @Override
    public DiscoveryResult.DiscoveryResultCode startDiscovery(DiscoveryListener discoveryListener) {
        // Starts as FAILED so any state not handled by the switch returns FAILED without touching
        // the discoverer.
        DiscoveryResult.DiscoveryResultCode rv = DiscoveryResult.DiscoveryResultCode.FAILED;
        final HardwareConnectorEnums.HardwareConnectorState state = getHardwareState();
        log.de(state.ready(), "startDiscovery", state);
        switch (state) {
            case HARDWARE_NOT_SUPPORTED:
                rv = DiscoveryResult.DiscoveryResultCode.HARDWARE_NOT_SUPPORTED;
                break;
            case HARDWARE_NOT_ENABLED:
                rv = DiscoveryResult.DiscoveryResultCode.HARDWARE_NOT_ENABLED;
                break;
            // Only the ready state reaches the discoverer; the other states map directly to
            // matching result codes.
            case HARDWARE_READY:
                rv = discoverer.startDiscovery(discoveryListener);
                break;
        }
        return rv;
    }

    @Override
    public HardwareConnectorTypes.NetworkType getNetworkType() {
        return HardwareConnectorTypes.NetworkType.ANT;
    }

    @Override
    public HardwareConnectorEnums.HardwareConnectorState getHardwareState() {
        // Re-checks ANTChecker on every call instead of caching it; the default covers any status
        // the switch does not handle.
        HardwareConnectorEnums.HardwareConnectorState hardwareState =
                HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_SUPPORTED;

        synchronized (state) {
            final ANTChecker.ANTStatus antStatus = ANTChecker.checkStatus(mContext);
            switch (antStatus) {
                case NOT_SUPPORTED:
                    hardwareState = HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_SUPPORTED;
                    break;
                case MISSING_SERVICES:
                    hardwareState = HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_ENABLED;
                    break;
                case SUPPORTED:
                    // Even with ANT supported, the stack is ready only after updateEnabledState
                    // has set enabled.
                    hardwareState = (state.enabled) ? HardwareConnectorEnums.HardwareConnectorState.HARDWARE_READY
                            : HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_ENABLED;
                    break;
            }
        }

        return hardwareState;
    }

    @Override
    public void stopDiscovery() {
        discoverer.cancelDiscovery();
    }

    @Override
    public boolean isEnabled() {
        synchronized (state) {
            return state.enabled;
        }
    }

    @Override
    public boolean isDiscovering() {
        return discoverer.isDiscovering();
    }

    @Override
    public Set<ConnectionParams> getDiscoveredConnectionParams() {
        return discoverer.getDiscoveredConnectionParams();
    }

    @Override
    protected void destroy() {
        // The discoverer is destroyed first so it releases its own receiver and binding before
        // this stack's.
        discoverer.destroy();

        try {
            // IllegalArgumentException is swallowed so destroy still completes when the receiver
            // or the binding is not registered, for example after the bind call threw.
            mContext.unregisterReceiver(channelReceiver);
        } catch (IllegalArgumentException e) {
        }

        synchronized (state) {
            try {
                mContext.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
            }
        }
    }

}
