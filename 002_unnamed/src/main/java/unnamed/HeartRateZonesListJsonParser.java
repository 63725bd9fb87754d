package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.heartrate.HeartRateZonesList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

/**
 * Reads a page of heart rate zone sets; each set is read as a HeartRateZonesImpl.
 */
public class HeartRateZonesListJsonParser extends JsonModelAdapter<HeartRateZonesList> {

    public HeartRateZonesListJsonParser() {
        super(ApiGsonFactory.createHeartRateZonesGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, HeartRateZonesList.class);
    }
}
