/*
 * Manages one BLE GATT connection. It receives GATT callbacks and turns link state changes into
 * the connection state that registered DeviceCallbacks see. It also runs queued read, write and
 * notification actions against the characteristics found by service discovery. A link that reports
 * connected queues follow-up work, and within this class the public state becomes 2 only when
 * onServicesDiscovered succeeds after building the characteristic map and the feature handlers.
 * Disconnects clear the action queue, the read cache and the notification lists, and close the
 * GATT client. Callbacks and connection tasks run on the injected executor, connect timeouts on a
 * private scheduler thread.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;


import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ua.dalnelia.BleDeviceFeature;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.BleUtil;
import com.ua.dalnelia.ble.action.BleNotificationOperation;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;
import com.velvadex.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements GattCallback so the wrapped GattConnection reports link, discovery, read, write and
 * change events back here; the constructor registers it with setCallback.
 */
public class BleDeviceConnection implements DeviceConnection, GattCallback {
    public final BleDevice device;
    public final Context context;
    public final Executor callbackExecutor;
    /**
     * Registered DeviceCallbacks keyed by their toString(). Adding a callback whose string matches
     * an existing key replaces that entry, and removal matches by the string rather than by
     * identity.
     */
    public final ConcurrentHashMap callbacks;
    public final BleActionQueue actionQueue;
    public final ScheduledThreadPoolExecutor timeoutExecutor;
    /**
     * Futures of scheduled timeouts, read and changed only while holding timeoutLock.
     */
    public final ArrayList timeoutFutures;
    public final ConnectionStateTracker connectionTracker;
    public BroadcastReceiver bluetoothStateReceiver;
    /**
     * Feature handlers, rebuilt on every discovery; null before the first one, so getHandler
     * returns null until then.
     */
    public ArrayList handlers;
    public final GattConnection gattWrapper;
    /**
     * Characteristic UUID to characteristic, filled from the discovered services. It is null until
     * the first successful discovery, and every action lookup fails while it is null.
     */
    public ConcurrentHashMap characteristics;
    /**
     * Characteristic UUID to the callbacks that receive its change notifications. Created lazily
     * by updateNotificationCallback and emptied on disconnect and when a connected link starts
     * reconnecting.
     */
    public ConcurrentHashMap notificationCallbacks;
    /**
     * Last value read per characteristic UUID, served to cache-mode reads and cleared whenever the
     * link drops or reconnects.
     */
    public final CharacteristicCache characteristicCache;
    /**
     * Status of the latest discovery, stored whether it succeeded or not.
     */
    public int servicesStatus = 0;
    /**
     * Set by shutdown; nothing in this class clears it.
     */
    public boolean closed = false;
    /**
     * Set by the first state change this object receives, and nothing in this class resets it, so
     * the two pending flags below are acted on at most once.
     */
    public boolean connectionHandled;
    public boolean connectPending;
    public boolean disconnectPending;
    /**
     * Wall-clock ms at which a connected link began reconnecting; 0 means no reconnect is in
     * progress. Guarded by reconnectLock.
     */
    public long reconnectStartTime;
    /**
     * Timeout given to the latest connectGatt call.
     */
    public long connectTimeout;
    /**
     * One-shot request set by requestCacheRefresh and consumed by the next handled disconnect.
     */
    public boolean refreshCachesOnDisconnect;
    /**
     * Consecutive failed discoveries; reset on success and after the third failure in a row.
     */
    public int discoveryRetries = 0;
    public final Object timeoutLock = new Object();
    /**
     * Public connection state: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting. Held as
     * a byte and read or written only under stateLock.
     */
    public byte connectionState = 0;
    public int lastStatus = 0;
    public final Object reconnectLock = new Object();
    public final Object stateLock = new Object();
    public final Object connectionLock = new Object();
    public static final int DEFAULT_STATE = 0;

    /**
     * Requires a non-null context, executor and GATT wrapper. A null DeviceCallback just registers
     * no initial callback. The adapter receiver is registered on the application context, which is
     * the same context shutdown unregisters it from.
     */
    public BleDeviceConnection(BleDevice ble, Context context, ConnectStrategy config, DeviceCallback deviceCallback, Executor executor, GattConnection gattWrapper) {
        CharacteristicCache cache = new CharacteristicCache();
        cache.values = new HashMap<>();
        this.characteristicCache = cache;
        if (context == null) {
            Checks.fail("context is null");
            throw null;
        } else {
            if (executor == null) {
                Checks.fail("callbackExecutor is null");
                throw null;
            } else if (gattWrapper == null) {
                Checks.fail("GattWrapper is null");
                throw null;
            } else {
                this.gattWrapper = gattWrapper;
                gattWrapper.setCallback(this);
                this.context = context;
                this.device = ble;
                this.callbacks = new ConcurrentHashMap();
                if (deviceCallback != null) {
                    // The initial callback is keyed like those added later through addCallback.
                    this.callbacks.put(deviceCallback.toString(), deviceCallback);
                }

                this.callbackExecutor = executor;
                BleActionQueue closeableKt = new BleActionQueue();
                closeableKt.owner = this;
                this.actionQueue = closeableKt;
                // A single worker thread, so scheduled connect timeouts run one at a time and off
                // the callback executor.
                this.timeoutExecutor = new ScheduledThreadPoolExecutor(1);
                this.timeoutFutures = new ArrayList();
                ConnectionStateTracker tracker = new ConnectionStateTracker();
                ConnectStrategy configuration = ConnectStrategy.DEFAULT;
                tracker.config = configuration;
                tracker.attemptCount = 0;
                tracker.state = 0;
                // A null config falls back to ConnectStrategy.DEFAULT, which was already assigned
                // above, so the tracker never holds a null config.
                if (config != null) {
                    tracker.config = config;
                } else {
                    tracker.config = configuration;
                }

                this.connectionTracker = tracker;
                this.bluetoothStateReceiver = new BluetoothOffReceiver(this);
                // Listens for adapter state broadcasts and stays registered until shutdown.
                context.getApplicationContext().registerReceiver(this.bluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            }
        }
    }

    /**
     * Runs one queued action against its characteristic. It returns whether the GATT request was
     * started, or whether a cached result was handed to the executor. It returns false when the
     * characteristic is unknown, no GATT client exists, the type is not read, notification or
     * write, or the platform call refuses.
     */
    public final boolean executeAction(BleAction action) {
        boolean retVal = false;
        if (action == null) {
            DeviceLog.warn(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.CONNECTION), "ay0", "action was not instance of BleAction: %s", String.valueOf(action));
            return false;
        }
        UUID characteristicId = action.uuid;
        BluetoothGattCharacteristic characteristic = this.getCharacteristic(characteristicId);
        if (characteristic == null) {
            DeviceLog.error("Cannot Run Action on Null characteristic");
            return false;
        }
        GattConnection gatt = this.gattWrapper;
        // The characteristic lookup comes first, so an unknown characteristic is reported even
        // when there is also no GATT client.
        if (!gatt.hasGatt()) {
            DeviceLog.error("Gatt is Null cannot run action");
            return false;
        }
        if (action instanceof BleReadOperation) {
            retVal = this.executeReadAction((BleReadOperation)action, characteristic, gatt, retVal);
        } else if (action instanceof BleNotificationOperation) {
            retVal = this.executeNotifyAction((BleNotificationOperation)action, characteristic, gatt, retVal);
        } else if (action instanceof BleWriteOperation) {
            // The value is set on the shared characteristic object immediately before the write,
            // so the write sends this action's bytes.
            characteristic.setValue(action.value);
            retVal = gatt.writeCharacteristic(characteristic);
        } else {
            DeviceLog.error("Unknown action type %s", action.getClass());
        }

        if (!retVal) {
            DeviceLog.error("%s Failed to execute action", "ay0");
        }

        return retVal;
    }

    /**
     * Mode 1 serves from the cache when it can and otherwise reads from the device. Mode 2 always
     * reads from the device. Any other mode starts nothing and returns the incoming retVal, which
     * executeAction passes as false. source records where the data came from: 1 is set here for
     * the cache, 2 in onCharacteristicRead for a device read.
     */
    private boolean executeReadAction(BleReadOperation action, BluetoothGattCharacteristic characteristic, GattConnection gatt, boolean retVal) {
        if (action.readMode == 1) {
            // a cached value is delivered instead of reading from the device
            byte[] data = (byte[])this.characteristicCache.values.get(action.uuid);
            if (data == null) {
                // A cache miss behaves exactly like mode 2.
                characteristic.setValue(action.value);
                retVal = gatt.readCharacteristic(characteristic);
            } else {
                action.source = 1;
                // The cached bytes are delivered later on the callback executor, so executeAction
                // has already returned true when the callback runs.
                CachedReadTask task = new CachedReadTask(this, action, characteristic, data);
                this.callbackExecutor.execute(task);
                retVal = true;
            }
        } else if (action.readMode == 2) {
            characteristic.setValue(action.value);
            retVal = gatt.readCharacteristic(characteristic);
        }

        return retVal;
    }

    /**
     * Sets local notification delivery first, then writes the client configuration descriptor so
     * the device starts or stops sending. An action that supplies its own descriptor has it
     * written as given, with no value set here. The callback list is updated before the write, so
     * it changes even if writeDescriptor returns false. If the local call fails, nothing is
     * written and false is returned.
     */
    private boolean executeNotifyAction(BleNotificationOperation action, BluetoothGattCharacteristic actionCharacteristic, GattConnection gatt, boolean retVal) {
        boolean notificationSet = gatt.setCharacteristicNotification(actionCharacteristic, action.enable);
        if (notificationSet && action.descriptor != null) {
            this.updateNotificationCallback(action);
            retVal = gatt.writeDescriptor(action.descriptor);
        } else if (notificationSet) {
            BluetoothGattCharacteristic characteristic = this.getCharacteristic(action.uuid);
            if (characteristic == null) {
                DeviceLog.warn("ay0" + "- onNextActionReady: characteristic was null for " + action.uuid);
            } else {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattDescriptorUuid.CLIENT_CONFIG_CHAR.uuid);
                // Enable takes precedence over indicate, so an action with enable false writes the
                // disable value even when indicate is set.
                descriptor.setValue(action.enable ? (action.indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                this.updateNotificationCallback(action);
                retVal = gatt.writeDescriptor(descriptor);
            }
        } else {
            retVal = notificationSet;
        }

        return retVal;
    }

    /**
     * Returns null both when the map does not exist yet and when the UUID is absent from it.
     */
    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = null;
        if (this.characteristics != null) {
            characteristic = (BluetoothGattCharacteristic)this.characteristics.get(uuid);
        } else {
            DeviceLog.error("ay0".concat("- getCharacteristic: map was null"));
        }

        return characteristic;
    }

    /**
     * On success, refills the characteristic map, rebuilds the handlers and reports the connection
     * state to callbacks. On failure, queues a retry or a give-up connection task.
     */
    public final void onServicesDiscovered(int status) {
        Executor handler = this.callbackExecutor;
        GattConnection gatt = this.gattWrapper;
        DeviceLog.info("%s %s onServicesDiscovered, status %s", "ay0", this.getDeviceId(), status);
        this.servicesStatus = status;
        // Handlers are emptied before the status is checked, so after a failed discovery
        // getHandler finds none.
        if (this.handlers == null) {
            this.handlers = new ArrayList();
        } else {
            this.handlers.clear();
        }

        List serviceList = gatt.getServices();
        // Discovery counts as successful only with status 0 and at least one service.
        if (!serviceList.isEmpty() && status == 0) {
            List services = gatt.getServices();
            if (this.characteristics == null) {
                this.characteristics = new ConcurrentHashMap();
            } else {
                this.characteristics.clear();
            }

            this.populateCharacteristicMap(services);
            this.discoveryRetries = 0;
            Iterator iterator = serviceList.iterator();

            while(iterator.hasNext()) {
                BluetoothGattService service = (BluetoothGattService)iterator.next();
                // Subclasses can supply their own handler per service. The OAD and heart rate
                // handlers are only the fallback when the subclass returns null.
                BleFeature serviceHandler = this.createServiceHandler(service);
                if (serviceHandler == null) {
                    UUID oadServiceUuid = GattServiceUuid.OAD.uuid;
                    if (service.getUuid().compareTo(oadServiceUuid) == 0) {
                        serviceHandler = new OadServiceHandler(service, this, handler);
                    } else if (service.getUuid().equals(GattServiceUuid.HEART_RATE.uuid)) {
                        serviceHandler = new BleHeartRateFeature(service, this, handler);
                    }
                }

                if (serviceHandler != null) {
                    DeviceLog.info("%s-%s: UUID-> %s", new Object[]{"ay0", "Services", service.getUuid().toString()});
                    this.handlers.add(serviceHandler);
                }
            }

            // The set is taken from the map just filled, so createHandlers sees every
            // characteristic of every discovered service.
            HashSet characteristicUuids = new HashSet(Collections.list(this.characteristics.keys()));
            ArrayList newHandlers = this.createHandlers(characteristicUuids);
            this.handlers.addAll(newHandlers);
            ConnectionStateTracker tracker = this.connectionTracker;
            int trackedState;
            synchronized(tracker) {
                trackedState = tracker.state;
            }
            // Only a tracker already in state 2 promotes the public state to connected; otherwise
            // the current public state is reported unchanged.
            if (trackedState == 2) {
                this.setConnectionState(2);
            }

            // Reports the status of the last link state change, not the discovery status.
            this.notifyCallbacks(this.lastStatus, this.getConnectionState());
        } else {
            DeviceLog.error("%s %s onServicesDiscovered discovered services empty. Status %s", "ay0", this.getDeviceId(), status);
            // Worked example: the first and second failed discoveries each queue a kind 6 task.
            // The third makes the count 3, which exceeds 2, so the count resets and a kind 7 task
            // is queued instead. Both executors used here are the same callback executor.
            ++this.discoveryRetries;
            if (this.discoveryRetries > 2) {
                this.discoveryRetries = 0;
                this.callbackExecutor.execute(new ConnectionTask(this, (byte)7));
            } else {
                handler.execute(new ConnectionTask(this, (byte)6));
            }

        }
    }

    /**
     * A UUID seen again in a later service overwrites the earlier entry, so a UUID shared by two
     * services maps to the last one listed.
     */
    private void populateCharacteristicMap(List services) {
        if (services != null) {
            Iterator serviceIterator = services.iterator();

            while(serviceIterator.hasNext()) {
                BluetoothGattService service = (BluetoothGattService)serviceIterator.next();
                List chars = service.getCharacteristics();
                Iterator characteristicIterator = chars.iterator();

                while(characteristicIterator.hasNext()) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)characteristicIterator.next();
                    this.characteristics.put(characteristic.getUuid(), characteristic);
                }
            }
        } else {
            DeviceLog.error("ay0".concat("- populateCharacteristicMap: services was null"));
        }

    }

    /**
     * Per-service hook for subclasses. Returning null lets onServicesDiscovered fall back to its
     * OAD and heart rate handlers.
     */
    public BleFeature createServiceHandler(BluetoothGattService service) {
        return null;
    }

    /**
     * Builds characteristic-level handlers from the discovered UUIDs in a fixed order: device
     * information, device info reader, AtlasWriteTarget, bonding, then battery. The device
     * information, AtlasWriteTarget and bonding handlers need all of their UUIDs present. The
     * reader needs any one of its UUIDs, and the battery reader needs the battery level UUID.
     */
    public ArrayList createHandlers(HashSet characteristicUuids) {
        ArrayList newHandlers = new ArrayList(characteristicUuids.size());
        DeviceInformationHandler disHandler = null;
        if (characteristicUuids.containsAll(DeviceInformationHandler.REQUIRED_UUIDS)) {
            DeviceInformationHandler h = new DeviceInformationHandler();
            h.connection = this;
            Executor mCallbackExecutor = this.callbackExecutor;
            h.executor = mCallbackExecutor;
            new CopyOnWriteArrayList();
            disHandler = h;
        }

        if (disHandler != null) {
            newHandlers.add(disHandler);
        }

        DeviceInfoReader deviceInfoReader = null;
        Iterator uuidIterator = DeviceInfoReader.uuids.iterator();

        while(uuidIterator.hasNext()) {
            UUID characteristicUuid = (UUID)uuidIterator.next();
            if (characteristicUuids.contains(characteristicUuid)) {
                DeviceInfoReader h = new DeviceInfoReader();
                h.connection = this;
                Executor mCallbackExecutor = this.callbackExecutor;
                h.executor = mCallbackExecutor;
                deviceInfoReader = h;
                // Stops at the first match, so one reader is created however many of its UUIDs are
                // present.
                break;
            }
        }

        if (deviceInfoReader != null) {
            newHandlers.add(deviceInfoReader);
        }

        AtlasWriteTarget atlasWriteTarget = null;
        if (characteristicUuids.containsAll(AtlasWriteTarget.characteristicUuids)) {
            atlasWriteTarget = new AtlasWriteTarget(this, this.callbackExecutor);
        }

        if (atlasWriteTarget != null) {
            newHandlers.add(atlasWriteTarget);
        }

        BondingHandler bondingHandler = null;
        if (characteristicUuids.containsAll(BondingHandler.REQUIRED_UUIDS)) {
            BondingHandler h = new BondingHandler();
            h.started = false;
            h.connection = this;
            h.executor = this.callbackExecutor;
            h.listeners = new CopyOnWriteArrayList();
            bondingHandler = h;
        }

        if (bondingHandler != null) {
            newHandlers.add(bondingHandler);
        }

        // The battery service, read by the shoe set-up and the shoe auto-detect's gear lookup.
        if (characteristicUuids.contains(ControlPointType.BATTERY_LEVEL.uuid)) {
            newHandlers.add(new BatteryServiceReader(this, this.callbackExecutor));
        }

        return newHandlers;
    }

    /**
     * When enabling, adds the action's callback to the characteristic's list, skipping one already
     * present. When disabling, removes it; a characteristic with no list only logs a warning.
     */
    public final void updateNotificationCallback(BleNotificationOperation action) {
        if (this.notificationCallbacks == null) {
            this.notificationCallbacks = new ConcurrentHashMap();
        }

        boolean enableNotifyCallback = action.enable;
        UUID characteristic = action.uuid;
        BleConnectionCallback callback = action.callback;
        List cbs = null;
        if (enableNotifyCallback) {
            if (this.notificationCallbacks != null) {
                cbs = (List)this.notificationCallbacks.get(characteristic);
            }

            if (cbs != null) {
                if (!cbs.contains(callback)) {
                    cbs.add(callback);
                }
            } else {
                cbs = new ArrayList(1);
                cbs.add(callback);
                // A characteristic's list is stored only when its first enabling callback arrives.
                this.notificationCallbacks.put(characteristic, cbs);
            }
        } else {
            if (this.notificationCallbacks != null) {
                cbs = (List)this.notificationCallbacks.get(characteristic);
            }

            if (cbs != null) {
                // Removing the last callback leaves an empty list in the map rather than deleting
                // the entry.
                cbs.remove(callback);
            } else {
                DeviceLog.warn("ay0".concat("- removeNotificationCallback: could not remove callback from null list"));
            }
        }

    }

    public final void addCallback(DeviceCallback cb) {
        DeviceLog.debug("%s %s addCallback %s", "ay0", this.getDeviceId(), cb);
        if (cb != null) {
            this.callbacks.put(cb.toString(), cb);
        } else {
            DeviceLog.error("Failed to add callback since it's null");
        }

    }

    public final boolean removeCallback(DeviceCallback cb) {
        DeviceLog.debug("%s %s removeCallback %s", "ay0", this.getDeviceId(), cb);
        if (cb != null) {
            return this.callbacks.remove(cb.toString()) != null;
        } else {
            DeviceLog.error("Failed to remove callback since it's null");
            return false;
        }
    }

    /**
     * Only sets the flag. The refresh runs as a kind 0 task when onConnectionStateChange next
     * handles a disconnect, which also clears the flag.
     */
    public final void requestCacheRefresh() {
        DeviceLog.debug("%s %s refreshCachesOnDisconnect", "ay0", this.getDeviceId());
        this.refreshCachesOnDisconnect = true;
    }

    /**
     * cancel(true) also interrupts a timeout task that is already running; the list is then
     * emptied so cancelled futures are not kept.
     */
    public final void cancelTimeouts() {
        synchronized(this.timeoutLock) {
            Iterator futureIterator = this.timeoutFutures.iterator();

            while(futureIterator.hasNext()) {
                Future timeoutFuture = (Future)futureIterator.next();
                timeoutFuture.cancel(true);
            }

            this.timeoutFutures.clear();
        }
    }

    /**
     * Each call cancels earlier timeouts before adding its own. A timeout of 0 or less schedules
     * nothing and leaves existing timeouts in place. Otherwise a kind 8 connection task runs after
     * timeout ms on the scheduler thread.
     */
    public final void scheduleTimeout(long timeout) {
        if (timeout > 0L) {
            this.cancelTimeouts();
            ConnectionTask timeoutRunnable = new ConnectionTask(this, (byte)8);
            DeviceLog.debug("Scheduling timeout");
            synchronized(this.timeoutLock) {
                Future timeoutFuture = this.timeoutExecutor.schedule(timeoutRunnable, timeout, TimeUnit.MILLISECONDS);
                this.timeoutFutures.add(timeoutFuture);
            }
        }

    }

    /**
     * Empty string when there is no device.
     */
    public final String getDeviceId() {
        String id = "";
        if (this.device != null) {
            id = this.device.getAddress();
        }

        return id;
    }

    /**
     * A close error is only logged; the wrapper's reference is cleared either way. With no GATT
     * client this does nothing.
     */
    public final void closeGatt() {
        GattConnection gatt = this.gattWrapper;
        if (gatt.hasGatt()) {
            DeviceLog.debug("%s Disconnecting and closing previous Gatt", "ay0");

            try {
                gatt.close();
            } catch (Exception ex) {
                DeviceLog.error("Error when closing gatt.", ex);
            }

            gatt.clearGatt();
        }
    }

    /**
     * Returns at once; the connect runs later as a kind 2 task on the callback executor, and
     * queueDisconnect likewise queues kind 3.
     */
    public final void queueConnect() {
        ConnectionTask connectTask = new ConnectionTask(this, (byte)2);
        this.callbackExecutor.execute(connectTask);
    }

    public final void queueDisconnect() {
        ConnectionTask disconnectTask = new ConnectionTask(this, (byte)3);
        this.callbackExecutor.execute(disconnectTask);
    }

    /** Drops the link (DeviceConnection.disconnect): the disconnect runs on the callback executor. */
    @Override
    public void disconnect() {
        queueDisconnect();
    }

    /** Closes the GATT client (DeviceConnection.close). */
    @Override
    public void close() {
        closeGatt();
    }

    /**
     * Builds a new list on each call, so callers may change it.
     */
    public ArrayList getLogTags() {
        ArrayList tags = new ArrayList();
        tags.add(UaLogTags.BLUETOOTH);
        tags.add(UaLogTags.CONNECTION);
        return tags;
    }

    /**
     * Marks the tracker as connecting, records the timeout and hands the connect to the callback
     * executor, so it returns before the connect starts.
     */
    public final void connectGatt(long timeout) {
        ConnectionStateTracker connectionTracker = this.connectionTracker;
        int autoConnectAfter = connectionTracker.config.autoConnectAfter;
        // autoConnect is used only after more than autoConnectAfter attempts have been made (the
        // count is read here, before ConnectTask counts this attempt). A negative value disables
        // it. For example, with autoConnectAfter 2, attempts 1 to 3 connect directly and attempt 4
        // is the first with autoConnect.
        boolean autoConnect = autoConnectAfter >= 0 && autoConnectAfter < connectionTracker.attemptCount;
        DeviceLog.debug("%s %s Creating new Gatt autoConnect: %s", "ay0", this.getDeviceId(), autoConnect);
        connectionTracker.updateState(1);
        this.connectTimeout = timeout;
        ConnectTask connectTask = new ConnectTask(this, autoConnect, timeout);
        this.callbackExecutor.execute(connectTask);
    }

    /**
     * Logs the change with a readable state and reason. It then lets a pending connect or
     * disconnect consume the first event, and otherwise acts on the state the tracker reports.
     */
    public final void onConnectionStateChange(int status, int state) {
        BluetoothDevice bluetoothDevice = this.device.getBluetoothDevice();
        String deviceName = "";
        String deviceAddress = "";
        if (bluetoothDevice != null) {
            String name = bluetoothDevice.getName();
            if (name == null) {
                name = "";
            }

            deviceName = name;
            String address = bluetoothDevice.getAddress();
            if (address == null) {
                address = "";
            }

            deviceAddress = address;
        }

        StringBuilder logMessage = new StringBuilder();
        String string;
        switch(state) {
            case 0:
                string = "Device Disconnected.";
                break;
            case 2:
                string = "Device Connected.";
                break;
            default:
                string = "Device Connection Changed.";
        }

        logMessage.append(string);
        logMessage.append("Device Name: " + deviceName + " Device ID: " + deviceAddress);
        // The state and reason detail is appended only for disconnects, so the switch below sees
        // only state 0 and labels it Disconnected.
        if (state == 0) {
            StringBuilder stateBuilder = new StringBuilder(" State: ");
            byte stateIndex;
            switch(state) {
                case 0:
                    stateIndex = 2;
                    break;
                case 1:
                    stateIndex = 3;
                    break;
                case 2:
                    stateIndex = 1;
                    break;
                case 3:
                    stateIndex = 4;
                    break;
                default:
                    stateIndex = (byte)0;
            }

            String label;
            switch(stateIndex) {
                case 0:
                    label = "Unknown";
                    break;
                case 1:
                    label = "Connected";
                    break;
                case 2:
                    label = "Disconnected";
                    break;
                case 3:
                    label = "Connecting";
                    break;
                case 4:
                    label = "Disconnecting";
                    break;
                default:
                    throw null;
            }

            stateBuilder.append(label);
            stateBuilder.append(" Status: ");
            stateBuilder.append(status);
            stateBuilder.append(" Reason: ");
            // find the disconnect reason whose status code matches; falls back to "Unknown"
            int[] reasons = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
            int reasonCount = reasons.length;
            int index = 0;
            int reason;

            // Worked example: status 8 stops at candidate 3 and is labelled Out Of Range, and
            // status 133 stops at candidate 7 (GATT Error). Status -1 stops at candidate 1, which
            // shares the Unknown label with the no-match case.
            while(true) {
                if (index >= reasonCount) {
                    reason = 1;
                    break;
                }

                int candidate = reasons[index];
                int reasonStatus;
                switch(candidate) {
                    case 1:
                        reasonStatus = -1;
                        break;
                    case 2:
                        reasonStatus = 0;
                        break;
                    case 3:
                        reasonStatus = 8;
                        break;
                    case 4:
                        reasonStatus = 19;
                        break;
                    case 5:
                        reasonStatus = 22;
                        break;
                    case 6:
                        reasonStatus = 129;
                        break;
                    case 7:
                        reasonStatus = 133;
                        break;
                    case 8:
                        reasonStatus = 77;
                        break;
                    case 9:
                        reasonStatus = 78;
                        break;
                    default:
                        throw null;
                }

                if (reasonStatus == status) {
                    reason = candidate;
                    break;
                }

                ++index;
            }

            switch(reason) {
                case 1:
                    label = "Unknown";
                    break;
                case 2:
                    label = "Manual Disconnect";
                    break;
                case 3:
                    label = "Out Of Range";
                    break;
                case 4:
                    label = "Device Asleep";
                    break;
                case 5:
                    label = "Connection Attempt Failed";
                    break;
                case 6:
                    label = "GATT Internal Error";
                    break;
                case 7:
                    label = "GATT Error";
                    break;
                case 8:
                    label = "Connection attempt timed out";
                    break;
                case 9:
                    label = "Devices SDK defined error";
                    break;
                default:
                    throw null;
            }

            stateBuilder.append(label);
            logMessage.append(stateBuilder.toString());
        }

        DeviceLog.info(logMessage.toString());
        // Stored before the early return below, so onServicesDiscovered reports this status even
        // when the event is consumed.
        this.lastStatus = status;
        // For the first event only, a pending connect is queued and a pending disconnect shuts
        // down. If either was pending, both flags are cleared and the event never reaches the
        // tracker.
        synchronized(this.connectionLock) {
            if (!this.connectionHandled) {
                this.connectionHandled = true;
                if (this.connectPending) {
                    this.queueConnect();
                }

                if (this.disconnectPending) {
                    this.shutdown();
                }

                if (this.connectPending || this.disconnectPending) {
                    this.connectPending = false;
                    this.disconnectPending = false;
                    return;
                }
            }
        }

        ConnectionStateTracker tracker = this.connectionTracker;
        int startingState;
        synchronized(tracker) {
            // The earlier state lets a disconnect be reported only when it changes the tracked
            // state, and lets a connecting event be recognised as a reconnect from 2.
            startingState = tracker.state;
        }

        // The switch below uses the tracker's returned state, not the raw platform state.
        int connectionState = this.connectionTracker.updateState(state);
        int logResId = 0;
        switch(connectionState) {
            case 0:
                logResId = R.string.log_device_disconnected;
                this.cancelTimeouts();
                // The flag is cleared before the refresh task is queued, so one request triggers
                // one refresh.
                if (this.refreshCachesOnDisconnect) {
                    this.refreshCachesOnDisconnect = false;
                    this.callbackExecutor.execute(new ConnectionTask(this, (byte)0));
                }

                BleActionQueue queue = this.actionQueue;
                // Cleared under the queue's monitor, the same lock enqueueAction takes.
                synchronized(queue) {
                    queue.clear();
                }

                this.closeGatt();
                this.characteristicCache.values.clear();
                if (this.notificationCallbacks != null) {
                    this.notificationCallbacks.clear();
                }

                this.setConnectionState(DEFAULT_STATE);
                // With Bluetooth off, the reported status becomes 78, which the reason table above
                // labels Devices SDK defined error.
                if (!this.isBluetoothAvailable()) {
                    status = 78;
                }

                if (startingState != connectionState) {
                    this.notifyCallbacks(status, this.getConnectionState());
                }
                break;
            case 1:
                logResId = R.string.log_device_connecting;
                // Bluetooth off during connecting reports state 0 with status 78, shuts the
                // connection down and drops the GATT reference without calling close. No kind 1
                // task is queued in this case.
                if (!this.isBluetoothAvailable()) {
                    this.setConnectionState(DEFAULT_STATE);
                    DeviceLog.error("Cannot connect, Bluetooth Disabled");
                    this.notifyCallbacks(78, DEFAULT_STATE);
                    this.shutdown();
                    this.gattWrapper.clearGatt();
                    break;
                }

                // Coming from connected means an established link is reconnecting. Cached values
                // and notification lists from the old link are cleared before callbacks are told
                // the state is 1.
                if (startingState == 2) {
                    this.characteristicCache.values.clear();
                    if (this.notificationCallbacks != null) {
                        this.notificationCallbacks.clear();
                    }

                    synchronized(this.reconnectLock) {
                        // Only the first drop sets the start time, so repeated drops before a
                        // successful reconnect are measured from the earliest one.
                        if (this.reconnectStartTime == 0L) {
                            Date d = new Date();
                            this.reconnectStartTime = d.getTime();
                            String reconString = this.context.getString(R.string.connection_reconnect, this.device.getName());
                            DeviceLog.info(this.getLogTags(), "ay0", reconString);
                            DeviceLog.debug("%s self-disconnect at %s", "ay0", String.valueOf(this.reconnectStartTime));
                        }
                    }

                    this.setConnectionState(1);
                    this.notifyCallbacks(status, this.getConnectionState());
                }

                this.callbackExecutor.execute(new ConnectionTask(this, (byte)1));
                break;
            case 2:
                logResId = R.string.log_device_connected;
                // The public state is not set to connected here; within this class, only
                // onServicesDiscovered does that.
                this.cancelTimeouts();
                long elapsedMS = 0L;
                synchronized(this.reconnectLock) {
                    if (this.reconnectStartTime != 0L) {
                        Date connectedTime = new Date();
                        // Worked example: a drop recorded at 1,000 ms and a connect at 4,500 ms
                        // logs 3,500 ms, and the start time returns to 0.
                        elapsedMS = connectedTime.getTime() - this.reconnectStartTime;
                        this.reconnectStartTime = 0L;
                        String reconString = this.context.getString(R.string.connection_reconnect_success, this.device.getName());
                        DeviceLog.info(this.getLogTags(), "ay0", reconString);
                        DeviceLog.debug("%s Auto connected after %s ms", "ay0", String.valueOf(elapsedMS));
                    }
                }

                this.callbackExecutor.execute(new ConnectionTask(this, (byte)4));
                break;
            case 3:
                logResId = R.string.log_device_disconnecting;
                this.setConnectionState(3);
                this.notifyCallbacks(status, this.getConnectionState());
                break;
            default:
                // An unrecognised state resets the public state to disconnected and reports it
                // with the given status.
                DeviceLog.warn("%s %s Unknown State Status: %d State: %d", new Object[]{"ay0", this.getDeviceId(), status, state});
                this.setConnectionState(DEFAULT_STATE);
                this.notifyCallbacks(status, this.getConnectionState());
        }

        // Each recognised state logs a string formatted with the device name, or empty, and the
        // address.
        if (logResId != 0) {
            String itemId = "";
            if (this.device != null && this.device.getName() != null) {
                itemId = this.device.getName();
            }

            Object[] formatArgs = new Object[]{itemId, this.getDeviceId()};
            DeviceLog.info(this.getLogTags(), "ay0", this.context.getString(logResId, formatArgs));
        }

    }

    /**
     * All four read and write callbacks finish the queue's current action and forward the result
     * to that action's callback. An event arriving with no current action is dropped.
     */
    public final void onDescriptorRead(UUID itemId, byte[] value, int status) {
        DeviceLog.debug("%s-%s UUID:%s", "ay0", "onDescriptorRead", itemId.toString());
        BleActionQueue queue = this.actionQueue;
        BleAction action = queue.currentAction;
        if (action != null) {
            queue.completeCurrent(String.valueOf(action.uuid), itemId.toString());
            action.callback.onDescriptorRead(value);
        }
    }

    public final void onCharacteristicRead(UUID itemId, byte[] value, int status) {
        BleActionQueue queue = this.actionQueue;
        BleAction action = queue.currentAction;
        if (action != null) {
            queue.completeCurrent(String.valueOf(action.uuid), itemId.toString());
            CharacteristicCache cache = this.characteristicCache;
            if (value != null) {
                // Only non-null values are cached, so a null read keeps the previous cached value.
                cache.values.put(itemId, value);
            }

            ((BleReadOperation)action).source = 2;
            action.callback.onRead(itemId, value, status, 2);
        }
    }

    public final void onDescriptorWrite(int status, UUID descriptorUuid, UUID characteristicUuid, byte[] value) {
        DeviceLog.debug("%s-%s UUID:%s", "ay0", "onDescriptorWrite", descriptorUuid.toString());
        BleActionQueue queue = this.actionQueue;
        BleAction action = queue.currentAction;
        if (action != null) {
            // The characteristic UUID is what is matched against the action, while the callback
            // receives the descriptor UUID.
            queue.completeCurrent(String.valueOf(action.uuid), characteristicUuid.toString());
            action.callback.onWrite(descriptorUuid, value, status);
        }
    }

    public final void onCharacteristicWrite(UUID itemId, byte[] value, int status) {
        BleActionQueue queue = this.actionQueue;
        BleAction action = queue.currentAction;
        if (action != null) {
            queue.completeCurrent(String.valueOf(action.uuid), itemId.toString());
            action.callback.onWrite(itemId, value, status);
        }
    }

    /**
     * Callbacks run synchronously on the calling thread, in list order, not through the executor.
     */
    public final void onCharacteristicChanged(UUID itemId, byte[] value) {
        List callbacks = null;
        if (itemId == null) {
            DeviceLog.warn("ay0".concat("- onCharacteristicChanged: characteristic was null"));
        } else {
            if (this.notificationCallbacks != null) {
                callbacks = (List)this.notificationCallbacks.get(itemId);
            }

            if (callbacks != null) {
                Iterator callbackIterator = callbacks.iterator();

                while(callbackIterator.hasNext()) {
                    BleConnectionCallback callback = (BleConnectionCallback)callbackIterator.next();
                    callback.onChanged(itemId, value);
                }
            }

        }
    }

    /**
     * Returns the first handler that is an instance of type, in build order: per-service handlers
     * first, then those from createHandlers.
     */
    public final BleDeviceFeature getHandler(Class type) {
        if (this.handlers != null) {
            Iterator handlerIterator = this.handlers.iterator();

            while(handlerIterator.hasNext()) {
                BleDeviceFeature handler = (BleDeviceFeature)handlerIterator.next();
                if (type.isInstance(handler)) {
                    return (BleDeviceFeature)type.cast(handler);
                }
            }
        }

        return null;
    }

    /**
     * True only when the device has BLE and an adapter exists and is enabled.
     */
    public final boolean isBluetoothAvailable() {
        Context c = this.context;
        if (c.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            BluetoothAdapter adapter = BleUtil.getAdapter(c);
            if (adapter != null && adapter.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the connection closed, unregisters the adapter receiver and queues a kind 5 task. The
     * receiver field is nulled even if unregistering throws, so a later call skips the unregister.
     */
    public final void shutdown() {
        this.closed = true;
        if (this.bluetoothStateReceiver != null) {
            try {
                this.context.getApplicationContext().unregisterReceiver(this.bluetoothStateReceiver);
            } catch (IllegalArgumentException err) {
                List tags = Arrays.asList(UaLogTags.CONNECTION, UaLogTags.BLUETOOTH);
                DeviceLog.warn(tags, "ay0", "failed to unregister receiver", err);
            } finally {
                this.bluetoothStateReceiver = null;
            }
        }

        ConnectionTask disconnectTask = new ConnectionTask(this, (byte)5);
        this.callbackExecutor.execute(disconnectTask);
    }

    public final void setConnectionState(int state) {
        synchronized(this.stateLock) {
            // Narrowed to a byte; the states used in this class, 0 to 3, fit.
            this.connectionState = (byte) state;
        }
    }

    public final int getConnectionState() {
        synchronized(this.stateLock) {
            return this.connectionState;
        }
    }

    public final boolean isConnected() {
        return this.getConnectionState() == 2;
    }

    /**
     * The strategy for the connection's next connects and reconnects; a null one keeps the current.
     */
    public final void setConnectStrategy(ConnectStrategy strategy) {
        if (strategy != null) {
            synchronized (this.connectionTracker) {
                this.connectionTracker.config = strategy;
            }
        }
    }

    public final void enqueueAction(BleAction action) {
        BleAction topEntry = this.actionQueue.queue.peek();
        BleActionQueue queue = this.actionQueue;
        // Added under the queue's monitor, the same lock the disconnect path holds when it clears
        // the queue.
        synchronized(queue) {
            queue.enqueue(action);
        }
    }

    /**
     * Hands one StateNotifyTask per registered callback to the executor. Iterating the concurrent
     * map tolerates callbacks added or removed meanwhile, and those may or may not be notified.
     */
    public final void notifyCallbacks(int status, int state) {
        Iterator callbackIterator = this.callbacks.values().iterator();

        while(callbackIterator.hasNext()) {
            DeviceCallback callback    = (DeviceCallback)callbackIterator.next();
            StateNotifyTask notifyTask = new StateNotifyTask(this, status, callback, state);
            this.callbackExecutor.execute(notifyTask);
        }

    }
}
