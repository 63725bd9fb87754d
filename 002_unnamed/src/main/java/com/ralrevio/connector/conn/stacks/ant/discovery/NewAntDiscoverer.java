/*
 * Discovery binds to the ANT radio service and, once the binder arrives, opens one receive-only
 * background scanning channel, either from onServiceConnected or directly in start when already
 * connected. Each broadcast goes through onBroadcast, which maps the sender's device type to a
 * sensor type, reports each channel id once per start and its RSSI every time. The lock guards all
 * mutable state; cancel releases the channel but keeps the binding, and only destroy unbinds.
 */
package com.ralrevio.connector.conn.stacks.ant.discovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dsi.ant.AntService;
import com.dsi.ant.channel.AntChannel;
import com.dsi.ant.channel.AntCommandFailedException;
import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.channel.ChannelNotAvailableException;
import com.dsi.ant.channel.IAntChannelEventHandler;
import com.dsi.ant.channel.PredefinedNetwork;
import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.ExtendedAssignment;
import com.dsi.ant.message.ExtendedData;
import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.fromant.BroadcastDataMessage;
import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.ipc.AntMessageParcel;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds ANT+ sensors through the ANT radio service: one background scanning channel with a
 * wildcard channel id on the ANT+ frequency hears every sensor in range, and the channel id in
 * each broadcast's extended data tells which sensor it is.
 */
class NewAntDiscoverer extends AntDiscoverer {

    private static final Logger log = new Logger("NewAntDiscoverer");

    private static final int ANT_PLUS_FREQUENCY = 57; // 2457 MHz
    private static final int SCAN_PERIOD = 8070;

    private final Object lock = new Object();
    private boolean discovering = false;
    private boolean bound = false;
    private AntChannel channel;
    private AntService antService;
    /**
     * Channel ids already reported since the last start; cleared by start so each session reports
     * every sensor again.
     */
    private final Set<ChannelId> found = new HashSet<>();

    NewAntDiscoverer(Context context, AntDiscoveryCallback callback) {
        super(context, callback);
    }

    /** True when the ANT radio service is installed. */
    static boolean isAvailable(Context context) {
        return AntService.getVersionCode(context) != 0;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Binding completes asynchronously, so a start issued before the service connected
            // gets its channel opened here.
            synchronized (lock) {
                antService = new AntService(binder);
                if (discovering) {
                    openScanChannel(antService);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                // Both references go; the channel reopens only if onServiceConnected runs again
                // while discovering.
                channel = null;
                antService = null;
            }
        }
    };

    private final IAntChannelEventHandler eventHandler = new IAntChannelEventHandler() {
        @Override
        public void onReceiveMessage(MessageFromAntType messageType, AntMessageParcel antParcel) {
            if (messageType == MessageFromAntType.BROADCAST_DATA) {
                onBroadcast(new BroadcastDataMessage(antParcel));
            }
        }

        @Override
        public void onChannelDeath() {
            synchronized (lock) {
                // A dead channel is forgotten so cancel does not try to release it.
                channel = null;
            }
        }
    };

    /**
     * Callers hold the lock. A failure anywhere in the setup releases the acquired channel and
     * leaves the channel field unchanged.
     */
    private void openScanChannel(AntService antService) {
        AntChannel acquired = null;
        try {
            Capabilities required = new Capabilities();
            required.supportBackgroundScanning(true);
            acquired = antService.getChannelProvider().acquireChannel(context, PredefinedNetwork.ANT_PLUS_1, required);
            // The handler is attached before open so no broadcast received right after opening is
            // missed.
            acquired.setChannelEventHandler(eventHandler);
            ExtendedAssignment assignment = new ExtendedAssignment();
            assignment.enableBackgroundScanning();
            acquired.assign(ChannelType.SLAVE_RECEIVE_ONLY, assignment);
            acquired.setChannelId(new ChannelId(0, 0, 0));
            acquired.setPeriod(SCAN_PERIOD);
            acquired.setRfFrequency(ANT_PLUS_FREQUENCY);
            // Turns on the adapter-wide extended data that onBroadcast needs, since broadcasts
            // without it are skipped there.
            acquired.setAdapterWideLibConfig(new LibConfig(true, true, false));
            acquired.open();
            // Stored only after open succeeds, so cancel never releases a channel that failed
            // halfway.
            channel = acquired;
        } catch (RemoteException | ChannelNotAvailableException | AntCommandFailedException e) {
            log.e("openScanChannel", e.getMessage());
            if (acquired != null) {
                acquired.release();
            }
        }
    }

    private void onBroadcast(BroadcastDataMessage message) {
        // Without extended data, or without a channel id in it, the sender cannot be identified
        // and the broadcast is dropped.
        if (!message.hasExtendedData()) {
            return;
        }
        ExtendedData extendedData = message.getExtendedData();
        ChannelId channelId = extendedData.getChannelId();
        if (channelId == null) {
            return;
        }
        // Device types with no mapping stop here; type 120, for example, maps to the heart rate
        // sensor and goes on.
        ANTSensorConnectionParams.AntSensorType sensorType = sensorTypeForDeviceType(channelId.getDeviceType());
        if (sensorType == null) {
            return;
        }
        boolean isNew;
        synchronized (lock) {
            if (!discovering) {
                return;
            }
            // Set.add is true only for an unseen channel id, so a sensor is reported as discovered
            // on its first broadcast and its RSSI on every one.
            isNew = found.add(channelId);
        }
        if (isNew) {
            callback.onDeviceDiscovered(ANTConnectionParams.AntNetworkType.ANT_PLUS, sensorType,
                    channelId.getDeviceNumber(), false, null);
        }
        callback.onRssiReceived(extendedData.getRssi(), ANTConnectionParams.AntNetworkType.ANT_PLUS, sensorType,
                channelId.getDeviceNumber());
    }

    @Override
    boolean start() {
        synchronized (lock) {
            // A second start while discovering changes nothing and keeps the current found set.
            if (discovering) {
                return true;
            }
            found.clear();
            discovering = true;
            // If not yet bound, the channel opens later in onServiceConnected; if bound with the
            // service connected, it opens now; if bound but not yet connected, onServiceConnected
            // opens it.
            if (!bound) {
                bound = AntService.bindService(context, serviceConnection);
            } else if (antService != null) {
                openScanChannel(antService);
            }
            // A failed bindService undoes the start and returns false.
            if (!bound) {
                discovering = false;
            }
            return discovering;
        }
    }

    @Override
    void cancel() {
        synchronized (lock) {
            // The binding is kept, so the next start can open a channel right away on the
            // connected service.
            discovering = false;
            if (channel != null) {
                channel.release();
                channel = null;
            }
        }
    }

    @Override
    boolean isDiscovering() {
        synchronized (lock) {
            return discovering;
        }
    }

    @Override
    void destroy() {
        cancel();
        synchronized (lock) {
            if (bound) {
                bound = false;
                try {
                    context.unbindService(serviceConnection);
                } catch (IllegalArgumentException e) {
                    // Not bound any more.
                }
            }
        }
    }
}
