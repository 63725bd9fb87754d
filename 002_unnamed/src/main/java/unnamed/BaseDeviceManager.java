/*
 * Coordinates device scanning, connection reuse and persistence of remembered devices. startScan
 * chooses the adapter's BLE scanner, or else its discovery scanner, registers this object as the
 * scan callback and schedules an automatic stop. Scanner results arrive in onDeviceFound, which
 * rebuilds each device through the static factory modules and posts ScanCallbackTask instances to
 * the executor. connect reuses an entry of the address-keyed connections map or builds a new one
 * through createConnection. rememberDevice, forgetDevice and getKnownDevices keep the device
 * store, the database and the knownDevices map in step, while the synchronized scan methods share
 * the scanning flag, activeScanner and the scheduled stop tasks.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;


import com.ua.logging.tags.UaLogTags;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceScanCallback;
import com.ua.dalnelia.DeviceScanner;
import com.ua.dalnelia.SimpleFilter;
import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.ScanPower;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.scan.BleLeScan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BaseDeviceManager implements DeviceScanCallback {
    /**
     * Used by startScan whenever the caller passes a null filter.
     */
    public static final SimpleFilter defaultFilter = new SimpleFilter();
    /**
     * Device factories consulted in list order by findDevice and onDeviceFound; each constructor
     * replaces this static list with the builder's list, so one list is shared by all instances.
     */
    public static ArrayList<DeviceFactory> modules = new ArrayList<>();
    /**
     * Tried by findDevice only for device types 2 and 3, and only after every module returned
     * null.
     */
    public final DeviceFactory fallbackFactory;
    public final Executor executor;
    public final Context context;
    /**
     * Open connections keyed by device address; createConnection adds entries and connect removes
     * a closed one before replacing it.
     */
    public final HashMap connections;
    /**
     * Supplies the scanners used by startScan and the connection manager handed to new
     * connections; toggleBleOnlyMode may swap it.
     */
    public MenuActionHandler bleAdapter;
    /**
     * True between a successful startScan and either a successful stopScan or a reported scan
     * failure.
     */
    public boolean scanning;
    public final DeviceStore deviceStore;
    public final DeviceSdkDatabaseHelper dbHelper;
    /**
     * Scanner that the last startScan used; stopScan clears it only when the stop succeeds.
     */
    public DeviceScanner activeScanner;
    /**
     * Devices by address, filled by getKnownDevices and rememberDevice and pruned by forgetDevice.
     */
    public final ConcurrentHashMap knownDevices;
    /**
     * Scanner devices seen in the current scan, keyed by address; created on the first result and
     * cleared when a new scan starts, it decides whether a result counts as new or repeated.
     */
    public HashMap scanResults;
    public final ScheduledExecutorService scheduler;
    public static CacheStore cacheStore;
    /**
     * Guards scanTasks, which holds the futures of scheduled automatic stops.
     */
    public final Object lock = new Object();
    public final ArrayList scanTasks = new ArrayList();
    /**
     * Added to every connection that createConnection builds, alongside the caller's own callback.
     */
    public final DeviceCallback connectionListener;
    /**
     * Receives scan start, results, stop and failure; startScan replaces it on every call, even
     * with null.
     */
    public ScanListener scanCallback;

    public BaseDeviceManager(DeviceManagerBuilder builder) {
        DeviceLog.debug("DeviceManager Init");
        this.context = builder.context;
        this.executor = builder.executor;
        this.connections = new HashMap();
        this.fallbackFactory = builder.fallbackFactory;
        this.bleAdapter = builder.bleAdapter;
        this.knownDevices = new ConcurrentHashMap();
        this.modules = builder.modules;
        this.scheduler = builder.scheduler;
        this.cacheStore = builder.cacheStore;
        this.deviceStore = builder.deviceStore;
        this.dbHelper = builder.dbHelper;
        this.connectionListener = builder.connectionListener;
    }

    /**
     * For each module class the filter requires, looks for a registered factory that is an
     * instance of it; at the first class with no match it logs a warning and returns without
     * checking the rest. Nothing is thrown, so a scan still goes ahead.
     */
    public static void checkRequiredModules(DeviceFilter filter) {
        boolean moduleFound;
        for (Class requiredModule : (List<Class>) filter.getRequiredModules()) {
            moduleFound = false;
            Iterator moduleIter = modules.iterator();
            while (true) {
                if (!moduleIter.hasNext()) {
                    break;
                }
                Object module = moduleIter.next();
                if (requiredModule.isInstance((DeviceFactory) module)) {
                    moduleFound = true;
                }
            }
            if (!moduleFound) {
                DeviceLog.warn("Filter requires %s but was not added to the DeviceManager", requiredModule.getSimpleName());
                return;
            }
        }
    }

    /**
     * Cancels every scheduled automatic stop, interrupting one that is running, and empties the
     * list so an older scan's timer cannot stop a newer scan.
     */
    public final synchronized void cancelPendingTasks() {
        synchronized (this.lock) {
            Iterator iter = this.scanTasks.iterator();
            while (iter.hasNext()) {
                Future task = (Future) iter.next();
                task.cancel(true);
            }
            this.scanTasks.clear();
        }
    }

    /**
     * Returns the existing connection for the device's address when there is one, otherwise a new
     * one. The callback is added to an existing connection before its state is checked. A closed
     * connection is dropped from the map and replaced. An open, connected one gets status 2 posted
     * to the callback on the executor. An open, unconnected one is given a GattConnectTask with
     * the timeout on its own callback executor.
     */
    public final BleDeviceConnection connect(Device device, ConnectStrategy options, DeviceCallback callback, long connectionTimeout) {
        String address;
        DeviceLog.debug("%s " + "connect" + " %s", "w93", device.getAddress());
        address = device.getAddress();
        if (this.connections.containsKey(address)) {
            BleDeviceConnection connection = (BleDeviceConnection) this.connections.get(address);
            connection.addCallback(callback);
            if (connection.closed) {
                DeviceLog.debug("%s " + "connection is null or closed", "w93");
                this.connections.remove(address);
                return this.createConnection(device, options, callback, connectionTimeout);
            } else {
                if (connection.isConnected()) {
                    this.executor.execute(() -> {
                        if (callback != null) {
                            DeviceLog.info("%s already connected, calling callback", device.getName());
                            callback.onStatusChanged(connection, 2, null);
                        } else {
                            DeviceLog.debug("Callback is null, cannot notify for onStatusChanged");
                        }
                    });
                } else {
                    connection.callbackExecutor.execute(new GattConnectTask(connection, connectionTimeout));
                }
                return connection;
            }
        } else {
            return this.createConnection(device, options, callback, connectionTimeout);
        }
    }

    /**
     * Builds a connection for a BleDevice; the cast throws for any other Device. A null callback
     * is only logged, not rejected. Types 0, 2 and 3 get a connection that starts connecting with
     * the timeout at once. Type 1 and any other type yield null, and nothing is stored. A non-null
     * connection also gets connectionListener and is stored under the device address, replacing
     * any earlier entry.
     */
    public final BleDeviceConnection createConnection(Device device, ConnectStrategy options, DeviceCallback callback, long connectionTimeout) {
        DeviceLog.debug("%s " + "create connection" + " %s", "w93", device.getAddress());
        if (callback == null) {
            DeviceLog.error("%s " + "Callback is null, Cannot Connect.", "w93");
        }
        MenuActionHandler connectionManager = this.bleAdapter;
        DeviceConnectionSettings networkMonitor = new DeviceConnectionSettings();
        networkMonitor.context = this.context;
        networkMonitor.options = options;
        networkMonitor.callback = callback;
        networkMonitor.executor = this.executor;
        networkMonitor.connectionManager = connectionManager;
        BleDeviceConnection connection = null;
        BleDevice bleDevice = (BleDevice) device;
        String deviceName = bleDevice.getName();
        if (deviceName == null) {
            deviceName = "";
        }
        DeviceLog.debug("%s " + "Connecting to %s", "BleDevice", deviceName);
        switch (bleDevice.getType()) {
            case 0:
            case 2:
            case 3:
                connection = bleDevice.createBleConnection(networkMonitor);
                // A null strategy leaves the tracker's config as the connection created it.
                if (options != null) {
                    connection.connectionTracker.config = options;
                }
                connection.connectGatt(connectionTimeout);
                break;
            case 1:
                DeviceLog.debug("%s " + "Can't connect to bluetooth classic device.", "BleDevice");
                break;
        }
        if (connection != null) {
            connection.addCallback(this.connectionListener);
            this.connections.put(device.getAddress(), connection);
        }
        return connection;
    }

    /**
     * Asks each module in list order and returns the first non-null device. Only when all of them
     * return null and the type is 2 or 3 is the fallback factory tried. For example, type 1 with
     * no matching module yields null, which getKnownDevices logs as a missing module.
     */
    public final Device findDevice(int deviceType, String address, String name) {
        Device device = null;
        for (DeviceFactory factory : modules) {
            device = factory.createDevice(deviceType, address, name);
            if (device != null) {
                return device;
            }
        }

        if (device == null && (deviceType == 2 || deviceType == 3)) {
            device = this.fallbackFactory.createDevice(deviceType, address, name);
        }

        return device;
    }

    /**
     * Stops any running scan first and gives up if that fails. The callback is stored even when
     * null, and in that case false is returned without scanning. A successful start schedules an
     * automatic stop after scanTimeout, and the scanning flag is what gets returned.
     */
    public final synchronized boolean startScan(DeviceFilter filter, ScanListener callback, long scanTimeout, int scanMode, PreScanFilter preScanFilter) {
        if (this.scanning && !this.stopScan()) {
            DeviceLog.error("Could Not Stop Previous scan");
            return false;
        }

        this.scanCallback = callback;
        if (callback == null) {
            return false;
        }

        if (filter == null) {
            filter = defaultFilter;
        }

        // Mode 0 becomes 3, so an unset mode maps to the last ScanPower value.
        if (scanMode == 0) {
            scanMode = 3;
        }

        // Forgetting the previous scan's results makes every device report as new again.
        if (this.scanResults != null) {
            this.scanResults.clear();
        }

        checkRequiredModules(filter);

        DeviceScanner bleScanner = this.bleAdapter.getBleScanner();
        DeviceScanner discoveryScanner = this.bleAdapter.getDiscoveryScanner();

        // Whenever a BLE scanner exists it is used. The discovery scanner is used only when the
        // BLE scanner is null. With neither, scanning stays false.
        // Scan modes 1, 2 and 3 are the scan powers from low power to low latency.
        ScanPower scanPower = ScanPower.values()[Math.max(1, Math.min(scanMode, 3)) - 1];
        // onScanStarted fires only on this BLE path, before the scanner starts. The power index
        // was derived by clamping the mode into 1..3 and subtracting one: mode 7 gives index 2,
        // and mode -4 gives index 0.
        if (filter.scanBleOnly() && bleScanner != null || bleScanner != null) {
            this.activeScanner = bleScanner;
            bleScanner.setDeviceScanCallback(this);
            this.scanCallback.onScanStarted();
            if (bleScanner instanceof BleLeScan) {
                ((BleLeScan) bleScanner).setPreScanFilter(preScanFilter);
            }
            this.scanning = bleScanner.startScan(filter, scanPower);
        } else if (discoveryScanner != null) {
            this.activeScanner = discoveryScanner;
            discoveryScanner.setDeviceScanCallback(this);
            // The discovery path does not call onScanStarted.
            this.scanning = discoveryScanner.startScan(filter, scanPower);
        }

        if (this.scanning) {
            this.scheduleStopScan(scanTimeout);
        }

        return this.scanning;
    }

    /**
     * Enabling installs a BleConnectionManager backed by a fresh ServiceHandler hub that has its
     * own state holder and pending pair. Disabling puts back a plain MenuActionHandler. If the
     * adapter is already of the requested kind, nothing changes.
     */
    public final void toggleBleOnlyMode(boolean enable) {
        Context context = this.context;
        if (enable && !(this.bleAdapter instanceof BleConnectionManager)) {
            // reading the static field initializes ServiceHandler first
            Object sharedInstance = ServiceHandler.instance;
            SharedStateHolder scanManager = new SharedStateHolder();
            PendingPair pairingHub = new PendingPair();
            ServiceHandler newBleHub = new ServiceHandler((byte) 26, false);
            newBleHub.stateHolder = scanManager;
            newBleHub.pendingPair = pairingHub;
            BleConnectionManager newConnectionManager = new BleConnectionManager(context, (byte) 19);
            newConnectionManager.bleHub = newBleHub;
            this.bleAdapter = newConnectionManager;
        } else if (!enable && this.bleAdapter instanceof BleConnectionManager) {
            this.bleAdapter = new MenuActionHandler(context, (byte) 19);
        }
    }

    /**
     * Only looks up the connection map. Returns null for a null device, a null or empty address,
     * or an address with no stored connection. A returned connection may already be closed, since
     * closed entries are removed only by connect.
     */
    public final DeviceConnection fetchKnownConnection(Device device) {
        if (device == null) {
            DeviceLog.error("fetchKnownConnection: Device cannot be null");
            return null;
        }
        String deviceAddress = device.getAddress();

        if (deviceAddress == null || deviceAddress.isEmpty()) {
            DeviceLog.error("fetchKnownConnection: address is null or empty");
            return null;
        }

        return (DeviceConnection)this.connections.get(deviceAddress);
    }

    /**
     * Deletes the device's detail rows, then removes the device from the store's in-memory cache,
     * starts a DeleteDeviceTask and drops it from knownDevices. Returns false for a null device or
     * address and when no writable database could be opened; zero deleted rows still count as
     * success.
     */
    public final boolean forgetDevice(Device device) {
        if (device == null) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), "w93", "forgetDevice: Device is NULL");
            return false;
        }

        String deviceAddress = device.getAddress();
        if (deviceAddress == null) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), "w93", "forgetDevice: Device Address is NULL");
            return false;
        }

        // -1 marks that the database could not be opened; any count from delete, including 0,
        // replaces it.
        int rowsDeleted = -1;
        // Serializes database work with any other code that locks the same helper.
        synchronized (this.dbHelper) {
            SQLiteDatabase db = null;
            try {
                db = this.dbHelper.getWritableDatabase();
            } catch (SQLiteException e) {
                DeviceLog.error("ea3" + " Could not get Writable Database", e);
                rowsDeleted = -1;
            }

            if (db != null) {
                db.beginTransaction();
                try {
                    rowsDeleted = db.delete("devicedetail", "devicefk = ?", new String[]{deviceAddress});
                    if (rowsDeleted == 0) {
                        DeviceLog.warn("%s " + "Unable to delete detail with address %s. May not be in database", "ea3", deviceAddress);
                    }
                    // Reached only if delete did not throw; otherwise endTransaction rolls the
                    // delete back and the exception propagates.
                    db.setTransactionSuccessful();
                }
                finally {
                    // Runs on every path, so the transaction ends and the database closes even
                    // when delete throws.
                    db.endTransaction();
                    db.close();
                }
            }
        }

        if (rowsDeleted == -1) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), "w93", "%s " + "Unable to delete device services from database");
            return false;
        }

        // The cache entry is removed under the store's lock, the same lock that getKnownDevices
        // and rememberDevice take.
        synchronized (this.deviceStore) {
            Map cachedDevices = this.deviceStore.devicesByAddress;
            if (cachedDevices != null) {
                cachedDevices.remove(deviceAddress);
            }
        }
        new DeleteDeviceTask(this.deviceStore, deviceAddress).execute(new String[]{deviceAddress});
        this.knownDevices.remove(deviceAddress);
        return true;
    }

    /**
     * Walks a copy of the connection keys and keeps each device whose connection reports connected
     * and that is an instance of deviceClass. With no match it returns the shared empty list,
     * which cannot be modified.
     */
    public final List getConnectedDevices(Class deviceClass) {
        ArrayList connectedDevices = new ArrayList();
        ArrayList connectionKeys = new ArrayList(this.connections.keySet());
        Iterator iter = connectionKeys.iterator();

        while(iter.hasNext()) {
            String key = (String)iter.next();
            BleDeviceConnection conn = (BleDeviceConnection) this.connections.get(key);
            boolean isConnected = conn.isConnected();
            BleDevice device = conn.device;
            if (isConnected && deviceClass.isInstance(device)) {
                connectedDevices.add(device);
            }
        }

        return (connectedDevices.isEmpty()) ? Collections.EMPTY_LIST : (List) connectedDevices;
    }

    /**
     * Rebuilds a Device for every stored record through findDevice, copies the stored details in
     * as its serial number and caches it by address in knownDevices. It then returns every cached
     * device that the filter matches, so devices added by rememberDevice are included even when
     * the store has no record of them. A null filter is replaced by a new SimpleFilter.
     */
    public final ArrayList getKnownDevices(DeviceFilter filter) {
        ArrayList matchingDevices = new ArrayList();

        DeviceFilter deviceFilter = filter;
        if (filter == null) {
            deviceFilter = new SimpleFilter();
        }

        ArrayList storedDevices;
        // The cache is loaded and its values copied under the store lock, so the loop below works
        // on a snapshot.
        synchronized (this.deviceStore) {
            synchronized (this.deviceStore) {
                this.deviceStore.ensureDeviceCache();
                storedDevices = new ArrayList(this.deviceStore.devicesByAddress.values());
            }
        }

        Iterator storedIter = storedDevices.iterator();

        while(storedIter.hasNext()) {
            StoredDevice storedDevice = (StoredDevice) storedIter.next();
            String address = storedDevice.address;
            String name = storedDevice.name;
            Device device = this.findDevice(storedDevice.type, address, name);
            if (device != null) {
                device.setSerialNumber(storedDevice.details);
                this.knownDevices.put(storedDevice.address, device);
            } else {
                DeviceLog.error("%s " + "Device %s is null. Module possibly missing.", "w93", address);
            }
        }

        Iterator deviceIter = this.knownDevices.values().iterator();

        while(deviceIter.hasNext()) {
            Device dev = (Device)deviceIter.next();
            if (deviceFilter.isMatch(dev)) {
                matchingDevices.add(dev);
            }
        }

        return matchingDevices;
    }


    /**
     * Turns each scan result into the device type that the filter asks for and reports it. For
     * each required module class, the first matching factory is asked to create the device; the
     * first non-null result gets the raw scan record and ends the search. With no required
     * modules, or when no factory produces a device, the scanner's own device is reported.
     */
    @Override
    public final void onDeviceFound(DiscoveryResult discoveryResult, DeviceFilter filter) {
        Device foundDevice = discoveryResult.getDevice();
        if (this.scanResults == null) {
            this.scanResults = new HashMap();
        }

        Integer rssi = discoveryResult.getRssi();

        List requiredModules;
        requiredModules = filter != null ? filter.getRequiredModules() : null;
        Device finalDevice;
        if (requiredModules != null && !requiredModules.isEmpty()) {
            finalDevice = null;

            Iterator reqIter = requiredModules.iterator();

            while(reqIter.hasNext()) {
                Class requiredClass = (Class)reqIter.next();
                Iterator factoryIter = this.modules.iterator();

                DeviceFactory factory;
                while(true) {
                    if (factoryIter.hasNext()) {
                        factory = (DeviceFactory)factoryIter.next();
                        if (!requiredClass.isInstance(factory)) {
                            continue;
                        }
                        break;
                    }

                    factory = null;
                    break;
                }

                if (factory != null) {
                    String address = foundDevice.getAddress();
                    String name = foundDevice.getName();
                    finalDevice = factory.createDevice(foundDevice.getType(), address, name);
                    if (finalDevice != null) {
                        finalDevice.setScanRecord(foundDevice.getScanRecord());
                        break;
                    }
                }
            }

            if (finalDevice == null) {
                DeviceLog.info("Modules could not create a device, Creating BLE device");
                finalDevice = foundDevice;
            }
        } else {
            DeviceLog.info("ModuleList contains no modules, Creating BLE device");
            finalDevice = foundDevice;
        }

        // The reported result carries the rebuilt device, while scanResults below stores the
        // scanner's device under its address.
        DiscoveryResult deviceToReturn = new DiscoveryResult(finalDevice, rssi);
        Executor executor = this.executor;
        // A null RSSI, or one in -127..20, counts as a sighting: an unseen address is recorded and
        // reported with kind 0, and a seen one with kind 1. Outside that range, a seen address is
        // reported with kind 2 and a null RSSI, and an unseen one is ignored; for example, RSSI 30
        // for a known address gives kind 2.
        if (rssi == null || rssi.intValue() <= 20 && rssi.intValue() >= -127) {
            String foundAddress = foundDevice.getAddress();
            if (!this.scanResults.containsKey(foundAddress)) {
                this.scanResults.put(foundAddress, foundDevice);
                if (this.scanCallback != null) {
                    executor.execute(new ScanCallbackTask(this, deviceToReturn, (byte) 0));
                }
            } else {
                StringBuilder builder = new StringBuilder("DEVICE UPDATED: ");
                String foundName = foundDevice.getName();
                builder.append(foundName).append(" address: ").append(foundAddress).append(" rssi: ");
                DeviceLog.debug(builder.append(rssi).toString());
                if (this.scanCallback != null) {
                    executor.execute(new ScanCallbackTask(this, deviceToReturn, (byte) 1));
                }
            }
        } else if (this.scanResults.containsKey(foundDevice.getAddress())) {
            DiscoveryResult lostDevice = new DiscoveryResult(foundDevice, (Integer) null);
            if (this.scanCallback != null) {
                executor.execute(new ScanCallbackTask(this, lostDevice, (byte) 2));
            }
        }

    }

    /**
     * Clears the scanning flag but leaves the scheduled stop in place; when that stop fires it
     * finds scanning false and simply returns true.
     */
    @Override
    public final void onScanFailed(ScanFailure scanFailure) {
        this.scanning = false;
        this.scanCallback.onScanFailed(scanFailure);
    }

    /**
     * Persists the device's name, address, type and serial number through the store under its
     * lock, then caches the device in knownDevices. Only a null device returns false.
     */
    public final boolean rememberDevice(Device device) {
        if (device == null) {
            DeviceLog.error("%s" + "1:%s2", "w93", "rememberDevice: Device is NULL");
            return false;
        }
        StoredDevice record = new StoredDevice(device.getName(), device.getAddress(), device.getType(), device.getSerialNumber());
        synchronized (this.deviceStore) {
            this.deviceStore.rememberDevice(record);
        }
        DeviceLog.debug("%s " + "Device %s Persisted", "w93", device.getAddress());
        this.knownDevices.put(device.getAddress(), device);
        DeviceLog.warn("%s" + "1:%s2", "w93", "Added rememberDevice: " + device.getName() + " " + device.getAddress());
        return true;
    }

    /**
     * Cancels earlier stop timers, then schedules one that hands stopScan to the executor after
     * timeout milliseconds. -1 schedules nothing, so the scan runs until stopped. 0 and values
     * below -1 become 12000, so -5 stops the scan after 12 seconds.
     */
    public final synchronized void scheduleStopScan(long timeout) {
        if (timeout == 0L || timeout < -1L ) {
            timeout = 12000L;
        }

        this.cancelPendingTasks();
        if (timeout != -1L) {
            // The stop itself runs on the callback executor.
            Runnable task = () -> this.executor.execute(this::stopScan);
            synchronized(this.lock) {
                this.scanTasks.add(this.scheduler.schedule(task, timeout, TimeUnit.MILLISECONDS));
            }
        }

    }

    /**
     * Returns true when no scan is running. Otherwise it cancels the stop timers, registers this
     * object on the active scanner again and asks it to stop. Only on success are activeScanner
     * and scanning cleared and onScanStopped called. On failure, or with no scanner, it returns
     * false while scanning stays true, so startScan refuses to start. The timers are already
     * cancelled, so no later stop is attempted.
     */
    public final boolean stopScan() {
        synchronized (this) {
            boolean result;
            if (this.scanning) {
                this.cancelPendingTasks();
                DeviceScanner existingScanner = this.activeScanner;
                if (existingScanner == null) {
                    DeviceLog.error(Arrays.asList(UaLogTags.GENERAL), "w93", "Cannot stop scan, scanner does not exist");
                    return false;
                }

                existingScanner.setDeviceScanCallback(this);
                boolean stopped = existingScanner.stopScan();
                if (stopped) {
                    this.activeScanner = null;
                    this.scanning = false;
                    ScanListener scanCallBack = this.scanCallback;
                    if (scanCallBack != null) {
                        scanCallBack.onScanStopped();
                    }
                }

                result = stopped;
            } else {
                result = true;
            }

            return result;
        }

    }

}
