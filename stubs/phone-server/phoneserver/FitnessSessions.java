/*
 * Stand-in for the fitness-session service's web API (the fitness/ paths of FitnessSessionApiConsumer that
 * FitnessSessionServiceSdk calls): it keeps each session template the app saves (PUT, as the
 * FitnessSessionTemplateContainer it was sent), answers reads by id and by owner from what it kept, and drops a
 * template on DELETE. The activity catalog and the brand's routine collections are the maker's, as the server's data
 * file has them (publish); a brand routine (branded-session-templates/{id}) is read from its collection. The SDK's
 * client signs nothing yet, so no token is asked for. Workouts' fitness
 * sessions are kept likewise (PUT, GET by id or by workout context id, DELETE).
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FitnessSessions {
    private static final String TEMPLATES = "/fitness/session-templates/";
    private static final String BY_OWNER = TEMPLATES + "by-owner/";

    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final JsonArray activities = new JsonArray();
    private final JsonArray collections = new JsonArray();

    /** Publishes the maker's exercises (FitnessSessionActivity's JSON) and brand routine collections (with their templates). */
    synchronized void publish(JsonArray activities, JsonArray collections) {
        this.activities.addAll(activities.deepCopy());
        this.collections.addAll(collections.deepCopy());
    }

    synchronized void serve(PhoneServer.Call call) throws IOException {
        String path = call.path;
        if (path.equals("/fitness/activities") && call.method.equals("GET")) {
            JsonObject list = new JsonObject();
            list.add("activities", activities);
            call.answer(200, list);
        } else if (path.startsWith("/fitness/session-template-collections/by-brand/") && call.method.equals("GET")) {
            JsonObject page = new JsonObject();
            page.add("branded_fitness_session_template_collections", collections);
            page.add("next_token", JsonNull.INSTANCE);
            call.answer(200, page);
        } else if (path.startsWith("/fitness/branded-session-templates/") && call.method.equals("GET")) {
            String id = path.substring("/fitness/branded-session-templates/".length());
            JsonObject found = null;
            for (com.google.gson.JsonElement collection : collections) {
                for (com.google.gson.JsonElement template : collection.getAsJsonObject().getAsJsonArray("templates")) {
                    found = id.equals(template.getAsJsonObject().get("id").getAsString()) ? template.getAsJsonObject() : found;
                }
            }
            call.answer(found == null ? 404 : 200, found == null ? PhoneServer.Call.error("not_found") : found);
        } else if (path.startsWith(BY_OWNER) && call.method.equals("GET")) {
            // The container holds one template: the owner's last saved.
            String owner = path.substring(BY_OWNER.length());
            JsonObject container = new JsonObject();
            templates.values().stream()
                    .filter(kept -> owner.equals(String.valueOf(kept.getAsJsonObject("fitness_session_template").get("ownerId")).replace("\"", "")))
                    .reduce((first, second) -> second)
                    .ifPresent(last -> container.add("fitness_session_template", last.get("fitness_session_template")));
            call.answer(200, container);
        } else if (path.startsWith(TEMPLATES) && path.indexOf('/', TEMPLATES.length()) < 0) {
            String id = path.substring(TEMPLATES.length());
            JsonObject kept = templates.get(id);
            if (call.method.equals("PUT")) {
                JsonObject sent = call.json();
                sent.getAsJsonObject("fitness_session_template").addProperty("id", id);
                templates.remove(id);
                templates.put(id, sent);
                call.answer(200, sent);
            } else if (kept == null) {
                call.answer(404, PhoneServer.Call.error("not_found"));
            } else if (call.method.equals("GET")) {
                call.answer(200, kept);
            } else if (call.method.equals("DELETE")) {
                templates.remove(id);
                call.answer(204, null);
            } else {
                call.answer(405, PhoneServer.Call.error("method_not_allowed"));
            }
        } else if (path.startsWith(SESSIONS)) {
            serveSession(call);
        } else {
            call.answer(404, PhoneServer.Call.error("not_found"));
        }
    }

    // The fitness sessions of workouts (GymWorkoutManager): kept as the FitnessSessionContainer saved (PUT), read by id
    // or by a workout context id that the session's "contexts" name, dropped on DELETE.
    private static final String SESSIONS = "/fitness/sessions/";
    private static final String BY_CONTEXT = SESSIONS + "by-workout-context/";

    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();

    /** The sessions kept, as the app sent them. */
    synchronized List<JsonObject> sessions() {
        return new ArrayList<>(sessions.values());
    }

    private void serveSession(PhoneServer.Call call) throws IOException {
        String path = call.path;
        if (path.startsWith(BY_CONTEXT) && call.method.equals("GET")) {
            String context = path.substring(BY_CONTEXT.length());
            JsonObject found = sessions.values().stream()
                    .filter(kept -> kept.getAsJsonObject("fitness_session").has("contexts")
                            && kept.getAsJsonObject("fitness_session").getAsJsonArray("contexts").contains(new com.google.gson.JsonPrimitive(context)))
                    .findFirst().orElse(null);
            if (found == null) {
                call.answer(404, PhoneServer.Call.error("not_found"));
            } else {
                call.answer(200, found);
            }
            return;
        }
        String id = path.substring(SESSIONS.length());
        JsonObject kept = sessions.get(id);
        if (call.method.equals("PUT")) {
            JsonObject sent = call.json();
            sent.getAsJsonObject("fitness_session").addProperty("id", id);
            sessions.put(id, sent);
            call.answer(200, sent);
        } else if (kept == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
        } else if (call.method.equals("GET")) {
            call.answer(200, kept);
        } else if (call.method.equals("DELETE")) {
            sessions.remove(id);
            call.answer(204, null);
        } else {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        }
    }
}
