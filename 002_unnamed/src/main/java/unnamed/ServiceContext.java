/*
 * Simulates a GATT connection by turning each GATT call into a ServiceResult passed to a
 * configurable behavior. A behavior is looked up first in the behaviors map, keyed by a
 * characteristic UUID string or by CONNECTION, SERVICE or REFRESH, and otherwise falls back to the
 * matching default field. Each call fills in an operation code (1 read, 3 write, 4 descriptor
 * write, 5 notification, 6 connect, 7 disconnect, 8 discover), runs processObject on the executor,
 * then passes the same code to onMemoryLevel. setCallback and removeCallback add this object to,
 * and remove it from, the communicationLayer's per-address maps.
 */
package unnamed;


import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class ServiceContext implements GattConnection {
    public BasicBehavior connectionBehavior;
    public CharacteristicBehavior characteristicBehavior;
    public BasicBehavior refreshBehavior;
    public ServiceBehavior serviceBehavior;
    /**
     * Created lazily by putBehavior; its entries take precedence over the default behavior fields.
     */
    public HashMap behaviors;
    /**
     * Must be set before any dispatch, because every behavior runs through it.
     */
    public ExecutorService executor;
    public String address;
    public ServiceHandler communicationLayer;
    /**
     * Set by connect and cleared by disconnect; close disconnects only while it is true.
     */
    public boolean connected;
    /**
     * Whether a mocked GATT client is open: from connectGatt until clearGatt.
     */
    public boolean open;
    public BleDeviceConnection callback;

    public final void dispatch(ServiceBuilderBase behavior, ServiceResult serviceResult) {
        // processObject runs on the executor, so the caller's next onMemoryLevel call may happen
        // before the behavior has handled the result.
        executor.execute(() -> behavior.processObject(this, serviceResult));
    }

    @Override
    public final boolean refresh() {
        HashMap b = behaviors;
        // REFRESH is looked up directly rather than through getBehavior. refreshBehavior must be
        // set when the map has no REFRESH entry, because the result is used at once. The state
        // gets no code and no callback.
        ServiceBuilderBase behavior = b == null ? null : (ServiceBuilderBase) b.get("REFRESH");
        if (behavior == null) {
            behavior = refreshBehavior;
        }
        ServiceResult state = behavior.createState();
        dispatch(behavior, state);
        behavior.onMemoryLevel(9);
        return true;
    }

    @Override
    public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return sendBehavior(1, characteristic.getUuid(), null, characteristic.getValue());
    }

    @Override
    public final void close() {
        if (connected) {
            disconnect();
        }
    }

    @Override
    public final boolean connect() {
        // The flag changes before the behavior is dispatched, so isConnected reads true while the
        // connect is still being processed.
        connected = true;
        ServiceBuilderBase behavior = getBehavior(6, "CONNECTION");
        ServiceResult state = behavior.createState();
        state.version = 6;
        state.metadata = callback;
        dispatch(behavior, state);
        behavior.onMemoryLevel(6);
        return true;
    }

    public final boolean isConnected() {
        return connected;
    }

    @Override
    public final void disconnect() {
        connected = false;
        ServiceBuilderBase behavior = getBehavior(7, "CONNECTION");
        ServiceResult state = behavior.createState();
        state.version = 7;
        state.metadata = callback;
        dispatch(behavior, state);
        behavior.onMemoryLevel(7);
    }

    @Override
    public final List getServices() {
        HashMap b = behaviors;
        ServiceBuilderBase behavior = b == null ? null : (ServiceBuilderBase) b.get("SERVICE");
        if (behavior == null) {
            behavior = serviceBehavior;
        }
        ServiceResult state = behavior.createState();
        // Builds a fresh state from the SERVICE behavior and returns its entries without
        // dispatching anything.
        return state.entries;
    }

    @Override
    public final boolean connectGatt(boolean autoConnect) {
        // autoConnect is ignored; opening the client always connects.
        open = true;
        connect();
        return true;
    }

    @Override
    public final boolean hasGatt() {
        return open;
    }

    @Override
    public final void clearGatt() {
        open = false;
    }

    @Override
    public final void removeCallback(GattCallback bleDeviceConnection) {
        // A callback that does not match is only logged; the registered callback and the registry
        // are left untouched.
        if (callback != bleDeviceConnection) {
            DeviceLog.error(
                    Arrays.asList(UaLogTags.BLUETOOTH),
                    "cy7",
                    "Callback %s did not match registered callback %s",
                    bleDeviceConnection,
                    callback);
        } else {
            ServiceHandler subscriptionRegistry = communicationLayer;
            String address = this.address;
            // With a null or empty address or a null communicationLayer only the callback is
            // cleared; the registry maps are left alone.
            if (subscriptionRegistry == null || address == null || address.isEmpty()) {
                DeviceLog.error(Arrays.asList(UaLogTags.GENERAL), "h73", "Cannot unregister empty address or null communicationLayer");
            } else {
                // Removes this address from both registry maps, undoing what setCallback stored.
                SharedStateHolder store = subscriptionRegistry.stateHolder;
                HashMap primary = (HashMap) store.primary;
                if (primary != null) primary.remove(address);
                HashMap pendingMap = (HashMap) store.secondary;
                if (pendingMap != null) pendingMap.remove(address);
            }
            callback = null;
        }
    }

    @Override
    public final boolean discoverServices() {
        ServiceBuilderBase behavior = getBehavior(8, "SERVICE");
        ServiceResult state = behavior.createState();
        state.version = 8;
        state.metadata = callback;
        dispatch(behavior, state);
        behavior.onMemoryLevel(8);
        return true;
    }

    @Override
    public final boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return sendBehavior(3, characteristic.getUuid(), null, characteristic.getValue());
    }

    public final void release() {
        close();
    }

    @Override
    public final boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        // getBehavior has no characteristic fallback for code 5, so only a behavior stored under
        // this UUID string answers notifications.
        ServiceBuilderBase behavior = getBehavior(5, uuid.toString());
        if (behavior == null) {
            DeviceLog.error(
                    Arrays.asList(UaLogTags.BLUETOOTH),
                    "cy7",
                    "No Notification Response found for UUID %s",
                    uuid);
            return false;
        }
        ServiceResult state = behavior.createState();
        state.sessionId = uuid;
        state.parentId = null;
        state.version = 5;
        state.payload = value;
        // The enable flag is carried in the result's complete field.
        state.complete = enable;
        state.metadata = callback;
        dispatch(behavior, state);
        behavior.onMemoryLevel(5);
        return true;
    }

    @Override
    public final void setCallback(BleDeviceConnection bleDeviceConnection) {
        // The callback is stored even when the registry step below fails and returns early.
        callback = bleDeviceConnection;
        ServiceHandler subscriptionRegistry = communicationLayer;
        String address = this.address;
        if (subscriptionRegistry == null || address == null || address.isEmpty()) {
            DeviceLog.error(
                    Arrays.asList(UaLogTags.GENERAL), "h73", "Cannot register empty address or null communicationLayer");
            return;
        }
        SharedStateHolder store = subscriptionRegistry.stateHolder;
        HashMap primary = (HashMap) store.primary;
        if (primary == null) {
            primary = new HashMap();
            store.primary = primary;
        }
        primary.put(address, this);
        HashMap pendingMap = (HashMap) store.secondary;
        // Work queued for this address before registration runs now: each item's writeServices is
        // called with the shared store and the registry's pendingPair. The queue entry is then
        // removed so the work runs only once.
        List list = pendingMap != null ? (List) pendingMap.get(address) : null;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((FotaServiceConfigurable) it.next()).writeServices(store, subscriptionRegistry.pendingPair);
            }
            HashMap pendingMap2 = (HashMap) store.secondary;
            if (pendingMap2 != null) pendingMap2.remove(address);
        }
    }

    @Override
    public final boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        // A null descriptor returns false without dispatching. The characteristic's UUID goes into
        // sessionId and the descriptor's own UUID into parentId.
        if (descriptor == null) return false;
        return sendBehavior(4, descriptor.getCharacteristic().getUuid(), descriptor.getUuid(), descriptor.getValue());
    }

    public final ServiceBuilderBase getBehavior(int version, String keyStr) {
        HashMap b = behaviors;
        ServiceBuilderBase behavior = b == null ? null : (ServiceBuilderBase) b.get(keyStr);
        if (behavior != null) return behavior;
        // For example, version 3 with a UUID that is not in the map returns
        // characteristicBehavior, while version 5 or any code outside 1 to 4 returns null. SERVICE
        // and CONNECTION map to their default fields whatever the code.
        switch (keyStr) {
            case "SERVICE":
                return serviceBehavior;
            case "CONNECTION":
                return connectionBehavior;
            default:
                if (version == 1 || version == 2 || version == 3 || version == 4) {
                    return characteristicBehavior;
                }
                return behavior;
        }
    }

    public final boolean sendBehavior(int version, UUID sessionId, UUID parentId, byte[] payload) {
        ServiceBuilderBase behavior = getBehavior(version, sessionId.toString());
        // A null behavior means there is no map entry and no fallback for this code, so the
        // failure is logged and false is returned.
        if (behavior == null) {
            DeviceLog.error(
                    Arrays.asList(UaLogTags.BLUETOOTH),
                    "cy7",
                    "No Behavior Response found for UUID %s",
                    sessionId);
            return false;
        }
        ServiceResult state = behavior.createState();
        state.sessionId = sessionId;
        state.parentId = parentId;
        state.version = version;
        state.payload = payload;
        state.metadata = callback;
        dispatch(behavior, state);
        behavior.onMemoryLevel(version);
        return true;
    }

    /**
     * Replaces any behavior already stored under key; use a UUID string as the key to answer a
     * single characteristic.
     */
    public final void putBehavior(String key, ServiceBuilderBase behavior) {
        HashMap b = behaviors;
        if (b == null) {
            b = new HashMap();
            behaviors = b;
        }
        b.put(key, behavior);
    }
}
