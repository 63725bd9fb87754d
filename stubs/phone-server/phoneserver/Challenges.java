/*
 * Stand-in for the challenges service (ChallengesService: v2/mobile/challenges/{id}): it keeps the challenges that the
 * maker publishes and who has joined each, and answers a user's read of one challenge with its JSON and whether that
 * user has joined it. Challenges are published, and joined on their web pages, outside the app: the service starts
 * with the server's data file's challenges (PhoneServer.publishCatalogue) and publish() / join() add more. Only the signed-in account reads as itself.
 * A friend challenge is a group that a user made on the web API (/v7.2/group/{id}/, kept by ApiStore): its maker reads
 * it under the group's id, titled with the group's name, over its objective's dates (one that ends as it starts runs one
 * period from its start), with the maker as its admin.
 * The list (v2/mobile/challenges?view=) answers the user's challenges, joined ones and their own friend challenges, in
 * one page ({"data": [...], "meta": {"total_count": n}}): "joined" and "active" those not ended, "completed" those ended;
 * "featured" the published challenges not ended (the maker's promoted ones, joined or not); other views (invited) none.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
        if (challengeId.isEmpty()) {
            call.answer(200, list(call.queryParams().get("view"), userId, api));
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

    /** The user's challenges in the view, ended ones for "completed", the others for "joined" and "active". */
    private JsonObject list(String view, String userId, ApiStore api) {
        List<JsonObject> mine = new ArrayList<>();
        if ("featured".equals(view)) {
            JsonArray data = new JsonArray();
            challenges.forEach((id, challenge) -> {
                if (!java.time.Instant.parse(challenge.get("end_date_time").getAsString()).isBefore(java.time.Instant.now())) {
                    JsonObject featured = challenge.deepCopy();
                    featured.addProperty("joined", joined.getOrDefault(id, Set.of()).contains(userId));
                    data.add(featured);
                }
            });
            return page(data);
        }
        joined.forEach((id, users) -> {
            if (users.contains(userId) && challenges.containsKey(id)) {
                mine.add(challenges.get(id).deepCopy());
            }
        });
        for (JsonObject group : api.entities("/v7.2/group/")) {
            String groupId = group.getAsJsonObject("_links").getAsJsonArray("self").get(0).getAsJsonObject().get("id").getAsString();
            JsonObject friendChallenge = friendChallenge(group, groupId, userId);
            if (friendChallenge != null) {
                mine.add(friendChallenge);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject challenge : mine) {
            boolean ended = java.time.Instant.parse(challenge.get("end_date_time").getAsString()).isBefore(java.time.Instant.now());
            if ("completed".equals(view) ? ended : !ended && ("joined".equals(view) || "active".equals(view))) {
                challenge.addProperty("joined", true);
                data.add(challenge);
            }
        }
        return page(data);
    }

    /** The challenges as one page of the list. */
    private static JsonObject page(JsonArray data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total_count", data.size());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return answer;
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
        challenge.addProperty("end_date_time", utc(endOf(objective)));
        challenge.addProperty("challenge_type", "friend");
        challenge.add("friend_participation", participation);
        return challenge;
    }

    /** The objective's end: a one-time objective that ends as it starts runs one period (P1W) from its start. */
    private static String endOf(JsonObject objective) {
        OffsetDateTime start = OffsetDateTime.parse(objective.get("start_datetime").getAsString());
        OffsetDateTime end = OffsetDateTime.parse(objective.get("end_datetime").getAsString());
        if (!end.isAfter(start) && objective.has("period")) {
            end = start.plus(java.time.Period.parse(objective.get("period").getAsString()));
        }
        return end.toString();
    }

    /** An ISO 8601 time with an offset, as UTC to the second (2026-12-01T00:00:00Z). */
    private static String utc(String time) {
        return OffsetDateTime.parse(time).toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
