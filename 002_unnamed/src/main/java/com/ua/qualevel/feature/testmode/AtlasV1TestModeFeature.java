/*
 * Reads and writes the Atlas standby characteristic as a test-mode value. Each request is built as
 * a single BLE read or write operation with its own connection callback and handed to the shared
 * AtlasConnection, and the public method returns at once. Results are delivered later on
 * callbackExecutor rather than from the BLE callback itself. Instances come from create, which
 * yields null unless the device reports ATLAS_STANDBY among its characteristics.
 */
package com.ua.qualevel.feature.testmode;

import androidx.annotation.NonNull;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.BleException;
import com.ua.qualevel.core.feature.deviceinfo.AtlasDeviceInfoUtil;
import com.ua.qualevel.core.feature.testmode.AtlasReadTestModeCallback;
import com.ua.qualevel.core.feature.testmode.AtlasSetTestModeCallback;
import com.ua.qualevel.core.feature.testmode.AtlasTestModeFeature;
import com.ua.qualevel.feature.deviceinfo.AtlasBleUtil;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Implementation class for the Atlas v1 test mode.
 */

public class AtlasV1TestModeFeature implements AtlasTestModeFeature {

    private static final String TAG = "AtlasV1TestModeFeature";

    /**
     * STANDBY is required for this control-mode
     */
    private final static List<UUID> REQUIRED_UUIDS = Collections.singletonList(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid);

    /**
     * Every operation goes through connection, and every callback result is posted to
     * callbackExecutor; both are set once by the constructor and shared by all requests.
     */
    private AtlasConnection connection;
    private Executor callbackExecutor;

    public AtlasV1TestModeFeature(AtlasConnection connection, Executor callbackExecutor) {
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Returns null when supportedCharUuids lacks ATLAS_STANDBY, so callers must null-check the
     * result before use; a null set throws NullPointerException from containsAll.
     */
    public static AtlasV1TestModeFeature create(AtlasConnection connection, Executor callbackExecutor, Set<UUID> supportedCharUuids) {
        if (supportedCharUuids.containsAll(REQUIRED_UUIDS)) {
            return new AtlasV1TestModeFeature(connection, callbackExecutor);
        }
        return null;
    }

    /**
     * Returns the shared immutable singleton list, so callers cannot add to it.
     */
    @Override
    public List<UUID> getRequiredCharacteristicUuids() {
        return REQUIRED_UUIDS;
    }

    /**
     * Sends one read of ATLAS_STANDBY and returns immediately; the value reaches
     * callback.onReadTestMode later, on callbackExecutor.
     */
    @Override
    public void readTestMode(@NonNull AtlasReadTestModeCallback callback) {

        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readTestMode: callback cannot be null");
        }

        BleReadOperation bleReadOperation = BleReadOperation.createAction(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid,
                new BleConnectionCallback() {
                    @Override
                    public void onRead(UUID uuid, byte[] value, int status, DeviceReadSource source) {
                        // The callback body runs only when AtlasBleUtil.isMatchingCharSpec accepts
                        // the reported uuid for ATLAS_STANDBY. The read status is not consulted;
                        // the outcome depends only on what readStandbyFromData returns.
                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, uuid)) {

                            // A result of -1 marks unparseable data. In that case the callback
                            // receives -1, which is outside the valid standby range.
                            final int standbyData = AtlasDeviceInfoUtil.readStandbyFromData(value);
                            // Apart from the error log, this branch hands the same value to the
                            // callback as the path below; the return keeps the second delivery
                            // from also running.
                            if (standbyData == -1) {
                                DeviceLog.error(TAG + "- readTestMode: error parsing standby data");
                                callbackExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onReadTestMode(standbyData);
                                    }
                                });
                                return;
                            }

                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onReadTestMode(standbyData);
                                }
                            });
                        }
                    }
                });
        // Queues the read; nothing is delivered to the callback before this method returns.
        connection.sendBleAction(bleReadOperation);
    }

    /**
     * Writes standbyValue as a single byte to ATLAS_STANDBY and reports the outcome through
     * callback.onTestModeSet, with null meaning success.
     */
    @Override
    public void setTestMode(final int standbyValue, @NonNull final AtlasSetTestModeCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- setTestMode: callback cannot be null");
        }

        // Only 0 through 6 are accepted, so the byte cast below never truncates. For example, 3 is
        // written as {3}, while 7 or -1 throws before anything is sent.
        if (standbyValue < 0 || standbyValue > 6) {
            throw new IllegalArgumentException(TAG + "- setTestMode: standby must be in the range [0, 6]");
        }

        BleWriteOperation writeAction = BleWriteOperation.createAction(AtlasCharacteristicSpec.ATLAS_STANDBY.uuid,
                new byte[]{(byte) standbyValue},
                new BleConnectionCallback() {
                    @Override
                    public void onWrite(UUID uuid, byte[] value, int status) {
                        super.onWrite(uuid, value, status);

                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY, uuid)) {
                            // A status of 0 reports success with a null error. Any other status is
                            // wrapped in a BleException; for example, status 133 produces the
                            // message "Code 133".
                            if (status == 0) {
                                callbackExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onTestModeSet(null);
                                    }
                                });
                            } else {
                                callbackExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onTestModeSet(new BleException("Code " + status));
                                    }
                                });
                            }
                        }

                    }
                });
        connection.sendBleAction(writeAction);
    }

}
