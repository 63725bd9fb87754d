/*
 * Reads one live tracker from a JSON reader, using the API Gson built by the factory with the
 * false option.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.premium.livetracking.LiveTracking;
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl;

/**
 * Parses one live tracker.
 */
public class LiveTrackingParser extends JsonModelAdapter<LiveTracking> {

    public LiveTrackingParser() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        // Deserializes into the concrete implementation, because Gson cannot create an instance of
        // the LiveTracking interface.
        return gson.fromJson(reader, LiveTrackingImpl.class);
    }
}
