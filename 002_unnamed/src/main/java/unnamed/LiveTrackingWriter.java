/*
 * Serializes a live tracker to JSON as a request body, using the API Gson from the factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.io.OutputStreamWriter;

/**
 * Writes a live tracker as its request body.
 */
public class LiveTrackingWriter extends AbstractGsonWriter<LiveTracking> {

    public LiveTrackingWriter() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    protected void write(LiveTracking item, Gson g, OutputStreamWriter out) {
        // Gson serializes the tracker by its runtime class and writes straight to the given
        // stream.
        g.toJson(item, out);
    }
}
