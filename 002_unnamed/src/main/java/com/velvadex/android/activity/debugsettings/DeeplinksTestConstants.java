/*
 * Holds a catalogue of deep link URL templates for testing, most built as
 * DeepLinkLocation.DeeplinkPrefix plus a path, along with the sample ids that fill their
 * placeholders. Each template is wrapped in a DeeplinkForTest together with a flag that is true
 * for exactly the entries marked @Deprecated. DEEP_LINKS_LIST gathers the templates in one array.
 * getDeeplinkUrl turns a template string into a concrete URL by replacing a {name} placeholder
 * with the current value of the matching static id field. Because the ids are read at call time,
 * reassigning one changes every URL built afterwards.
 */
package com.velvadex.android.activity.debugsettings;

import com.velvadex.android.commands.deeplink.DeepLinkLocation;

/**
 * Class with variables utils for Deeplinks testing only.
 */
@SuppressWarnings("DeprecatedIsStillUsed")
public abstract class DeeplinksTestConstants {

    // Test ids
    public static String challengeId = "899";
    /**
     * These ids are inserted into URLs as plain text, without parsing or checking. They are public
     * and not final, so assigning a new value to any of them changes the result of later
     * getDeeplinkUrl calls for templates using that placeholder.
     */
    public static String courseId = "1233474";
    public static String friendChallengeInviteId = "1895683";
    public static String friendChallengeLeaderboardId = "1905355";
    /**
     * Holds the same value as userId but fills its own {livetrackingUserId} placeholder, so the
     * two can be changed independently.
     */
    public static String livetrackingUserId = "87359613";
    /**
     * Inserted verbatim, dashes included. The routine explore id below is a separate field with
     * its own placeholder.
     */
    public static String routineId = "FE8B1CE0-EADE-4228-9A7E-D809808C4CEB";
    public static String routineExploreId = "0E90F46B-C423-431C-8DE1-9B69D9BC815F";
    public static String routeId = "283274635";
    public static String workoutId = "1243636695";
    public static String userId = "87359613";
    /**
     * The whole dashed string becomes the final path segment, so feedStoryItemDeeplink resolves to
     * DeeplinkPrefix + "stories/1-95523697-9-1472730317".
     */
    public static String storyId = "1-95523697-9-1472730317";
    /**
     * The trailing slash is part of the value, so trainingSessionDeeplink resolves to
     * DeeplinkPrefix + "training/session?id=74410513/".
     */
    public static String trainingPlanId = "74410513/";

    /**
     * Uses the prefix with a path that appears nowhere else in this catalogue. Its flag is false,
     * like every non-deprecated entry.
     */
    public static DeeplinkForTest noRoutesDeeplink = new DeeplinkForTest(
            DeepLinkLocation.DeeplinkPrefix + "deeplink-that-dont-exist", false);
    /**
     * Same path as noRoutesDeeplink but without DeeplinkPrefix, so the raw string is tested on its
     * own.
     */
    public static DeeplinkForTest noRoutesDeeplink2 = new DeeplinkForTest("deeplink-that-dont-exist", false);
    /**
     * Not final, unlike the entries below. The {routeId} placeholder is filled by getDeeplinkUrl,
     * giving DeeplinkPrefix + "record/routes?id=283274635".
     */
    public static DeeplinkForTest recordRoutesDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "record/routes?id={routeId}", false);

    /**
     * Older path form "route?id=" carrying the same {routeId} placeholder as recordRoutesDeeplink.
     * It is the first entry here whose flag is true.
     */
    @Deprecated
    public static final DeeplinkForTest recordRoutesDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "route?id={routeId}", true);
    public static final DeeplinkForTest recordDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "record", false);

    @Deprecated
    public static final DeeplinkForTest recordDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "route", true);
    /**
     * Resolves to DeeplinkPrefix + "workouts/details?id=1243636695". {workoutId} is the first
     * placeholder getDeeplinkUrl checks.
     */
    public static final DeeplinkForTest workoutDetailsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workouts/details?id={workoutId}", false);
    /**
     * Shares the {workoutId} placeholder with the workout details links, so all of them resolve to
     * the same id.
     */
    public static final DeeplinkForTest insightDeepLink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workout/insight?id={workoutId}", false);

    @Deprecated
    public static final DeeplinkForTest workoutDetailsDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workout?id={workoutId}", true);

    public static final DeeplinkForTest workoutDetailsCommentDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workouts/details/comment?id={workoutId}", false);

    @Deprecated
    public static final DeeplinkForTest workoutDetailsCommentDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workout/comment?id={workoutId}", true);
    public static final DeeplinkForTest workoutsLogDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workouts/log", false);

    @Deprecated
    public static final DeeplinkForTest workoutsLogDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workout/log", true);
    public static final DeeplinkForTest workoutsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workouts", false);

    @Deprecated
    public static final DeeplinkForTest workoutsDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "workout", true);
    public static final DeeplinkForTest routesBookmarkedDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routes/bookmarked", false);
    public static final DeeplinkForTest routesMineDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routes/mine", false);
    public static final DeeplinkForTest routeDetailsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routes/details?id={routeId}", false);
    public static final DeeplinkForTest routesDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routes", false);
    /**
     * {courseId} is replaced with "1233474".
     */
    public static final DeeplinkForTest courseDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "course?id={courseId}", false);
    public static final DeeplinkForTest profileDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "profile?id={userId}", false);
    public static final DeeplinkForTest friendsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "friends", false);
    public static final DeeplinkForTest activityFeedDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "activity_feed", false);
    /**
     * Ends in a bare slash with no id. feedStoryItemDeeplink on the next line appends {storyId}
     * after that slash.
     */
    public static final DeeplinkForTest storiesDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "stories/", false);
    public static final DeeplinkForTest feedStoryItemDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "stories/{storyId}", false);
    public static final DeeplinkForTest liveTrackingDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "live_tracking", false);

    @Deprecated
    public static final DeeplinkForTest liveTrackingDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "live", true);
    /**
     * The query id comes from livetrackingUserId, not userId.
     */
    public static final DeeplinkForTest liveTrackingUserDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "live_tracking?id={livetrackingUserId}", false);

    @Deprecated
    public static final DeeplinkForTest liveTrackingUserDeeplinkDeprecated = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "live?id={livetrackingUserId}", true);
    public static final DeeplinkForTest nutritionDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "nutrition", false);
    public static final DeeplinkForTest nutritionLogDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "nutrition/log", false);
    public static final DeeplinkForTest gearDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "gear", false);
    public static final DeeplinkForTest musicSelectDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "music_select", false);
    public static final DeeplinkForTest gomvpDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "gomvp", false);
    public static final DeeplinkForTest storeDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "store", false);
    /**
     * The query value is literal, so getDeeplinkUrl finds no placeholder and returns this string
     * unchanged.
     */
    public static final DeeplinkForTest purchaseDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "purchase?id=1month", false);
    public static final DeeplinkForTest settingsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "settings", false);
    public static final DeeplinkForTest linkDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "link", false);
    public static final DeeplinkForTest linkInternalDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "link_internal", false);
    public static final DeeplinkForTest mfpDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "myfitnesspal", false);
    public static final DeeplinkForTest connectDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "connect", false);
    /**
     * The "10" is literal text in the path, not a placeholder, and passes through getDeeplinkUrl
     * unchanged, as does "?id=10" in gearAtlasDeeplink.
     */
    public static final DeeplinkForTest connectTypeDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "connect/10", false);
    public static final DeeplinkForTest atlasConnectDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "connect/atlas", false);
    public static final DeeplinkForTest gearAtlasDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "gear/atlas?id=10", false);

    // challenges
    public static final DeeplinkForTest challengesDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "challenges", false);
    public static final DeeplinkForTest  challengesMineDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "challenges/mine", false);
    public static final DeeplinkForTest challengeDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "challenges?id={challengeId}", false);
    /**
     * Only {challengeId} is replaced, and the literal "&awards=1" is kept. This gives
     * DeeplinkPrefix + "challenges?id=899&awards=1".
     */
    public static final DeeplinkForTest  challengeWithAwardDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "challenges?id={challengeId}&awards=1", false);

    // Friend challenges
    public static final DeeplinkForTest friendChallengeJoinDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "friend_challenge/join?id={friendChallengeInviteId}", false);
    /**
     * Uses the leaderboard id, while the join link above uses the invite id. Each has its own
     * placeholder and value.
     */
    public static final DeeplinkForTest friendChallengeDetailsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "friend_challenge/details?id={friendChallengeLeaderboardId}", false);
    public static final DeeplinkForTest friendChallengeCreateDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "friend_challenge/create", false);

    // Personal goals
    public static final DeeplinkForTest  personalGoalsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "personal_goals/", false);
    /**
     * The id "2" is literal, so this link is not affected by any of the id fields.
     */
    public static final DeeplinkForTest  personalGoalsDetailsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "personal_goals/details?id=2", false);
    public static final DeeplinkForTest  personalGoalsCreateDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "personal_goals/create", false);

    // New Training Plans
    public static final DeeplinkForTest trainingSessionsDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "training/sessions", false);
    /**
     * {trainingPlanId} is checked after the challenge placeholders and before {storyId} in
     * getDeeplinkUrl.
     */
    public static final DeeplinkForTest  trainingSessionDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "training/session?id={trainingPlanId}", false);

    // Gym Workout Routines
    public static final DeeplinkForTest  gymWorkoutRoutineDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routine?id={routineId}", false);
    /**
     * {routineExploreId} is the last placeholder getDeeplinkUrl tests. Text matching none of the
     * checks is returned as is.
     */
    public static final DeeplinkForTest  gymWorkoutRoutineExploreDeeplink = new DeeplinkForTest(DeepLinkLocation.DeeplinkPrefix + "routines_explore?id={routineExploreId}", false);

    // Deep links for the general workflow
    public static final DeeplinkForTest[] DEEP_LINKS_LIST = {
            noRoutesDeeplink,
            noRoutesDeeplink2,
            recordRoutesDeeplink,
            recordRoutesDeeplinkDeprecated,
            recordDeeplink,
            recordDeeplinkDeprecated,
            workoutDetailsDeeplink,
            insightDeepLink,
            workoutDetailsDeeplinkDeprecated,
            workoutDetailsCommentDeeplink,
            workoutDetailsCommentDeeplinkDeprecated,
            workoutsLogDeeplink,
            workoutsLogDeeplinkDeprecated,
            workoutsDeeplink,
            workoutsDeeplinkDeprecated,
            routesBookmarkedDeeplink,
            routesMineDeeplink,
            routeDetailsDeeplink,
            routesDeeplink,
            courseDeeplink,
            profileDeeplink,
            friendsDeeplink,
            activityFeedDeeplink,
            storiesDeeplink,
            feedStoryItemDeeplink,
            liveTrackingDeeplink,
            liveTrackingDeeplinkDeprecated,
            liveTrackingUserDeeplink,
            liveTrackingUserDeeplinkDeprecated,
            nutritionDeeplink,
            nutritionLogDeeplink,
            gearDeeplink,
            musicSelectDeeplink,
            gomvpDeeplink,
            storeDeeplink,
            purchaseDeeplink,
            settingsDeeplink,
            linkDeeplink,
            mfpDeeplink,
            connectDeeplink,
            connectTypeDeeplink,
            atlasConnectDeeplink,
            gearAtlasDeeplink,
            challengesDeeplink,
            challengesMineDeeplink,
            challengeDeeplink,
            challengeWithAwardDeeplink,
            friendChallengeJoinDeeplink,
            friendChallengeDetailsDeeplink,
            friendChallengeCreateDeeplink,
            personalGoalsDeeplink,
            personalGoalsDetailsDeeplink,
            personalGoalsCreateDeeplink,
            trainingSessionsDeeplink,
            trainingSessionDeeplink,
            gymWorkoutRoutineDeeplink,
            gymWorkoutRoutineExploreDeeplink
            };

    /**
     * Resolves a template by checking for placeholders in a fixed order and substituting the
     * current value of the matching field. Only the first placeholder found in that order is
     * replaced; String.replace swaps every occurrence of it. Every template in this class holds at
     * most one placeholder, so one substitution is enough. A null url throws NullPointerException
     * at the first contains call.
     */
    public static String getDeeplinkUrl(String url) {
        // The checks compare the full braced token, including its case. So "{livetrackingUserId}"
        // does not match the "{userId}" check, and "{routineId}" and "{routeId}" never match each
        // other.
        if(url.contains("{workoutId}")) {
            // For example, "workout/comment?id={workoutId}" becomes
            // "workout/comment?id=1243636695" here, and the remaining checks are skipped.
            return url.replace("{workoutId}", workoutId);
        } else if(url.contains("{userId}")) {
            return url.replace("{userId}", userId);
        } else if(url.contains("{courseId}")) {
            return url.replace("{courseId}", courseId);
        } else if(url.contains("{routeId}")) {
            return url.replace("{routeId}", routeId);
        } else if(url.contains("{challengeId}")) {
            return url.replace("{challengeId}", challengeId);
        } else if(url.contains("{friendChallengeInviteId}")) {
            return url.replace("{friendChallengeInviteId}", friendChallengeInviteId);
        } else if(url.contains("{friendChallengeLeaderboardId}")) {
            return url.replace("{friendChallengeLeaderboardId}", friendChallengeLeaderboardId);
        } else if(url.contains("{trainingPlanId}")) {
            return url.replace("{trainingPlanId}", trainingPlanId);
        } else if(url.contains("{storyId}")) {
            return url.replace("{storyId}", storyId);
        } else if(url.contains("{livetrackingUserId}")) {
            return url.replace("{livetrackingUserId}", livetrackingUserId);
        } else if(url.contains("{routineId}")) {
            return url.replace("{routineId}", routineId);
        } else if(url.contains("{routineExploreId}")) {
            return url.replace("{routineExploreId}", routineExploreId);
        }
        // Reached when no known placeholder is present, as for "record", "purchase?id=1month" or
        // an empty string. The input is returned unchanged.
        return url;
    }
}
