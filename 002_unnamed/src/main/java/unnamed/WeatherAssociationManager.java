package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.weather.association.WeatherAssociation;

/**
 * The SDK's weather associations: which weather reading the web API tied to a workout.
 */
public interface WeatherAssociationManager {

    /**
     * The workout's association, read as the policy says; with cacheResult a read from the web
     * API is kept.
     */
    WeatherAssociation getResource(Reference ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException;
}
