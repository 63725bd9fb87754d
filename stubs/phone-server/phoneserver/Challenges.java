/*
 * Stand-in for the challenges service (ChallengesService: v2/mobile/challenges/{id}): it keeps the challenges that the
 * maker publishes and who has joined each, and answers a user's read of one challenge with its JSON and whether that
 * user has joined it. Challenges are published, and joined on their web pages, outside the app, which nothing here
 * stands for: the service starts empty and publish() / join() fill it. Only the signed-in account reads as itself.
 */
package phoneserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Challenges {
    private final Map<String, JsonObject> challenges = new HashMap<>();
    private final Map<String, Set<String>> joined = new HashMap<>();

    /** Publishes the challenge (Challenge's JSON: id, title, start_date_time, end_date_time, challenge_type ...). */
    public synchronized void publish(JsonObject challenge) {
        challenges.put(challenge.get("id").getAsString(), challenge.deepCopy());
    }

    /** The zenvenix user (its id) has joined the challenge. */
    public synchronized void join(String challengeId, String userId) {
        joined.computeIfAbsent(challengeId, id -> new HashSet<>()).add(userId);
    }

    synchronized void serve(PhoneServer.Call call, SignIn.Account user, String challengeId) throws IOException {
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
            return;
        }
        String userId = call.queryParams().get("user");
        if (userId == null || !userId.equals(user.domainUserId())) {
            call.answer(403, PhoneServer.Call.error("forbidden"));
            return;
        }
        JsonObject challenge = challenges.get(challengeId);
        if (challenge == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
            return;
        }
        JsonObject answer = challenge.deepCopy();
        answer.addProperty("joined", joined.getOrDefault(challengeId, Set.of()).contains(userId));
        call.answer(200, answer);
    }
}
