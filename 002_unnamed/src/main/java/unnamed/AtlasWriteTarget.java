/*
 * Keeps the on/off state for RSC measurement notifications and turns each change into a BLE
 * notification operation queued on the device connection. setNotificationsEnabled compares the
 * request with the stored state, records the new state and queues one operation. Every queued
 * operation shares one RscNotificationCallback, built on first use. getCharacteristicUuids exposes
 * a static list of the measurement and feature UUIDs. listeners, callbackExecutor and started are
 * kept for other callers; nothing here reads them.
 */
package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleNotificationOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Tracks whether RSC measurement notifications are on and queues BLE requests to change that; while
 * they are on, each measurement reaches the listeners (RscMeasurementListener) on the callback executor.
 */
public class AtlasWriteTarget implements DistanceResetFeature {
    /**
     * Built once in the static block and shared by all instances; getCharacteristicUuids returns
     * this same list object, not a copy.
     */
    public static final ArrayList characteristicUuids;
    public final BleDeviceConnection bleClient;
    public final Executor callbackExecutor;
    public BleConnectionCallback gattCallback;
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates over
     * them.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean notificationsEnabled = false;
    public boolean started = false;

    static {
        ArrayList list = new ArrayList();
        list.add(ControlPointType.RSC_MEASUREMENT.uuid);
        list.add(ControlPointType.RSC_FEATURE.uuid);
        characteristicUuids = list;
    }

    public AtlasWriteTarget(BleDeviceConnection bleClient, Executor callbackExecutor) {
        this.bleClient = bleClient;
        this.callbackExecutor = callbackExecutor;
    }

    @Override // unnamed.DistanceResetFeature
    public List getCharacteristicUuids() {
        return characteristicUuids;
    }

    @Override // unnamed.DistanceResetFeature
    public void setNotificationsEnabled(boolean enabled) {
        // Repeating the current state queues nothing; for example, enabling twice sends only one
        // operation.
        if (this.notificationsEnabled != enabled) {
            // The state is recorded before the operation is queued, so it reflects the last
            // request rather than a confirmed device result.
            this.notificationsEnabled = enabled;
            UUID uuid = ControlPointType.RSC_MEASUREMENT.uuid;
            BleConnectionCallback characteristicCallbackHandler = this.gattCallback;
            if (characteristicCallbackHandler == null) {
                // callback handler is created lazily and reused for later requests
                characteristicCallbackHandler = new RscNotificationCallback(this);
                this.gattCallback = characteristicCallbackHandler;
            }
            this.bleClient.enqueueAction(new BleNotificationOperation(uuid, enabled, characteristicCallbackHandler));
        }
    }
}
