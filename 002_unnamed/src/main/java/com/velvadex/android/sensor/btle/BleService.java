package com.velvadex.android.sensor.btle;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.velvadex.android.common.MmfLogger;

import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */
public class BleService extends Service {

    private String bluetoothDeviceAddress;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The single live GATT connection. connect() replaces it, close() nulls it, and every request
     * method is a no-op while it is null.
     */
    private BluetoothGatt bluetoothGatt;

    /**
     * Parsed once so broadcastUpdate can compare UUIDs without reparsing the string on each
     * notification.
     */
    private static final UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString(BleGattAttributes.HEART_RATE_MEASUREMENT);

    /**
     * Binder handed out to clients that bind to this service.
     */
    private final IBinder iBinder = new LocalBinder();

    /**
     * Used to ignore extra connections and disconnections.
     */
    private boolean allowConnect = true;
    /**
     * Re-opens connections once the quiet period that began with a disconnect has passed.
     */
    private final Runnable ignoreConnectTimer = new Runnable() {
        @Override
        public void run() {
            allowConnect = true;
        }
    };
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * service.
     */
    private final Handler handler = new Handler();
    /**
     * Quiet period in milliseconds. A connect event within 500 ms of a disconnect is dropped.
     */
    private final long ingoreConnectInterval = 500;

    /**
     * {@link BluetoothGattCallback} which provides callbacks to various async GATT actions
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Example: disconnect at t=0 sets allowConnect false. A reconnect at t=200 ms is
            // disconnected again, and one at t=700 ms is accepted.
            if (newState == BluetoothProfile.STATE_CONNECTED) {

                // Connections arriving shortly after a disconnect are dropped again.
                if (allowConnect) {
                    // Connect and start discovery
                    BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_GATT_CONNECTED");
                    MmfLogger.debug("Connected to GATT server.");
                    // Attempts to discover services after successful connection.
                    MmfLogger.debug("Attempting to start service discovery:" + BleService.this.bluetoothGatt.discoverServices());
                } else {
                    // The resulting STATE_DISCONNECTED sets allowConnect false again and posts
                    // another reset. A suppressed connection never broadcasts
                    // ACTION_GATT_CONNECTED.
                    disconnect();
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                allowConnect = false;
                handler.postDelayed(ignoreConnectTimer, ingoreConnectInterval);
                MmfLogger.debug("Disconnected from GATT server.");
                BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_GATT_DISCONNECTED");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On failure nothing is broadcast, so listeners waiting for SERVICES_DISCOVERED
            // receive no event.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_GATT_SERVICES_DISCOVERED");
            } else {
                MmfLogger.warn("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Failed reads broadcast nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_DATA_AVAILABLE", characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Broadcast whatever the status, so receivers cannot tell from the action alone
            // whether the write succeeded.
            BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_DATA_WRITTEN", characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications share the read action, so receivers handle polled and pushed values
            // the same way.
            BleService.this.broadcastUpdate("com.velvadex.android.sensor.btle.ACTION_DATA_AVAILABLE", characteristic);
        }
    };

    private void broadcastUpdate(final String action) {
        sendBroadcast(new Intent(action));
    }

    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);

        // For heart rate, the first (flags) byte tells whether the value is 8 or 16 bits wide.
        if (UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid())) {
            // Bit 0 of the flags byte selects the width. Example: flags 0x00 followed by 0x48
            // gives 72. Flags 0x01 followed by 0x2C 0x01 reads little-endian UINT16 0x012C, which
            // is 300.
            int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            int format = -1;
            if ((flag & 0x01) != 0) {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
            } else {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
            }
            // The value starts at offset 1, right after the one-byte flags field.
            final int heartRate = characteristic.getIntValue(format, 1);
            // Heart rate is sent as a decimal string, not an int extra.
            intent.putExtra("com.velvadex.android.sensor.btle.EXTRA_DATA", String.valueOf(heartRate));
        } else {
            // For all other profiles, writes the data formatted in HEX.
            final byte[] data = characteristic.getValue();
            // A null or empty value leaves EXTRA_DATA unset, and only EXTRA_UUID is sent.
            if (data != null && data.length > 0) {
                // Each byte becomes two hex digits plus a space. Example: {0x0A, (byte) 0xFF}
                // gives "0A FF ", with a trailing space.
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra("com.velvadex.android.sensor.btle.EXTRA_DATA", stringBuilder.toString());
            }
        }

        // UUID passed in each time so receivers can tell which characteristic the data came from.
        intent.putExtra("com.velvadex.android.sensor.btle.EXTRA_UUID", characteristic.getUuid().toString());
        sendBroadcast(intent);
    }

    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {

        // The manager is fetched once and kept. The adapter is read again on every call.
        if (null == bluetoothManager) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (null == bluetoothManager) {
                MmfLogger.error("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (null == bluetoothAdapter) {
            MmfLogger.error("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     * @return Return true if the connection is initiated successfully. The connection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public boolean connect(final String address) {
        // initialize() must have returned true first. Otherwise no connection is attempted.
        if (null == bluetoothAdapter || address == null) {
            MmfLogger.warn("BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Drop any previous connection before creating a new one.
        if (null != bluetoothGatt) {
            // A NullPointerException thrown inside the platform's disconnect or close is logged
            // and ignored, so a new connection can still be made.
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            } catch (NullPointerException npe) {
                // intentionally swallow the exception
                MmfLogger.warn("NPE in BLE code in android (https://code.google.com/p/android/issues/detail?id=160503): ", npe);
            }
            // Cleared even when close() threw, so the old handle is never reused.
            bluetoothGatt = null;
        }

        // Android throws IllegalArgumentException here for a malformed address rather than
        // returning null.
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (null == device) {
            MmfLogger.warn("Device not found.  Unable to connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        MmfLogger.debug("Created a new gatt connection.");
        // Set only after connectGatt, so it is unchanged when connect() returns false early.
        bluetoothDeviceAddress = address;
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        // A call without a connection only logs a warning.
        if (null == bluetoothAdapter || null == bluetoothGatt) {
            MmfLogger.warn("BluetoothAdapter not initialized");
            return;
        }
        // Keeps the BluetoothGatt object; only close() or a later connect() releases it.
        bluetoothGatt.disconnect();
    }

    /**
     * After this, read, notify and disconnect calls are no-ops until connect() is called again.
     */
    private void close() {
        if (null == bluetoothGatt) {
            return;
        }
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristic The characteristic to read from.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (null == bluetoothAdapter || null == bluetoothGatt) {
            MmfLogger.warn("BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic Characteristic to act on.
     * @param enabled        If true, enable notification.  False otherwise.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (null == bluetoothAdapter || null == bluetoothGatt) {
            MmfLogger.warn("BluetoothAdapter not initialized");
            return;
        }
        // This only routes notifications locally. The descriptor write below tells the device to
        // send them.
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        // Characteristics without a client configuration descriptor get only the local setting
        // above.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
        if (null != descriptor) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (null == bluetoothGatt) {
            // Returns null rather than an empty list when there is no connection, so callers must
            // check for null.
            return null;
        }
        return bluetoothGatt.getServices();
    }

    /**
     * Returns a pre-initialized IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // All clients receive the same binder instance.
        return iBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that BluetoothGatt.close() is called
        // such that resources are cleaned up properly.  Here close() is invoked when the
        // client unbinds from the Service.
        close();
        // Closing on unbind frees the GATT connection, and requests made afterwards return early.
        return super.onUnbind(intent);
    }

    /**
     * Inner class for returning a connected Service.
     */
    public class LocalBinder extends Binder {

        /**
         * Returns the Bluetooth LE service.
         */
        public BleService getService() {
            // Hands out this service object directly, so callers must be in the same process.
            return BleService.this;
        }
    }

}
