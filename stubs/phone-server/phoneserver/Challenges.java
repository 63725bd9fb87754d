/*
 * Stand-in for the challenges service (ChallengesService: v2/mobile/challenges/{id}): it keeps the challenges that the
 * maker publishes and who has joined each, and answers a user's read of one challenge with its JSON and whether that
 * user has joined it. Challenges are published, and joined on their web pages, outside the app, which nothing here
 * stands for: the service starts empty and publish() / join() fill it. Only the signed-in account reads as itself.
 * A friend challenge is a group that a user made on the web API (/v7.2/group/{id}/, kept by ApiStore): its maker reads
 * it under the group's id, titled with the group's name, over its objective's dates, with the maker as its admin.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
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

    synchronized void serve(PhoneServer.Call call, SignIn.Account user, String challengeId, ApiStore api) throws IOException {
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
        if (challenge == null && challengeId.matches("\\d+")) {
            challenge = friendChallenge(api.entity("/v7.2/group/" + challengeId + "/"), challengeId, userId);
        }
        if (challenge == null) {
            call.answer(404, PhoneServer.Call.error("not_found"));
            return;
        }
        JsonObject answer = challenge.deepCopy();
        answer.addProperty("joined", joined.getOrDefault(challengeId, Set.of()).contains(userId));
        call.answer(200, answer);
    }

    /** The group as its maker's friend challenge, or null when it is no group of theirs. */
    private static JsonObject friendChallenge(JsonObject group, String groupId, String userId) {
        JsonObject maker = group == null ? null : group.getAsJsonObject("_links").getAsJsonArray("user").get(0).getAsJsonObject();
        if (maker == null || !userId.equals(maker.get("id").getAsString())) {
            return null;
        }
        JsonObject objective = group.getAsJsonObject("group_objective");
        String field = objective.get("data_type_field").getAsString();
        JsonObject admin = new JsonObject();
        admin.addProperty("id", userId);
        JsonArray leaderboard = new JsonArray();
        leaderboard.add(admin.deepCopy());
        JsonObject participation = new JsonObject();
        participation.add("users", new JsonArray());
        participation.addProperty("is_invited", false);
        participation.addProperty("challenge_summary", field.substring(field.indexOf('.') + 1));
        participation.add("leaderboard", leaderboard);
        participation.add("admin_user", admin);
        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", Integer.parseInt(groupId));
        challenge.addProperty("title", group.get("name").getAsString());
        challenge.addProperty("start_date_time", utc(objective.get("start_datetime").getAsString()));
        challenge.addProperty("end_date_time", utc(objective.get("end_datetime").getAsString()));
        challenge.addProperty("challenge_type", "friend");
        challenge.add("friend_participation", participation);
        return challenge;
    }

    /** An ISO 8601 time with an offset, as UTC to the second (2026-12-01T00:00:00Z). */
    private static String utc(String time) {
        return OffsetDateTime.parse(time).toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
