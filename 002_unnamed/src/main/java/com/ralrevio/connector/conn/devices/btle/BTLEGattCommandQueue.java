package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionError;
import com.ralrevio.connector.packets.Packet;

import java.util.LinkedList;

/**
 * Runs GATT commands one at a time, as Android's GATT allows: a command is started when the one
 * before it has completed. Queuing a command that equals one still waiting (same kind on the same
 * characteristic) replaces it. A command that cannot be started is tried again on the next call,
 * up to {@link #MAX_ATTEMPTS} times, then dropped with a device error.
 */
class BTLEGattCommandQueue {

    interface CommandQueueCallback {
        void onDeviceError(SensorConnectionError error);

        BluetoothGatt getBluetoothGatt();
    }

    static final int MAX_ATTEMPTS = 3;

    private static final Logger log = new Logger("BTLEGattCommandQueue");

    private final CommandQueueCallback callback;

    private final LinkedList<BTLECommand> waiting = new LinkedList<>();

    private BTLECommand inFlight;

    private boolean enabled = false;

    BTLEGattCommandQueue(CommandQueueCallback callback) {
        this.callback = callback;
    }

    synchronized void enable() {
        enabled = true;
    }

    /** Drops every command; nothing is queued until enabled again. */
    synchronized void disable() {
        enabled = false;
        waiting.clear();
        inFlight = null;
    }

    BTLEQueueResult queueCommand(BTLECommand command) {
        BTLEQueueResult result;
        synchronized (this) {
            if (!enabled) {
                log.w("queueCommand queue disabled", command);
                return BTLEQueueResult.QUEUE_DISABLED;
            }
            int index = waiting.indexOf(command);
            if (index >= 0) {
                waiting.set(index, command);
                result = BTLEQueueResult.QUEUE_COMMAND_REPLACED;
            } else {
                waiting.add(command);
                result = BTLEQueueResult.QUEUE_COMMAND_OK;
            }
        }
        executeCurrentCommandAndCheckNext();
        return result;
    }

    boolean existsInQueue(Packet.Type packetType) {
        synchronized (this) {
            for (BTLECommand command : waiting) {
                if (command instanceof BTLEWriteCommand && ((BTLEWriteCommand) command).getPacketType() == packetType) {
                    return true;
                }
            }
            return inFlight instanceof BTLEWriteCommand && ((BTLEWriteCommand) inFlight).getPacketType() == packetType;
        }
    }

    /** Starts the next waiting command unless one is still running. */
    void executeCurrentCommandAndCheckNext() {
        SensorConnectionError error = null;
        synchronized (this) {
            if (!enabled || inFlight != null || waiting.isEmpty()) {
                return;
            }
            BluetoothGatt gatt = callback.getBluetoothGatt();
            if (gatt == null) {
                log.e("executeCurrentCommandAndCheckNext no BluetoothGatt");
                return;
            }
            BTLECommand command = waiting.peek();
            command.recordAttempt();
            if (command.execute(gatt)) {
                inFlight = waiting.poll();
            } else if (command.getAttemptCount() >= MAX_ATTEMPTS) {
                waiting.poll();
                log.e("executeCurrentCommandAndCheckNext giving up", command);
                error = errorFor(command.getCommandType());
            } else {
                log.w("executeCurrentCommandAndCheckNext start FAILED, will retry", command);
            }
        }
        if (error != null) {
            callback.onDeviceError(error);
        }
    }

    /**
     * The running command on this characteristic has completed.
     *
     * @return the completed command, or null when none of that kind was running on it
     */
    BTLECommand onCharacteristicCommandComplete(BTLECharacteristic characteristic, BTLECommand.CommandType type) {
        BTLECommand completed = null;
        synchronized (this) {
            if (inFlight != null && inFlight.getCommandType() == type
                    && inFlight.getCharacteristic().getType() == characteristic.getType()) {
                completed = inFlight;
                inFlight = null;
            }
        }
        executeCurrentCommandAndCheckNext();
        return completed;
    }

    /** The running notification or indication command has written its descriptor. */
    void onDescriptorCommandComplete(BTLEDescriptor descriptor) {
        synchronized (this) {
            if (inFlight instanceof SetNotificationCommand || inFlight instanceof SetIndicateCommand) {
                inFlight = null;
            }
        }
        executeCurrentCommandAndCheckNext();
    }

    private static SensorConnectionError errorFor(BTLECommand.CommandType type) {
        switch (type) {
            case READ:
                return SensorConnectionError.BTLE_READ_CHARACTERISTICS_ERROR;
            case WRITE:
                return SensorConnectionError.BTLE_WRITE_CHARACTERISTICS_ERROR;
            default:
                return SensorConnectionError.BTLE_WRITE_DESCRIPTOR_ERROR;
        }
    }
}
