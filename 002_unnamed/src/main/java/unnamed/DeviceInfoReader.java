/*
 * Reads device information characteristics over a BLE connection and hands each value back as a
 * string. Every public request builds a read operation for one characteristic UUID, optionally
 * sets its timeout, and enqueues it on the connection. The operation's callback decodes the bytes
 * and posts the result to the executor. Both connection and executor must be assigned before the
 * first request, since each read dereferences them.
 */
package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class DeviceInfoReader implements DeviceInfoFeature {
    /**
     * Nine characteristic UUIDs in fixed order, built once at class load; getCharacteristicUuids
     * returns this same mutable list, not a copy.
     */
    public static final ArrayList uuids;
    public BleDeviceConnection connection;
    public Executor executor;

    static {
        ArrayList list = new ArrayList();
        list.add(ControlPointType.MANUFACTURER_NAME_STRING.uuid);
        list.add(ControlPointType.MODEL_NUMBER_STRING.uuid);
        list.add(ControlPointType.SERIAL_NUMBER_STRING.uuid);
        list.add(ControlPointType.HARDWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.FIRMWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.SOFTWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.SYSTEM_ID.uuid);
        list.add(ControlPointType.IEEE_11073_20601_REGULATORY_CERTIFICATION_DATA_LIST.uuid);
        list.add(ControlPointType.PNP_ID.uuid);
        uuids = list;
    }

    @Override
    public final List getCharacteristicUuids() {
        return uuids;
    }

    /**
     * Reads the manufacturer name and the model number (from the connection's cache when it holds
     * them) for a listener of either; each answer comes on the executor, null when the read failed.
     */
    public final void readDeviceInfo(Object listener) {
        // A listener implementing both interfaces enqueues two reads, manufacturer name first; a
        // listener implementing neither enqueues nothing.
        if (listener instanceof ManufacturerNameListener) {
            read(ControlPointType.MANUFACTURER_NAME_STRING.uuid, (value, result) ->
                    ((ManufacturerNameListener) listener).onManufacturerNameRead(value, result));
        }
        if (listener instanceof ModelNumberListener) {
            read(ControlPointType.MODEL_NUMBER_STRING.uuid, (value, result) ->
                    ((ModelNumberListener) listener).onModelNumberRead(value, result));
        }
    }

    @Override
    public final void requestHardwareRevision(HardwareRevisionReadCallback callback, long timeout) {
        read(ControlPointType.HARDWARE_REVISION_STRING.uuid, timeout, callback::onHardwareRevisionRead);
    }

    @Override
    public final void requestFirmwareRevision(FirmwareReadCallback callback, long timeout) {
        read(ControlPointType.FIRMWARE_REVISION_STRING.uuid, timeout, callback::onFirmwareRevisionRead);
    }

    /** Reads the serial number; the answer (null when the read failed) comes to the listener. */
    public final void requestSerialNumber(SerialNumberListener listener, long timeout) {
        read(ControlPointType.SERIAL_NUMBER_STRING.uuid, timeout, listener::onSerialNumberRead);
    }

    private void read(UUID uuid, long timeout, StringReadListener listener) {
        BleReadOperation operation = readOperation(uuid, listener);
        // Only this overload sets a timeout; the two-argument read leaves the operation's own
        // default.
        operation.timeout = timeout;
        connection.enqueueAction(operation);
    }

    private interface StringReadListener {
        void onRead(String value, ReadResult result);
    }

    private void read(UUID uuid, StringReadListener listener) {
        connection.enqueueAction(readOperation(uuid, listener));
    }

    private BleReadOperation readOperation(UUID uuid, StringReadListener listener) {
        return new BleReadOperation(uuid, 1, new BleConnectionCallback() {
            @Override
            public void onRead(UUID readUuid, byte[] data, int status) {
                // Bytes are decoded as UTF-8 and trimmed of leading and trailing whitespace and
                // control characters, so " ABC" followed by a NUL byte gives "ABC". Null data
                // gives a null value.
                String value = data == null ? null : new String(data, StandardCharsets.UTF_8).trim();
                // The listener runs through the executor rather than directly in the callback, and
                // it receives the status wrapped in a ReadResult.
                executor.execute(() -> listener.onRead(value, new ReadResult(status)));
            }
        });
    }
}
