package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.weather.Weather;

/**
 * The SDK's weather readings (temperature, humidity, wind, condition at a location).
 */
public interface WeatherManager {

    /**
     * The reading, as the manager's cache policy says.
     */
    Weather getResource(Reference ref) throws ActivityTypeException;
}
