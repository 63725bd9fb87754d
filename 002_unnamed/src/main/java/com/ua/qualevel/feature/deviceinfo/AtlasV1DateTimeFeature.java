/*
 * Reads and writes the device date-time through a single characteristic. The static create factory
 * builds an instance only when discovery found that characteristic, and returns null otherwise.
 * readDateTime queues a read, parses the value with AtlasDeviceInfoUtil and maps the GATT status
 * to an exception. writeDateTime encodes the int as four little-endian bytes, queues the write and
 * reports only the mapped status. Both methods reject a null callback with
 * IllegalArgumentException before any BLE action is queued, and both deliver results on
 * callbackExecutor.
 */
package com.ua.qualevel.feature.deviceinfo;

import androidx.annotation.NonNull;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.feature.datetime.AtlasDateTimeFeature;
import com.ua.qualevel.core.feature.deviceinfo.AtlasDeviceInfoUtil;
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasDeviceInfoReadDateTimeCallback;
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasDeviceInfoWriteDateTimeCallback;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;
import com.ua.dalnelia.ble.exception.DeviceCallbackExceptionUtil;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class AtlasV1DateTimeFeature implements AtlasDateTimeFeature
{
    /**
     * Immutable one-element list, shared by create and getRequiredCharacteristicUuids.
     */
    private static final List<UUID> REQUIRED_UUIDS = Collections.singletonList(AtlasCharacteristicSpec.ATLAS_DATETIME.uuid);
    private static final String TAG = "AtlasV1DateTimeFeature";

    private AtlasConnection connection;
    private Executor callbackExecutor;

    public AtlasV1DateTimeFeature(AtlasConnection connection, Executor callbackExecutor)
    {
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }

    public static AtlasV1DateTimeFeature create(AtlasConnection connection,
                                                Executor executor,
                                                Set<UUID> discoveredUuids)
    {
        // If the discovered set lacks the date-time UUID, including when the set is empty, the
        // result is null, and callers must check for it.
        if (discoveredUuids.containsAll(REQUIRED_UUIDS)) {
            return new AtlasV1DateTimeFeature(connection, executor);
        }
        return null;
    }

    @Override
    public List<UUID> getRequiredCharacteristicUuids()
    {
        return REQUIRED_UUIDS;
    }

    @Override
    public void readDateTime(@NonNull final AtlasDeviceInfoReadDateTimeCallback callback)
    {
        // The annotation does not enforce non-null at runtime, so this check does; it throws on
        // the caller's thread before anything is queued.
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readDateTime: callback was null");
        }

        BleReadOperation operation = BleReadOperation.
                createAction(AtlasCharacteristicSpec.ATLAS_DATETIME.uuid, new BleConnectionCallback() {
                    @Override
                    public void onRead(UUID uuid, byte[] value, int status, DeviceReadSource deviceReadSource)
                    {
                        // Reads reported for any other UUID are ignored, and for them this
                        // callback never fires.
                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_DATETIME, uuid)) {
                            final int dateTime = AtlasDeviceInfoUtil.readDateTimeFromData(value);
                            final DeviceCallbackException exception =
                                    DeviceCallbackExceptionUtil.getDiscoveredCallbackException(status);
                            //An invalid date time (-1) is passed on to the caller as is.
                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The callback always runs; the read status is passed as the
                                    // exception and an unparseable value arrives as -1.
                                    if (callback != null) {
                                        callback.onReadDateTime(dateTime, exception);
                                    } else {
                                        DeviceLog.error(TAG + "- readDateTime: callback was null");
                                    }
                                }
                            });
                        }
                    }
                });
        connection.sendBleAction(operation);
    }

    @Override
    public void writeDateTime(int dateTime, @NonNull final AtlasDeviceInfoWriteDateTimeCallback callback)
    {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- writeDateTime: callback was null");
        }

        // The least significant byte goes first. For example, 0x12345678 becomes {0x78, 0x56,
        // 0x34, 0x12}; any higher bits are dropped after four shifts.
        byte[] dateTimeByteArray = AtlasV1DeviceInfoUtil.convertTimeToByteArray(dateTime);
        BleWriteOperation operation = BleWriteOperation.
                createAction(AtlasCharacteristicSpec.ATLAS_DATETIME.uuid, dateTimeByteArray, new BleConnectionCallback() {
                    @Override
                    public void onWrite(UUID uuid, byte[] value, int status) {
                        // Write results for other UUIDs are ignored, so the callback fires only
                        // for the date-time characteristic.
                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_DATETIME, uuid)) {
                            final DeviceCallbackException exception =
                                    DeviceCallbackExceptionUtil.getDiscoveredCallbackException(status);

                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onWriteDateTime(exception);
                                    } else {
                                        DeviceLog.error(TAG + "- writeDateTime: callback was null");                                    }
                                }
                            });
                        }
                    }
                });
        // Only queues the write; the outcome is reported later through onWrite.
        connection.sendBleAction(operation);
    }
}
