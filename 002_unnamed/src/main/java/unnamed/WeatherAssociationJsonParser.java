/*
 * Parses a weather association response body into WeatherAssociationImpl with the shared weather
 * Gson. The stream is read as UTF-8, whatever the platform's default charset.
 */
package unnamed;

import com.ua.zenvenix.internal.weather.association.WeatherAssociation;
import com.ua.zenvenix.internal.weather.association.WeatherAssociationImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a workout's weather association from a response body (GsonProvider.weatherGson).
 */
public class WeatherAssociationJsonParser implements EntityCallback<WeatherAssociation> {

    @Override
    public Object parse(InputStream stream) {
        // The result is returned as Object, as the EntityCallback signature requires.
        return GsonProvider.weatherGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), WeatherAssociationImpl.class);
    }
}
