/*
 * Reads and writes the Atlas setup characteristic, exchanging its contents as AtlasSetupData
 * objects. Each call builds one BLE read or write operation whose callback parses or checks the
 * result, then posts the outcome to callbackExecutor. The operation is queued on the shared
 * AtlasConnection and the method returns before any result arrives. The create factory yields an
 * instance only when the device reports ATLAS_SETUP.
 */
package com.ua.qualevel.feature.testmode.settings;

import androidx.annotation.NonNull;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.feature.testmode.settings.AtlasReadTestModeSettingsCallback;
import com.ua.qualevel.core.feature.testmode.settings.AtlasSetupData;
import com.ua.qualevel.core.feature.testmode.settings.AtlasSetupTestModeSettingsCallback;
import com.ua.qualevel.core.feature.testmode.settings.AtlasTestModeSettingsFeature;
import com.ua.qualevel.feature.deviceinfo.AtlasBleUtil;
import com.ua.qualevel.feature.deviceinfo.AtlasV1DeviceInfoUtil;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Controller class for the test mode settings option in the Atlas v1.
 */

public class AtlasV1TestModeSettingsFeature implements AtlasTestModeSettingsFeature {

    private static final String TAG = "AtlasV1TestModeSettingsFeature";
    /**
     * Both fields are set once by the constructor; every BLE action goes to connection and every
     * result is posted through callbackExecutor.
     */
    private AtlasConnection connection;
    private Executor callbackExecutor;

    /**
     * Atlas Setup is required for this feature
     */
    private final static List<UUID> REQUIRED_UUIDS = Collections.singletonList(AtlasCharacteristicSpec.ATLAS_SETUP.uuid);

    public AtlasV1TestModeSettingsFeature(AtlasConnection connection, Executor callbackExecutor) {
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Returns null unless supportedCharUuids contains ATLAS_SETUP, so callers must check for null
     * before using the feature.
     */
    public static AtlasV1TestModeSettingsFeature create(AtlasConnection connection, Executor callbackExecutor, Set<UUID> supportedCharUuids) {
        if (supportedCharUuids.containsAll(REQUIRED_UUIDS)) {
            return new AtlasV1TestModeSettingsFeature(connection, callbackExecutor);
        }
        return null;
    }

    @Override
    public List<UUID> getRequiredCharacteristicUuids() {
        return REQUIRED_UUIDS;
    }

    /**
     * Reads ATLAS_SETUP once and delivers either the parsed data or an error through
     * callback.onReadSetupData. Exactly one of the two arguments is non-null.
     */
    @Override
    public void readTestModeSettings(@NonNull final AtlasReadTestModeSettingsCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + ": readTestModeSettings callback was null");
        }

        BleReadOperation readAction = BleReadOperation.createAction(AtlasCharacteristicSpec.ATLAS_SETUP.uuid,
                new BleConnectionCallback() {
                    @Override
                    public void onRead(UUID uuid, byte[] value, int status, DeviceReadSource source) {
                        // Only reads that AtlasBleUtil.isMatchingCharSpec accepts for ATLAS_SETUP
                        // are parsed; otherwise the callback is never called for this read.
                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP, uuid)) {
                            // Parsing happens on the BLE callback thread, and the result is
                            // captured in a final local so the posted Runnable can use it.
                            final AtlasSetupData setupData = AtlasV1DeviceInfoUtil.readSetupDataFromData(uuid, value);
                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // When readSetupDataFromData returns null, the caller receives
                                    // a DeviceCallbackException instead of a null result with no
                                    // error.
                                    if (setupData != null) {
                                        callback.onReadSetupData(setupData, null);
                                    } else {
                                        callback.onReadSetupData(null,new DeviceCallbackException("setup data was null"));
                                    }
                                }
                            });
                        }
                    }
                });
        connection.sendBleAction(readAction);
    }

    /**
     * Writes the raw bytes of atlasSetupData to ATLAS_SETUP and signals completion through
     * callback.onWriteSetupData.
     */
    @Override
    public void setupTestModeSettings(@NonNull AtlasSetupData atlasSetupData, @NonNull final AtlasSetupTestModeSettingsCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + ": setupTestModeSettings callback was null");
        }

        // The callback is checked before the data, so a call with both arguments null fails with
        // the callback message.
        if (atlasSetupData == null) {
            throw new IllegalArgumentException(TAG + ": setupTestModeSettings atlasSetupData was null");
        }

        // getRawData is taken at call time, so changes made to atlasSetupData after this line do
        // not affect the bytes being sent.
        BleWriteOperation writeAction = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_SETUP.uuid,
                atlasSetupData.getRawData(),
                new BleConnectionCallback() {
                    @Override
                    public void onWrite(UUID uuid, byte[] value, int status) {
                        super.onWrite(uuid, value, status);

                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP, uuid)) {
                            // The callback is invoked only when the write reports status 0.
                            if (status == 0) {
                                callbackExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onWriteSetupData();
                                    }
                                });
                            }
                        }
                    }
                });
        connection.sendBleAction(writeAction);
    }
}
