/*
 * Watches a device scan for an auto-detect flow and turns the first Bluetooth LE discovery into
 * one connection attempt through the shared BaseDeviceManager. It hands the manager an
 * AutoDetectStatusListener holding this callback and the discovery result. Subclasses supply
 * onDeviceFound and onDeviceNotFound, and this class calls onDeviceNotFound when the scan fails or
 * stops before anything was discovered. hasDiscoveredDevice is set once and never cleared, so an
 * instance serves a single scan.
 */
package unnamed;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;
import com.ua.dalnelia.ble.BleDevice;

import com.ua.logging.tags.UaLogTags;

import java.util.Collections;

public abstract class AbstractDeviceCallback implements ScanListener {
    private static final String TAG = "bc0";
    private BaseDeviceManager deviceManager;
    /**
     * Changed only through markDeviceConnected and read only through isDeviceConnected; no method
     * of this class sets it on its own.
     */
    private boolean hasConnectedDevice;
    private boolean hasDiscoveredDevice;

    public AbstractDeviceCallback(BaseDeviceManager baseDeviceManager) {
        this.deviceManager = baseDeviceManager;
    }

    public abstract void onDeviceFound(BleDevice bleDevice);

    public abstract void onDeviceNotFound();

    @Override
    public void onDeviceDiscovered(DiscoveryResult discoveryResult) {
        Device device = discoveryResult.getDevice();
        // Discoveries of any other Device type are ignored and do not count as discovered.
        if (device instanceof BleDevice) {
            BleDevice bleDevice = (BleDevice) device;
            // The flag is set before connect, so later discoveries in the same scan cannot start a
            // second connection.
            if (!this.hasDiscoveredDevice) {
                this.hasDiscoveredDevice = true;
                this.deviceManager.connect(bleDevice, ConnectStrategy.DEFAULT, new AutoDetectStatusListener(this, discoveryResult), 6000L);
                DeviceLog.info(Collections.singletonList(UaLogTags.CONNECTION), TAG, "- AutoDetect found device: " + bleDevice.getName() + " attempting to connect");
            }
        }
    }

    @Override
    public void onDeviceUpdated(DiscoveryResult discoveryResult) {
    }

    @Override
    public void onScanFailed(ScanFailure scanFailure) {
        // Reports not-found even if a device was already discovered earlier in this scan.
        DeviceLog.error(Collections.singletonList(UaLogTags.CONNECTION), TAG, "Scan failed on AutoDetect: " + scanFailure.toString());
        onDeviceNotFound();
    }

    @Override
    public void onScanStarted() {
        DeviceLog.info(Collections.singletonList(UaLogTags.CONNECTION), TAG, "Scan started on AutoDetect");
    }

    @Override
    public void onScanStopped() {
        DeviceLog.info(Collections.singletonList(UaLogTags.CONNECTION), TAG, "Scan stopped on AutoDetect");
        if (!this.hasDiscoveredDevice) {
            onDeviceNotFound();
        }
    }

    public static boolean isDeviceConnected(AbstractDeviceCallback abstractDeviceCallback) {
        return abstractDeviceCallback.hasConnectedDevice;
    }

    public static void markDeviceConnected(AbstractDeviceCallback abstractDeviceCallback) {
        abstractDeviceCallback.hasConnectedDevice = true;
    }

    public static String getTag() {
        return TAG;
    }
}
