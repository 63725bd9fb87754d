/*
 * Base class for network-specific device discovery. Subclasses run the actual scan through start,
 * cancel and isDiscovering. They report sightings through notifyDeviceDiscovered,
 * notifyDiscoveredDeviceRssiChanged and removeDiscoveredParams. Two sets, discovered and lost, are
 * guarded by the state object. Listener callbacks are posted to a Handler, so they run on that
 * Handler's thread, not the reporter's. While discovery runs, one poller drops devices whose RSSI
 * measurement is too old and another cancels and restarts the scan. cancelDiscovery stops both
 * pollers, clears the listener and drops queued callbacks.
 */
package com.ralrevio.connector.conn.stacks;

import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.threading.Poller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DeviceDiscoverer {

    private static final Logger logger = new Logger("DeviceDiscoverer");

    /**
     * Its instance serves as the lock for the listener and both sets.
     */
    private class DiscoveryState {

        private DiscoveryListener listener;

        Set<ConnectionParams> discovered = new HashSet<ConnectionParams>();

        /**
         * Params reported lost; add returning false here is what stops repeat loss callbacks.
         */
        Set<ConnectionParams> lost = new HashSet<ConnectionParams>();
    }

    private final DiscoveryState state = new DiscoveryState();

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so posted callbacks
     * run there.
     */
    private final Handler handler = new Handler();

    private final Poller lostDevicePoller;

    private final Poller discoveryRestartPoller;

    /**
     * A discovered device whose RSSI measurement is at least this old, in milliseconds, counts as
     * lost.
     */
    private final long maxRssiAgeMs;

    protected DeviceDiscoverer(
            int lostDevicePollPeriodMs,
            long maxDiscoveredDeviceRssiAgeMs,
            int discoveryRestartPeriodMs) {

        this.lostDevicePoller = new Poller(lostDevicePollPeriodMs) {
            @Override
            protected void onPoll() {
                removeStaleDevices();
            }
        };

        this.discoveryRestartPoller = new Poller(discoveryRestartPeriodMs) {
            @Override
            protected void onPoll() {
                restartDiscovery();
            }
        };

        this.maxRssiAgeMs = maxDiscoveredDeviceRssiAgeMs;
    }

    public abstract void destroy();

    /**
     * @return true if a device discovery is in progress.
     */
    public abstract boolean isDiscovering();

    /**
     * Called by cancelDiscovery() and when discovery is restarted.
     */
    protected abstract void cancel();

    /**
     * @return {@link DiscoveryResult.DiscoveryResultCode#SUCCESS} if OK.
     */
    protected abstract DiscoveryResult.DiscoveryResultCode start();

    /**
     * We look for any discovered devices that are considered "lost"
     */
    private void removeStaleDevices() {

        if (!isDiscovering()) {
            logger.e("onLostDevicePoll unexpected poll while NOT discovering");
            return;
        }

        final List<ConnectionParams> lostParams = new ArrayList<ConnectionParams>();
        for (ConnectionParams connectionParams : getDiscoveredConnectionParams()) {
            // Uses >=, so with a 5000 ms limit a measurement exactly 5000 ms old is already stale.
            if (connectionParams.getRssiMeasurement().getAgeMs() >= maxRssiAgeMs) {
                logger.d("Found stale device to remove: " + connectionParams);
                lostParams.add(connectionParams);
            }
        }

        if (0 < lostParams.size()) {
            removeDiscoveredParams(lostParams);
        }
    }

    /**
     * Restarts discovery by cancelling and starting it again.
     */
    private void restartDiscovery() {
        // Cancel runs before start; start's result code is not checked and both pollers keep
        // running.
        cancel();
        start();
    }

    /**
     * Called to remove discovered devices
     */
    protected void removeDiscoveredParams(List<ConnectionParams> devicesToRemove) {
        logger.v("removeDiscoveredParams");

        synchronized (state) {
            for (ConnectionParams connectionParams : devicesToRemove) {
                // Whether or not the params were in discovered, the loss notice still goes out.
                // lost.add below makes sure the listener hears it at most once until rediscovery.
                if (state.discovered.remove(connectionParams)) {
                    logger.i("removeDiscoveredParams discovered device lost", connectionParams);
                } else {
                    logger.d("Could not find requested device to remove " + connectionParams);
                }
                notifyDiscoveredDeviceLost(connectionParams);
            }
        }
    }

    /**
     * (Re)Start device discovery.
     */
    public synchronized DiscoveryResult.DiscoveryResultCode startDiscovery(DiscoveryListener listener) {
        logger.v("startDiscovery");

        // startDiscovery is synchronized on this and also locks state, so starts and cancels never
        // interleave.
        synchronized (state) {
            // An active session is left as is; its listener is not replaced.
            if (isDiscovering()) {
                return DiscoveryResult.DiscoveryResultCode.DISCOVERY_ALREADY_IN_PROGRESS;
            }

            state.listener = listener;
            // Each new session starts with empty sets, so every device is reported as new again.
            state.discovered.clear();
            state.lost.clear();

            final DiscoveryResult.DiscoveryResultCode resultCode = start();

            // Pollers start only on SUCCESS. On failure the listener is still stored and the sets
            // still cleared.
            if (DiscoveryResult.DiscoveryResultCode.SUCCESS == resultCode) {
                logger.v("Starting Lost Device Poller");
                lostDevicePoller.start();

                logger.v("Starting Discovery Restart Poller");
                discoveryRestartPoller.start();
            } else {
                logger.d("Not starting Lost Device Poller as discovery result code = " + resultCode);
            }

            return resultCode;
        }
    }

    public synchronized void cancelDiscovery() {
        discoveryRestartPoller.stop();
        lostDevicePoller.stop();

        cancel();

        synchronized (state) {
            // Nulling the listener makes any callback already running skip delivery, and
            // removeCallbacksAndMessages(null) drops the queued ones. The sets are not cleared, so
            // the last results stay readable until the next start.
            state.listener = null;

            // Remove any outstanding callbacks sending messages for this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * @return set of discovered devices
     */
    public Set<ConnectionParams> getDiscoveredConnectionParams() {
        synchronized (state) {
            return new HashSet<ConnectionParams>(state.discovered);
        }
    }

    /**
     * @return set of devices that were discovered but lost.
     */
    protected Set<ConnectionParams> getLostConnectionParams() {
        synchronized (state) {
            return new HashSet<ConnectionParams>(state.lost);
        }
    }

    protected void notifyDeviceDiscovered(final ConnectionParams connectionParams) {
        if (connectionParams == null) {
            throw new IllegalArgumentException();
        }

        synchronized (state) {
            // A rediscovered device leaves lost, so a later loss is reported again.
            if (state.lost.contains(connectionParams)) {
                logger.i("Lost device found again " + connectionParams);
                state.lost.remove(connectionParams);
            }

            // add is true only for params not yet held, so onDeviceDiscovered fires once per
            // device per session. The posted task reads the listener when it runs, not now.
            if (state.discovered.add(connectionParams)) {
                // Discovered new device
                logger.i("Discovered device: " + connectionParams);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (state) {
                            if (state.listener != null) {
                                state.listener.onDeviceDiscovered(connectionParams);
                            }
                        }
                    }
                });
            } else {
                // Already discovered - this is a device update not a discovery.
                final int newRssi = connectionParams.getRssiMeasurement().getRssi();

                // Finds the stored instance equal to the incoming one, because equal params can
                // carry different RSSI values. The copy holds the same instances, so setRssi
                // changes the stored one.
                for (ConnectionParams discoveredParams : getDiscoveredConnectionParams()) {
                    if (discoveredParams.equals(connectionParams)) {
                        final int currRssi = discoveredParams.getRssiMeasurement().getRssi();

                        // Zero means unknown. For example, stored -60 and incoming 0 keeps -60,
                        // while stored 0 and incoming -70 becomes -70.
                        if (currRssi != 0 && newRssi == 0) {
                            // We don't want to update a known RSSI with an unknown
                            return;
                        }

                        // Update discovered params with new RSSI
                        discoveredParams.setRssi(newRssi);
                        return;
                    }
                }
            }
        }
    }

    protected void notifyDiscoveredDeviceRssiChanged(final ConnectionParams connectionParams) {
        final int newRssi = connectionParams.getRssiMeasurement().getRssi();

        // A zero reading is treated as no value and not forwarded; otherwise the stored params are
        // not changed here.
        if (newRssi == 0) {
            logger.d("Not reporting RSSI update with no value");
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (state) {
                    if (state.listener != null) {
                        state.listener.onDiscoveredDeviceRssiChanged(connectionParams, newRssi);
                    }
                }
            }
        });
    }

    protected void notifyDiscoveredDeviceLost(final ConnectionParams connectionParams) {
        synchronized (state) {
            // A device already in lost is not reported again.
            if (state.lost.add(connectionParams)) {
                logger.i("Lost device " + connectionParams);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (state) {
                            if (state.listener != null) {
                                state.listener.onDiscoveredDeviceLost(connectionParams);
                            }
                        }
                    }
                });
            }
        }
    }
}
