/*
 * Runs ANT device discovery through one AntDiscoverer, chosen at construction as NewAntDiscoverer
 * when available and LegacyAntDiscoverer otherwise. It turns that discoverer's callbacks into
 * discovered-device and RSSI notifications on the DeviceDiscoverer base. It also binds to the ANT
 * service and listens for channel-provider broadcasts. On connect or on each broadcast it tries to
 * borrow a channel to read the firmware version, and that version fixes the RSSI offset added to
 * every later reading. Once the version is read, the receiver is unregistered. DiscovererState is
 * guarded by synchronizing on it, while start and cancel synchronize on the instance.
 */
package com.ralrevio.connector.conn.stacks.ant.discovery;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dsi.ant.AntService;
import com.dsi.ant.channel.AntChannel;
import com.dsi.ant.channel.AntChannelProvider;
import com.dsi.ant.channel.AntCommandFailedException;
import com.dsi.ant.channel.ChannelNotAvailableException;
import com.dsi.ant.channel.ChannelNotAvailableReason;
import com.dsi.ant.channel.PredefinedNetwork;
import com.dsi.ant.message.fromant.AntVersionMessage;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.stacks.DeviceDiscoverer;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ANT+ device discovery
 * <dl>
 * <dt>RSSI</dt>
 * <dd>
 * ANT+ firmware versions AVN1.01B04-B05 report an incorrect RSSI. For ANT Service version codes
 * up to 40700 the connector applies an offset of -55dBm; for later ANT Service versions the
 * offset is not applied.
 * </dd>
 * </dl>
 */
public class AntDeviceDiscoverer extends DeviceDiscoverer {

    private static final Logger log = new Logger("AntDeviceDiscoverer");

    /**
     * Firmware version strings that get the RSSI correction described in the class comment;
     * isSupportedFirmware matches against them exactly.
     */
    private static final String[] supportedVersions = new String[]{"AVN1.01B04", "AVN1.01B05"};

    /**
     * antService is non-null only while bound. rssiOffset stays 0 unless a listed firmware is
     * found on an older service. versionChecked stops further version requests.
     */
    private static class DiscovererState {

        AntService antService = null; // If != null we have a bound AntService
        int rssiOffset = 0;
        boolean versionChecked = false; // Only get version once
    }

    private final DiscovererState state = new DiscovererState();

    private final Context context;

    public AntDeviceDiscoverer(Context context) {
        super(500, 60000L, 15000);

        this.context = context;

        // Exactly one discoverer is added, so the loops in isDiscovering, start, cancel and
        // destroy each act on that single instance.
        if (NewAntDiscoverer.isAvailable(context)) {
            discoverers.add(new NewAntDiscoverer(context, listener));
        } else {
            discoverers.add(new LegacyAntDiscoverer(context, listener));
        }

        // Each channel-provider broadcast retries the firmware version request, which matters when
        // no channel was free at connect time.
        this.context.registerReceiver(channelReceiver,
                new IntentFilter("com.dsi.ant.intent.action.CHANNEL_PROVIDER_STATE_CHANGED"));

        try {
            // When the connection succeeds, onServiceConnected stores the AntService and requests
            // the firmware version.
            if (AntService.bindService(context, serviceConnection)) {
                log.v("ANT service bind request succeeded");
            } else {
                log.e("ANT service bind failed gracefully");
            }
        } catch (Exception e) {
            log.e("ANT service bind failed", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses exact string equality; a null version gives false because equals(null) is false.
     */
    private static boolean isSupportedFirmware(String version) {
        for (String supportedVer : supportedVersions) {
            if (supportedVer.equals(version)) {
                return true;
            }
        }

        return false;
    }

    private void onVersionReceived(AntVersionMessage version) {
        synchronized (state) {
            final String antVersion = version.getVersionString();

            log.i("Found ANT version '" + antVersion + "'");

            if (isSupportedFirmware(antVersion)) {
                // Example: a listed firmware with service version code 40000 sets the offset to
                // -55, so a raw -30 is reported as -85. With 50000 the offset stays 0.
                if (AntService.getVersionCode(context) <= 40700) {
                    state.rssiOffset = -55;
                    log.i("This ANT firmware gives incorrect RSSI, will use an offset of", state.rssiOffset, "dBm");
                } else {
                    log.v("This ANT firmware gives incorrect RSSI, but the ANT Service should",
                            "correct it, will use offset of ", state.rssiOffset, "dBm");
                }
            }

            // Set even when the firmware is not listed, so the version is requested at most once
            // per discoverer after a successful read.
            state.versionChecked = true; // only check once
        }
    }

    private AntDiscoverer.AntDiscoveryCallback listener = new AntDiscoverer.AntDiscoveryCallback() {

        @Override
        public void onDeviceDiscovered(ANTConnectionParams.AntNetworkType networkType,
                ANTSensorConnectionParams.AntSensorType sensorType, int deviceNumber, boolean preferredPairingNumber,
                String name) {
            log.v("onDeviceDiscovered");

            // Replaces a missing name or the generic "Device: N" name with the sensor type and
            // device number, e.g. sensor type X and device 1234 give "X:1234".
            if (name == null || name.equals("Device: " + deviceNumber)) {
                // Use a unique name for the device until the name can be discovered
                name = sensorType + ":" + deviceNumber;
            }

            ANTSensorConnectionParams tmp = new ANTSensorConnectionParams(deviceNumber, name,
                    networkType, sensorType);

            notifyDeviceDiscovered(tmp);
        }

        @Override
        public void onRssiReceived(int rssi,
                                   ANTConnectionParams.AntNetworkType networkType,
                                   ANTSensorConnectionParams.AntSensorType sensorType, int deviceNumber) {

            // Apply any ANT+ RSSI calibration
            synchronized (state) {
                // Adds the calibration under the state lock, so a reading never sees a
                // half-finished update from onVersionReceived.
                rssi += state.rssiOffset;
            }

            // Check discovered devices
            final ANTSensorConnectionParams tmp = new ANTSensorConnectionParams(deviceNumber,
                    null, networkType, sensorType);

            // A discovered device gets its RSSI updated and an RSSI-changed notification; a lost
            // device is announced again as discovered, carrying the new RSSI.
            if (getDiscoveredConnectionParams().contains(tmp)) {
                for (ConnectionParams connectionParams : getDiscoveredConnectionParams()) {
                    if (tmp.equals(connectionParams)) {
                        connectionParams.setRssi(rssi);
                        notifyDiscoveredDeviceRssiChanged(connectionParams);
                        return;
                    }
                }
            } else if (getLostConnectionParams().contains(tmp)) {
                // Check lost devices
                for (ConnectionParams connectionParams : getLostConnectionParams()) {

                    // Each lost entry is cast to ANTConnectionParams, and only SENSOR-type entries
                    // are compared with the probe.
                    ANTConnectionParams antConnectionParams = (ANTConnectionParams) connectionParams;
                    ANTConnectionParams.AntConnectionType connectionType = antConnectionParams.getAntConnectionType();

                    if (ANTConnectionParams.AntConnectionType.SENSOR == connectionType) {
                        ANTSensorConnectionParams antSensorConnectionParams = (ANTSensorConnectionParams) antConnectionParams;

                        if (tmp.equals(antSensorConnectionParams)) {
                            antSensorConnectionParams.setRssi(rssi);
                            notifyDeviceDiscovered(antSensorConnectionParams);
                            return;
                        }
                    }
                }
            }
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            log.v("ANT Service disconnected (crashed)");

            synchronized (state) {
                // Clearing the reference makes requestFirmwareVersion do nothing until the service
                // reconnects.
                state.antService = null;
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (state) {
                log.v("ANT Service connected");

                state.antService = new AntService(iBinder);

                // Restarting here only means requesting the firmware version; running discoverers
                // are not restarted.
                restartDiscovery();
            }
        }
    };

    private final BroadcastReceiver channelReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (state) {
                final String action = intent.getAction();

                // The extras are read, but onChannelStateChanged uses the broadcast only as a
                // trigger to retry the version request.
                if ("com.dsi.ant.intent.action.CHANNEL_PROVIDER_STATE_CHANGED".equals(action)) {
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
     * A copy-on-write list lets start, cancel, isDiscovering and destroy iterate it without a
     * shared lock.
     */
    private final Collection<AntDiscoverer> discoverers = new CopyOnWriteArrayList<>();

    private void restartDiscovery() { // Called when the ANT Service connects
        requestFirmwareVersion();
    }

    private void onChannelStateChanged(int numChannels, boolean newChannels, boolean legacyInterfaceInUse) {
        requestFirmwareVersion();
    }

    private void requestFirmwareVersion() {
        synchronized (state) {
            // Does nothing once the version has been checked or while unbound, so repeated
            // broadcasts after success cost nothing.
            if (!state.versionChecked && state.antService != null) {

                try {
                    AntChannelProvider antChannelProvider = state.antService.getChannelProvider();
                    // NOTE: Channel agnostic apart from that it is used to make a ANT request

                    try {
                        // Borrows any public-network channel purely to send the version request;
                        // the channel's settings are irrelevant.
                        AntChannel antChannel = antChannelProvider.acquireChannel(context, PredefinedNetwork.PUBLIC);

                        try {
                            AntVersionMessage version = antChannel.requestAntVersion();

                            onVersionReceived(version);

                            try {
                                // After a successful read no more retries are needed, so the
                                // receiver is dropped; destroy later tolerates it being already
                                // unregistered.
                                context.unregisterReceiver(channelReceiver);
                            } catch (IllegalArgumentException e) {
                            }
                        } catch (RemoteException e) {
                            log.w("Could not get ANT firmware version due to an ANT service issue", e);
                        } catch (AntCommandFailedException e) {
                            log.w("Get ANT firmware version request failed", e);
                        } finally {
                            // Releasing in finally returns the channel to the provider whether the
                            // request succeeded or threw.
                            antChannel.release(); // Always release the channel
                        }
                    } catch (ChannelNotAvailableException e) {
                        // Neither case sets versionChecked, so the next broadcast or reconnection
                        // tries again.
                        if (ChannelNotAvailableReason.SERVICE_INITIALIZING == e.reasonCode) {
                            log.d("ANT service is initialising");
                        } else {
                            log.d("No available channels to get ANT firmware version, RSSI readings",
                                    "may be incorrect. Reason:", e.reasonCode);
                        }
                    }
                } catch (RemoteException e) {
                    log.w("ANT service issue", e);
                }
            }
        }
    }

    @Override
    public void destroy() {
        // The child discoverers are destroyed first, then the receiver is unregistered.
        // IllegalArgumentException is ignored when the receiver was already removed after the
        // version read.
        for (AntDiscoverer discoverer : discoverers) {
            discoverer.destroy();
        }

        try {
            context.unregisterReceiver(channelReceiver);
        } catch (IllegalArgumentException e) {
        }

        synchronized (state) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
            } finally {
                // Cleared in finally, so the reference is dropped even if unbinding throws.
                state.antService = null;
            }
        }
    }

    @Override
    public boolean isDiscovering() {
        boolean rv = false;
        for (AntDiscoverer discoverer : discoverers) {
            // Reports true if any child discoverer is running.
            rv |= discoverer.isDiscovering();
        }
        return rv;
    }

    @Override
    public synchronized DiscoveryResult.DiscoveryResultCode start() {
        log.v("startDiscovery");

        // Cancelling first means a repeated start restarts the scan rather than running a second
        // one alongside it.
        cancel(); // Always stop any previous discovery

        boolean success = startDiscoverers();

        // SUCCESS when at least one child discoverer reported that it started.
        return success ? DiscoveryResult.DiscoveryResultCode.SUCCESS : DiscoveryResult.DiscoveryResultCode.FAILED;
    }

    private boolean startDiscoverers() {
        boolean rv = false;
        for (AntDiscoverer discoverer : discoverers) {
            rv |= discoverer.start();
        }
        return rv;
    }

    @Override
    public synchronized void cancel() {
        log.v("cancel");
        for (AntDiscoverer discoverer : discoverers) {
            discoverer.cancel();
        }
    }
}
