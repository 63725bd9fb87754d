package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A shoe pod's workouts: their state, start and stop, and the recorded workout files. */
public interface AtlasWorkoutFeature extends BleDeviceFeature {
}
