package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.weather.Weather;

import java.io.OutputStreamWriter;

/**
 * Writes weather readings as JSON (GsonProvider.weatherGson), by their runtime class.
 */
public class WeatherJsonWriter extends JsonBodyWriter<Weather> {
    public WeatherJsonWriter() {
        super(GsonProvider.weatherGson());
    }

    @Override
    public final void writeJson(Weather object, Gson gson, OutputStreamWriter writer) {
        gson.toJson(object, Weather.class, writer);
    }
}
