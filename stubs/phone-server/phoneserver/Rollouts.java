/*
 * Stand-in for the rollouts service (the variant SDK's v1/variants): it keeps the variant that each rollout
 * assigns and answers the app's fetch with all of them. Rollouts are set up by the maker: the catalogue starts
 * with the server's data file's (PhoneServer.publishCatalogue) and assign() adds more.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Rollouts {
    private final Map<String, JsonObject> variants = new LinkedHashMap<>();

    /** Assigns the rollout's variant: its value, the rollout's version and the variant's index. */
    public synchronized void assign(String rollout, String value, int version, int index, boolean trackEvent) {
        JsonObject variant = new JsonObject();
        variant.addProperty("name", rollout);
        variant.addProperty("value", value);
        variant.addProperty("version", version);
        variant.addProperty("index", index);
        variant.addProperty("track_event", trackEvent);
        variants.put(rollout, variant);
    }

    synchronized void serve(PhoneServer.Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
            return;
        }
        JsonArray list = new JsonArray();
        variants.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("variants", list);
        call.answer(200, answer);
    }
}
