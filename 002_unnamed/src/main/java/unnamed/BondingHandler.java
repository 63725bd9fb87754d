/*
 * Holds the UUIDs that the bond management service needs, along with its mutable per-device
 * fields: whether it has started, its connection, its executor and its listeners.
 */
package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The bond management service of a device (its control point and features).
 */
public final class BondingHandler implements BleDeviceFeature {
    /**
     * Arrays.asList gives a fixed-size list; the control point comes first and the feature
     * characteristic second.
     */
    public static final List<UUID> REQUIRED_UUIDS = Arrays.asList(
            ControlPointType.BOND_MANAGEMENT_CONTROL_POINT.uuid,
            ControlPointType.BOND_MANAGEMENT_FEATURE.uuid);
    public boolean started;
    public BleDeviceConnection connection;
    public Executor executor;
    public CopyOnWriteArrayList listeners;
}
