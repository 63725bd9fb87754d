/*
 * Simulates a Bluetooth LE scanner inside a call-handling framework. Every call is answered with
 * TRUE. A call of type 1 schedules a ScanTimerListener after scanDelay through the handler's own
 * timer. createDevice builds a BleDevice from the configured address, name and scan record. The
 * setters change what later created devices carry.
 */
package unnamed;


import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;

import java.util.Arrays;

public class MockBleScanner extends CallHandler {
    protected String deviceAddress;
    protected String deviceName;
    protected byte[] scanRecord;
    protected int rssi;
    protected long scanDelay;
    protected TimerOwner timer;

    private static final String TAG = "xe0";

    public MockBleScanner() {
        this.deviceAddress = "00:00:00:00:00:00";
        this.scanRecord = new byte[0];
        this.rssi = -50;
        this.scanDelay = 300L;
        this.timer = new TimerOwner();
    }

    @Override
    public final Boolean getCallResponse() {
        return Boolean.TRUE;
    }

    @Override
    public final void handleCall(final DeviceDiscoverySession session, final ScanParameters call) {
        // Only type-1 calls do anything; every other type returns without effect.
        if (call.type == 1) {
            // A delay of zero still goes through the timer. Only a negative delay skips scheduling
            // and instead clears this handler from the session when it is the current state.
            if (this.scanDelay >= 0) {
                this.timer.schedule(this.scanDelay, new ScanTimerListener(this, call));
                return;
            }
            if (this == session.state) {
                session.state = DeviceDiscoverySession.handlerHolder;
            }
        }
    }

    public final BleDevice createDevice() {
        BleDevice bleDevice = null;
        try {
            final BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.deviceAddress);
            // Only DeviceTypeNotSupportedException is caught. It is logged under the general and
            // Bluetooth tags, and null is returned.
            bleDevice = new BleDevice(bluetoothDevice, this.deviceName, 2);
            bleDevice.setScanRecord(this.scanRecord);
        } catch (DeviceTypeNotSupportedException e3) {
            DeviceLog.error(Arrays.asList(new UaLogTags[]{UaLogTags.GENERAL, UaLogTags.BLUETOOTH}), TAG,
                    "Device type not supported for mocked device");
        }
        return bleDevice;
    }

    public final void setDeviceName(final String name) {
        this.deviceName = name;
    }

    public final void setScanRecord(final byte[] record) {
        // The array reference is stored as is, so later changes the caller makes to the array
        // appear in devices created afterwards.
        this.scanRecord = record;
    }


}
