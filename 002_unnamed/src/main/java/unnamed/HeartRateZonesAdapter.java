package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.net.json.GsonFactory;

import java.io.OutputStreamWriter;

/**
 * Writes a {@link HeartRateZones} object as JSON.
 */
public class HeartRateZonesAdapter extends JsonBodyWriter<HeartRateZones> {

    public HeartRateZonesAdapter() {
        // Uses the shared Gson setup from GsonFactory, so the output follows its serialization
        // settings.
        super(GsonFactory.create());
    }

    @Override
    public final void writeJson(HeartRateZones entity, Gson gson, OutputStreamWriter writer) {
        // Writes straight to the given writer without flushing or closing it.
        gson.toJson(entity, writer);
    }
}
