package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

/**
 * Writes a {@link HeartRateZones} object as JSON.
 */
public class HeartRateZonesAdapter extends JsonBodyWriter<HeartRateZones> {

    public HeartRateZonesAdapter() {
        // Uses the heart rate zones Gson from ApiGsonFactory, so the output follows its
        // serialization settings.
        super(ApiGsonFactory.createHeartRateZonesGson());
    }

    @Override
    public final void writeJson(HeartRateZones entity, Gson gson, OutputStreamWriter writer) {
        // Writes straight to the given writer without flushing or closing it.
        gson.toJson(entity, writer);
    }
}
