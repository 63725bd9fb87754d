/*
 * Caches one connection context per device address and hands out one shared discovery session.
 * createGattWrapper builds a ServiceContext the first time it sees an address. That context gets
 * bleHub as its communication layer and an executor that is created lazily and shared by every
 * context. getDiscoveryScanner and getBleScanner both lazily create the same
 * DeviceDiscoverySession, register it once on bleHub and return it. bleHub must be non-null before
 * a scanner getter first runs, because it is called there.
 */
package unnamed;

import android.content.Context;

import com.ua.dalnelia.DeviceScanner;
import com.ua.dalnelia.ble.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BleConnectionManager extends MenuActionHandler {
    public ServiceHandler bleHub;
    /**
     * Maps address strings to their ServiceContext; created on the first createGattWrapper call.
     */
    public HashMap connections;
    /**
     * One single-thread executor for all contexts, so queued work runs one task at a time.
     */
    public ExecutorService executor;
    /**
     * Shared by both scanner getters, so either getter returns the same session.
     */
    public DeviceDiscoverySession connectionState;

    @Override
    public final GattConnection createGattWrapper(BleDevice bleDevice, Context context) {
        // Contexts are keyed by the device's address. A later call for the same address returns the
        // first context and its behaviors, and the Context argument is not used.
        if (this.connections == null) {
            this.connections = new HashMap();
        }
        String address = bleDevice.getAddress();
        ServiceContext serviceContext = (ServiceContext) this.connections.get(address);
        if (serviceContext == null) {
            ServiceHandler serviceHandler = this.bleHub;
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }
            ServiceBehavior serviceBehavior = new ServiceBehavior();
            serviceBehavior.services = new ArrayList<>();
            ServiceContext created = new ServiceContext();
            created.serviceBehavior = serviceBehavior;
            created.refreshBehavior = new BasicBehavior((byte) 1);
            created.characteristicBehavior = new CharacteristicBehavior();
            created.connectionBehavior = new BasicBehavior((byte) 0);
            created.address = address;
            created.communicationLayer = serviceHandler;
            created.executor = this.executor;
            this.connections.put(address, created);
            serviceContext = created;
        }
        return serviceContext;
    }

    @Override
    public final DeviceScanner getDiscoveryScanner() {
        if (this.connectionState == null) {
            DeviceDiscoverySession session = new DeviceDiscoverySession();
            this.connectionState = session;
            // Registering only when the session is created keeps bleHub from getting it twice.
            this.bleHub.addListener(session);
        }
        return this.connectionState;
    }

    @Override
    public final synchronized DeviceScanner getBleScanner() {
        if (this.connectionState == null) {
            DeviceDiscoverySession session = new DeviceDiscoverySession();
            this.connectionState = session;
            this.bleHub.addListener(session);
        }
        return this.connectionState;
    }

    public BleConnectionManager(Context context, byte kind) {
        super(context, kind);
    }
}
