/*
 * Declares support for the single ATLAS_V2_WORKOUT_DATA characteristic. On startFetch it submits a
 * WorkoutStateRequest for that characteristic through featureLookup, with the caller's callback
 * wrapped in a ControlPointCallbackWrapper bound to this provider. featureLookup must be assigned
 * before startFetch, or submit throws a NullPointerException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class WorkoutDataProvider implements CharacteristicProvider {
    /**
     * The list holds one UUID and cannot be modified.
     */
    public static final List SUPPORTED_TYPES = Collections.singletonList(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid);

    public DeviceFeatureLookup featureLookup;
    public Executor executor;

    @Override
    public final List getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    public final void startFetch(CalibrationFactorCallback callback) {
        WorkoutStateRequest request = WorkoutStateRequest.create(
                AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid,
                3000L,
                new ControlPointCallbackWrapper(this, callback, (byte) 0),
                2);
        this.featureLookup.submit(request);
    }
}
