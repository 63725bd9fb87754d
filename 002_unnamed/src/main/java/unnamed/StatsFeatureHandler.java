/*
 * Serves a single device characteristic, the lifetime-stats UUID, and queues requests for it.
 * scheduleStatsRequest wraps the caller's callback in a proxy and enqueues a request for that UUID
 * on requestQueue.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class StatsFeatureHandler implements FeatureHandler {

    public DeviceFeatureLookup requestQueue;
    public Executor executor;

    /**
     * Single-entry immutable list shared by all instances.
     */
    public static final List SUPPORTED_TYPES =
            Collections.singletonList(AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid);

    @Override
    public final List getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    public final void scheduleStatsRequest(final StatsCallback callback) {
        ControlPointCallbackWrapper proxyCallback = new ControlPointCallbackWrapper(this, callback, (byte) 7);
        WorkoutStateRequest request =
                WorkoutStateRequest.create(
                        AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid,
                        30000L,
                        proxyCallback,
                        2);
        // requestQueue has no initialiser, so it must be set before this is called.
        requestQueue.enqueue(request);
    }
}
