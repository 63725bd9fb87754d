/*
 * Handles firmware debug control for a device. Enable and disable requests are written to the
 * firmware control point characteristic, and notifications on a separate debug characteristic are
 * queued on or off to match. Each incoming FD_Packet becomes the latest FirmwareDebug.Data, kept
 * in a lock-guarded state and posted to listeners on mCallbackHandler.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.FirmwareDebug;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.FD_Packet;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.response.FCPR_DisableDebugPacket;
import com.ralrevio.connector.packets.firmware.response.FCPR_EnableDebugPacket;

import java.util.concurrent.CopyOnWriteArraySet;

public class FD_Helper extends ControlPointHelper implements FirmwareDebug {

    private final static Logger logger = new Logger("FD_Helper");

    private final CopyOnWriteArraySet<Listener> listeners = 
            new CopyOnWriteArraySet<Listener>();
    private final FirmwareDebugState state = new FirmwareDebugState();

    private final BTLECharacteristic firmwareControlCh;
    private final BTLECharacteristic firmwareDebugCh;

    public FD_Helper(Observer observer, BTLECharacteristic firmwareCpCh,
            BTLECharacteristic firmwareDebugCh) {
        // The base class gets no characteristic, so every write here names firmwareControlCh
        // explicitly.
        super(observer, null);
        this.firmwareControlCh = firmwareCpCh;
        this.firmwareDebugCh = firmwareDebugCh;
    }

    // /////////////////////////////////////////////////////////////////////////
    // / FirmwareDebug Interface
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean sendDisableDebug() {
        logger.i("sendDisableDebug");
        final byte request = FCPR_DisableDebugPacket.encodeRequest();
        final boolean result = executeWriteCommand(firmwareControlCh, request, Packet.Type.FCPR_DisableDebugPacket).success();
        // Notifications are queued off whether or not the disable write succeeded. Enabling below
        // queues them on only after a successful write.
        getCpObserver().getBlteGatt().queueSetNotification(firmwareDebugCh, false);
        return result;
    }

    @Override
    public boolean sendEnableDebug() {
        logger.i("sendEnableDebug");
        final byte request = FCPR_EnableDebugPacket.encodeRequest();
        final boolean result = executeWriteCommand(firmwareControlCh, request, Packet.Type.FCPR_EnableDebugPacket).success();
        if (result) {
            getCpObserver().getBlteGatt().queueSetNotification(firmwareDebugCh, true);
        }
        return result;
    }

    @Override
    public FirmwareDebug.Data getFirmwareDebugData() {
        synchronized (state) {
            return state.data;
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    // /////////////////////////////////////////////////////////////////////////
    // / ControlPointHelper
    // /////////////////////////////////////////////////////////////////////////

    @Override
    protected void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();

        // Registered on every connection without waiting for a packet, unlike heart rate, which
        // registers on its first accepted packet.
        registerCapability(Capability.CapabilityType.FirmwareDebug);
    }

    @Override
    public void processPacket(Packet packet) {
        // Packets of any other type are ignored.
        if (packet.isType(FD_Packet.Type.FD_Packet)) {
            final FD_Packet fd_Packet = (FD_Packet) packet;
            synchronized (state) {
                // The data is stamped with the packet's reception time, not the time of
                // processing.
                final TimeInstant receptionTime = TimeInstant.fromMillisecondsSinceRef(fd_Packet
                        .getReceptionTimeMsSinceRef());
                state.data = new FirmwareDebug.Data(receptionTime, fd_Packet.getData());
                // Notifying under the lock only posts a runnable. Listeners receive the same Data
                // object that is stored in state.
                notifyFirmwareDebugData(state.data);
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // / Private
    // /////////////////////////////////////////////////////////////////////////

    private static class FirmwareDebugState {
        /**
         * Only the newest debug data is kept; it is null until the first FD_Packet arrives.
         */
        FirmwareDebug.Data data;
    }

    private void notifyFirmwareDebugData(final FirmwareDebug.Data data) {
        // Nothing is posted when no listener is registered. The listener set is read when the
        // runnable runs.
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (final Listener listener : listeners) {
                        listener.onFirmwareDebugData(data);
                    }
                }
            });
        }
    }

}
