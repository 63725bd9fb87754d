/*
 * Posts workout status messages to Facebook and Twitter when a workout starts and at set intervals
 * while it is recorded. onStartWorkout registers a DurationEvent handler on the event bus, zeroes
 * the stored last-post markers for both networks and posts the start message. Each DurationEvent
 * then runs onRecording, which reads distance and start time from UserInfo and asks shouldInterval
 * whether the next time or distance step has been reached. A post happens only when the user
 * turned it on for that network and the social manager holds a publish token for it. onStopWorkout
 * removes the handler.
 */
package com.velvadex.android.social;

import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.event.type.DurationEvent;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.Calendar;
import java.util.UnknownFormatConversionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SocialRecordManager {
    // -------------------------------------
    // Inject
    // -------------------------------------

    @Inject
    DataEventBus eventBus;
    @Inject
    AppConfig appConfig;
    @Inject
    AnalyticsManager analytics;
    @Inject
    SocialManager socialManager;
    @Inject
    UserManager userManager;
    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    ActionToVerbFormat actionToVerbFormat;

    // -------------------------------------
    // Fields
    // -------------------------------------

    private MyTimeEventHandler timeEventHandler;

    // -------------------------------------
    // Constants
    // -------------------------------------

    // last value of interval persisted
    private static final String FACEBOOK_LAST_DURATION_MS = "facebook_PostAtTimeMs";
    /**
     * These are the UserInfo keys that store, for each network, the workout duration and distance
     * at the last interval post. They are zeroed at every workout start and compared by
     * shouldInterval.
     */
    private static final String FACEBOOK_LAST_DISTANCE_METER = "facebook_PostAtDistanceMeter";
    private static final String TWITTER_LAST_DURATION_MS = "twitter_PostAtTimeMs";
    private static final String TWITTER_LAST_DISTANCE_METER = "twitter_PostAtDistanceMeter";

    // -------------------------------------
    // Timer Management
    // -------------------------------------

    public void install() {
        // Each call registers a fresh handler and keeps only the latest one in timeEventHandler,
        // which is the one uninstall later removes.
        timeEventHandler = new MyTimeEventHandler();
        eventBus.register(timeEventHandler);
    }

    private void uninstall() {
        eventBus.remove(timeEventHandler);
        timeEventHandler = null;
    }

    /**
     * Registers a handler again without resetting the last-post markers, so interval posting picks
     * up from the stored values.
     */
    public void reconnect() {
        install();
    }

    // -------------------------------------
    // Notification Callbacks
    // -------------------------------------

    public void onStartWorkout() {
        // The markers are zeroed so that the first interval check measures from the start of this
        // workout rather than from the previous one.
        install();
        UserInfo.setUserInfoDataLong(FACEBOOK_LAST_DURATION_MS, 0L);
        UserInfo.setUserInfoDataInt(FACEBOOK_LAST_DISTANCE_METER, 0);
        UserInfo.setUserInfoDataLong(TWITTER_LAST_DURATION_MS, 0L);
        UserInfo.setUserInfoDataInt(TWITTER_LAST_DISTANCE_METER, 0);
        onRecordStarted();
    }

    public void onStopWorkout() {
        uninstall();
    }

    // -------------------------------------
    // Timer
    // -------------------------------------

    private void onRecordStarted() {
        // Post to Facebook
        if (UserInfo.getSocialPostOnStart(SocialNetwork.FACEBOOK) && socialManager.hasPublishToken(SocialNetwork.FACEBOOK)) {
            // Passes an empty activity name and zero distance and duration, because nothing has
            // been recorded yet at start.
            String message = getWorkoutStatusMessage(Utils.WorkoutStatus.STARTED, SocialNetwork.FACEBOOK, "", 0.0f, 0);
            socialManager.shareMessage(SocialNetwork.FACEBOOK, message);
        }

        // Post to Twitter
        if (UserInfo.getSocialPostOnStart(SocialNetwork.TWITTER) && socialManager.hasPublishToken(SocialNetwork.TWITTER)) {
            String message = getWorkoutStatusMessage(Utils.WorkoutStatus.STARTED, SocialNetwork.TWITTER, "", 0.0f, 0);
            socialManager.shareMessage(SocialNetwork.TWITTER, message);
        }
    }

    private void onRecording() {
        // Each network keeps its own markers, unit and frequency, so the two can post on different
        // schedules.
        boolean doFacebook = UserInfo.getSocialPostOnInterval(SocialNetwork.FACEBOOK) && socialManager.hasPublishToken(SocialNetwork.FACEBOOK);
        boolean doTwitter = UserInfo.getSocialPostOnInterval(SocialNetwork.TWITTER) && socialManager.hasPublishToken(SocialNetwork.TWITTER);

        // Distance is cut to whole meters, so 1523.8 becomes 1523. Duration is the NtpSystemTime
        // clock minus the stored start time.
        int distanceMeter = (int) UserInfo.getUserInfoDataFloat("totalDistanceMeters");
        long now =  NtpSystemTime.getInstance().currentTimeMillis();
        long startTimeMs = UserInfo.getUserInfoDataLong("startTimeMsec");
        long durationMs = now - startTimeMs;

        // send intervals events
        if (doFacebook && startTimeMs > 0L)
        {
            // A stored start time of 0 or less skips interval posting. The markers read here hold
            // the duration and distance at the last Facebook post, or 0 after a workout start.
            long lastTimeMs = UserInfo.getUserInfoDataLong(FACEBOOK_LAST_DURATION_MS);
            int lastDistanceMeters = UserInfo.getUserInfoDataInt(FACEBOOK_LAST_DISTANCE_METER);
            String unit = UserInfo.getSocialPostOnIntervalUnit(SocialNetwork.FACEBOOK);
            int frequency = UserInfo.getSocialPostOnIntervalFrequency(SocialNetwork.FACEBOOK);

            if (shouldInterval(unit, frequency, durationMs, distanceMeter, lastTimeMs, lastDistanceMeters))
            {
                // The markers are saved before shareMessage is called, so the next interval counts
                // from this check whatever the share does.
                UserInfo.setUserInfoDataLong(FACEBOOK_LAST_DURATION_MS, durationMs);
                UserInfo.setUserInfoDataInt(FACEBOOK_LAST_DISTANCE_METER, distanceMeter);

                // Duration is passed in whole seconds, so 125999 ms becomes 125.
                String message = getWorkoutStatusMessage(Utils.WorkoutStatus.IN_PROGRESS,
                        SocialNetwork.FACEBOOK,
                        "",
                        distanceMeter,
                        (int) (durationMs / 1000L)
                );
                socialManager.shareMessage(SocialNetwork.FACEBOOK, message);
            }
        }

        // Same steps as for Facebook, using Twitter's own markers, unit and frequency.
        if (doTwitter && startTimeMs > 0L)
        {
            long lastTimeMs = UserInfo.getUserInfoDataLong(TWITTER_LAST_DURATION_MS);
            int lastDistanceMeters = UserInfo.getUserInfoDataInt(TWITTER_LAST_DISTANCE_METER);
            String unit = UserInfo.getSocialPostOnIntervalUnit(SocialNetwork.TWITTER);
            int frequency = UserInfo.getSocialPostOnIntervalFrequency(SocialNetwork.TWITTER);

            if (shouldInterval(unit, frequency, durationMs, distanceMeter, lastTimeMs, lastDistanceMeters))
            {
                UserInfo.setUserInfoDataLong(TWITTER_LAST_DURATION_MS, durationMs);
                UserInfo.setUserInfoDataInt(TWITTER_LAST_DISTANCE_METER, distanceMeter);

                String message = getWorkoutStatusMessage(Utils.WorkoutStatus.IN_PROGRESS,
                        SocialNetwork.TWITTER,
                        "",
                        distanceMeter,
                        (int) (durationMs / 1000L)
                );
                socialManager.shareMessage(SocialNetwork.TWITTER, message);
            }
        }
    }

    /**
     * Returns true once the workout has moved at least frequency whole units past the last post.
     * For distance, both values are cut to whole miles or whole kilometers, depending on the
     * current user's display system. For example, metric with the last post at 2300 m and
     * frequency 1 gives lastDist 2 + 1 = 3, so 2999 m (dist 2) is false and 3000 m (dist 3) is
     * true. unit must be non-null, and when unit is "distance", getCurrentUser must return a user.
     */
    private boolean shouldInterval(String unit, int frequency, long durationMs, int distanceMeter, long lastTimeMs, int lastDistanceMeters) {
        boolean theAnswer = false;

        User user = userManager.getCurrentUser();

        if (unit.equals("distance"))
        {
            int dist = 0;
            int lastDist = 0;
            if (user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL) {
                dist = (int) Utils.metersToMiles(distanceMeter);
                lastDist = (int) Utils.metersToMiles(lastDistanceMeters);
                lastDist = lastDist + frequency;
            }
            else{
                dist = distanceMeter/1000; // At 1K always start at 0 kms. can cast to drop rounding.
                lastDist = lastDistanceMeters/1000;
                lastDist = lastDist + frequency;

            }

            if (dist >= lastDist)
            {
                theAnswer = true;
            }

        }
        else if (unit.equals("time"))
        {
            // The next post is due frequency minutes after the duration stored at the last post.
            // For example, frequency 15 with the last post at 900000 ms gives nextTime 1800000 ms,
            // so the next post comes at 30 minutes of workout.
            long nextTime = lastTimeMs + frequency * 60 * 1000; // if you say 60 mins twice it is supposed to repeat every 60 mins.

            if (durationMs >= nextTime)
            {
                theAnswer = true;
            }
        }
        else
        {
            // Any unit other than "distance" or "time" is logged and gives false, so no interval
            // post is made.
            MmfLogger.error("SocialRecordManager shouldInterval unknown frequencyUnit");
        }

        return theAnswer;
    }

    public String getWorkoutStatusMessage(
            Utils.WorkoutStatus workoutStatus,
            SocialNetwork socialNetwork,
            String activityType,
            float distanceMeters,
            int durationSecs) {
        // The verbs come from the currently selected record activity type. The float distance is
        // widened to double, and no hashtags are passed.
        ActivityType basicActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        return getWorkoutStatusMessage(
                workoutStatus,
                socialNetwork,
                activityType,
                distanceMeters,
                durationSecs,
                actionToVerbFormat.getPresentTenseVerb(basicActivityType),
                actionToVerbFormat.getPastTenseVerb(basicActivityType),
                null);
    }

    public String getWorkoutStatusMessage(
            Utils.WorkoutStatus workoutStatus,
            SocialNetwork socialNetwork,
            String activityType,
            double distanceMeters,
            int durationSecs,
            String presentVerb,
            String pastVerb,
            String hashTags) {
        User user = userManager.getCurrentUser();

        boolean useImperial = (user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL);

        String productName;

        // Twitter messages use the configured Twitter handle in place of the product name, and
        // every other network gets the product name.
        if (socialNetwork == SocialNetwork.TWITTER)
        {
            productName = appConfig.getTwitterHandle();
        }
        else
        {
            productName = appConfig.getProductName();
        }

        String distanceText = Utils.getDistanceText(distanceMeters, useImperial);
        String paceText = Utils.getPaceText(distanceMeters, durationSecs, useImperial);
        String speedText = Utils.getSpeedText(distanceMeters, durationSecs, useImperial);

        // The format template is the post text for this network and status, with this user's
        // live-tracking text added after it.
        String messageStringIdStr = Utils.getPostMessage(socialNetwork, workoutStatus);
        String tracking = Utils.getLiveTracking(user.getId(), workoutStatus);
        if (hashTags == null) {
            hashTags = "";
        }

        String message = "";

        try
        {
            // The arguments are positional, so a template can refer to them by index: 1 product, 2
            // activity, 3 distance, 4 duration text, 5 pace, 6 speed, 7 the current Calendar for
            // date and time conversions, 8 present verb, 9 past verb, 10 hashtags. Null verbs
            // become empty strings.
            message = String.format(messageStringIdStr + tracking,
                    productName,
                    activityType,
                    distanceText,
                    Utils.secs2hhmmss(durationSecs),
                    paceText,
                    speedText,
                    Calendar.getInstance(),
                    presentVerb == null ? "" : presentVerb,
                    pastVerb == null ? "" : pastVerb,
                    hashTags);
        }
        catch (UnknownFormatConversionException e)
        {
            // Only an unknown conversion is caught, and in that case the empty message is
            // returned. Other format exceptions reach the caller.
            MmfLogger.error("Failed to generate status message", e);
        }

        return message;
    }

    // -------------------------------------
    // Inner Classes
    // -------------------------------------

    protected class MyTimeEventHandler implements DataEventBus.DataEventHandler<DurationEvent> {

        /**
         * Tells the bus which event class to deliver to this handler.
         */
        @Override
        public Class<DurationEvent> getEventType() {
            return DurationEvent.class;
        }

        @Override
        public void handleEvent(DurationEvent durationEvent) {
            // Every DurationEvent on the bus runs an interval check. As an inner class, the
            // handler calls the enclosing manager's onRecording.
            onRecording();
        }
    }
}
