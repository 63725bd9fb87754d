package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesListRef;

/**
 * The SDK's heart rate zones manager (the app module's provideHearRateZoneManager hands out the SDK
 * provider's): the signed-in user's zone sets from the web API's /v7.2/heart_rate_zones/.
 */
public interface HeartRateZonesManager {

    /** The user's zone sets that the list ref names (its "user" parameter). */
    EntityList<HeartRateZones> fetchHeartRateZonesList(HeartRateZonesListRef listRef) throws ActivityTypeException;

    /** Saves a new zone set for the user (the app settings' zone editor); the saved set comes back. */
    HeartRateZones createHeartRateZones(HeartRateZones heartRateZones) throws ActivityTypeException;
}
