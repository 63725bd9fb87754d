/*
 * Stand-in for the notification inbox's web API (InboxService: v1/users/{userId}/notifications): it keeps each
 * user's notifications (NotificationDto's JSON) and answers the inbox from them; a PATCH sets the state of the ones
 * whose engagement_id it names, a DELETE drops them. Only the signed-in account reads or changes its own inbox.
 * Notifications come from the maker's campaigns: an inbox starts empty until send() delivers one.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Inbox {
    private final Map<String, JsonArray> inboxes = new HashMap<>();

    /** A campaign's notification (NotificationDto's JSON) delivered to the inbox of the user of that identity id. */
    synchronized void send(String userId, JsonObject notification) {
        inboxes.computeIfAbsent(userId, id -> new JsonArray()).add(notification.deepCopy());
    }

    synchronized void serve(PhoneServer.Call call, SignIn.Account user) throws IOException {
        String[] parts = call.path.split("/");
        if (parts.length != 5 || !parts[4].equals("notifications")) {
            call.answer(404, PhoneServer.Call.error("not_found"));
            return;
        }
        if (!parts[3].equals(String.valueOf(user.userId))) {
            call.answer(403, PhoneServer.Call.error("forbidden"));
            return;
        }
        JsonArray inbox = inboxes.computeIfAbsent(parts[3], id -> new JsonArray());
        if (call.method.equals("GET")) {
            call.answer(200, inbox);
            return;
        }
        JsonObject sent = call.json();
        List<String> ids = new ArrayList<>();
        if (sent.has("engagement_ids")) {
            sent.getAsJsonArray("engagement_ids").forEach(id -> ids.add(id.getAsString()));
        }
        List<JsonElement> named = new ArrayList<>();
        inbox.forEach(notification -> {
            JsonElement id = notification.getAsJsonObject().get("engagement_id");
            if (id != null && ids.contains(id.getAsString())) {
                named.add(notification);
            }
        });
        if (call.method.equals("PATCH") && sent.has("state")) {
            named.forEach(notification -> notification.getAsJsonObject().add("state", sent.get("state")));
        } else if (call.method.equals("DELETE")) {
            named.forEach(inbox::remove);
        } else {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
            return;
        }
        call.answer(204, null);
    }
}
