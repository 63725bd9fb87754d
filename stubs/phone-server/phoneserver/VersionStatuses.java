/*
 * Stand-in for the version status service (GET version_status/{app}): it answers with the release that an app's store
 * offers and its update message. Releases are published by the maker, whom nothing here stands for: the catalogue
 * starts empty (an unknown app answers 404) and publish() fills it.
 */
package phoneserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VersionStatuses {
    private final Map<String, JsonObject> releases = new LinkedHashMap<>();
    private int served;

    /** Publishes the app's current release: its version and its update message by language tag ("default", "en" ...). */
    public synchronized void publish(String app, String version, Map<String, String> message) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        JsonObject text = new JsonObject();
        message.forEach(text::addProperty);
        release.add("message", text);
        releases.put(app, release);
    }

    /** How many status requests were answered. */
    public synchronized int served() {
        return served;
    }

    synchronized void serve(PhoneServer.Call call, String app) throws IOException {
        served++;
        JsonObject release = releases.get(app);
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        } else if (release == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
        } else {
            JsonObject platform = new JsonObject();
            platform.add("release", release);
            JsonObject status = new JsonObject();
            status.add("platform", platform);
            JsonObject answer = new JsonObject();
            answer.add("status", status);
            call.answer(200, answer);
        }
    }
}
