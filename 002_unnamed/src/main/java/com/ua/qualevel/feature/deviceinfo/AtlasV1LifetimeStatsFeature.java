/*
 * Reads lifetime activity totals from a single characteristic. create returns an instance only
 * when discovery includes that characteristic, and returns null otherwise. readLifetimeStats
 * queues a read and parses the reply with AtlasV1DeviceInfoUtil.readLifeStatsFromData. On
 * callbackExecutor it reports either the stats or a DeviceCallbackException when parsing gives
 * null.
 */
package com.ua.qualevel.feature.deviceinfo;

import androidx.annotation.NonNull;

import com.ua.qualevel.core.AtlasConnection;
import com.ua.qualevel.core.feature.deviceinfo.AtlasLifeStats;
import com.ua.qualevel.core.feature.deviceinfo.callbacks.AtlasLifetimeStatsCallback;
import com.ua.qualevel.core.feature.lifestats.AtlasLifetimeStatsFeature;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceReadSource;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class AtlasV1LifetimeStatsFeature implements AtlasLifetimeStatsFeature
{
    private static final List<UUID> REQUIRED_UUIDS = Collections.singletonList(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS.uuid);
    private static final String TAG = "AtlasV1LifetimeStatsFeature";

    private AtlasConnection connection;
    private Executor callbackExecutor;

    public AtlasV1LifetimeStatsFeature(AtlasConnection connection, Executor callbackExecutor) {
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }

    public static AtlasV1LifetimeStatsFeature create(AtlasConnection connection,
                                                     Executor executor,
                                                     Set<UUID> discoveredUuids) {
        // An instance is created only when every UUID in REQUIRED_UUIDS was discovered; otherwise
        // the result is null.
        if (discoveredUuids.containsAll(REQUIRED_UUIDS)) {
            return new AtlasV1LifetimeStatsFeature(connection, executor);
        }
        return null;
    }

    @Override
    public List<UUID> getRequiredCharacteristicUuids() {
        return REQUIRED_UUIDS;
    }

    @Override
    public void readLifetimeStats(@NonNull final AtlasLifetimeStatsCallback callback)
    {
        // Guarantees a non-null callback, which is why the Runnable below calls it without a null
        // check.
        if (callback == null) {
            throw new IllegalArgumentException(TAG + "- readLifetimeStats: callback was null");
        }

        BleReadOperation operation = BleReadOperation.
                createAction(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS.uuid, new BleConnectionCallback() {
                    @Override
                    public void onRead(UUID uuid, byte[] value, int status, DeviceReadSource deviceReadSource)
                    {
                        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS, uuid)) {
                            // Needs at least 8 bytes, otherwise the result is null. The bytes are
                            // read little-endian: an int that is doubled for steps, then two
                            // unsigned shorts. For example, 0A 00 00 00 3C 00 1E 00 gives 20
                            // steps, 60 active time and 30 workout time.
                            final AtlasLifeStats lifeStats = AtlasV1DeviceInfoUtil.readLifeStatsFromData(value);
                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Exactly one of the two arguments is non-null: the stats with
                                    // no exception, or null with an exception.
                                    if (lifeStats != null) {
                                        callback.onReadLifeStats(lifeStats, null);
                                    } else {
                                        callback.onReadLifeStats(null, new DeviceCallbackException("error retrieving lifetime stats"));
                                    }
                                }
                            });
                        }
                    }
                });
        connection.sendBleAction(operation);
    }
}
