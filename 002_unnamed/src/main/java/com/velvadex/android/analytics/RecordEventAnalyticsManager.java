/*
 * Turns workout lifecycle calls into analytics events. Each track method queues a task naming the
 * event and then asks a single background thread to drain the queue. Each task builds the property
 * map for its key in onExecute, adds screen and activity-type defaults, and onPostExecute passes
 * the key and map to analyticsManager. The map-building helpers read the injected voice, record,
 * GPS and activity-type sources, so injection must be complete before any track call.
 */
package com.velvadex.android.analytics;

import android.content.Context;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.record.RecordSettingsDao;
import com.velvadex.android.dal.settings.voice.AudioType;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.FeedbackSettings;
import com.velvadex.android.dal.settings.voice.FeedbackType;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/***
 * Central manager for record analytics.
 */

@Singleton
public class RecordEventAnalyticsManager {

    @ForApplication
    @Inject
    Context context;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    VoiceSettingsDao voiceSettingsDao;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    @Inject
    RecordSettingsDao recordSettings;

    @Inject
    GpsStatusManager gpsStatusManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    ActivityTypeManager activityTypeManager;

    private final String TAG = "RecordEventAnalyticsManager";

    /**
     * A concurrent queue is used because the track methods add tasks while the executor thread
     * polls them. Tasks leave in the order they were added.
     */
    private final Queue<SendWorkoutEventPropertiesTask> events = new ConcurrentLinkedQueue<>();
    /**
     * Stays null until the first track call creates it inside the synchronized startExecutorTask.
     */
    private Executor executor;

    public RecordEventAnalyticsManager() {

    }

    public void trackWorkoutStarted(String recordScreenName) {
        // Started, paused and discarded events carry no workout, so their tasks use the
        // two-argument constructor.
        events.add(new SendWorkoutEventPropertiesTask(recordScreenName,
                "workout_started"));
        startExecutorTask();
    }


    public void trackWorkoutPaused(String recordScreenName) {
        events.add(new SendWorkoutEventPropertiesTask(recordScreenName,
                "workout_paused"));
        startExecutorTask();
    }

    public void trackWorkoutFinished(Workout pendingWorkout, String recordScreenName) {
        events.add(new SendWorkoutEventPropertiesTask(recordScreenName, pendingWorkout,
                "workout_finished"));
        startExecutorTask();
    }

    public void trackWorkoutSaved(Workout pendingWorkout, Boolean workoutNameIsCustom, String
            recordScreenName) {
        // The saved event is the only one that passes workoutNameIsCustom; the other constructors
        // leave that field null.
        events.add(new SendWorkoutEventPropertiesTask(recordScreenName, pendingWorkout,
                workoutNameIsCustom, "workout_saved"));
        startExecutorTask();
    }

    public void trackWorkoutDiscarded(String recordScreenName) {
        events.add(new SendWorkoutEventPropertiesTask(recordScreenName,
                "workout_discarded"));
        startExecutorTask();
    }

    private class SendWorkoutEventPropertiesTask extends ExecutorTask<Void, Void, Map<String, Object>> {
        private String analyticsKey;
        private Workout workout;
        private Boolean workoutNameIsCustom;
        private String screenName;

        public SendWorkoutEventPropertiesTask(String screenName, String analyticsKey) {
            super();
            this.screenName = screenName;
            this.analyticsKey = analyticsKey;
        }

        public SendWorkoutEventPropertiesTask(String screenName, Workout workout, String analyticsKey) {
            super();
            this.screenName = screenName;
            this.workout = workout;
            this.analyticsKey = analyticsKey;
        }

        public SendWorkoutEventPropertiesTask(String screenName, Workout workout, Boolean workoutNameIsCustom, String analyticsKey) {
            this.screenName = screenName;
            this.workout = workout;
            this.analyticsKey = analyticsKey;
            this.workoutNameIsCustom = workoutNameIsCustom;
        }

        @Override
        protected Map<String, Object> onExecute(Void... params) {
            Map<String, Object> parametersMap = null;
            // The key decides which builder runs. Paused and discarded get an empty map, so they
            // carry only the default properties added below.
            switch (analyticsKey) {
                case "workout_started":
                    parametersMap = buildTrackStartWorkoutProperties();
                    break;
                case "workout_paused":
                    parametersMap = new HashMap<>();
                    break;
                case "workout_finished":
                    parametersMap = buildTrackWorkoutFinishedProperties(workout);
                    break;
                case "workout_saved":
                    parametersMap = buildTrackWorkoutSavedProperties(workout, workoutNameIsCustom);
                    break;
                case "workout_discarded":
                    parametersMap = new HashMap<>();
                    break;
                default:
                    break;
            }
            // Defaults are added to whichever map the switch produced, so the screen and
            // activity-type keys appear on every known event.
            addDefaultWorkoutEventProperties(parametersMap, screenName);
            return parametersMap;
        }

        @Override
        protected void onPostExecute(Map<String, Object> analyticsProperties) {
            // The event name sent is the same key that chose the builder, such as "workout_saved".
            analyticsManager.trackGenericEvent(analyticsKey, analyticsProperties);

        }
    }

    /**
     * A single-thread executor is created once, when the field is null, and then reused. Each track
     * call hands it a runnable that drains the queue. Tasks queued while the loop runs are drained
     * by that same loop.
     */
    private synchronized void startExecutorTask() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (!events.isEmpty()) {
                    MmfLogger.debug("RecordEventAnalyticsManager executing workout event queue");
                    events.poll().execute();
                }
                MmfLogger.debug("RecordEventAnalyticsManager workout events queue empty");
            }
        });
    }

    private void addDefaultWorkoutEventProperties(Map<String, Object> props, String currentScreenName) {
        // The screen name is stored as given, including null.
        props.put("screen_name", currentScreenName);

        ActivityType shallowType = activityTypeManagerHelper.getSelectedRecordActivityType();
        ActivityType parentType = null;
        ActivityType rootType = shallowType;

        // The walk climbs parent references until none is left. parentType keeps the first
        // ancestor fetched and rootType keeps the last. For a type A whose parent is B, whose
        // parent is C, the result is parent B and root C. A type with no parent gives an empty
        // parent and a root equal to itself.
        while (rootType.getParentRef() != null) {
            try {
                rootType = activityTypeManager.fetchActivityType(rootType.getParentRef());
            } catch (UaException e) {
                MmfLogger.error("Error getting activity type", e);
                // A failed fetch stops the walk, so rootType stays at the last type that was
                // fetched successfully, or the selected type if the first fetch failed.
                break;
            }
            if (parentType == null && rootType != null) {
                parentType = rootType;
            }
        }

        props.put("activity_type", shallowType.getName());
        props.put("parent_activity_type", (parentType == null) ? "" : parentType.getName());
        props.put("root_activity_type", rootType.getName());
    }

    private Map buildTrackWorkoutFinishedProperties(Workout workout) {
        Map props = buildSharedTrackWorkoutsProperties(workout);
        // Finished events add the attachment count to the shared aggregate properties.
        props.put("photos_taken", workout.getAttachmentCount());
        return props;
    }

    private Map buildTrackWorkoutSavedProperties(Workout workout, Boolean workoutNameIsCustom) {
        Map props = buildSharedTrackWorkoutsProperties(workout);
        // When there is no GPS status, both GPS keys are still present but hold null.
        props.put("gps_accuracy", gpsStatusManager.getGpsStatus() == null ? null : gpsStatusManager.getGpsStatus().getAccuracy());
        props.put("gps_pass_filter", gpsStatusManager.getGpsStatus() != null ? gpsStatusManager.getGpsStatus().getSatellitesTotal() : null);
        props.put("workout_custom_name", workoutNameIsCustom);
        // Notes count as added only when they are non-null and non-empty.
        props.put("workout_notes_added", workout.getNotes() != null && !workout.getNotes().isEmpty());
        props.put("workout_photos_added", workout.getAttachmentCount());
        // The privacy key is left out entirely when the workout has no privacy setting.
        if (workout.getPrivacy() != null) {
            props.put("workout_privacy", workout.getPrivacy().getPrivacyDescription());
        }
        if (workout.getSocialSettings() != null) {
            ArrayList<String> socialNetworks = new ArrayList<>();
            if (workout.getSocialSettings().getFacebook()) {
                socialNetworks.add("Facebook");
            }
            if (workout.getSocialSettings().getTwitter()) {
                socialNetworks.add("Twitter");
            }
            // When the social settings exist but neither network flag is set, the string "none" is
            // stored instead of an empty list; otherwise the list of network names is stored.
            props.put("workout_share_networks", socialNetworks.isEmpty() ? "none" : socialNetworks);
        }

        return props;
    }

    private Map buildSharedTrackWorkoutsProperties(Workout workout) {
        WorkoutAggregates aggregates = workout.getAggregates();

        Map props = new HashMap();
        // Without aggregates the map stays empty, so finished and saved events then carry only
        // their own keys and the defaults.
        if (aggregates != null) {
            props.put("workout-duration", aggregates.getActiveTimeTotal());
            props.put("workout-distance", aggregates.getDistanceTotal());
            props.put("workout-cadence", aggregates.getCadenceAvg());
            props.put("workout-heart-rate", aggregates.getHeartRateAvg());
            // Pace is the reciprocal of average speed; for example, a speed of 2.5 gives 0.4. A
            // null or zero speed gives 0, which avoids a division by zero.
            props.put("workout-pace", (aggregates.getSpeedAvg() != null && aggregates.getSpeedAvg() != 0) ? 1.0 / aggregates.getSpeedAvg() : 0);
            props.put("workout-speed", aggregates.getSpeedAvg());
        }

        return props;
    }

    private Map buildTrackStartWorkoutProperties() {
        Map props = new HashMap<>();

        VoiceSettings voiceSettings = voiceSettingsDao.getVoiceSettings();
        FeedbackSettings feedbackSettings = voiceSettings.getFeedbackSettings();
        CoachingSettings coachingSettings = voiceSettings.getCoachingSettings();

        props.put("record_live_tracking", UserInfo.getLiveTracking() ? "Enabled" : "Disabled");

        props.put("voice_feedback", voiceSettings.getFeedbackEnabled() ? "Enabled" : "Disabled");

        // With distance feedback the interval is the goal distance in meters. Otherwise it is the
        // goal duration in seconds, and the key is omitted when that duration is null.
        if (voiceSettings.getFeedbackSettings().getType() == FeedbackType.DISTANCE) {
            props.put("voice_feedback_interval", feedbackSettings.getGoalDistanceMeters());
        } else {
            if (feedbackSettings.getGoalDurationSec() != null)
                props.put("voice_feedback_interval", feedbackSettings.getGoalDurationSec());
        }


        props.put("voice_feedback_total_distance", feedbackSettings.getDistanceEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_total_time", feedbackSettings.getDurationEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_average_pace/speed", feedbackSettings.getAvgPaceSpeedEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_current_pace/speed", feedbackSettings.getCurrentHeartRateEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_split_pace/speed", feedbackSettings.getSplitsEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_heart_rate", feedbackSettings.getCurrentHeartRateEnabled() ? "Enabled" : "Disabled");
        props.put("voice_feedback_time_of_day", feedbackSettings.getTimeOfDayEnabled() ? "Enabled" : "Disabled");

        props.put("auto_pause", recordSettingsStorage.isUseAutoPause() ? "Enabled" : "Disabled");
        props.put("keep_screen_on", recordSettings.getRecordSettings().isScreenOn() ? "Enabled" : "Disabled");
        // A zero delay is reported as "Disabled", and any other delay as its millisecond value, so
        // the value is either a string or a number.
        props.put("delay_start", recordSettings.getRecordSettings().getDelayStartMs() == 0 ? "Disabled" : recordSettings.getRecordSettings().getDelayStartMs());

        props.put("coaching", voiceSettings.getCoachingEnabled() ? "Enabled" : "Disabled");
        props.put("coaching_type", coachingSettings.getType().getDisplayName());
        props.put("coaching_target", coachingSettings.getGoalSpeedMetersPerSecond());
        // Tones and voice are each marked Enabled only for their own audio type, so at most one of
        // the two is Enabled.
        props.put("coaching_tones", coachingSettings.getAudioType() == AudioType.TONES ? "Enabled" : "Disabled");
        props.put("coaching_voice", coachingSettings.getAudioType() == AudioType.TTS ? "Enabled" : "Disabled");
        props.put("coaching_frequency", coachingSettings.getFrequencySec());

        return props;
    }
}
