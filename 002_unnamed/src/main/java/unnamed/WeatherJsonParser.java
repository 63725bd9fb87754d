package unnamed;

import com.ua.zenvenix.internal.weather.Weather;
import com.ua.zenvenix.internal.weather.WeatherImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one weather reading with its location from a response body (GsonProvider.weatherGson).
 */
public class WeatherJsonParser implements EntityCallback<Weather> {

    @Override
    public Object parse(InputStream stream) {
        return GsonProvider.weatherGson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), WeatherImpl.class);
    }
}
