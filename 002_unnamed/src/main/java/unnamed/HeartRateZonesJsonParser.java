/*
 * Reads one heart rate zone set from a JSON stream: parseReader hands the reader to the Gson it is
 * given and binds the result to HeartRateZones.
 */
package unnamed;

import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class HeartRateZonesJsonParser extends JsonModelAdapter<HeartRateZones> {
    public HeartRateZonesJsonParser() {
        // Parses heart rate zones using the dedicated Gson from ApiGsonFactory.
        super(ApiGsonFactory.createHeartRateZonesGson());
    }

    @Override
    public final HeartRateZones parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader) {
        return gson.fromJson(reader, HeartRateZones.class);
    }
}
