package phonedevice;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for a Bluetooth LE heart rate strap in reach of the phone (a device that cannot be had here), on
 * Robolectric's Bluetooth shadows. The platform scanner hands it ("HRM Strap") to each scan, and it answers the GATT
 * connection that the app opens as a strap does: the connection completes, its heart rate service (0x180D) offers the
 * measurement characteristic (0x2A37, notify, with its client configuration descriptor), and once the app has turned
 * the notifications on it sends a measurement each second of the app's clock (the main looper's): 150 bpm, down to
 * 120 and up again.
 */
public final class HeartRateStrap {
    private static final UUID HEART_RATE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private HeartRateStrap() {
    }

    /** Puts the strap in reach of the adapter's scans, answering the connections to it; returns it. */
    public static BluetoothDevice inReach(BluetoothAdapter adapter) {
        BluetoothDevice strap = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(strap).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(strap).setName("HRM Strap");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(strap, null, -55, 0L));
        shadowOf(strap).setGattConnectionInterceptor(HeartRateStrap::answer);
        return strap;
    }

    private static void answer(BluetoothGatt gatt) {
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        BluetoothGattDescriptor config = new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE);
        measurement.addDescriptor(config);
        BluetoothGattService service = new BluetoothGattService(HEART_RATE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(measurement);
        ShadowBluetoothGatt strap = shadowOf(gatt);
        strap.addDiscoverableService(service);
        strap.allowCharacteristicNotification(measurement);
        Handler clock = new Handler(Looper.getMainLooper());
        // The strap answers after connectGatt has returned, as a device's answer comes.
        clock.post(gatt::connect);
        clock.postDelayed(new Runnable() {
            private int second;

            @Override
            public void run() {
                if (strap.isClosed()) {
                    return;
                }
                if (strap.isConnected() && Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    // Flags 0: the value is one byte of beats per minute.
                    byte[] value = {0, (byte) (120 + Math.abs(second++ % 60 - 30))};
                    // As the platform delivers a notification (whose callback hands it on to the older form too).
                    measurement.setValue(value);
                    strap.getGattCallback().onCharacteristicChanged(gatt, measurement, value);
                }
                clock.postDelayed(this, 1000);
            }
        }, 1000);
    }
}
