/*
 * Stand-in for zenvenix's web API (/v7.2/... and /api/0.1/..., the paths of BaseUrlBuilder and ApiUrlBuilder): it
 * keeps each entity the app sends as the JSON it was sent, by its path, and answers from what it kept, in the shape
 * that the SDK's stores read (EntityStoreBase, AbstractEntityList). A POST to a collection keeps the entity under a new
 * id with its "self" link (and, from a user, a "user" link to them when it names none) and its created_datetime
 * (ISO 8601 UTC) when it carries none; GET answers the entity at a
 * path, else the collection's entities under "_embedded", narrowed by the query's parameters that name their ids
 * (id=1,2), links or fields (X_id: link X) or bound their numbers or a workout's start (an entity not kept is 404); PUT replaces, PATCH merges
 * (PATCH of a collection keeps the batch under its list key, as POST each), DELETE drops. user/self
 * is the zenvenix user of the signed-in account; a kept user has an account's privacy links (each setting private until
 * the user chooses); user/?suggested_friends_for={id} lists the users but that user and their
 * friends (their active friendships), user/?q= those whose name has the text; user_profile_photo/{id} (not kept) is that user's photo: links to the
 * sizes of the user's profile_photo. user_stats/{id} sums that user's kept workouts (from start_date on, when
 * given) into one summary: distance (aggregates.distanceTotal), workout_count, duration (aggregates.activeTimeTotal)
 * and energy (aggregates.metabolicEnergyTotal).
 * Activity stories (activity_story/): a kept workout gets its story (the user posted it: its object links the workout and
 * its activity type, with its source) and an "activity_story" link to it; a story sent is kept with its id, its actor (the
 * sender) and its published time. A story is answered with its comments' and likes' counts (the replies kept whose target
 * is it), its comments (oldest first) and whether the asking user liked it. The list answers the stories newest first, narrowed by target_id, verb,
 * object_type and object_id, and, for feed_id, to the stories (not replies) of that user (feed_type=actor) or of that user
 * and their active friendships (feed_type=user, as by default).
 * Friendships (friendship/): user= lists the user's, each with the user as to_user and the friend as from_user; a friend
 * request sent is kept pending in the list of the user asked, and only that user accepts it (PATCH to active), which keeps
 * the friendship in the asker's list too.
 * Activity types (activity_type/, and each by its id): the maker's, published from the server's data file as the app bundles them.
 * Remote connections: the types that the maker offers are published (remoteconnectiontype/); a user's connection
 * (remoteconnection/) is kept when the user grants it on the service's page, and the list answers the asking user's own.
 * Goal progress (user_goal_progress/?user_goal=, not kept): one entry per period of the kept goal (from its start_datetime,
 * each its period long, up to the one under way and not past its end_datetime) that the query's datetime_overlaps,
 * start_datetime_before and end_datetime_after leave, with the goal's metrics summed over the goal user's workouts that
 * start in that period and whose activity type has one of the goal's criteria's tags (tagActivityType; no tags: any).
 * Recurring training plans (training/recurring_plan/): the service schedules a kept plan's sessions (training/session/).
 * The maker's documents (training/categories/, the plan offerings) are published at their paths (publishAt).
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ApiStore {
    /** The "_embedded" keys of the lists whose key is not the collection's name and an s. */
    private static final Map<String, String> LIST_KEYS = Map.of("usergear", "user_gear", "user_goal_progress", "user_goal_progresses",
            "remoteconnectioninternal", "remoteconnectionsinternal", "activity_story", "activity_stories",
            "live_tracker", "live_tracker", "user", "user");
    private static final String STORIES = "/v7.2/activity_story/";
    private static final String REMOTE_CONNECTIONS = "/v7.2/remoteconnection/";
    private static final String FRIENDSHIPS = "/v7.2/friendship/";

    /** Keeps a document of the maker's at its path (the training plan offering categories), answered as it is. */
    synchronized void publishAt(String path, JsonObject entity) {
        kept.put(path, entity.deepCopy());
    }

    /** Keeps an entity that the maker offers (a remote connection type), as a POST from no user would. */
    synchronized String publish(String collection, JsonObject entity) {
        return idOf(keep(collection, entity, null));
    }

    /**
     * The user's grant on an outside service's authorization page: keeps the user's connection of that type
     * (remoteconnection, linked to the user), created now.
     */
    synchronized String connect(String userId, String type) {
        JsonObject connection = new JsonObject();
        connection.addProperty("type", type);
        return idOf(keep(REMOTE_CONNECTIONS, connection, userId));
    }

    private final Map<String, JsonObject> kept = new LinkedHashMap<>();
    /** The goal tags of the activity types, by activity type id, as the maker tags them. */
    private final Map<String, String> activityTypeTags = new LinkedHashMap<>();

    /** The maker's tag of an activity type, which goal criteria name ("run"). */
    synchronized void tagActivityType(String activityTypeId, String tag) {
        activityTypeTags.put(activityTypeId, tag);
    }
    private long nextId = 1;

    /** The entity kept at the path (a copy), or null. */
    synchronized JsonObject entity(String path) {
        JsonObject entity = kept.get(path);
        return entity == null ? null : entity.deepCopy();
    }

    /** Copies of the entities kept directly under the collection's path (/v7.2/group/). */
    synchronized List<JsonObject> entities(String collection) {
        List<JsonObject> found = new ArrayList<>();
        kept.forEach((path, entity) -> {
            if (path.startsWith(collection) && path.indexOf('/', collection.length()) == path.length() - 1) {
                found.add(entity.deepCopy());
            }
        });
        return found;
    }

    /** A friend's request that the user accepted: their active friendship, in the user's list and in the friend's; gives its id. */
    synchronized String befriend(String userId, String friendId) {
        keepFriendship(friendId, userId);
        return keepFriendship(userId, friendId);
    }

    /**
     * Keeps an active friendship from the friend to the user, in the user's list (linked to the user, as the friendship
     * list's user= asks).
     */
    private String keepFriendship(String userId, String friendId) {
        JsonObject links = new JsonObject();
        links.add("from_user", link("/v7.2/user/" + friendId + "/", friendId));
        links.add("to_user", link("/v7.2/user/" + userId + "/", userId));
        JsonObject friendship = new JsonObject();
        friendship.addProperty("status", "active");
        friendship.add("_links", links);
        return idOf(keep(FRIENDSHIPS, friendship, userId));
    }

    /**
     * Keeps a new zenvenix user (for an account's MMF link), with the first name of the account's profile, the name it
     * shows (display_name), when it joined (date_joined, now) and its profile photo (none yet), and gives its id.
     */
    synchronized String createUser(JsonObject profile) {
        JsonObject user = new JsonObject();
        if (profile != null && profile.has("firstName")) {
            user.add("first_name", profile.get("firstName"));
            user.add("display_name", profile.get("firstName"));
        }
        user.addProperty("date_joined", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        // No picture yet: a profile photo that names no sizes.
        user.add("profile_photo", new JsonObject());
        // A user's units, which they may change: metric until they do.
        user.addProperty("display_measurement_system", "metric");
        return keep("/v7.2/user/", user, null).get("_links").getAsJsonObject()
                .getAsJsonArray("self").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Answers the call; user is the signed-in account of a user token, null for a client token. */
    synchronized void serve(PhoneServer.Call call, SignIn.Account user) throws IOException {
        String path = call.path.endsWith("/") ? call.path : call.path + "/";
        if (path.equals("/v7.2/user/self/")) {
            JsonObject self = user == null || user.domainUserId() == null ? null : kept.get("/v7.2/user/" + user.domainUserId() + "/");
            if (self == null) {
                call.answer(401, PhoneServer.Call.error("no_user"));
            } else {
                call.answer(200, self);
            }
            return;
        }
        if (path.equals("/v7.2/image/") && call.method.equals("POST")) {
            call.answer(201, keepImage(call, user == null ? null : user.domainUserId()));
            return;
        }
        if (path.matches("/v7.2/user_stats/\\d+/") && call.method.equals("GET")) {
            call.answer(200, userStats(path, call.queryParams()));
            return;
        }
        if (path.equals("/v7.2/user_goal_progress/") && call.method.equals("GET")) {
            JsonObject goal = kept.get("/v7.2/user_goal/" + call.queryParams().get("user_goal") + "/");
            call.answer(goal == null ? 404 : 200, goal == null ? PhoneServer.Call.error("not_found") : goalProgress(goal, call));
            return;
        }
        if (path.matches("/v7.2/user_profile_photo/\\d+/") && call.method.equals("GET") && !kept.containsKey(path)) {
            JsonObject photo = userPhoto(path);
            call.answer(photo == null ? 404 : 200, photo == null ? PhoneServer.Call.error("not_found") : photo);
            return;
        }
        String userId = user == null ? null : user.domainUserId();
        if (path.equals(REMOTE_CONNECTIONS) && call.method.equals("GET")) {
            call.answer(200, list(path, call, userId));
            return;
        }
        if (path.equals("/v7.2/user/") && call.method.equals("GET") && (call.queryParams().containsKey("suggested_friends_for") || call.queryParams().containsKey("q"))) {
            call.answer(200, users(call, call.queryParams().get("suggested_friends_for"), call.queryParams().getOrDefault("q", "")));
            return;
        }
        if (path.equals(STORIES) && call.method.equals("GET")) {
            call.answer(200, stories(call, userId));
            return;
        }
        JsonObject entity = kept.get(path);
        // Only the user asked accepts a friend request; the friendship then is in the asker's list too.
        if (entity != null && path.matches(FRIENDSHIPS + "\\d+/") && call.method.equals("PATCH")) {
            if (!String.valueOf(userId).equals(linkId(entity, "to_user"))) {
                call.answer(403, PhoneServer.Call.error("forbidden"));
                return;
            }
            if ("active".equals(field(call.json(), "status"))) {
                keepFriendship(linkId(entity, "from_user"), userId);
            }
        }
        switch (call.method) {
            case "POST":
                // A friend request is pending, in the list of the user asked.
                JsonObject sent = call.json();
                if (path.equals(FRIENDSHIPS)) {
                    sent.addProperty("status", "pending");
                }
                JsonObject created = keep(path, sent, path.equals(FRIENDSHIPS) ? linkId(sent, "to_user") : userId);
                if (path.equals(STORIES)) {
                    storyFields(created, userId);
                } else if (path.equals("/v7.2/workout/")) {
                    keepWorkoutStory(created, userId);
                } else if (path.equals("/v7.2/training/recurring_plan/")) {
                    scheduleSessions(created, userId);
                }
                call.answer(201, path.equals(STORIES) ? withReplies(created, userId) : created);
                return;
            case "GET":
                if (entity != null && path.startsWith(STORIES)) {
                    call.answer(200, withReplies(entity, userId));
                    return;
                }
                // The ids given here are numbers: a path that ends in one names an entity, any other a collection.
                if (entity == null && path.matches(".*/\\d+/")) {
                    break;
                }
                call.answer(200, entity != null ? entity : list(path, call));
                return;
            case "PUT":
            case "PATCH":
                if (entity == null && call.method.equals("PATCH") && !path.matches(".*/\\d+/")) {
                    call.answer(200, keepBatch(path, call, userId));
                    return;
                }
                if (entity == null) {
                    break;
                }
                call.answer(200, update(path, entity, call));
                return;
            case "DELETE":
                if (kept.remove(path) == null) {
                    break;
                }
                call.answer(204, null);
                return;
            default:
                call.answer(405, PhoneServer.Call.error("method_not_allowed"));
                return;
        }
        call.answer(404, PhoneServer.Call.error("not_found"));
    }

    /** PUT keeps the sent entity, PATCH the kept one with the sent fields; either way with the kept self link. */
    private JsonObject update(String path, JsonObject entity, PhoneServer.Call call) {
        JsonObject sent = call.json();
        JsonObject links = entity.getAsJsonObject("_links");
        JsonObject updated = call.method.equals("PUT") ? sent : entity;
        if (updated == entity) {
            sent.entrySet().forEach(field -> entity.add(field.getKey(), field.getValue()));
        }
        JsonObject updatedLinks = updated.has("_links") && updated.get("_links").isJsonObject() ? updated.getAsJsonObject("_links") : new JsonObject();
        links.entrySet().forEach(link -> {
            if (link.getKey().equals("self") || !updatedLinks.has(link.getKey())) {
                updatedLinks.add(link.getKey(), link.getValue());
            }
        });
        updated.add("_links", updatedLinks);
        // A user's shown name follows their first name, as the name it shows is made when they join (createUser).
        if (path.matches("/v7.2/user/\\d+/") && updated.has("first_name")) {
            updated.add("display_name", updated.get("first_name"));
        }
        kept.put(path, updated);
        return updated;
    }

    /**
     * An image upload (multipart/form-data: "data", the page JSON naming the entity's href, its field and the place there;
     * "image", the picture): keeps the image's page, type and size, and puts its link at that place of the entity's field.
     */
    private JsonObject keepImage(PhoneServer.Call call, String ownerId) {
        String type = call.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String raw = new String(call.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        JsonObject image = new JsonObject();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) {
                continue;
            }
            String headers = part.substring(0, blank);
            String content = part.substring(blank + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("name=\"data\"")) {
                com.google.gson.JsonParser.parseString(new String(content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1),
                        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(field -> image.add(field.getKey(), field.getValue()));
            } else if (headers.contains("name=\"image\"")) {
                String partType = headers.replaceAll("(?s).*Content-Type: *([^\r\n]*).*", "$1");
                image.addProperty("content_type", partType.equals(headers) ? null : partType);
                image.addProperty("size", content.length());
            }
        }
        JsonObject stored = keep("/v7.2/image/", image, ownerId);
        JsonObject page = image.has("href") ? kept.get(image.get("href").getAsString()) : null;
        if (page != null && image.has("field")) {
            String field = image.get("field").getAsString();
            JsonArray items = page.has(field) && page.get(field).isJsonArray() ? page.getAsJsonArray(field) : new JsonArray();
            int index = image.has("index") ? image.get("index").getAsInt() : items.size();
            while (items.size() <= index) {
                items.add(com.google.gson.JsonNull.INSTANCE);
            }
            items.set(index, stored.getAsJsonObject("_links").get("self"));
            page.add(field, items);
        }
        return stored;
    }

    /** A kept story's id (as ActivityStoryImpl reads it), actor (the user who sent it) and published time, where it has none. */
    private static void storyFields(JsonObject story, String ownerId) {
        story.addProperty("id", idOf(story));
        if (!story.has("actor") && ownerId != null) {
            JsonObject actor = new JsonObject();
            actor.addProperty("type", "user");
            actor.addProperty("id", ownerId);
            story.add("actor", actor);
        }
        if (!story.has("published")) {
            story.add("published", story.get("created_datetime"));
        }
    }

    /** The story of a kept workout: the user posted it, at its start. */
    private void keepWorkoutStory(JsonObject workout, String ownerId) {
        JsonObject objectLinks = new JsonObject();
        objectLinks.add("self", workout.getAsJsonObject("_links").get("self"));
        JsonElement activityType = workout.get("activityType");
        if (activityType != null && activityType.isJsonObject() && activityType.getAsJsonObject().has("id")) {
            JsonObject type = activityType.getAsJsonObject();
            objectLinks.add("activity_type", link(type.has("href") ? type.get("href").getAsString() : null, type.get("id").getAsString()));
        }
        JsonObject object = new JsonObject();
        object.addProperty("type", "workout");
        if (workout.has("source")) {
            object.add("source", workout.get("source"));
        }
        object.add("_links", objectLinks);
        JsonObject story = new JsonObject();
        story.addProperty("verb", "post");
        story.add("object", object);
        story.add("published", workout.has("startTime") ? workout.get("startTime") : workout.get("created_datetime"));
        JsonObject created = keep(STORIES, story, ownerId);
        storyFields(created, ownerId);
        workout.getAsJsonObject("_links").add("activity_story", link(STORIES + idOf(created) + "/", idOf(created)));
    }

    /**
     * A copy of the story with the counts of its kept comments and likes, its comments (oldest first), and whether the
     * user liked it.
     */
    private JsonObject withReplies(JsonObject story, String userId) {
        int comments = 0;
        int likes = 0;
        boolean liked = false;
        JsonArray commentItems = new JsonArray();
        for (JsonObject reply : kept.values()) {
            if (!targetOf(reply).equals(idOf(story))) {
                continue;
            }
            String verb = field(reply, "verb");
            comments += verb.equals("comment") ? 1 : 0;
            likes += verb.equals("like") ? 1 : 0;
            liked |= verb.equals("like") && userId != null && userId.equals(actorOf(reply));
            if (verb.equals("comment")) {
                commentItems.add(reply);
            }
        }
        JsonObject answer = story.deepCopy();
        JsonObject commentSummary = summary(comments, null);
        commentSummary.add("items", commentItems);
        answer.add("comments", commentSummary);
        answer.add("likes", summary(likes, liked));
        return answer;
    }

    private static JsonObject summary(int count, Boolean replied) {
        JsonObject summary = new JsonObject();
        summary.addProperty("count", count);
        if (replied != null) {
            summary.addProperty("replied", replied);
        }
        return summary;
    }

    /** The kept stories that the query asks for, newest first. */
    private JsonObject stories(PhoneServer.Call call, String userId) {
        Map<String, String> query = call.queryParams();
        String feedId = query.get("feed_id");
        Set<String> actors = new HashSet<>();
        if (feedId != null) {
            actors.add(feedId);
            if (!"actor".equals(query.get("feed_type"))) {
                actors.addAll(friendsOf(feedId));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : kept.entrySet()) {
            JsonObject story = entry.getValue();
            if (!entry.getKey().matches(STORIES + "\\d+/")
                    || (feedId != null && (!actors.contains(actorOf(story)) || !targetOf(story).isEmpty()))
                    || (query.containsKey("target_id") && !query.get("target_id").equals(targetOf(story)))
                    || (query.containsKey("verb") && !query.get("verb").equalsIgnoreCase(field(story, "verb")))
                    || (query.containsKey("object_type") && !query.get("object_type").equalsIgnoreCase(field(story.getAsJsonObject("object"), "type")))
                    || (query.containsKey("object_id") && !query.get("object_id").equals(objectIdOf(story)))) {
                continue;
            }
            found.add(withReplies(story, userId));
        }
        found.sort((a, b) -> publishedOf(b).compareTo(publishedOf(a)));
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        JsonObject embedded = new JsonObject();
        embedded.add("activity_stories", items);
        JsonObject page = new JsonObject();
        page.add("_embedded", embedded);
        page.addProperty("total_count", items.size());
        page.add("_links", new JsonObject());
        page.getAsJsonObject("_links").add("self", link(STORIES + (call.query == null ? "" : "?" + call.query), null));
        return page;
    }

    /**
     * The kept users that match the query: those suggested to a user as friends (all but that user and their friends),
     * and those whose name has the searched text (q, in any case).
     */
    private JsonObject users(PhoneServer.Call call, String suggestedFor, String searched) {
        JsonObject page = list("/v7.2/user/", call);
        Set<String> known = suggestedFor == null ? new HashSet<>() : friendsOf(suggestedFor);
        known.add(suggestedFor);
        JsonArray matching = new JsonArray();
        page.getAsJsonObject("_embedded").getAsJsonArray("user").forEach(user -> {
            JsonObject found = user.getAsJsonObject();
            String name = field(found, "first_name") + " " + field(found, "last_name") + " " + field(found, "display_name");
            if (!known.contains(idOf(found)) && name.toLowerCase().contains(searched.toLowerCase())) {
                matching.add(user);
            }
        });
        page.getAsJsonObject("_embedded").add("user", matching);
        page.addProperty("total_count", matching.size());
        return page;
    }

    /** The users with whom the user has an active friendship (kept under friendship/ with its from_user and to_user links). */
    private Set<String> friendsOf(String userId) {
        Set<String> friends = new HashSet<>();
        for (Map.Entry<String, JsonObject> entry : kept.entrySet()) {
            JsonObject friendship = entry.getValue();
            if (!entry.getKey().matches("/v7.2/friendship/\\d+/") || !"active".equalsIgnoreCase(field(friendship, "status"))) {
                continue;
            }
            String from = linkId(friendship, "from_user");
            String to = linkId(friendship, "to_user");
            if (userId.equals(from) && to != null) {
                friends.add(to);
            } else if (userId.equals(to) && from != null) {
                friends.add(from);
            }
        }
        return friends;
    }

    private static Instant publishedOf(JsonObject story) {
        try {
            return Instant.parse(field(story, "published"));
        } catch (java.time.format.DateTimeParseException e) {
            return Instant.EPOCH;
        }
    }

    private static String idOf(JsonObject entity) {
        return linkId(entity, "self");
    }

    private static String linkId(JsonObject entity, String name) {
        JsonObject links = entity == null ? null : entity.getAsJsonObject("_links");
        if (links == null || !links.has(name) || !links.get(name).isJsonArray() || links.getAsJsonArray(name).size() == 0) {
            return null;
        }
        JsonElement id = links.getAsJsonArray(name).get(0).getAsJsonObject().get("id");
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    /**
     * A recurring plan's schedule: a planned session as its session_template, linked to the plan, on each of its week_days
     * from its start_date to its end_date (or a week on, for none): every week, every other week (BI_WEEKLY) or in its
     * first week alone (ONCE); each with the plan's week it falls in (week_number, from 1).
     */
    private void scheduleSessions(JsonObject plan, String userId) {
        java.time.LocalDate start = java.time.LocalDate.parse(field(plan, "start_date"));
        java.time.LocalDate end = field(plan, "end_date").isEmpty() ? start.plusDays(6) : java.time.LocalDate.parse(field(plan, "end_date"));
        JsonArray weekDays = plan.has("week_days") ? plan.getAsJsonArray("week_days") : new JsonArray();
        String repeats = field(plan, "repeats");
        for (java.time.LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            long week = ChronoUnit.WEEKS.between(start, day);
            if (weekDays.contains(new com.google.gson.JsonPrimitive(day.getDayOfWeek().name()))
                    && ("ONCE".equals(repeats) ? week == 0 : !"BI_WEEKLY".equals(repeats) || week % 2 == 0)) {
                JsonObject session = plan.has("session_template") ? plan.getAsJsonObject("session_template").deepCopy() : new JsonObject();
                session.addProperty("date", day.toString());
                session.addProperty("status", "PLANNED");
                session.addProperty("type", "RECURRING");
                session.addProperty("week_number", week + 1);
                JsonObject links = new JsonObject();
                links.add("plan", plan.getAsJsonObject("_links").get("self").deepCopy());
                session.add("_links", links);
                keep("/v7.2/training/session/", session, userId);
            }
        }
    }

    private static String field(JsonObject entity, String name) {
        JsonElement value = entity == null ? null : entity.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** The id of the story that a reply (like or comment) answers; empty for a story that answers none. */
    private static String targetOf(JsonObject story) {
        JsonElement target = story.get("target");
        return target != null && target.isJsonObject() && "activity_story".equals(field(target.getAsJsonObject(), "type"))
                ? field(target.getAsJsonObject(), "id") : "";
    }

    private static String actorOf(JsonObject story) {
        JsonElement actor = story.get("actor");
        return actor != null && actor.isJsonObject() ? field(actor.getAsJsonObject(), "id") : null;
    }

    private static String objectIdOf(JsonObject story) {
        JsonElement object = story.get("object");
        return object != null && object.isJsonObject() ? linkId(object.getAsJsonObject(), "self") : null;
    }

    private JsonObject keep(String collection, JsonObject entity, String ownerId) {
        String id = String.valueOf(nextId++);
        String href = collection + id + "/";
        JsonObject links = entity.has("_links") && entity.get("_links").isJsonObject() ? entity.getAsJsonObject("_links") : new JsonObject();
        links.add("self", link(href, id));
        if (collection.equals("/v7.2/user/") && !links.has("privacy")) {
            links.add("privacy", privacies());
        }
        if (ownerId != null && !links.has("user")) {
            links.add("user", link("/v7.2/user/" + ownerId + "/", ownerId));
        }
        entity.add("_links", links);
        if (!entity.has("created_datetime")) {
            entity.addProperty("created_datetime", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        }
        kept.put(href, entity);
        return entity;
    }

    /**
     * A new user's "privacy" links, as an account has them: one privacy option per setting (the link's name), each
     * private (0) until the user chooses, as the app takes a missing level.
     */
    private static JsonArray privacies() {
        JsonArray privacies = new JsonArray();
        for (String name : new String[] {"profile", "route", "workout", "email_search", "body_mass", "heart_rate"}) {
            JsonObject privacy = link("/v7.2/privacy_option/0/", "0").get(0).getAsJsonObject();
            privacy.addProperty("name", name);
            privacies.add(privacy);
        }
        return privacies;
    }

    private static JsonArray link(String href, String id) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        link.addProperty("id", id);
        JsonArray links = new JsonArray();
        links.add(link);
        return links;
    }

    /** A kept user's photo: its self and user links, and a link per picture size of the user's profile_photo. */
    private JsonObject userPhoto(String path) {
        String userId = path.substring("/v7.2/user_profile_photo/".length(), path.length() - 1);
        JsonObject owner = kept.get("/v7.2/user/" + userId + "/");
        if (owner == null) {
            return null;
        }
        JsonObject links = new JsonObject();
        links.add("self", link(path, userId));
        links.add("user", link("/v7.2/user/" + userId + "/", userId));
        JsonElement sizes = owner.get("profile_photo");
        if (sizes != null && sizes.isJsonObject()) {
            sizes.getAsJsonObject().entrySet().stream().filter(size -> size.getValue().isJsonPrimitive())
                    .forEach(size -> links.add(size.getKey(), link(size.getValue().getAsString(), null)));
        }
        JsonObject photo = new JsonObject();
        photo.add("_links", links);
        return photo;
    }

    /** The user's workouts since start_date (a day, UTC), summed as user_stats' one summary (include_summary_stats). */
    private JsonObject userStats(String path, Map<String, String> query) {
        String userId = path.substring("/v7.2/user_stats/".length(), path.length() - 1);
        Instant from = query.containsKey("start_date") ? java.time.LocalDate.parse(query.get("start_date")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant() : null;
        double distance = 0;
        double duration = 0;
        double energy = 0;
        int count = 0;
        for (Map.Entry<String, JsonObject> kept : this.kept.entrySet()) {
            JsonObject workout = kept.getValue();
            if (!kept.getKey().matches("/v7.2/workout/\\d+/") || !matches(workout, Map.of("user", userId))) {
                continue;
            }
            if (from != null && workout.has("startTime") && Instant.parse(workout.get("startTime").getAsString()).isBefore(from)) {
                continue;
            }
            JsonObject aggregates = workout.has("aggregates") && workout.get("aggregates").isJsonObject() ? workout.getAsJsonObject("aggregates") : new JsonObject();
            distance += aggregates.has("distanceTotal") ? aggregates.get("distanceTotal").getAsDouble() : 0;
            duration += aggregates.has("activeTimeTotal") ? aggregates.get("activeTimeTotal").getAsDouble() : 0;
            energy += aggregates.has("metabolicEnergyTotal") ? aggregates.get("metabolicEnergyTotal").getAsDouble() : 0;
            count++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("distance", distance);
        stats.addProperty("workout_count", count);
        stats.addProperty("duration", duration);
        stats.addProperty("energy", energy);
        JsonObject answer = new JsonObject();
        if (!"false".equals(query.get("include_summary_stats"))) {
            JsonArray summary = new JsonArray();
            summary.add(stats);
            answer.add("summary_stats", summary);
        }
        answer.add("_links", new JsonObject());
        answer.getAsJsonObject("_links").add("self", link(path, userId));
        return answer;
    }

    /** The goal's progress entries that the query asks for: its periods under way or past, each with its summed metrics. */
    private JsonObject goalProgress(JsonObject goal, PhoneServer.Call call) {
        Map<String, String> query = call.queryParams();
        Instant now = Instant.now();
        Instant end = goal.has("end_datetime") && goal.get("end_datetime").isJsonPrimitive() ? Instant.parse(field(goal, "end_datetime")) : null;
        java.time.Period period = java.time.Period.parse(field(goal, "period"));
        JsonArray items = new JsonArray();
        java.time.ZonedDateTime from = Instant.parse(field(goal, "start_datetime")).atZone(java.time.ZoneOffset.UTC);
        for (; !from.toInstant().isAfter(now) && (end == null || from.toInstant().isBefore(end)); from = from.plus(period)) {
            Instant start = from.toInstant();
            Instant until = from.plus(period).toInstant();
            Instant overlaps = query.containsKey("datetime_overlaps") ? Instant.parse(query.get("datetime_overlaps")) : null;
            if ((overlaps != null && (overlaps.isBefore(start) || !overlaps.isBefore(until)))
                    || (query.containsKey("start_datetime_before") && !start.isBefore(Instant.parse(query.get("start_datetime_before"))))
                    || (query.containsKey("end_datetime_after") && !until.isAfter(Instant.parse(query.get("end_datetime_after"))))) {
                continue;
            }
            JsonArray performance = new JsonArray();
            for (JsonElement criteria : goal.getAsJsonArray("criteria")) {
                JsonObject metrics = new JsonObject();
                metrics.add("metrics", criteriaSums(criteria.getAsJsonObject(), linkId(goal, "user"), start, until));
                performance.add(metrics);
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("start_datetime", start.toString());
            progress.addProperty("end_datetime", until.toString());
            progress.add("performance", performance);
            progress.add("_links", new JsonObject());
            progress.getAsJsonObject("_links").add("user_goal", goal.getAsJsonObject("_links").get("self"));
            items.add(progress);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("user_goal_progresses", items);
        JsonObject page = new JsonObject();
        page.add("_embedded", embedded);
        page.addProperty("total_count", items.size());
        page.add("_links", new JsonObject());
        page.getAsJsonObject("_links").add("self", link(call.path + (call.query == null ? "" : "?" + call.query), null));
        return page;
    }

    /** Each metric the criteria includes or bounds, summed over the user's workouts of its tags that start in [start, until). */
    private JsonArray criteriaSums(JsonObject criteria, String userId, Instant start, Instant until) {
        Set<String> tags = new HashSet<>();
        if (criteria.has("tags") && criteria.get("tags").isJsonArray()) {
            criteria.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
        }
        Map<String, Double> sums = new LinkedHashMap<>();
        List<JsonElement> named = new ArrayList<>();
        if (criteria.has("includes_metrics")) {
            criteria.getAsJsonArray("includes_metrics").forEach(named::add);
        }
        if (criteria.has("threshold_metrics")) {
            criteria.getAsJsonArray("threshold_metrics").forEach(group -> group.getAsJsonArray().forEach(named::add));
        }
        named.forEach(metric -> sums.put(field(metric.getAsJsonObject(), "data_type_field"), 0.0));
        for (Map.Entry<String, JsonObject> entry : kept.entrySet()) {
            JsonObject workout = entry.getValue();
            JsonElement type = workout.get("activityType");
            String typeId = type != null && type.isJsonObject() ? field(type.getAsJsonObject(), "id") : "";
            if (!entry.getKey().matches("/v7.2/workout/\\d+/") || userId == null || !userId.equals(linkId(workout, "user"))
                    || !workout.has("startTime") || (!tags.isEmpty() && !tags.contains(activityTypeTags.get(typeId)))) {
                continue;
            }
            Instant started = Instant.parse(field(workout, "startTime"));
            if (started.isBefore(start) || !started.isBefore(until)) {
                continue;
            }
            JsonObject aggregates = workout.has("aggregates") && workout.get("aggregates").isJsonObject() ? workout.getAsJsonObject("aggregates") : new JsonObject();
            sums.replaceAll((name, sum) -> sum + workoutValue(name.substring(name.indexOf('.') + 1), aggregates));
        }
        JsonArray metrics = new JsonArray();
        sums.forEach((name, sum) -> {
            JsonObject metric = new JsonObject();
            metric.addProperty("data_type_field", name);
            metric.addProperty("value", sum);
            metrics.add(metric);
        });
        return metrics;
    }

    /** A workout's share of a goal metric's field: one session, or its aggregate's distance, active time or energy. */
    private static double workoutValue(String field, JsonObject aggregates) {
        String aggregate = field.equals("distance_sum") ? "distanceTotal" : field.equals("sessions_duration_sum") ? "activeTimeTotal"
                : field.equals("energy_expended_sum") ? "metabolicEnergyTotal" : null;
        if (field.equals("sessions_sum")) {
            return 1;
        }
        return aggregate != null && aggregates.has(aggregate) ? aggregates.get(aggregate).getAsDouble() : 0;
    }

    /**
     * A batch sent to a collection (PATCH, the entities in a list under the collection's list key, as group invites are
     * sent): keeps each as a POST would and answers the page of those kept.
     */
    private JsonObject keepBatch(String collection, PhoneServer.Call call, String userId) {
        String name = collection.substring(0, collection.length() - 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        String key = LIST_KEYS.getOrDefault(name, name + "s");
        JsonObject sent = call.json();
        JsonArray items = new JsonArray();
        if (sent.has(key) && sent.get(key).isJsonArray()) {
            sent.getAsJsonArray(key).forEach(item -> items.add(keep(collection, item.getAsJsonObject(), userId)));
        }
        JsonObject embedded = new JsonObject();
        embedded.add(key, items);
        JsonObject page = new JsonObject();
        page.add("_embedded", embedded);
        page.addProperty("total_count", items.size());
        page.add("_links", new JsonObject());
        page.getAsJsonObject("_links").add("self", link(collection, null));
        return page;
    }

    /** The entities kept directly under the collection's path that match the query. */
    private JsonObject list(String collection, PhoneServer.Call call) {
        return list(collection, call, null);
    }

    /** The entities of the collection that match the query and, given an owner, link that user (a user's own list). */
    private JsonObject list(String collection, PhoneServer.Call call, String ownerId) {
        String name = collection.substring(0, collection.length() - 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        JsonArray items = new JsonArray();
        kept.forEach((href, entity) -> {
            String rest = href.startsWith(collection) ? href.substring(collection.length()) : "";
            if (!rest.isEmpty() && rest.indexOf('/') == rest.length() - 1 && matches(entity, call.queryParams())
                    && (ownerId == null || ownerId.equals(linkId(entity, "user")))) {
                items.add(entity);
            }
        });
        JsonObject embedded = new JsonObject();
        embedded.add(LIST_KEYS.getOrDefault(name, name + "s"), items);
        JsonObject page = new JsonObject();
        page.add("_embedded", embedded);
        page.addProperty("total_count", items.size());
        page.add("_links", new JsonObject());
        page.getAsJsonObject("_links").add("self", link(collection + (call.query == null ? "" : "?" + call.query), null));
        return page;
    }

    /**
     * Whether each parameter that names one of the entity's links or fields has the value given, and the numbers that
     * minimum_ and maximum_ parameters bound are within them.
     */
    private static boolean matches(JsonObject entity, Map<String, String> query) {
        JsonObject links = entity.getAsJsonObject("_links");
        for (Map.Entry<String, String> param : query.entrySet()) {
            // minimum_X and maximum_X bound the number in field X.
            boolean minimum = param.getKey().startsWith("minimum_");
            String bounded = minimum || param.getKey().startsWith("maximum_") ? param.getKey().substring(8) : null;
            // started_after and started_before bound a workout's start (its ISO 8601 startTime).
            boolean after = param.getKey().equals("started_after");
            if ((after || param.getKey().equals("started_before")) && entity.has("startTime") && entity.get("startTime").isJsonPrimitive()) {
                Instant start = Instant.parse(entity.get("startTime").getAsString());
                Instant bound = Instant.parse(param.getValue());
                if (after ? start.isBefore(bound) : start.isAfter(bound)) {
                    return false;
                }
            } else if (bounded != null && entity.has(bounded) && entity.get(bounded).isJsonPrimitive() && entity.get(bounded).getAsJsonPrimitive().isNumber()) {
                double value = entity.get(bounded).getAsDouble();
                double bound = Double.parseDouble(param.getValue());
                if (minimum ? value < bound : value > bound) {
                    return false;
                }
            } else if (param.getKey().equals("id")) {
                // id names the entities wanted (comma separated), as a user list of given users asks.
                if (!Arrays.asList(param.getValue().split(",")).contains(idOf(entity))) {
                    return false;
                }
            } else if (links.has(linkNamed(links, param.getKey())) && links.get(linkNamed(links, param.getKey())).isJsonArray()) {
                boolean linked = false;
                for (JsonElement link : links.getAsJsonArray(linkNamed(links, param.getKey()))) {
                    JsonElement id = link.getAsJsonObject().get("id");
                    linked |= id != null && !id.isJsonNull() && param.getValue().equals(id.getAsString());
                }
                if (!linked) {
                    return false;
                }
            } else if (entity.has(param.getKey()) && entity.get(param.getKey()).isJsonPrimitive()
                    && !param.getValue().equals(entity.get(param.getKey()).getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The link a parameter names: its own name, or for X_id (group_id, user_id) link X when there is no link X_id. */
    private static String linkNamed(JsonObject links, String param) {
        return !links.has(param) && param.endsWith("_id") ? param.substring(0, param.length() - 3) : param;
    }
}
