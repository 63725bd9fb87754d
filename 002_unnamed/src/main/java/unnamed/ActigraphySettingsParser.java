/*
 * Reads a JSON stream with Gson into a RecorderPriorityConfig, then copies its sleep and activity
 * recorder priorities into a new ActigraphySettingsImpl. A null container gives a null result, and
 * each priority is set only when present, so an absent one leaves the impl's starting value.
 */
package unnamed;

import com.ua.zenvenix.actigraphysettings.ActigraphySettings;
import com.ua.zenvenix.actigraphysettings.ActigraphySettingsImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Deserializes JSON from a stream into an {@link ActigraphySettings}.
 */
@Deprecated
public class ActigraphySettingsParser implements EntityCallback<ActigraphySettings> {
    private com.google.gson.Gson gson;

    public ActigraphySettingsParser(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public final ActigraphySettings parse(InputStream inputStream) {
        Reader in = new InputStreamReader(inputStream);
        // Bytes are decoded with the platform default charset, because the InputStreamReader is
        // built without one.
        RecorderPriorityConfig container = (RecorderPriorityConfig) this.gson.fromJson(new JsonReader(in), RecorderPriorityConfig.class);

        ActigraphySettingsImpl settings = null;
        if (container != null) {
            settings = new ActigraphySettingsImpl();
            if (container.recorderPriorities.sleep != null) {
                settings.setSleepPriority(container.recorderPriorities.sleep);
            }

            if (container.recorderPriorities.activity != null) {
                settings.setActivityPriority(container.recorderPriorities.activity);
            }
        }
        return settings;
    }
}
