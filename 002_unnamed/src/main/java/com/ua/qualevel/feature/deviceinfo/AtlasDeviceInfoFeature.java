/*
 * Drives FOTA test mode over a GATT service and routes its notifications. enableFotaTestData and
 * enableFotaTestMode write fixed byte patterns to their characteristics, and readFotaTestData
 * reads the test data back and compares it with an expected pattern. Each operation looks up its
 * characteristic, queues a BLE action on mConnection, and reports a boolean through
 * mCallbackExecutor; if the characteristic is missing it reports false through the same executor.
 * getCallback handles incoming notifications: a standby change goes to mCallback, which
 * registerCallback, setCallback and unregisterCallback manage, and a file notification goes to
 * mFileDownloadCallback.
 */
package com.ua.qualevel.feature.deviceinfo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasDeviceInfoNotificationCallback;
import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasFotaModeCallback;
import com.ua.qualevel.feature.deviceinfo.callbacks.AtlasFotaModeReadCallback;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Feature class to handle the FOTA test mode and device info notifications, such as standby changes.
 */
public class AtlasDeviceInfoFeature extends BleFeature<AtlasDeviceInfoNotificationCallback>
{
    private static final int FIRST_BYTE = 0;
    /**
     * Single-byte payload that enableFotaTestMode writes to the test mode characteristic.
     */
    public static final byte[] TEST_MODE_VALUE = { 0x06 };
    /**
     * Payload that enableFotaTestData writes; byte 6 is the only byte where it differs from
     * TEST_DATA_READ_VALUES.
     */
    public static final byte[] TEST_DATA_VALUES = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x12, 0x09 };
    /**
     * Expected reply in readFotaTestData: the read passes only when the reply matches this array
     * exactly in length and content.
     */
    public static final byte[] TEST_DATA_READ_VALUES = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xBB, 0x09 };
    private static final String TAG = AtlasDeviceInfoFeature.class.getSimpleName();

    /**
     * Listener for standby notifications; the executor task reads it when it runs, so it may
     * change between the notification and delivery.
     */
    private AtlasDeviceInfoNotificationCallback mCallback;
    /**
     * Receives raw file-notify changes, forwarded from the notification callback; while it is null
     * those changes are only logged as a warning.
     */
    private BleConnectionCallback mFileDownloadCallback;

    public AtlasDeviceInfoFeature(BluetoothGattService bluetoothGattService,
                                  BleConnection connection,
                                  Executor callbackExecutor) {
        super(bluetoothGattService, connection, callbackExecutor);
    }

    /**
     * Builds an uppercase hex string with two digits per byte, so {0x12, 0x09} logs as "1209" with
     * DataSize:2; data must not be null because its length is read.
     */
    private void logData(String method, byte[] data) {
        String data_str = "";
        for (int i = 0; i < data.length; i++) {
            data_str += String.format("%02X", data[i]);
        }
        DeviceLog.debug("%s-%s: DataSize:%d Data: %s", TAG, method, data.length,
                data_str);
    }

    /**
     * Enable Fota Test Data
     */
    public void enableFotaTestData(final AtlasFotaModeCallback callback) {
        // getCharacteristic gives null when the service lacks the UUID, which sends control to the
        // immediate-false branch below.
        final BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_DATA.uuid);
        if (characteristic != null) {
            // The payload is stored on the characteristic object before the write operation is
            // built from it, so the queued write carries these bytes.
            characteristic.setValue(TEST_DATA_VALUES);
            logData("enableFotaTestDataSent", TEST_DATA_VALUES);
            // The write callback reports true only when the GATT status is success, that is when
            // the device accepted the write.
            final BleWriteOperation operation = BleWriteOperation.createAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] value, final int status) {
                    logData("enableFotaTestDataResponse", value);

                    // The result is handed to the executor so the caller's callback runs on the
                    // thread the executor chooses, not on the BLE callback thread.
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTestDataEnabled(status == BluetoothGatt.GATT_SUCCESS);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onTestDataEnabled");
                            }
                        }
                    });
                }
            });

            // Only queues the write; the result arrives later through onWrite above.
            mConnection.sendBleAction(operation);
        } else {
            // A missing characteristic is still reported through the executor, so callers get
            // results on the same kind of thread in both outcomes.
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTestDataEnabled(false);
                    } else {
                        DeviceLog.error("Callback is null, cannot notify for onTestDataEnabled");
                    }
                }
            });
        }
    }

    /**
     * Enable Fota Test Mode
     *
     * @param callback Fota Mode Callback
     */
    public void enableFotaTestMode(final AtlasFotaModeCallback callback) {
        // Same pattern as enableFotaTestData: false when the characteristic is missing or the
        // write fails, true once the write completes with a success status.
        final BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_MODE.uuid);
        if (characteristic != null) {
            // The value must be set before createAction so the queued write sends TEST_MODE_VALUE.
            characteristic.setValue(TEST_MODE_VALUE);
            final BleWriteOperation operation = BleWriteOperation.createAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] value, final int status) {
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTestModeEnabled(status == BluetoothGatt.GATT_SUCCESS);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onTestModeEnabled");
                            }
                        }
                    });
                }
            });
            mConnection.sendBleAction(operation);
        } else {
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTestModeEnabled(false);
                    } else {
                        DeviceLog.error("Callback is null, cannot notify for onTestModeEnabled");
                    }
                }
            });
        }
    }

    /**
     * Build and return the callback for notifications.
     *
     * @return BleConnectionCallback
     */
    @Override
    public BleConnectionCallback getCallback() {
        // Each call builds a new callback object. The two UUID checks below are independent, so a
        // UUID matching neither spec is ignored.
        return new BleConnectionCallback() {
            @Override
            public void onChanged(UUID characteristicUuid, final byte[] value) {
                super.onChanged(characteristicUuid, value);
                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, characteristicUuid)) {
                    // Only byte 0 is used, and it is copied into a final local so the Runnable can
                    // capture it; the notification must carry at least one byte.
                    final byte standbyValue = value[0];
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // mCallback is read when the task runs, not when the notification
                            // arrives, so unregisterCallback in between leaves it null and the
                            // notification is dropped.
                            AtlasDeviceInfoNotificationCallback callback = mCallback;
                            if (callback != null) {
                                // The cast sign-extends the byte, so a raw 0x05 arrives as 5 but
                                // 0xFF arrives as -1.
                                callback.onChangedStandby((int) standbyValue);
                            }
                        }
                    });
                }

                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY, characteristicUuid)) {
                    // Forwarded directly on the BLE callback thread, without going through
                    // mCallbackExecutor.
                    if (mFileDownloadCallback != null) {
                        mFileDownloadCallback.onChanged(characteristicUuid, value);
                    } else {
                        DeviceLog.warn("Null File Download Callback, will not receive updates.");
                    }
                }
            }
        };
    }

    /**
     * Read the FOTA test data
     *
     * @param callback the read callback
     */
    public void readFotaTestData(final AtlasFotaModeReadCallback callback) {
        final BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_DATA.uuid);
        if (characteristic != null) {
            // A read operation on the same test data characteristic that enableFotaTestData writes
            // to; the reply is checked in onRead.
            final BleReadOperation operation = BleReadOperation.createAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(final UUID uuid, final byte[] value, int status) {

                    logData("enableFotaTestDataResponse", value);
                    // True only for a byte-for-byte match, so a 7-byte reply or one differing in
                    // any byte gives false.
                    final boolean response = AtlasV1DeviceInfoUtil.verifyTestDataResponse(TEST_DATA_READ_VALUES, value);

                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFotaModeRead(response);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onFotaModeRead");
                            }
                        }
                    });
                }
            });
            mConnection.sendBleAction(operation);
        } else {
            // Reports false through the executor when the test data characteristic is not in this
            // service.
            mCallbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFotaModeRead(false);
                    } else {
                        DeviceLog.error("Callback is null, cannot notify for onFotaModeRead");
                    }
                }
            });
        }
    }

    @Override
    public void registerCallback(@NonNull AtlasDeviceInfoNotificationCallback callback) {
        // A null argument is ignored and the previous listener is kept; only unregisterCallback
        // clears it.
        if (callback != null) {
            mCallback = callback;
        }
    }

    @Deprecated
    @Override
    public void setCallback(@Nullable AtlasDeviceInfoNotificationCallback callback) {
        // A non-null callback is passed on to registerCallback, and null is passed on to
        // unregisterCallback.
        if (callback != null) {
            registerCallback(callback);
        } else {
            unregisterCallback();
        }
    }

    @Override
    public void unregisterCallback() {
        // Standby tasks already queued on the executor read null after this and deliver nothing.
        mCallback = null;
    }
}
