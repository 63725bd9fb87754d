/*
 * Writes weather associations as JSON request bodies through the JsonBodyWriter base, which is
 * built on the shared weather Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.weather.association.WeatherAssociation;

import java.io.OutputStreamWriter;

/**
 * Writes weather associations as JSON (GsonProvider.weatherGson), by their runtime class.
 */
public class WeatherAssociationJsonWriter extends JsonBodyWriter<WeatherAssociation> {
    public WeatherAssociationJsonWriter() {
        super(GsonProvider.weatherGson());
    }

    @Override
    public final void writeJson(WeatherAssociation object, Gson gson, OutputStreamWriter writer) {
        // The declared type WeatherAssociation, not the object's class, chooses which adapter Gson
        // uses.
        gson.toJson(object, WeatherAssociation.class, writer);
    }
}
