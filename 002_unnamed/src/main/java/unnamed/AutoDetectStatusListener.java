/*
 * Turns BLE connection status callbacks into found or not-found results for an
 * AbstractDeviceCallback, but only while that detector does not report itself as connected. Status
 * 0 reports not found. Status 2 with a device marks the detector connected and passes the device
 * on. Any other status produces no callback. Feature discovery callbacks do nothing.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.exception.DeviceCallbackException;


import com.ua.logging.tags.UaLogTags;
import com.ua.dalnelia.ble.BleDevice;

import java.util.Collections;

public final class AutoDetectStatusListener implements DeviceCallback {
    public final AbstractDeviceCallback detector;

    public AutoDetectStatusListener(AbstractDeviceCallback detector, DiscoveryResult discoveryResult) {
        this.detector = detector;
    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection connection, DeviceCallbackException exception) {
    }

    @Override
    public final void onStatusChanged(DeviceConnection connection, int status, DeviceCallbackException exception) {
        AbstractDeviceCallback detector = this.detector;
        // Acts only while the detector does not report a connected device. The success path below
        // calls markDeviceConnected just before onDeviceFound.
        if (!AbstractDeviceCallback.isDeviceConnected(detector)) {
            UaLogTags tag = UaLogTags.CONNECTION;
            // An exception is only logged. It does not end the attempt on its own, and the status
            // checks below still decide the result.
            if (exception != null) {
                Logger3.error(Collections.singletonList(tag), AbstractDeviceCallback.getTag(), "Error connecting during AutoDetect: " + exception.getMessage());
            }
            // Status 0 is treated as a failed connection: it logs a warning and reports not found.
            // A status of 1, or any value other than 0 and 2, returns with no callback at all.
            if (status == 0) {
                Logger3.warn(Collections.singletonList(tag), AbstractDeviceCallback.getTag(), "Connection failed with status: " + status);
                detector.onDeviceNotFound();
                return;
            }
            if (status == 2) {
                // The connection is cast to BleDeviceConnection to read its device. Any other
                // DeviceConnection type passed here throws ClassCastException.
                BleDevice bleDevice = ((BleDeviceConnection) connection).device;
                if (bleDevice != null) {
                    // The detector is marked connected before onDeviceFound runs, so the guard
                    // above turns aside status callbacks that arrive after this one.
                    AbstractDeviceCallback.markDeviceConnected(detector);
                    DeviceLog.info(Collections.singletonList(tag), AbstractDeviceCallback.getTag(), "Device connected: " + bleDevice.getAddress());
                    detector.onDeviceFound(bleDevice);
                    return;
                }
                // A connected status with no device attached is still reported as not found.
                detector.onDeviceNotFound();
            }
        }
    }
}
