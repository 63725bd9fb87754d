package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.action.BleReadOperation;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * A connection's GATT actions, run one at a time: the next starts when the device answers the
 * current one (completeCurrent). An action that cannot start, or whose answer does not come within
 * its timeout, is answered with GATT_FAILURE and the next one runs.
 */
public final class BleActionQueue {
    public BleDeviceConnection owner;
    public LinkedBlockingDeque<BleAction> queue = new LinkedBlockingDeque<>();
    public volatile BleAction currentAction;

    public synchronized void enqueue(BleAction action) {
        queue.add(action);
        if (currentAction == null) {
            runNext();
        }
    }

    /**
     * Ends the current action when the answer is for its characteristic.
     */
    public synchronized void completeCurrent(String expectedUuid, String reportedUuid) {
        if (expectedUuid == null || !expectedUuid.equals(reportedUuid)) {
            DeviceLog.warn("Answer for %s while %s runs", reportedUuid, expectedUuid);
            return;
        }
        currentAction = null;
        runNext();
    }

    public synchronized void clear() {
        queue.clear();
        currentAction = null;
    }

    private void runNext() {
        BleAction next;
        while ((next = queue.poll()) != null) {
            currentAction = next;
            if (owner.executeAction(next)) {
                final BleAction started = next;
                owner.timeoutExecutor.schedule(() -> timeOut(started), next.timeout, TimeUnit.MILLISECONDS);
                return;
            }
            currentAction = null;
            fail(next);
        }
    }

    /** The device never answered the action: it fails and the queue goes on. */
    synchronized void timeOut(BleAction action) {
        if (currentAction == action) {
            DeviceLog.warn("%s timed out", action.uuid);
            currentAction = null;
            fail(action);
            runNext();
        }
    }

    private static void fail(BleAction next) {
        if (next.callback != null) {
            if (next instanceof BleReadOperation) {
                next.callback.onRead(next.uuid, null, BluetoothGatt.GATT_FAILURE, 2);
            } else {
                next.callback.onWrite(next.uuid, null, BluetoothGatt.GATT_FAILURE);
            }
        }
    }
}
