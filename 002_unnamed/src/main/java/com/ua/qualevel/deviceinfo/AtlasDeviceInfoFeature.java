/*
 * Exposes one Atlas BLE service as asynchronous calls that read or write its date-time, setup
 * data, standby, lifetime stats and FOTA test characteristics, and that switch on standby
 * indications and file download notifications. Each call looks up its characteristic, stages any
 * value to write, wraps the request in a BleAction with a one-off BleConnectionCallback, and
 * queues it on mConnection. Raw replies are parsed by AtlasDeviceInfoUtil, and the result is
 * handed to the caller's callback through mCallbackExecutor. Values the device pushes unasked go
 * through getCallback instead: standby changes reach the registered mCallback, and file notify
 * data reaches mFileDownloadCallback.
 */
package com.ua.qualevel.deviceinfo;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.FeatureNotSupportedException;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * This feature works as an API to access the specific attributes defined for it.  If a characteristic is supported
 * by the Atlas device, then that attribute will have methods to access it on this feature.
 */

@TargetApi(18)
public class AtlasDeviceInfoFeature extends BleFeature<AtlasDeviceInfoNotificationCallback>
{
    /**
     * Used only as the prefix of the debug lines written by logData.
     */
    private static final String TAG = AtlasDeviceInfoFeature.class.getSimpleName();

    /**
     * Index of the single standby byte in a standby notification.
     */
    private static final int FIRST_BYTE = 0;

    /**
     * One-byte payload that enableFotaTestMode writes to the FOTA test mode characteristic.
     */
    public static final byte[] TEST_MODE_VALUE = { 0x06 };

    /**
     * Eight-byte payload that enableFotaTestData writes to the FOTA test data characteristic and
     * logs before sending.
     */
    public static final byte[] TEST_DATA_VALUES = { 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x12, 0x09 };

    /**
     * Reply that readFotaTestData expects, byte for byte, from the FOTA test data characteristic.
     * It is not the same as TEST_DATA_VALUES, so a read that only echoes the written bytes fails
     * the check.
     */
    public static final byte[] TEST_DATA_READ_VALUES = { 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, (byte)0xbb, 0x09 };

    /** Used for breaking up a byte into chunks */
    public static final int BYTE_SHIFT = 8;

    /** Used for breaking up a byte into chunks */
    public static final int BYTE_MASK = 0xFF;

    /**
     * Number of bytes convertTimeToByteArray produces, matching the four bytes
     * readDateTimeFromData parses back.
     */
    public static final int DATE_NUM_BYTES = 4;

    /**
     * Listener for pushed standby changes; set by registerCallback, cleared by unregisterCallback,
     * and read by the notification handler from getCallback.
     */
    private AtlasDeviceInfoNotificationCallback mCallback;

    /**
     * Receives the raw file notify changes; when it is null, those changes are logged and dropped.
     */
    private BleConnectionCallback mFileDownloadCallback;

    /**
     * mConnection and mCallbackExecutor, used throughout this class, are not declared here and
     * come from BleFeature.
     */
    public AtlasDeviceInfoFeature(BluetoothGattService gattService, BleConnection BleConnection, Executor callbackExecutor) {
        super(gattService, BleConnection, callbackExecutor);
    }

    @Override
    public BleConnectionCallback getCallback() {
        // A new handler is built on each call. It routes unsolicited characteristic changes:
        // standby values go to mCallback on the executor, and file notify data goes straight to
        // mFileDownloadCallback.
        return new BleConnectionCallback() {
            @Override
            public void onChanged(UUID characteristicId, final byte[] data) {
                super.onChanged(characteristicId, data);

                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, characteristicId)) {
                    // The first byte is copied into a final local before the executor hop, so the
                    // task does not depend on the data array. The byte is sign-extended, so 0xFF
                    // becomes -1.
                    final int standby = data[FIRST_BYTE];
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // mCallback is read once into a local, so an unregisterCallback on
                            // another thread between the null check and the call cannot cause a
                            // null dereference.
                            AtlasDeviceInfoNotificationCallback callback = mCallback;
                            if (callback != null) {
                                callback.onChangedStandby(standby);
                            } else {
                                DeviceLog.warn("Null callback, cannot notify for onChangedStandby");
                            }
                        }
                    });
                }
                // Unlike standby, file notify data is forwarded on the connection's callback
                // thread without going through mCallbackExecutor, with the original UUID and
                // bytes.
                if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY, characteristicId)) {
                    if (mFileDownloadCallback != null) {
                        mFileDownloadCallback.onChanged(characteristicId, data);
                    } else {
                        DeviceLog.warn("Null File Download Callback, will not receive updates.");
                    }
                }
            }
        };
    }



    /**
     * @deprecated Please use {@link #registerCallback(AtlasDeviceInfoNotificationCallback)} and {@link #unregisterCallback()}.
     *
     */
    @Deprecated
    @Override
    public void setCallback(@Nullable AtlasDeviceInfoNotificationCallback callback) {
        // A null argument maps to unregisterCallback and anything else to registerCallback, so the
        // old single setter keeps its clear-on-null meaning.
        if (callback != null) {
            registerCallback(callback);
        }
        else {
            unregisterCallback();
        }
    }



    @Override
    public void registerCallback(@NonNull AtlasDeviceInfoNotificationCallback callback) {
        // A null argument is ignored and the listener already registered stays in place; only
        // unregisterCallback clears it.
        if (callback != null) {
            mCallback = callback;
        }
    }




    @Override
    public void unregisterCallback() {
        // After this, standby notifications are only logged as warnings until a new listener is
        // registered.
        mCallback = null;
    }

    private void logData(String messageTag, byte[] data)
    {
        String dataString = "";
        // Each byte becomes two uppercase hex digits with no separator; for example {0x12, 0x09}
        // logs as "1209".
        for (int x=0; x<data.length; x++)
        {
            dataString = dataString + String.format("%02X", data[x]);
        }
        DeviceLog.debug("%s-%s: DataSize:%d Data: %s", TAG, messageTag, data.length, dataString);
    }

    /**
     * This must be set before file notifications are enabled with setFileDownloadNotification, or
     * the early notifications are dropped with a warning.
     */
    public void setFileDownloadCallback(BleConnectionCallback fileDownloadCallback) {
        mFileDownloadCallback = fileDownloadCallback;
    }

    /**
     * Read the current stored data/time value on the Atlas Device.
     */
    public void readDateTime(final AtlasDeviceInfoReadDateTimeCallback callback) {
        // If the characteristic is missing, the lookup exception is logged, characteristic stays
        // null, and the method returns without sending anything or calling the callback.
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_DATETIME.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            // The read status is not checked; whatever bytes arrive for the date-time UUID are
            // parsed and passed on.
            BleAction readFeature = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID uuid, byte[] data, int status) {
                    super.onRead(uuid, data, status);
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_DATETIME, uuid)) {
                        // A result of -1 means no value could be read; it is passed on to the
                        // callback as is.
                        final int dateTime = AtlasDeviceInfoUtil.readDateTimeFromData(uuid, data);
                        // Delivery happens on mCallbackExecutor, not on the BLE thread that ran
                        // onRead.
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onReadDateTime(dateTime);
                                } else {
                                    DeviceLog.error("Callback is null, cannot notify for date time read");
                                }
                            }
                        });
                    }
                }

            });
            // The action is only queued here; onRead runs later, once the connection completes the
            // read.
            mConnection.sendBleAction(readFeature);
        }
    }

    /**
     * Splits a single int value into a 4 byte array, least significant byte first.
     */
    private byte[] convertTimeToByteArray(int value) {
        // Example: 1000 (0x000003E8) becomes {0xE8, 0x03, 0x00, 0x00}, the little-endian order
        // that readDateTimeFromData reads back.
        byte[] valueArray = new byte[DATE_NUM_BYTES];
        for (int i = 0; i < DATE_NUM_BYTES; i++) {
            valueArray[i] = (byte)(value & BYTE_MASK);
            // The arithmetic shift keeps the sign bits of a negative value, but only the low four
            // bytes are stored, so the result still holds its full 32-bit pattern.
            value = value >> BYTE_SHIFT;
        }
        return valueArray;
    }

    /**
     * Write a new date time to the Atlas.
     */
    public void writeDateTime(final AtlasDeviceInfoWriteDateTimeCallback callback, int newTimeStamp) {

        // The conversion runs before the lookup, so the bytes are ready whether or not the
        // characteristic exists.
        byte[] newDateTimeAsBytes = convertTimeToByteArray(newTimeStamp);

        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_DATETIME.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            // The value is set on the characteristic before the action is built, because the write
            // action sends the characteristic's current value.
            characteristic.setValue(newDateTimeAsBytes);
            BleAction writeDateTime = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] data, int status)
                {
                    super.onWrite(uuid, data, status);
                    // The callback fires only for a successful write on the date-time UUID; for
                    // any other status the caller gets no notice.
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_DATETIME, uuid)
                          && (status == BluetoothGatt.GATT_SUCCESS)) {
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onWriteDateTime();
                                } else {
                                    DeviceLog.error("Callback is null, cannot notify for date time write success");
                                }
                            }
                        });
                    }

                }

            });
            mConnection.sendBleAction(writeDateTime);
        }
    }

    /**
     * Read the user data value from the Atlas.
     */
    public void readSetupData(final AtlasDeviceInfoReadSetupDataCallback callback) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_SETUP.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            // The read status is not checked here either; the bytes are wrapped in AtlasSetupData
            // whenever the UUID matches and data is not null.
            BleAction readSetupData = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID uuid, byte[] data, int status) {
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP, uuid)) {
                        final AtlasSetupData setupData = AtlasDeviceInfoUtil.readSetupDataFromData(uuid, data);
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // A null parse result, from null data, means the callback is not
                                // called at all.
                                if (setupData != null) {
                                    if (callback != null) {
                                        callback.onReadSetupData(setupData);
                                    } else {
                                        DeviceLog.error("Callback is null, cannot notify for setup data read");
                                    }
                                }
                            }
                        });

                    }
                }
            });
            mConnection.sendBleAction(readSetupData);
        }
    }

    /**
     * Write the user data to the Atlas.
     */
    public void writeSetupData(final AtlasDeviceInfoWriteSetupDataCallback callback,
                               AtlasSetupData setupData) {


        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_SETUP.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            // setupData must not be null; its raw bytes are staged on the characteristic as the
            // write payload.
            characteristic.setValue(setupData.getRawData());
            BleAction writeSetupData = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] data, int status)
                {
                    super.onWrite(uuid, data, status);
                    // Only a successful write on the setup UUID reaches onWriteSetupData.
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP, uuid)
                          && status == BluetoothGatt.GATT_SUCCESS) {
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onWriteSetupData();
                                } else {
                                    DeviceLog.error("Callback is null, cannot notify for on write setup data");
                                }
                            }
                        });
                    }
                }
            });
            mConnection.sendBleAction(writeSetupData);
        }
    }

    /**
     * Read the current stored standby value on the Atlas Device.
     */
    public void readStandby(final AtlasDeviceInfoReadStandbyCallback callback) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            BleAction readStandby = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID uuid, byte[] data, int status) {
                    // readStandbyFromData returns -1 when data is null or empty, and that -1 is
                    // still delivered to the callback.
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, uuid)) {
                        final int standbyData = AtlasDeviceInfoUtil.readStandbyFromData(uuid, data);
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // An unparseable value arrives as -1, outside the valid standby
                                // range.
                                if (callback != null) {
                                    callback.onReadStandby(standbyData);
                                } else {
                                    DeviceLog.error("Callback is null, cannot notify for onReadStandby");
                                }
                            }
                        });
                    }

                }

            });
            mConnection.sendBleAction(readStandby);
        }
    }

    /**
     * Write the standby value for the Atlas.  The range must be in [0, 6].
     */
    public void writeStandby(final AtlasDeviceInfoWriteStandbyCallback callback, int newStandby) {

        // The standby value must be at least 0 and not greater than 6.
        if (newStandby < 0 || newStandby > 6) {
            throw new IllegalArgumentException("standby must be in the range [0, 6]");
        }

        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            // The range check above keeps the value within a single byte.
            characteristic.setValue(new byte[] { (byte) newStandby });
            BleAction writeStandby = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] data, int status)
                {
                    super.onWrite(uuid, data, status);
                    // Only a successful write on the standby UUID triggers onWriteStandby.
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, uuid)
                          && status == BluetoothGatt.GATT_SUCCESS) {
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onWriteStandby();
                                } else {
                                    DeviceLog.error("Callback is null, cannot notify for on write standby");
                                }
                            }
                        });
                    }
                }
            });
            mConnection.sendBleAction(writeStandby);
        }
    }

    /**
     * Initiate an indication request for the Standby value from the Atlas.
     */
    public boolean indicateStandby() {
        // The lookup follows the same pattern as the other calls; a missing characteristic makes
        // this method return false.
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        boolean result = false;
        if (characteristic != null) {
            // The descriptor is prepared with the enable-indication value so the action can switch
            // indications on.
            BluetoothGattDescriptor indicationDescriptor = getNotificationDescriptor(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // The action's own callback does nothing; indicated standby values arrive through the
            // handler from getCallback and reach mCallback.
            BleAction indicateStandby = BleAction.createNotificationAction(characteristic, true, indicationDescriptor, new BleConnectionCallback());
            // Returns whatever sendBleAction reports about queuing the action, not whether the
            // device accepted the indication.
            result = mConnection.sendBleAction(indicateStandby);
        }
        return result;
    }

    /**
     * Read the summed values of the accumulated use stats for the Atlas as a whole.
     */
    public void readShoeLifeStats(final AtlasDeviceInfoReadLifeStatsCallback callback) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        if (characteristic != null) {
            BleAction readFeature = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID uuid, byte[] data, int status) {
                    // The read status is not checked; the bytes are parsed whenever the UUID
                    // matches.
                    if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS, uuid)) {
                        final AtlasLifeStats lifeStats = AtlasDeviceInfoUtil.readLifeStatsFromData(uuid, data);
                        mCallbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // When data is null, the parser returns null; that case is logged
                                // and the callback is not called.
                                if (lifeStats != null) {
                                    if (callback != null) {
                                        callback.onReadLifeStats(lifeStats);
                                    } else {
                                        DeviceLog.error("Callback is null, cannot notify for onReadLifetimeStats");
                                    }
                                } else {
                                    DeviceLog.error("lifetime status is null, cannot notify for onReadLifetimeStats");
                                }
                            }
                        });

                    }
                }

            });
            mConnection.sendBleAction(readFeature);
        }
    }

    /**
     * Enables or disables notifications on the file download characteristic.  Notifications will be sent to the
     * device info file download callback.
     */
    public boolean setFileDownloadNotification(boolean notify) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FILE_NOTIFY.uuid);
        } catch (FeatureNotSupportedException exception) {
            DeviceLog.error("UnsupportedFeature", exception);
        }catch (NullPointerException e) {
            DeviceLog.error("Null Pointer", e);
        }
        boolean result = false;
        if (characteristic != null) {
            BluetoothGattDescriptor notificationDescriptor = null;
            // The descriptor value, enable or disable, follows the notify flag, and the same flag
            // is passed to the action.
            if (notify) {
                notificationDescriptor = getNotificationDescriptor(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                notificationDescriptor = getNotificationDescriptor(characteristic, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
            // Notifications that follow are handled by getCallback's file notify branch, not by
            // this empty callback.
            BleAction notificationAction = BleAction.createNotificationAction(characteristic, notify, notificationDescriptor, new BleConnectionCallback());
            result = mConnection.sendBleAction(notificationAction);
        }

        return result;
    }

    public void enableFotaTestMode(final AtlasFotaModeCallback callback) {
        // Unlike the other calls, this lookup has no try block, so any exception from
        // getCharacteristic reaches the caller.
        BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_MODE.uuid);
        // Both branches report through mCallbackExecutor, so the caller always gets its result
        // asynchronously, even when nothing is sent.
        if (characteristic != null) {
            characteristic.setValue(TEST_MODE_VALUE);
            BleAction enableFotaTestModeAction = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] data, int status)
                {
                    // Reports enabled only when the test mode write completed with a successful GATT status.
                    final boolean enabled = AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_MODE, uuid)
                            && status == BluetoothGatt.GATT_SUCCESS;
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTestModeEnabled(enabled);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onTestModeEnabled");
                            }
                        }
                    });
                }
            });
            mConnection.sendBleAction(enableFotaTestModeAction);
        }
        else {
            // No characteristic means nothing is written; onTestModeEnabled(false) is posted
            // straight away.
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

    public void enableFotaTestData(final AtlasFotaModeCallback callback) {
        // The lookup is not wrapped in a try block.
        BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_DATA.uuid);
        if (characteristic != null) {
            characteristic.setValue(TEST_DATA_VALUES);
            // The outgoing payload is logged before sending so it can be compared with the logged
            // response.
            logData("enableFotaTestDataSent", TEST_DATA_VALUES);
            BleAction enableFotaTestData = BleAction.createWriteAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onWrite(UUID uuid, byte[] data, int status)
                {
                    // The data passed to onWrite is logged as the response.
                    logData("enableFotaTestDataResponse", data);
                    // Reports enabled only for a write completion with a successful GATT status.
                    final boolean enabled = status == BluetoothGatt.GATT_SUCCESS;
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTestDataEnabled(enabled);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onTestDataEnabled");
                            }
                        }
                    });
                }
            });
            mConnection.sendBleAction(enableFotaTestData);
        }
        else {
            // With no characteristic, onTestDataEnabled(false) is reported without any write.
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

    public void readFotaTestData(final AtlasFotaModeReadCallback callback) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(AtlasCharacteristicSpec.ATLAS_FOTA_TEST_DATA.uuid);
        if (characteristic != null) {
            // The action is named like the enable call, but it is a read of the same test data
            // characteristic.
            BleAction enableFotaTestData = BleAction.createReadAction(characteristic, new BleConnectionCallback() {
                @Override
                public void onRead(UUID uuid, byte[] data, int status) {
                    logData("enableFotaTestDataResponse", data);
                    // The read status and UUID are not checked; only the bytes are compared with
                    // TEST_DATA_READ_VALUES.
                    final boolean validResponse = AtlasDeviceInfoUtil.verifyTestDataResponse(TEST_DATA_READ_VALUES, data);
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFotaModeRead(validResponse);
                            } else {
                                DeviceLog.error("Callback is null, cannot notify for onFotaModeRead");
                            }
                        }
                    });
                }
            });
            mConnection.sendBleAction(enableFotaTestData);
        }
        else {
            // With no characteristic, onFotaModeRead(false) is reported without a read.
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

}
