package unnamed;

import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class HeartRateZonesAdapter2 extends JsonModelAdapter<HeartRateZones> {
    public HeartRateZonesAdapter2() {
        // Parses heart rate zones using the dedicated Gson from ApiGsonFactory.
        super(ApiGsonFactory.createHeartRateZonesGson());
    }

    @Override
    public final Object parseReader(com.google.gson.a gson, JsonInput reader) {
        return (HeartRateZones) gson.c(reader, HeartRateZones.class);
    }
}
