/*
 * Turns live workout statistics into spoken sentences and coaching tones while a workout is
 * recorded. install registers recordDataEventListener and this object with the record and studio
 * consumers, and each duration update then reaches onRecording. onRecording loads the three
 * settings objects on demand through VoiceSettingsRetriever, which calls the same method again
 * once loading is done. It copies the current stats and the last spoken totals kept in UserInfo
 * into a fresh MyVoiceInstance, and configVoiceFeedback and configCoaching set its trigger flags.
 * If any flag is set, MyVoiceTask runs doVoice, which builds text from the text helpers and passes
 * it, or a tone, to VoiceFeedbackQueue. Training plan progress lives in an AtomicReference that
 * publishTrainingPlanCoachState fills once per workout, and reset must run before a workout so
 * that the UserInfo baselines start at zero.
 */
package com.velvadex.android.voice;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.settings.voice.AudioType;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.CoachingType;
import com.velvadex.android.dal.settings.voice.FeedbackSettings;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackType;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordDataEventListener;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.studio.config.StudioDataListener;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.voice.RawAudioManager.Tone;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.heartrate.HeartRateZone;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesImpl;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetitionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import unnamed.Checks;
import kotlin.coroutines.Continuation;
import unnamed.DispatcherProvider;
import unnamed.GaitFeedback;
import unnamed.HeartRateZonesManager;
import unnamed.RepetitionIntensity;
import com.ua.logging.tags.UaLogTags;
import unnamed.TrainingPlanExerciseType;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;
import unnamed.BaseWorkTask;

/** Singleton to manage Voice feedback state and trigger for text to speech.
 *  The VoiceSettings, FeedbackSettings, and CoachingSettings are
 *  loaded on demand before they are used.
 */
@Singleton
public class VoiceFeedbackManager extends StudioDataListener {

    /**
     * Cached settings for the current workout. A null here means "not loaded yet":
     * shouldLoadVoiceSettings treats any null among the three as a reason to reload, and uninstall
     * sets all three back to null.
     */
    protected VoiceSettings voiceSettings;
    protected FeedbackSettings feedbackSettings;
    protected CoachingSettings coachingSettings;

    @Inject VoiceSettingsDataSource voiceSettingsDataSource;
    @Inject FeedbackSettingsDataSource feedbackSettingsDataSource;
    @Inject CoachingSettingsDataSource coachingSettingsDataSource;

    /**
     * Rotating queue of compliment string ids. It is built lazily by initComplementsQueue and is
     * never rebuilt later, because reset leaves it alone, so the shuffled order lasts as long as
     * this singleton.
     */
    private Queue<Integer> complementsQueue;
    @Inject NtpSystemTime ntpSystemTime;

    @Inject RecordStatsStorage recordStatsStorage;
    @Inject RecordTimerStorage recordTimerStorage;
    @Inject StrideLengthFormat strideLengthFormat;
    @Inject CadenceFormat cadenceFormat;
    @Inject PremiumManager premiumManager;
    @Inject StudioDataConsumer studioDataConsumer;
    @Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject Context context;
    @Inject AnalyticsManager analytics;
    @Inject RecordTimer recordTimer;
    @Inject RecordSettingsStorage recordSettingsStorage;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject FormCoachingPreferences formCoachingPreferences;
    @Inject RolloutManager rolloutManager;

    @Inject HeartRateZonesManager heartRateZonesManager;
    @Inject DispatcherProvider dispatcherProvider;
    @Inject UserManager2 userManager;
    @Inject TrainingPlanSessionManager tpSessionManager;

    @Inject Provider<MyVoiceInstance> myVoiceInstanceProvider;

    /**
     * Heart rate zones used by getCurrentHeartRateZone. The field is volatile because the static
     * setter may run on a different thread than the coaching tick. reset and uninstall set it to
     * null, and while it is null every zone lookup returns 0.
     */
    private volatile HeartRateZones cachedHrZones;

    // Debug cache of the spoken messages
    @Inject VoiceFeedbackDebugCache voiceFeedbackDebugCache;
    @Inject RecordConsumer recordConsumer;
    @Inject CoachingInsightStorage coachingInsightStorage;


    // Active training plan session and its coaching progress
    private final AtomicReference<TrainingPlanCoachState> trainingPlanCoachState = new AtomicReference<>();

    // Tracks if the studio data consumer is already registered
    private boolean isConsumerRegistered;

    /**
     * Bridge from record events to this manager. install registers it and uninstall removes it, so
     * settings swaps and lifecycle callbacks only arrive between those two calls.
     */
    private RecordDataEventListener recordDataEventListener = new RecordDataEventListener() {
        @Override
        public void onVoiceSettingsUpdate(VoiceSettings newSettings) {
            // Update settings if they refer to the same entity
            if (voiceSettings != null && voiceSettings.equalsEntity(newSettings)) {
                // The new object is adopted only when a settings object is already loaded and both
                // refer to the same stored entity. Updates that arrive before the first load are
                // dropped, because the next load reads the current values anyway.
                voiceSettings = newSettings;
            }
        }

        @Override
        public void onFeedbackSettingsUpdated(FeedbackSettings newSettings) {
            // Update settings if they refer to the same entity
            if (feedbackSettings != null && feedbackSettings.equalsEntity(newSettings)) {
                // Follows the same rule as the voice settings: a feedback update for a different
                // entity, or one that arrives while nothing is loaded, is ignored.
                feedbackSettings = newSettings;
            }
        }

        /** Update coaching settings if they refer to the same entity. */
        @Override
        public void onCoachingSettingsUpdated(CoachingSettings newSettings) {
            if(coachingSettings != null) {
                // The type comparison is made before the swap and does not depend on equalsEntity.
                // A type change therefore resets the stored interval even when the incoming object
                // is not adopted.
                boolean coachingTypeChange = coachingSettings.getType() != newSettings.getType();

                if(coachingSettings.equalsEntity(newSettings)){
                    coachingSettings = newSettings;
                }
                if(coachingTypeChange){
                    // -1 matches the value set by reset. It differs from every interval index (0
                    // and up), so INTERVAL_DURATION coaching speaks on the next tick, and it is
                    // below every calorie milestone, so milestones start counting again.
                    UserInfo.setVoiceCoachingLastInterval(-1);
                }
            }
        }

        @Override
        public void onRecordPausedEvent(){
            // Pause events are routed to onRecordPaused, which speaks the pause message if
            // record-event announcements are enabled.
            VoiceFeedbackManager.this.onRecordPaused();
        }

        @Override
        public void onRecordResumedEvent(){
            VoiceFeedbackManager.this.onRecordResumed();
        }

        @Override
        public void onDurationUpdated() {
            // Each duration tick drives onRecording. This is the only path in the listener that
            // evaluates feedback and coaching triggers.
            VoiceFeedbackManager.this.onRecording();
        }
    };

    @Inject
    VoiceFeedbackQueue voiceFeedbackQueue;

    /**
     * Fields are filled by field injection after this constructor returns, so no injected
     * dependency may be used here.
     */
    @Inject public VoiceFeedbackManager() {

    }

    /**
     * Static accessor that takes the manager as an argument. It returns the zones last stored by
     * setCachedHrZones, or null after reset or uninstall.
     */
    public static HeartRateZones getCachedHrZones(VoiceFeedbackManager voiceFeedbackMgr) {
        return voiceFeedbackMgr.cachedHrZones;
    }

    /**
     * Returns the shared reference itself, not a snapshot, so callers can read or replace the
     * active training plan state.
     */
    public static AtomicReference<TrainingPlanCoachState> getTrainingPlanCoachState(VoiceFeedbackManager voiceFeedbackMgr) {
        return voiceFeedbackMgr.trainingPlanCoachState;
    }

    /**
     * Stores the zones that getCurrentHeartRateZone reads. The volatile field makes the write
     * visible to the thread that runs coaching.
     */
    public static void setCachedHrZones(VoiceFeedbackManager voiceFeedbackMgr, HeartRateZones hrZones) {
        voiceFeedbackMgr.cachedHrZones = hrZones;
    }

    /**
     * Average speed over a window between two marks. It returns 0 when no time has passed or time
     * went backwards. Example: (cur 600 s, 1600 m) and (last 300 s, 1000 m) give 600 m / 300 s =
     * 2.0 m/s.
     */
    private double calculateSpeedMetersPerSecond(int curSec, int curMeter, int lastSec, int lastMeter){
        double speed = 0;

        double distanceDiff = curMeter - lastMeter;
        double secondDiff = curSec - lastSec;
        if(secondDiff > 0){
            speed = distanceDiff/secondDiff;
        }

        return speed;
    }

    /**
     * Sets doVoiceFeedback when the workout crosses into a new feedback bucket. It assumes
     * voiceSettings and feedbackSettings are loaded; onRecording ensures this through
     * shouldLoadVoiceSettings. Buckets are the integer quotient of a total divided by the goal
     * frequency. With a 300 s goal, a last value of 290 is bucket 0 and a current value of 301 is
     * bucket 1, so feedback fires. On the next tick the stored last value is 301, so both are
     * bucket 1 and nothing is said.
     */
    public void configVoiceFeedback(MyVoiceInstance voiceInstance) {
        if(voiceSettings.getFeedbackEnabled()){
            if(feedbackSettings.getType() == FeedbackType.DURATION) {
                Integer feedbackFreqSec = feedbackSettings.getGoalDurationSec();
                // Clamping to 1 prevents division by zero when the goal is 0 or negative.
                if (feedbackFreqSec < 1) feedbackFreqSec = 1;

                int lastFeedbackInterval = voiceInstance.getLastFeedbackDurationSec() / feedbackFreqSec.intValue();
                int feedbackInterval = voiceInstance.getTotalTimeoutSec() / feedbackFreqSec.intValue();

                // Bucket 0 is the first window, before any goal period has passed, so nothing is
                // said there. Comparing buckets instead of exact seconds means a tick that jumps
                // past a boundary still fires once.
                if (feedbackInterval != 0 && feedbackInterval != lastFeedbackInterval) {
                    voiceInstance.setDoVoiceFeedback(true);

                    // if it's the first interval and ads are shown, flag the record audio ad
                    if(feedbackInterval == 1 && premiumManager.showAds()){
                        voiceInstance.setDoRecordAudioAd(true);
                    }
                }
            } else if(feedbackSettings.getType() == FeedbackType.DISTANCE){
                // The distance goal is truncated to whole meters; for example, 1609.34 becomes
                // 1609.
                Integer feedbackFreqMeter = Double.valueOf(feedbackSettings.getGoalDistanceMeters()).intValue();
                if (feedbackFreqMeter < 1) feedbackFreqMeter = 1;

                int lastFeedbackInterval = voiceInstance.getLastFeedbackDistanceMeters() / feedbackFreqMeter;
                int feedbackInterval = voiceInstance.getTotalDistanceMeters() / feedbackFreqMeter;

                if (feedbackInterval != 0 && feedbackInterval != lastFeedbackInterval) {
                    voiceInstance.setDoVoiceFeedback(true);
                    // if it's the first interval and ads are shown, flag the record audio ad
                    if(feedbackInterval == 1 && premiumManager.showAds()){
                        voiceInstance.setDoRecordAudioAd(true);
                    }
                }
            }

            // keep track of last interval feedback
            if(voiceInstance.isDoVoiceFeedback()){
                UserInfo.setVoiceFeedbackLastSec(voiceInstance.getTotalTimeoutSec());
                UserInfo.setVoiceFeedbackLastMeter(voiceInstance.getTotalDistanceMeters());
            }
        }
    }

    /**
     * Sets at most one coaching trigger, chosen by coachingSettings.getType(), and then saves the
     * coaching baseline if any trigger fired. When the premium feature or coaching is off, every
     * coaching flag is cleared, so doVoice adds no coaching output.
     */
    public void configCoaching(MyVoiceInstance voiceInstance) {
        if(premiumManager.isPremiumFeatureEnabled() && voiceSettings.getCoachingEnabled()) {
            if(coachingSettings.getType() == CoachingType.INTERVAL_DURATION){
                // pattern: warmup[0], ON[1], OFF[2], ON[3], OFF[4], ..., cooldown[repetitions*2+1]
                int cycleUnitSec = coachingSettings.getIntervalOnSec() + coachingSettings.getIntervalOffSec();
                // The index layout is warmup 0, then ON at odd and OFF at even numbers, then
                // cooldown. Example: warmup 60, on 30, off 90 gives a cycle of 120. At t=200,
                // floor(140/120)=1 and 140%120=20<30, so the result is ON, index 3. At t=250 the
                // remainder is 70, so OFF, index 4. At t=30, floor(-30/120.0) is -1, which means
                // warmup. Integer division would truncate to 0 and report ON instead, which is why
                // the float division is needed.
                double currRepetition = Math.floor((voiceInstance.getTotalTimeoutSec() - coachingSettings.getIntervalWarmupSec()) / (float) cycleUnitSec);
                if(currRepetition < 0){
                    voiceInstance.setCurCoachingInterval(0);
                } else if(currRepetition > coachingSettings.getIntervalRepetitions() - 1){
                    // Once the repetition count is reached, the index becomes the cooldown slot.
                    // With 2 repetitions, currRepetition 2 is above 1, so the index is 2*2+1=5.
                    voiceInstance.setCurCoachingInterval(coachingSettings.getIntervalRepetitions() * 2 + 1);
                } else if((voiceInstance.getTotalTimeoutSec() - coachingSettings.getIntervalWarmupSec()) % cycleUnitSec < coachingSettings.getIntervalOnSec()) {
                    voiceInstance.setCurCoachingInterval((int)currRepetition * 2 + 1);
                } else {
                    voiceInstance.setCurCoachingInterval((int)currRepetition * 2 + 2);
                }

                // Fires on any change of index, not of time. After reset stores -1, the first tick
                // announces warmup at index 0, and each later phase change is announced once.
                if(UserInfo.getVoiceCoachingLastInterval() != voiceInstance.getCurCoachingInterval()) {
                    voiceInstance.setDoCoachingInterval(true);
                }
            } else if(coachingSettings.getType() == CoachingType.GOAL_DISTANCE){
                // Distance coaching uses the same bucket test as distance feedback, with
                // getFrequencyMeters truncated to int and clamped to 1. Its baseline is the
                // coaching meters, not the feedback meters.
                int feedbackFreqMeter = (int) coachingSettings.getFrequencyMeters();
                if (feedbackFreqMeter < 1) feedbackFreqMeter = 1;

                int lastFeedbackInterval = voiceInstance.getLastCoachingDistanceMeters() / feedbackFreqMeter;
                int feedbackInterval = voiceInstance.getTotalDistanceMeters() / feedbackFreqMeter;

                if (feedbackInterval != 0 && feedbackInterval != lastFeedbackInterval) {
                    voiceInstance.setDoCoachingGoalDistance(true);
                }
            } else if(coachingSettings.getType() == CoachingType.GOAL_DURATION ||
                    coachingSettings.getType() == CoachingType.GOAL_PACE ||
                    coachingSettings.getType() == CoachingType.GOAL_SPEED){
                // Duration, pace and speed goals share one time-bucket test against the last
                // coaching second. Only the flag that is set differs, and doVoice reads that flag
                // to pick the sentence or tone.
                int feedbackFreqSec = coachingSettings.getFrequencySec();
                if (feedbackFreqSec < 1) feedbackFreqSec = 1;

                int lastFeedbackInterval = voiceInstance.getLastCoachingDurationSec() / feedbackFreqSec;
                int feedbackInterval = voiceInstance.getTotalTimeoutSec() / feedbackFreqSec;

                if (feedbackInterval != 0 && feedbackInterval != lastFeedbackInterval) {
                    switch(coachingSettings.getType()){
                        case GOAL_DURATION:
                            voiceInstance.setDoCoachingGoalDuration(true);
                            break;
                        case GOAL_PACE:
                            voiceInstance.setDoCoachingGoalPace(true);
                            break;
                        case GOAL_SPEED:
                            voiceInstance.setDoCoachingGoalSpeed(true);
                            break;
                        // The outer condition admits only the three types handled above, so this
                        // branch is not reached. If it were, the return would also skip saving the
                        // baseline.
                        default: Checks.fail("unhandled type");
                            return;
                    }
                }
            } else if(coachingSettings.getType() == CoachingType.GOAL_CALORIES){
                // Calorie coaching works on percentage milestones instead of buckets. The stored
                // "last interval" holds the last milestone spoken. Example: goal 400 with 210
                // burned is 52%; if the last milestone was 25, highestMilestoneCrossed returns 50,
                // so the flag is set and 50 is stored as the interval.
                double goalCalories = coachingSettings.getCalorieCoachingGoal();
                // avoid divide by zero:
                if(goalCalories < 1) goalCalories = 1;
                // Division happens in double and is truncated to a whole percent, so 99.9% counts
                // as 99 and does not reach the 100 milestone.
                int curPercentComplete = (int) (voiceInstance.getCurCalories() / goalCalories * 100);
                int newVoiceMilestone = highestMilestoneCrossed(UserInfo.getVoiceCoachingLastInterval(), curPercentComplete);

                if(newVoiceMilestone > 0){
                    voiceInstance.setDoCoachingGoalCalories(true);
                    voiceInstance.setCurCoachingInterval(newVoiceMilestone);
                }
            } else if(coachingSettings.getType() == CoachingType.GOAL_HEART_RATE_ZONE) {
                // Heart rate zone coaching uses the time-bucket test. The zone is looked up only
                // when the bucket changes, which keeps the value spoken at that moment.
                int feedbackFreqSec = coachingSettings.getFrequencySec();
                if (feedbackFreqSec < 1) feedbackFreqSec = 1;

                int lastFeedbackInterval = voiceInstance.getLastCoachingDurationSec() / feedbackFreqSec;
                int feedbackInterval = voiceInstance.getTotalTimeoutSec() / feedbackFreqSec;

                if (feedbackInterval != 0 && feedbackInterval != lastFeedbackInterval) {
                    // parseHr returns 0 for a missing or non-numeric reading, and
                    // getCurrentHeartRateZone maps 0 to zone 0. doVoice then skips the zone
                    // sentence and getCoachingGoalDifferenceText returns null.
                    int hr = parseHr(voiceInstance.getIntHeartRate());
                    voiceInstance.setCurHrZone(getCurrentHeartRateZone(hr));
                    voiceInstance.setDoCoachingGoalHeartRateZone(true);
                }
            } else if(coachingSettings.getType() == CoachingType.GOAL_TRAINING_PLAN){
                // Training plan coaching runs only after publishTrainingPlanCoachState has stored
                // a state. Only the first exercise of the session is read, and its type selects
                // between race handling by distance and repetition handling by time.
                TrainingPlanCoachState state = trainingPlanCoachState.get();
                if(state != null){
                    TrainingPlanSession session = state.session;
                    TrainingPlanAudioCoachSettings s = state.settings;
                    // Either halfway option, the full one or the short one, enables the halfway
                    // announcement.
                    boolean halfMarkEnabled = voiceInstance.getCoachingSettings().isGoalTrainingPlanEnableHalfwayMark() || voiceInstance.getCoachingSettings().isGoalTrainingPlanEnableShortHalfwayMark();
                    if(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getType() == TrainingPlanExerciseType.RACE){
                        int timeout = voiceInstance.getTotalTimeoutSec();
                        int lastTimeout = voiceInstance.getLastCoachingDurationSec();
                        // Periodic race status uses exact equality. It fires only on the tick that
                        // is exactly one frequency after the last coaching readout, whose time is
                        // saved at the end of this method.
                        if (timeout == lastTimeout+coachingSettings.getGoalTrainingPlanFrequencySec()) {
                            voiceInstance.setDoCoachingTrainingPlan(true);
                            voiceInstance.setIntervalStatus(true);
                        }
                        // At elapsed 0 the first repetition is set up. The end time starts from
                        // the settings' initial 0, so repetition 0 ends at its own duration, and
                        // the instance receives the repetition start, end and start distance so
                        // doVoice can announce the next interval.
                        if(voiceInstance.getTotalTimeoutSec()==0) {
                            // first interval
                            int repetition = 0;
                            int currentStart = voiceInstance.getTotalTimeoutSec();
                            int currentSessionDistance = voiceInstance.getTotalDistanceMeters();
                            int currentInterval = TrainingPlanAudioCoachSettings.getCurrentInterval(s);
                            setUpCurrentRepetition(session, s, currentStart, currentSessionDistance, repetition, currentInterval);
                            voiceInstance.setCurrentRepetitionEndTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionEndTime(s));
                            voiceInstance.setCurrentRepetitionDistance(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartDistance(s));
                            voiceInstance.setCurrentRepetitionStartTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartTime(s));
                            voiceInstance.setRace(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getType().equals(TrainingPlanExerciseType.RACE));
                            voiceInstance.setDoCoachingTrainingPlan(true);
                            voiceInstance.setNextInterval(true);
                        } else {
                            double distance = voiceInstance.getTotalDistanceMeters();
                            // The halfway check comes first. A tick that crosses both half and
                            // full distance therefore says only halfway, and the session-done
                            // message follows on a later tick. isHalfwayDone and markSessionDone
                            // make each announcement happen once.
                            if (distance >= ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getDistanceTotal() / 2.0 && halfMarkEnabled == true && !s.isHalfwayDone) {
                                voiceInstance.setDoCoachingTrainingPlan(true);
                                voiceInstance.setSayHalfwayMark(true);
                                s.isHalfwayDone = true;
                            } else if (voiceInstance.getTotalDistanceMeters() >= ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getDistanceTotal() && !TrainingPlanAudioCoachSettings.isSessionDone(s)) {
                                voiceInstance.setDoCoachingTrainingPlan(true);
                                voiceInstance.setSaySessionDone(true);
                                TrainingPlanAudioCoachSettings.markSessionDone(s);
                            }
                        }
                    } else {
                        // A plan without repetitions returns at once, which also skips saving the
                        // coaching baseline.
                        List<TrainingPlanRepetition> reps = ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions();
                        if(reps == null || reps.size() == 0){
                            return;
                        }
                        int totalElapsed = voiceInstance.getTotalTimeoutSec();
                        int currentRepetitionEndTime = TrainingPlanAudioCoachSettings.getCurrentRepetitionEndTime(s);
                        int currentRepetition = TrainingPlanAudioCoachSettings.getCurrentRepetition(s);
                        int currentInterval = TrainingPlanAudioCoachSettings.getCurrentInterval(s);

                        // While the current repetition is still running, the periodic, halfway and
                        // thirty-second marks are tested against the exact elapsed second.
                        if(totalElapsed < currentRepetitionEndTime) {

                            // periodic coaching marks
                            List<Integer> marks = TrainingPlanAudioCoachSettings.getMarks(s);
                            if(marks != null) {
                                // marks is kept in ascending order by setUpCurrentRepetition, so
                                // only the head needs checking. Removing it after firing moves the
                                // next mark to the head.
                                if(marks.size() > 0 && marks.get(0) == totalElapsed){
                                    voiceInstance.setDoCoachingTrainingPlan(true);
                                    voiceInstance.setIntervalStatus(true);
                                    marks.remove(0);
                                }
                            }

                            // Halfway
                            if(totalElapsed == TrainingPlanAudioCoachSettings.getHalfwayMark(s) && halfMarkEnabled == true) {
                                voiceInstance.setDoCoachingTrainingPlan(true);
                                voiceInstance.setSayHalfwayMark(true);
                                s.isHalfwayDone = true;
                            }
                            if(totalElapsed == TrainingPlanAudioCoachSettings.getThirtySecMark(s)) {
                                voiceInstance.setDoCoachingTrainingPlan(true);
                                voiceInstance.setThirtySecMark(true);
                            }
                        } else if(totalElapsed == ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getDurationTotal().intValue()){
                            voiceInstance.setSessionDone(true);
                            voiceInstance.setSaySessionDone(true);
                            TrainingPlanAudioCoachSettings.markSessionDone(s);
                            voiceInstance.setDoCoachingTrainingPlan(true);
                        } else if(currentRepetition < ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().size()-1){
                            // go to the next one
                            int nextStart = totalElapsed;
                            int currentSessionDistance = voiceInstance.getTotalDistanceMeters();
                            int nextRepetition = currentRepetition+1;

                            // Only work intensities (see isInterval) increase the interval
                            // counter, so "interval N of M" counts efforts and skips rests.
                            boolean isInterval = isInterval(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(nextRepetition)).getIntensity());

                            if(isInterval){
                                currentInterval++;
                            }

                            // The new repetition starts at the current elapsed time and distance.
                            // Its end is added to the previous end inside setUpCurrentRepetition,
                            // so lateness does not push back the rest of the plan.
                            setUpCurrentRepetition(session, s, nextStart, currentSessionDistance, nextRepetition, currentInterval);
                            voiceInstance.setCurrentRepetitionEndTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionEndTime(s));
                            voiceInstance.setCurrentRepetitionDistance(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartDistance(s));
                            voiceInstance.setCurrentRepetitionStartTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartTime(s));
                            voiceInstance.setRace(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getType().equals(TrainingPlanExerciseType.RACE));
                            voiceInstance.setDoCoachingTrainingPlan(true);
                            voiceInstance.setNextInterval(true);
                        }
                    }
                }
            }

            // Any coaching trigger saves the interval index, seconds and meters as the new
            // baseline. The next tick's bucket, index and milestone tests compare against these
            // values.
            if (voiceInstance.isDoCoachingInterval()
                    || voiceInstance.isDoCoachingGoalDistance()
                    || voiceInstance.isDoCoachingGoalDuration()
                    || voiceInstance.isDoCoachingGoalPace()
                    || voiceInstance.isDoCoachingGoalSpeed()
                    || voiceInstance.isDoCoachingGoalCalories()
                    || voiceInstance.isDoCoachingGoalHeartRateZone()
                    || voiceInstance.isDoCoachingTrainingPlan()) {
                UserInfo.setVoiceCoachingLastInterval(voiceInstance.getCurCoachingInterval());

                UserInfo.setVoiceCoachingLastSec(voiceInstance.getTotalTimeoutSec());
                UserInfo.setVoiceCoachingLastMeter(voiceInstance.getTotalDistanceMeters());
            }
        } else {
            // Clearing the flags stops doVoice from adding coaching text or tones for this
            // instance.
            voiceInstance.setDoCoachingInterval(false);
            voiceInstance.setDoCoachingGoalDistance(false);
            voiceInstance.setDoCoachingGoalDuration(false);
            voiceInstance.setDoCoachingGoalPace(false);
            voiceInstance.setDoCoachingGoalSpeed(false);
            voiceInstance.setDoCoachingGoalCalories(false);
            voiceInstance.setDoCoachingGoalHeartRateZone(false);
            voiceInstance.setDoCoachingTrainingPlan(false);
        }
    }

    /**
     * Resolves a string resource through the injected context.
     */
    private String getString(int resId){
        return context.getString(resId);
    }

    /**
     * Resolves a formatted string resource; formatArguments fill the resource's placeholders.
     */
    private String getString(int resId, Object... formatArguments){
        return context.getString(resId, formatArguments);
    }

    /**
     * Speaks a total distance in miles or kilometers, rounded to hundredths, with quarter values
     * spoken as fractions. Examples: 1500 m metric is 150 hundredths, whole 1 and 50, giving the
     * "X and a half kilometers" form; 1234 m metric is 123 hundredths, which goes to the decimal
     * branch and gives "1.23"; 4 m rounds to 0 and gives the "none" string without the outer
     * label.
     */
    public String getDistanceText(int mappedMeterDistance){

        boolean isImperial = useImperialDistance();
        String distanceLabel = "";
        double distance = isImperial ? Utils.metersToMiles(mappedMeterDistance) : Utils.metersToKilometers(mappedMeterDistance);
        // Rounding before splitting keeps values such as 0.999 from becoming whole 0 and 99
        // hundredths; they become 1 and 0 instead.
        int totalHundredths = (int)Math.round(distance*100);
        int hundredths = totalHundredths % 100;
        int wholeDistance = totalHundredths / 100;
        String wholeDistanceLabel = Integer.toString(wholeDistance);
        if(wholeDistance == 0 && hundredths == 0){
            return getString(R.string.voiceDistanceLabelNone);
        } else if(hundredths == 0){
            // The singular form is used only for exactly one unit. Zero whole units with a
            // non-zero remainder never reach this branch.
            distanceLabel = wholeDistance == 1 ?
                    getString(isImperial ? R.string.voiceDistanceMile : R.string.voiceDistanceKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceMiles : R.string.voiceDistanceKilometers, wholeDistanceLabel);
        } else if(hundredths == 25){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceQuarterMile : R.string.voiceDistanceQuarterKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXQuarterMile : R.string.voiceDistanceXQuarterKilometer, wholeDistanceLabel);
        } else if(hundredths == 50){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceHalfMile : R.string.voiceDistanceHalfKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXHalfMile : R.string.voiceDistanceXHalfKilometer, wholeDistanceLabel);
        } else if(hundredths == 75){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceThreeQuartersMile : R.string.voiceDistanceThreeQuartersKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXThreeQuartersMile : R.string.voiceDistanceXThreeQuartersKilometer, wholeDistanceLabel);
        } else {
            // Any remainder other than a quarter is spoken as a decimal formatted from the
            // unrounded distance with up to two places. DecimalFormat uses the default locale's
            // decimal separator.
            DecimalFormat format = new DecimalFormat("#.##");
            wholeDistanceLabel = format.format(distance);
            distanceLabel = getString(isImperial ? R.string.voiceDistanceMiles : R.string.voiceDistanceKilometers, wholeDistanceLabel);
        }

        return getString(R.string.voiceDistanceLabel, distanceLabel);
    }

    /**
     * Uses the same rounding and wording rules as getDistanceText, but with the interval "none"
     * string and the interval-total wrapper. Training plan readouts use it for distance covered
     * since the current repetition started.
     */
    public String getDistanceTextInterval(int mappedMeterDistance){

        boolean isImperial = useImperialDistance();
        String distanceLabel = "";
        double distance = isImperial ? Utils.metersToMiles(mappedMeterDistance) : Utils.metersToKilometers(mappedMeterDistance);
        int totalHundredths = (int)Math.round(distance*100);
        int hundredths = totalHundredths % 100;
        int wholeDistance = totalHundredths / 100;
        String wholeDistanceLabel = Integer.toString(wholeDistance);
        if(wholeDistance == 0 && hundredths == 0){
            return getString(R.string.voiceIntervalDistanceLabelNone);
        } else if(hundredths == 0){
            distanceLabel = wholeDistance == 1 ?
                    getString(isImperial ? R.string.voiceDistanceMile : R.string.voiceDistanceKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceMiles : R.string.voiceDistanceKilometers, wholeDistanceLabel);
        } else if(hundredths == 25){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceQuarterMile : R.string.voiceDistanceQuarterKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXQuarterMile : R.string.voiceDistanceXQuarterKilometer, wholeDistanceLabel);
        } else if(hundredths == 50){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceHalfMile : R.string.voiceDistanceHalfKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXHalfMile : R.string.voiceDistanceXHalfKilometer, wholeDistanceLabel);
        } else if(hundredths == 75){
            distanceLabel = wholeDistance == 0 ?
                    getString(isImperial ? R.string.voiceDistanceThreeQuartersMile : R.string.voiceDistanceThreeQuartersKilometer, wholeDistanceLabel) :
                    getString(isImperial ? R.string.voiceDistanceXThreeQuartersMile : R.string.voiceDistanceXThreeQuartersKilometer, wholeDistanceLabel);
        } else {
            DecimalFormat format = new DecimalFormat("#.##");
            wholeDistanceLabel = format.format(distance);
            distanceLabel = getString(isImperial ? R.string.voiceDistanceMiles : R.string.voiceDistanceKilometers, wholeDistanceLabel);
        }

        return getString(R.string.voiceIntervalTotalDistance, distanceLabel);
    }

    /**
     * Imperial units are used only when a current user exists and their measurement system is
     * IMPERIAL. A missing user or preference falls back to metric.
     */
    private boolean useImperialDistance() {
        User user = ((UserManagerImpl) userManager).getCurrentUser();
        if (user != null) {
            MeasurementSystem pref = ((UserImpl) user).getMeasurementSystem();
            if (pref != null && pref == MeasurementSystem.IMPERIAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses among 27 templates by hour count (0, 1 or more), minute remainder (0, 1 or more) and
     * second remainder (0, 1 or more). All three numbers are always passed and each template uses
     * the ones it needs. Example: 3725 s gives 1 h, 2 min, 5 s, which selects the
     * hour-minutes-seconds template.
     */
    public String getDurationText(int durationSec){
        int durationMin = durationSec / 60;
        int durationHour = durationMin / 60;
        int durationSecPiece = durationSec % 60;
        int durationMinPiece = durationMin % 60;

        int durationStringId  = 0;
        if(durationHour == 0){
            if(durationMinPiece == 0){
                if(durationSecPiece == 0){
                    // Zero seconds uses the plural seconds template, so a duration of 0 is still
                    // spoken.
                    durationStringId = R.string.voiceDurationSeconds;
                } else {
                    durationStringId = durationSecPiece == 1 ? R.string.voiceDurationSecond: R.string.voiceDurationSeconds;
                }
            } else if (durationMinPiece == 1){
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationMinute;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationMinuteSecond : R.string.voiceDurationMinuteSeconds;
                }
            } else {
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationMinutes;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationMinutesSecond : R.string.voiceDurationMinutesSeconds;
                }
            }
        } else if (durationHour == 1){
            if(durationMinPiece == 0){
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHour;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHourSecond: R.string.voiceDurationHourSeconds;
                }
            } else if (durationMinPiece == 1){
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHourMinute;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHourMinuteSecond : R.string.voiceDurationHourMinuteSeconds;
                }
            } else {
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHourMinutes;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHourMinutesSecond : R.string.voiceDurationHourMinutesSeconds;
                }
            }
        } else if (durationHour > 1){
            if(durationMinPiece == 0){
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHours;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHoursSecond: R.string.voiceDurationHoursSeconds;
                }
            } else if (durationMinPiece == 1){
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHoursMinute;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHoursMinuteSecond : R.string.voiceDurationHoursMinuteSeconds;
                }
            } else {
                if(durationSecPiece == 0){
                    durationStringId = R.string.voiceDurationHoursMinutes;
                } else {
                    durationStringId = (durationSecPiece == 1) ? R.string.voiceDurationHoursMinutesSecond : R.string.voiceDurationHoursMinutesSeconds;
                }
            }
        }

        return getString(durationStringId, durationHour, durationMinPiece, durationSecPiece);
    }

    /**
     * Wraps the duration sentence in the total-duration label used by feedback and training plan
     * readouts.
     */
    public String getTotalDurationText(int durationSec){
        return getString(R.string.voiceDurationLabel, getDurationText(durationSec));
    }

    /**
     * Target pace from a planned distance in meters and a duration in seconds. A non-positive
     * distance returns an empty string. Example: 800 m in 240 s metric gives 240/0.8 = 300 s per
     * km, which is 5 min and 0 s. A pace under one minute has paceMin 0 and falls to the else
     * branch.
     */
    private String getPaceTextFromDistanceAndDuration(double distance, int duration, boolean useImperialDistance) {

        if(distance <= 0) return "";
        double distanceNorm = useImperialDistance ? Utils.metersToMiles(distance) : Utils.metersToKM(distance);
        int paceInSeconds = (int) Math.round(duration / distanceNorm);

        // Rounding to whole seconds happens before splitting, so 299.6 s becomes 300 s, which is
        // 5:00, not 4:59.
        int paceSec = paceInSeconds % 60;
        int paceMin = paceInSeconds / 60;


        if (paceMin == 1) {
            if (paceSec == 0) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteKilometers, paceMin, paceSec);
            } else if (paceSec == 1) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteSecondMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteSecondKilometers, paceMin, paceSec);
            } else {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteSecondsMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteSecondsKilometers, paceMin, paceSec);
            }
        } else {
            // >= 2 min
            if (paceSec == 0) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesKilometers, paceMin, paceSec);
            } else if (paceSec == 1) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesSecondMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesSecondKilometers, paceMin, paceSec);
            } else {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesSecondsMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesSecondsKilometers, paceMin, paceSec);
            }
        }
    }

    /**
     * Converts seconds per meter to minutes per mile or kilometer. Values outside 0.1 to 60
     * minutes give the "none" string, which covers standing still and implausibly fast readings.
     * Example: 5.5 min per unit gives 330 s, so paceSec 30 and paceMin 5.
     */
    public String getPaceText(double secsPerMeter) {
        boolean useImperialDistance = useImperialDistance();
        double minutePerUnit = useImperialDistance ? Utils.secondsPerMeterToMinutesPerMile(secsPerMeter) : Utils.secondsPerMeterToMinutesPerKilometer(secsPerMeter);
        if (minutePerUnit < 0.1 || minutePerUnit > 60) {
            return getString(R.string.voicePaceNone);
        }
        double secondPerUnit = minutePerUnit * 60;
        // The cast applies before the modulo, so seconds are truncated, not rounded; 5.99 min is
        // 359.4 s, which becomes 359 and then 59.
        int paceSec = (int) secondPerUnit % 60;
        int paceMin = (int) minutePerUnit;

        if (paceMin == 1) {
            if (paceSec == 0) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteKilometers, paceMin, paceSec);
            } else if (paceSec == 1) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteSecondMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteSecondKilometers, paceMin, paceSec);
            } else {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinuteSecondsMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinuteSecondsKilometers, paceMin, paceSec);
            }
        } else {
            // >= 2 min
            if (paceSec == 0) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesKilometers, paceMin, paceSec);
            } else if (paceSec == 1) {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesSecondMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesSecondKilometers, paceMin, paceSec);
            } else {
                return useImperialDistance ?
                        getString(R.string.voicePaceMinutesSecondsMiles, paceMin, paceSec) :
                        getString(R.string.voicePaceMinutesSecondsKilometers, paceMin, paceSec);
            }
        }
    }

    /**
     * Bikes, or a user override toward speed, get an average speed sentence; every other activity
     * gets an average pace sentence.
     */
    public String getAvgPaceSpeedText(double speed, double secsPerMeter){
        String text = "";
        ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        boolean isUnitSpeed = activityTypeManagerHelper.isBike(selectedActivityType) || recordSettingsStorage.isSpeedOverride();
        if(isUnitSpeed) {
            String speedText = getSpeedText(speed);
            text = getString(R.string.voiceSpeedAverageLabel, speedText);
        } else {
            String paceText = getPaceText(secsPerMeter);
            text = getString(R.string.voicePaceAverageLabel, paceText);
        }
        return text;
    }

    /**
     * Makes the same speed-or-pace choice as the average variant, but with the "current" labels.
     * doVoice passes the instantaneous or median speed.
     */
    public String getCurrPaceSpeedText(double speed, double secsPerMeter){
        String text = "";
        ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        boolean isUnitSpeed = activityTypeManagerHelper.isBike(selectedActivityType) || recordSettingsStorage.isSpeedOverride();
        if(isUnitSpeed) {
            String speedText = getSpeedText(speed);
            text = getString(R.string.voiceSpeedCurrentLabel, speedText);
        } else {
            String paceText = getPaceText(secsPerMeter);
            text = getString(R.string.voicePaceCurrentLabel, paceText);

        }
        return text;
    }

    /**
     * Converts meters per second to miles or kilometers per hour by way of seconds per meter.
     * Below 1 unit per hour it says "none" instead of a near-zero number, and the double is passed
     * to the template as is.
     */
    public String getSpeedText(double metersPerSecond){
        String text = "";
        boolean isImperial = useImperialDistance();
        double secPerMeter = Utils.metersPerSecondToSecondsPerMeter(metersPerSecond);
        double unitSpeed = isImperial ? Utils.secondsPerMeterToMilesPerHour(secPerMeter): Utils.secondsPerMeterToKilometersPerHour(secPerMeter);

        if(unitSpeed < 1){
            return getString(R.string.voiceSpeedNone);
        }

        if(isImperial) {
            text = getString(R.string.voiceSpeedMiles, unitSpeed);
        } else {
            text = getString(R.string.voiceSpeedKilometers, unitSpeed);
        }
        return text;
    }

    /**
     * Speaks the stride length formatted by strideLengthFormat with the flags shown.
     */
    private String getCurrStrideLengthText(float strideLength){
        return getString(R.string.voiceStrideLength, strideLengthFormat.format(strideLength, true, true, false));
    }

    /**
     * Follows the device's 24-hour setting. In 12-hour mode Calendar.HOUR returns 0 at noon and
     * midnight, so 0 is spoken as 12; for example, 13:05 becomes 1 and 5. A time on the hour uses
     * the template without minutes, and the default time zone applies.
     */
    public String getTimeOfDayText(long now){

        Calendar currentTime = new GregorianCalendar();
        currentTime.setTime(new Date(now));
        int hour = 0;
        if ( DateFormat.is24HourFormat(context)){
            hour = currentTime.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = currentTime.get(Calendar.HOUR);
            if(hour == 0) hour = 12;
        }
        int minute = currentTime.get(Calendar.MINUTE );
        if(minute == 0){
            return getString(R.string.voiceClockHourNoMinute, hour, minute);
        } else {
            return getString(R.string.voiceClockHourAndMinute, hour, minute);
        }
    }
    public String getCaloriesText(int calories){
        return getString(R.string.voiceCalories, calories);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both cases speak a heart rate of 0.
     */
    public String getCurrentHeartRateText(String intHeartRate){
        int intHr = 0;
        try{
            intHr = Integer.parseInt(intHeartRate);
        }catch (NumberFormatException e){
            // no harm in unknown heart rate
        }

        return getString(R.string.voiceCurrentHeartRate, intHr);
    }

    /**
     * Cadence is formatted for the selected recording activity type.
     */
    private String getCurrCadenceText(int cadence) {
        return getString(R.string.voiceCadence, cadenceFormat.format(cadence, activityTypeManagerHelper.getSelectedRecordActivityType(), true, true));
    }

    /**
     * Index layout: 0 is warmup, 2*reps+1 is cooldown, and the indices in between alternate ON
     * (odd) and OFF (even). Cooldown is tested before parity because 2*reps+1 is odd and would
     * otherwise read as ON. Example: with 3 repetitions the cooldown is 7, and index 4 speaks the
     * OFF duration.
     */
    public String getCoachingIntervalText(int curInterval, int totalRepetitions, int warmupSec, int cooldownSec, int onSec, int offSec){
        int cooldownInterval = totalRepetitions*2 + 1;
        MmfLogger.debug("INTERVAL VARS = curInterval=" + curInterval + " cooldownInterval=" + cooldownInterval);
        if(curInterval == 0){ // warmup
            return getString(R.string.voiceIntervalWarmup, getDurationText(warmupSec));
        } else if(curInterval == cooldownInterval){ // cooldown
            return getString(R.string.voiceIntervalCooldown, getDurationText(cooldownSec));
        } else if(curInterval%2 == 0){ // off
            return getString(R.string.voiceIntervalOff, getDurationText(offSec));
        } else {
            return getString(R.string.voiceIntervalOn, getDurationText(onSec));
        }
    }

    /**
     * Same index layout as the text variant: warmup START, cooldown END, OFF SLOW_DOWN, ON
     * SPEED_UP. The duration arguments are not used for the tone.
     */
    public Tone getCoachingIntervalTone(int curInterval, int totalRepetitions, int warmupSec, int cooldownSec, int onSec, int offSec){
        int cooldownInterval = totalRepetitions*2 + 1;
        if(curInterval == 0){ // warmup
            return Tone.START;
        } else if(curInterval == cooldownInterval){ // cooldown
            return Tone.END;
        } else if(curInterval%2 == 0){ // off
            return Tone.SLOW_DOWN;
        } else {
            return Tone.SPEED_UP;
        }
    }

    /**
     * The percentage is rounded, so named fractions can match. Example: goal 5000 m and current
     * 2500 m give 50, and the half-complete text follows the spoken distance.
     */
    public String getCoachingDistanceText(float goal, int current){
        int percentComplete = (int) Math.round((current/goal)*100.0);
        return getDistanceText(current) + " " + getGoalCompletedText(percentComplete);
    }

    public Tone getCoachingDistanceTone(float goal, int current){
        int percentComplete = (int) Math.round((current/goal)*100.0);
        return getGoalCompletedTone(percentComplete);
    }

    /**
     * The float cast avoids integer division. Example: 600 of 1800 s is 0.333, which rounds to 33,
     * and getGoalCompletedText turns that into the one-third wording.
     */
    public String getCoachingDurationText(int goal, int current){
        int percentComplete = (int) Math.round(((float)current/goal)*100.0);
        return getDurationText(current) + " " + getGoalCompletedText(percentComplete);
    }

    /**
     * Uses the same percentage as the text; only exactly 0 or 100 produce START or END.
     */
    public Tone getCoachingDurationTone(int goal, int current){
        int percentComplete = (int) Math.round(((float)current/goal)*100.0);
        return getGoalCompletedTone(percentComplete);
    }

    /**
     * Zones 0 to 4 are scanned in order and the first one whose inclusive range holds the reading
     * wins. The result is 1-based. Example: if zone index 2 spans 140 to 155, a reading of 150
     * gives 3. Missing zones, a reading of 0 or below, or a reading outside every zone gives 0.
     */
    private int getCurrentHeartRateZone(int heartRate){
        int zone = 0;
        if(cachedHrZones != null && heartRate > 0) {
            for(int i = 0; i < 5; i++) {
                HeartRateZone hrz = ((HeartRateZonesImpl)cachedHrZones).getZone(i);
                if(hrz != null && heartRate >= hrz.getStart() && heartRate <= hrz.getEnd()){
                    zone = i + 1;
                    break;
                }
            }
        }
        return zone;
    }

    public String getCoachingHrZoneText(int hrZone){
        return getString(R.string.voiceCoachHrZone, hrZone);
    }

    /**
     * Returns null for zone 0 and below, which doVoice treats as "say nothing". Otherwise it
     * compares the current zone number with the goal zone number.
     */
    public String getCoachingGoalDifferenceText(int curZone, int goalZone){
        if(curZone <= 0) return null;
        if(curZone < goalZone){
            return getString(R.string.voiceCoachGoalBehind);
        } else if(curZone > goalZone){
            return getString(R.string.voiceCoachGoalAhead);
        } else {
            return getString(R.string.voiceCoachGoalAt);
        }
    }

    /**
     * The calorie count is rebuilt from the milestone, not read from the workout. Example: goal
     * 400 at milestone 50 speaks 200 calories and the half-complete wording.
     */
    public String getCoachingCaloriesText(double goal, int percentComplete){
        int calories = (int) Math.round(goal * percentComplete / 100.0);
        return getString(R.string.voiceCalories, calories) + " " + getGoalCompletedText(percentComplete);
    }


    /**
     * Only calorie and heart rate zone goals have an opening announcement. Every other type
     * returns null, and onRecordStarted then says nothing about the goal.
     */
    private String getCoachingGoalAnnouncementFragment(CoachingSettings settings){
        if(settings.getType() == CoachingType.GOAL_CALORIES){
            return getString(R.string.voiceCoachCaloriesGoal, (int)settings.getCalorieCoachingGoal());
        } else if(settings.getType() == CoachingType.GOAL_HEART_RATE_ZONE){
            return getCoachingHrZoneText(settings.getHeartRateZoneCoachingGoal());
        }
        return null;
    }

    /**
     * Pace is measured over the window since the last coaching readout. A larger seconds-per-meter
     * value means slower. The band is plus or minus 5% of the goal. Example: goal 0.30 s/m gives
     * 0.285 to 0.315, so a measured 0.33 selects the high-pace sentence, 0.27 the low one, and
     * 0.30 the maintain one.
     */
    public String getCoachingPaceText(double goalPaceSecPerMeter, int curSec, int curMeter, int lastSec, int lastMeter) {
        // calculate pace in sec/m
        double secPerM = calculateSpeedMetersPerSecond(curSec, curMeter, lastSec, lastMeter);
        secPerM = Utils.metersPerSecondToSecondsPerMeter(secPerM);


        double lowThreshold = goalPaceSecPerMeter * .95;
        double highThreshold = goalPaceSecPerMeter * 1.05;

        if (secPerM > highThreshold) {
            return getString(R.string.voiceCoachPaceHigh, getPaceText(secPerM));
        }
        if (secPerM < lowThreshold) {
            return getString(R.string.voiceCoachPaceLow, getPaceText(secPerM));
        }
        return getString(R.string.voiceCoachPaceMaintain, getPaceText(secPerM));
    }

    /**
     * Uses the same window and band as the pace text. Above the band maps to SLOW_DOWN, below to
     * SPEED_UP, and inside to MAINTAIN.
     */
    public Tone getCoachingPaceTone(double goalPaceSecPerMeter, int curSec, int curMeter, int lastSec, int lastMeter) {
        // calculate speed in m/s
        double mPerS = calculateSpeedMetersPerSecond(curSec, curMeter, lastSec, lastMeter);
        double secPerM = Utils.metersPerSecondToSecondsPerMeter(mPerS);

        double lowThreshold = goalPaceSecPerMeter * .95;
        double highThreshold = goalPaceSecPerMeter * 1.05;

        if (secPerM > highThreshold) {
            return Tone.SLOW_DOWN;
        }
        if (secPerM < lowThreshold) {
            return Tone.SPEED_UP;
        }
        return Tone.MAINTAIN;
    }

    /**
     * Speed over the window since the last coaching readout is compared with plus or minus 5% of
     * the goal. Example: a 3.0 m/s goal gives 2.85 to 3.15, so 3.3 selects the high sentence and
     * 2.5 the low one.
     */
    public String getCoachingSpeedText(double goalSpeedMetersPerSec, int curSec, int curMeter, int lastSec, int lastMeter) {
        // calculate speed in m/s
        double speed = calculateSpeedMetersPerSecond(curSec, curMeter, lastSec, lastMeter);

        double lowThreshold = .95 * goalSpeedMetersPerSec;
        double highThreshold = 1.05 * goalSpeedMetersPerSec;

        MmfLogger.debug("coach speed goal=" + Utils.metersPerSecondToSecondsPerMeter(Utils.secondsPerMeterToMilesPerHour(goalSpeedMetersPerSec)) + " speed=" + Utils.metersPerSecondToSecondsPerMeter(Utils.secondsPerMeterToMilesPerHour(speed)) + " high=" + Utils.metersPerSecondToSecondsPerMeter(Utils.secondsPerMeterToMilesPerHour(highThreshold)) + " low=" + Utils.metersPerSecondToSecondsPerMeter(Utils.secondsPerMeterToMilesPerHour(lowThreshold)));
        if (speed > highThreshold) {
            return getString(R.string.voiceCoachSpeedHigh, getSpeedText(speed));
        }
        if (speed < lowThreshold) {
            return getString(R.string.voiceCoachSpeedLow, getSpeedText(speed));
        }
        return getString(R.string.voiceCoachSpeedMaintain, getSpeedText(speed));
    }

    /**
     * Uses the same window and band as the speed text. Above the band maps to SLOW_DOWN, below to
     * SPEED_UP, and inside to MAINTAIN.
     */
    public Tone getCoachingSpeedTone(double goalSpeedMetersPerSec, int curSec, int curMeter, int lastSec, int lastMeter) {
        double speed = calculateSpeedMetersPerSecond(curSec, curMeter, lastSec, lastMeter);

        double lowThreshold = goalSpeedMetersPerSec * .95;
        double highThreshold = goalSpeedMetersPerSec * 1.05;

        if (speed > highThreshold) {
            return Tone.SLOW_DOWN;
        }
        if (speed < lowThreshold) {
            return Tone.SPEED_UP;
        }
        return Tone.MAINTAIN;
    }

    /**
     * Returns 0 for a null or non-numeric reading; getCurrentHeartRateZone treats 0 as "no zone".
     */
    private int parseHr(String hr){
        if(hr == null) {
            return 0;
        }
        try {
            return Integer.parseInt(hr);
        } catch(NumberFormatException e){
            // no harm no foul
        }
        return 0;
    }

    /**
     * Split speed or pace over the window between two marks. Feedback passes the last feedback
     * marks, and training plan readouts pass the repetition start. Example: from 300 s/1000 m to
     * 600 s/1600 m the speed is 2 m/s, spoken as speed for bikes and as pace otherwise.
     */
    public String getSplitText(int curSec, int curMeter, int lastSec, int lastMeter){
        double speed = calculateSpeedMetersPerSecond(curSec, curMeter, lastSec, lastMeter);
        ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        boolean isUnitSpeed = activityTypeManagerHelper.isBike(selectedActivityType) || recordSettingsStorage.isSpeedOverride();
        if(isUnitSpeed) {
            String speedText = getSpeedText(speed);
            return getString(R.string.voiceSplitSpeedLabel, speedText);
        } else {
            double secPerM = Utils.metersPerSecondToSecondsPerMeter(speed);
            String paceText = getPaceText(secPerM);
            return getString(R.string.voiceSplitPaceLabel, paceText);
        }
    }

    // return the highest milestone that falls between [previous, current]
    // 25, 50, 75, 100 are milestones; 0 if none was crossed
    private static int highestMilestoneCrossed(int previous, int current){
        // The highest milestone is checked first, so a jump over several milestones reports only
        // the largest. Example: from 25 to 80, both 50 and 75 are crossed, but 75 is returned.
        // From -1 to 10, nothing is crossed and the result is 0.
        if(isMilestoneCrossed(previous, current, 100)){
            return 100;
        } else if(isMilestoneCrossed(previous, current, 75)){
            return 75;
        } else if(isMilestoneCrossed(previous, current, 50)){
            return 50;
        } else if(isMilestoneCrossed(previous, current, 25)){
            return 25;
        }
        return 0;
    }

    // crossed milestone if previous is less than and current is higher than or equal to milestone
    private static boolean isMilestoneCrossed(int previous, int current, int milestone){
        // The strict less-than on previous means a milestone already stored as previous is not
        // reported again when the percentage stays above it.
        return previous < milestone && current >= milestone;
    }

    /**
     * Exact percentages with a named fraction get their own wording; every other value uses the
     * generic percent template. Callers round before calling, which is why 33 and 67 stand for
     * thirds.
     */
    public String getGoalCompletedText(int completePercent) {
        switch(completePercent){
            case 33:
                return getString(R.string.voiceCompleteOneThird, completePercent);
            case 67:
                return getString(R.string.voiceCompleteTwoThird, completePercent);
            case 10:
                return getString(R.string.voiceCompleteOneTenth, completePercent);
            case 100:
                return getString(R.string.voiceCompleteFinal, completePercent);
            case 80:
                return getString(R.string.voiceCompleteFourFifth, completePercent);
            case 75:
                return getString(R.string.voiceCompleteThreeQuarter, completePercent);
            case 25:
                return getString(R.string.voiceCompleteOneQuarter, completePercent);
            case 50:
                return getString(R.string.voiceCompleteHalf, completePercent);
            case 20:
                return getString(R.string.voiceCompleteOneFifth, completePercent);
            case 40:
                return getString(R.string.voiceCompleteTwoFifth, completePercent);
            case 60:
                return getString(R.string.voiceCompleteThreeFifth, completePercent);
            case 70:
                return getString(R.string.voiceCompleteSevenTenth, completePercent);
            case 30:
                return getString(R.string.voiceCompleteThreeTenth, completePercent);
            case 90:
                return getString(R.string.voiceCompleteNineTenth, completePercent);
            default:
                return getString(R.string.voiceCompletePercent, completePercent);
        }
    }

    /**
     * Only 0 and 100 have distinct tones. Calorie milestones 25, 50 and 75 all play MAINTAIN, and
     * 100 plays END.
     */
    public Tone getGoalCompletedTone(int completePercent) {
        switch(completePercent){
            case 0:
                return Tone.START;
            case 100:
                return Tone.END;
            default:
                return Tone.MAINTAIN;
        }
    }

    /**
     * Intensities without a mapping return an empty string. getTrainingPlanNextIntervalText still
     * appends its ". " separator after it.
     */
    private String getIntensityText(RepetitionIntensity intensityType) {
        switch(intensityType){
            case COOL_DOWN:
                return getString(R.string.voice_tp_intensity_cool_down);
            case EASY:
                return getString(R.string.voice_tp_intensity_easy);
            case FAST:
                return getString(R.string.voice_tp_intensity_fast);
            case JOGGING:
                return getString(R.string.voice_tp_intensity_jogging);
            case MAXIMUM:
                return getString(R.string.voice_tp_intensity_maximum);
            case MODERATE:
                return getString(R.string.voice_tp_intensity_moderate);
            case RECOVERY:
                return getString(R.string.voice_tp_intensity_recovery);
            case TEMPO:
                return getString(R.string.voice_tp_intensity_tempo);
            case VERY_FAST:
                return getString(R.string.voice_tp_intensity_very_fast);
            case WALKING_FAST:
                return getString(R.string.voice_tp_intensity_walking_fast);
            case WARM_UP:
                return getString(R.string.voice_tp_intensity_warm_up);
            case WALKING:
                return getString(R.string.voice_tp_intensity_walking);
            default:
                return "";
        }
    }

    /**
     * Prepares a new workout. The spoken-time and spoken-distance baselines go back to 0, so the
     * first bucket crossing is measured from the start. The interval goes back to -1, so the
     * warmup and the first calorie milestone are announced. Cached zones and training plan state
     * are cleared.
     */
    public void reset(){
        UserInfo.setVoiceFeedbackLastSec(0);
        UserInfo.setVoiceFeedbackLastMeter(0);
        UserInfo.setVoiceCoachingLastSec(0);
        UserInfo.setVoiceCoachingLastMeter(0);
        UserInfo.setVoiceCoachingLastInterval(-1);

        cachedHrZones = null;

        // Clear TP session
        trainingPlanCoachState.set(null);

        // Clear out feedbackIds
        if(rtfcFeedbackIds == null){
            // The feedback id list exists only from the first reset onward; before that,
            // trackRtfcFeedbackId drops ids.
            rtfcFeedbackIds = new ArrayList<>();
        }
        rtfcFeedbackIds.clear();
    }
    /**
     * Execute voice feedback - reads summary of workout.
     * @param myAudioInstance AudioInstance data required for voice tts
     */
    private void doVoice(MyVoiceInstance myAudioInstance) {
        // Builds one utterance: enabled feedback pieces first, then coaching pieces. In TTS mode
        // coaching adds text. In TONES mode a single tone is chosen, and each later matching flag
        // overwrites the earlier tone, but heart rate zone coaching is still spoken. The tone is
        // queued before the text.
        StringBuilder voiceOutput = new StringBuilder();
        // Average and current pace are computed once from the instance speeds for the pace
        // helpers.
        float avgPace = (float)Utils.metersPerSecondToSecondsPerMeter(myAudioInstance.getAvgSpeedMetersPerSec());
        float curPace = (float)Utils.metersPerSecondToSecondsPerMeter(myAudioInstance.getCurSpeedMetersPerSec());
        Tone audioTone = null;


        if(myAudioInstance.getFeedbackSettings() != null) {
            if (myAudioInstance.isDoVoiceFeedback()) {
                if (myAudioInstance.getFeedbackSettings().getDistanceEnabled()) {
                    voiceOutput.append(" ").append(getDistanceText(myAudioInstance.getTotalDistanceMeters()));
                }
                if (myAudioInstance.getFeedbackSettings().getDurationEnabled()) {
                    voiceOutput.append(" ").append(getTotalDurationText(myAudioInstance.getTotalTimeoutSec()));
                }
                if (myAudioInstance.getFeedbackSettings().getCaloriesEnabled()) {
                    voiceOutput.append(" ").append(getCaloriesText(myAudioInstance.getCurCalories()));
                }
                if (myAudioInstance.getFeedbackSettings().getAvgPaceSpeedEnabled()) {
                    voiceOutput.append(" ").append(getAvgPaceSpeedText(myAudioInstance.getAvgSpeedMetersPerSec(), avgPace));
                }
                if (myAudioInstance.getFeedbackSettings().getCurrPaceSpeedEnabled()) {
                    voiceOutput.append(" ").append(getCurrPaceSpeedText(myAudioInstance.getCurSpeedMetersPerSec(), curPace));
                }
                // Cadence and stride length are skipped when zero or below, so missing sensor data
                // is not spoken as a value.
                if(myAudioInstance.getFeedbackSettings().getCurrCadenceEnabled() && myAudioInstance.getCurCadence()>0) {
                    voiceOutput.append(" ").append(getCurrCadenceText(myAudioInstance.getCurCadence()));
                }
                if(myAudioInstance.getFeedbackSettings().getCurrStrideLengthEnabled() && myAudioInstance.getCurStrideLength()>0) {
                    voiceOutput.append(" ").append(getCurrStrideLengthText(myAudioInstance.getCurStrideLength()));
                }
                if (myAudioInstance.getFeedbackSettings().getCurrentHeartRateEnabled()) {
                    voiceOutput.append(" ").append(getCurrentHeartRateText(myAudioInstance.getIntHeartRate()));
                }
                if (myAudioInstance.getFeedbackSettings().getTimeOfDayEnabled()) {
                    voiceOutput.append("  ").append(getTimeOfDayText(myAudioInstance.getNow()));
                }
                // Splits measure the window since the previous feedback readout, using the last
                // feedback marks that onRecording loaded from UserInfo.
                if (myAudioInstance.getFeedbackSettings().getSplitsEnabled()) {
                    voiceOutput.append("  ").append(getSplitText(myAudioInstance.getTotalTimeoutSec(),
                            myAudioInstance.getTotalDistanceMeters(),
                            myAudioInstance.getLastFeedbackDurationSec(),
                            myAudioInstance.getLastFeedbackDistanceMeters()));
                }
            }
        }

        // The instance's own copy of the coaching settings is read, not the field. For samples
        // this is the settings object passed to playSample.
        CoachingSettings coachingSettings =  myAudioInstance.getCoachingSettings();
        if(coachingSettings != null) {
            if (myAudioInstance.getCoachingSettings().getAudioType() == AudioType.TTS) {
                if (myAudioInstance.isDoCoachingInterval()) {
                    voiceOutput.append(" ").append(getCoachingIntervalText(myAudioInstance.getCurCoachingInterval(),
                            myAudioInstance.getCoachingSettings().getIntervalRepetitions(),
                            myAudioInstance.getCoachingSettings().getIntervalWarmupSec(),
                            myAudioInstance.getCoachingSettings().getIntervalCooldownSec(),
                            myAudioInstance.getCoachingSettings().getIntervalOnSec(),
                            myAudioInstance.getCoachingSettings().getIntervalOffSec()));
                }
                if (myAudioInstance.isDoCoachingGoalDistance()) {
                    voiceOutput.append(" ").append(getCoachingDistanceText((float) myAudioInstance.getCoachingSettings().getGoalDistanceMeters(), myAudioInstance.getTotalDistanceMeters()));
                }
                if (myAudioInstance.isDoCoachingGoalDuration()) {
                    voiceOutput.append(" ").append(getCoachingDurationText(myAudioInstance.getCoachingSettings().getGoalDurationSec(), myAudioInstance.getTotalTimeoutSec()));
                }
                if (myAudioInstance.isDoCoachingGoalPace()) {
                    double secondPerMeter = Utils.metersPerSecondToSecondsPerMeter(myAudioInstance.getCoachingSettings().getGoalSpeedMetersPerSecond());
                    voiceOutput.append(" ").append(getCoachingPaceText(secondPerMeter, myAudioInstance.getTotalTimeoutSec(), myAudioInstance.getTotalDistanceMeters(), myAudioInstance.getLastCoachingDurationSec(), myAudioInstance.getLastCoachingDistanceMeters()));
                }
                if (myAudioInstance.isDoCoachingGoalSpeed()) {
                    voiceOutput.append(" ").append(getCoachingSpeedText(myAudioInstance.getCoachingSettings().getGoalSpeedMetersPerSecond(), myAudioInstance.getTotalTimeoutSec(), myAudioInstance.getTotalDistanceMeters(), myAudioInstance.getLastCoachingDurationSec(), myAudioInstance.getLastCoachingDistanceMeters()));
                }
                if (myAudioInstance.isDoCoachingGoalCalories()) {
                    // For calorie coaching the interval slot holds the milestone percent that
                    // configCoaching stored.
                    voiceOutput.append(" ").append(getCoachingCaloriesText(myAudioInstance.getCoachingSettings().getCalorieCoachingGoal(), myAudioInstance.getCurCoachingInterval()));
                }
                if (myAudioInstance.isDoCoachingGoalHeartRateZone()) {
                    int curHrZone = myAudioInstance.getCurHrZone();
                    // Zone 0 means no zone was found and is left out, but the difference text is
                    // still tried and returns null for it.
                    if (curHrZone >= 1 && curHrZone <= 5) {
                        voiceOutput.append(" ").append(getCoachingHrZoneText(curHrZone));
                    }
                    String goalHrzText = getCoachingGoalDifferenceText(curHrZone, myAudioInstance.getCoachingSettings().getHeartRateZoneCoachingGoal());
                    if (goalHrzText != null) {
                        voiceOutput.append(" ").append(goalHrzText);
                    }
                }
                if (myAudioInstance.isDoCoachingTrainingPlan()) {
                    // Repetition timing is copied from the shared state, because configCoaching
                    // may have moved to a new repetition on this tick. Without a published state
                    // the instance keeps its existing values.
                    TrainingPlanCoachState state = trainingPlanCoachState.get();
                    if(state != null){
                        myAudioInstance.setCurrentRepetitionEndTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionEndTime(state.settings));
                        myAudioInstance.setCurrentRepetitionDistance(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartDistance(state.settings));
                        myAudioInstance.setCurrentRepetitionStartTime(TrainingPlanAudioCoachSettings.getCurrentRepetitionStartTime(state.settings));
                        myAudioInstance.setRace(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) state.session).exercises.get(0)).getType().equals(TrainingPlanExerciseType.RACE));
                        myAudioInstance.setSessionDone(TrainingPlanAudioCoachSettings.isSessionDone(state.settings));
                    }

                    voiceOutput.append(" ");

                    // The halfway phrase needs both a halfway option enabled and the flag set by
                    // configCoaching.
                    if ((myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableHalfwayMark() || myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableShortHalfwayMark()) && myAudioInstance.isSayHalfwayMark()) {
                        voiceOutput.append(getString(R.string.voiceIntervalHalfWayMark));
                    }
                    if (myAudioInstance.isThirtySecMark()) {
                        voiceOutput.append(getString(R.string.voiceIntervalThirtySecMark));
                    }
                    // The next interval announcement also needs a published state, since it reads
                    // the current repetition from it.
                    if (myAudioInstance.isNextInterval() && state != null) {
                        voiceOutput.append(getTrainingPlanNextIntervalText(state.session, state.settings));
                    }
                    // The flag is cleared after use so that getTrainingPlanCoachingText, called
                    // below, sees that the session is done and leaves out the remaining duration
                    // only when it was not spoken here.
                    if (myAudioInstance.isSaySessionDone()) {
                        voiceOutput.append(getGoalCompletedText(100));
                        myAudioInstance.setSaySessionDone(false);
                    }
                    if (myAudioInstance.isIntervalStatus()) {
                        voiceOutput.append(getTrainingPlanCoachingText(myAudioInstance));
                    }
                }
                // A compliment is added after interval and goal coaching, but not after heart rate
                // zone or training plan readouts.
                if (myAudioInstance.isDoCoachingInterval()
                        || myAudioInstance.isDoCoachingGoalDistance()
                        || myAudioInstance.isDoCoachingGoalDuration()
                        || myAudioInstance.isDoCoachingGoalPace()
                        || myAudioInstance.isDoCoachingGoalSpeed()
                        || myAudioInstance.isDoCoachingGoalCalories()) {
                    voiceOutput.append(" ").append(getNextComplement());
                }
            } else if (myAudioInstance.getCoachingSettings().getAudioType() == AudioType.TONES) {
                if (myAudioInstance.isDoCoachingInterval()) {
                    audioTone = getCoachingIntervalTone(myAudioInstance.getCurCoachingInterval(),
                            myAudioInstance.getCoachingSettings().getIntervalRepetitions(),
                            myAudioInstance.getCoachingSettings().getIntervalWarmupSec(),
                            myAudioInstance.getCoachingSettings().getIntervalCooldownSec(),
                            myAudioInstance.getCoachingSettings().getIntervalOnSec(),
                            myAudioInstance.getCoachingSettings().getIntervalOffSec());
                }
                if (myAudioInstance.isDoCoachingGoalDistance()) {
                    audioTone = getCoachingDistanceTone((float) myAudioInstance.getCoachingSettings().getGoalDistanceMeters(), myAudioInstance.getTotalDistanceMeters());
                }
                if (myAudioInstance.isDoCoachingGoalDuration()) {
                    audioTone = getCoachingDurationTone(myAudioInstance.getCoachingSettings().getGoalDurationSec(), myAudioInstance.getTotalTimeoutSec());
                }
                if (myAudioInstance.isDoCoachingGoalPace()) {
                    double secondPerMeter = Utils.metersPerSecondToSecondsPerMeter(myAudioInstance.getCoachingSettings().getGoalSpeedMetersPerSecond());
                    audioTone = getCoachingPaceTone(secondPerMeter, myAudioInstance.getTotalTimeoutSec(), myAudioInstance.getTotalDistanceMeters(), myAudioInstance.getLastCoachingDurationSec(), myAudioInstance.getLastCoachingDistanceMeters());
                }
                if (myAudioInstance.isDoCoachingGoalSpeed()) {
                    audioTone = getCoachingSpeedTone(myAudioInstance.getCoachingSettings().getGoalSpeedMetersPerSecond(), myAudioInstance.getTotalTimeoutSec(), myAudioInstance.getTotalDistanceMeters(), myAudioInstance.getLastCoachingDurationSec(), myAudioInstance.getLastCoachingDistanceMeters());
                }
                if (myAudioInstance.isDoCoachingGoalCalories()) {
                    audioTone = getGoalCompletedTone(myAudioInstance.getCurCoachingInterval());
                }
                if (myAudioInstance.isDoCoachingGoalHeartRateZone()) {
                    // heart rate zone coaching is spoken even in tones mode
                    int curHrZone = myAudioInstance.getCurHrZone();
                    if (curHrZone >= 1 && curHrZone <= 5) {
                        voiceOutput.append(" ").append(getCoachingHrZoneText(curHrZone));
                    }
                    String goalHrzText = getCoachingGoalDifferenceText(curHrZone, myAudioInstance.getCoachingSettings().getHeartRateZoneCoachingGoal());
                    if (goalHrzText != null) {
                        voiceOutput.append(" ").append(goalHrzText);
                    }
                }
                // In tones mode the training plan plays a tone only on a repetition change or at
                // session end.
                if (myAudioInstance.isDoCoachingTrainingPlan() && (myAudioInstance.isNextInterval() || myAudioInstance.isSaySessionDone())) {
                    TrainingPlanCoachState state = trainingPlanCoachState.get();
                    if(state != null) {
                        // The first repetition plays START, the finished session END, and
                        // otherwise the current repetition's intensity picks SPEED_UP or
                        // SLOW_DOWN.
                        audioTone = getTrainingPlanCoachingIntervalTone(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) state.session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(state.settings))).getIntensity(), TrainingPlanAudioCoachSettings.getCurrentRepetition(state.settings) == 0, TrainingPlanAudioCoachSettings.isSessionDone(state.settings));
                    }
                }
            }
        }

        // The tone and the text are queued separately; the tone goes first.
        if(audioTone != null){
            voiceFeedbackQueue.addToneToFeedbackQueue(audioTone);
        }
        // Trimming removes the leading separator, and an empty result queues no speech.
        String message = voiceOutput.toString().trim();
        if (message.length() != 0) {
            speak(message);
        }
    }

    /**
     * Static bridge used by MySampleVoiceTask.
     */
    public static void runIntervalSampleVoice(VoiceFeedbackManager voiceFeedbackMgr, MyVoiceInstance audioInstance){
        voiceFeedbackMgr.doIntervalSampleVoice(audioInstance);
    }

    /**
     * Speaks a training plan readout driven by the instance flags that playSample sets, not by
     * live coaching settings. With playSample's values, the remaining time is 900 - 600 = 300 s,
     * and the split covers 540 s to 600 s from the 800 m mark.
     */
    private void doIntervalSampleVoice(MyVoiceInstance audioInstance){

        StringBuilder voiceOutput = new StringBuilder();

        if(audioInstance.getIsHalfway()) {
            voiceOutput.append(getString(R.string.voiceIntervalHalfWayMark)).append(" ");
        }

        if(audioInstance.isSayRemainingDuration()) {
            int currentInterval = audioInstance.getCurrentRepetitionEndTime();
            int remainingTime = currentInterval - audioInstance.getTotalTimeoutSec();
            voiceOutput.append(getString(R.string.voiceIntervalDurationRemaining, getDurationText(remainingTime))).append(" ");
        }

        if(audioInstance.saySplitPace()){
            String paceText = getSplitText(audioInstance.getTotalTimeoutSec(),
                    audioInstance.getTotalDistanceMeters(),
                    audioInstance.getCurrentRepetitionStartTime(),
                    audioInstance.getCurrentRepetitionDistance());
            voiceOutput.append(paceText).append(" ");
        }

        if(audioInstance.sayHeartRate()){
            String heartRateText = getCurrentHeartRateText(audioInstance.getIntHeartRate());
            voiceOutput.append(heartRateText).append(" ");
        }

        if(audioInstance.sayTotalDuration()) {
            int curDuration = audioInstance.getTotalTimeoutSec();
            voiceOutput.append(getTotalDurationText(curDuration)).append(" ");
        }

        if(audioInstance.sayTotalDistance()) {
            int totalDistance = audioInstance.getTotalDistanceMeters();
            voiceOutput.append(getDistanceText(totalDistance)).append(" ");
        }
        if(audioInstance.getSayIntervalDistance()){
            // Interval distance is the total minus the repetition's start distance; for the sample
            // this is 1000 - 800 = 200 m metric.
            int totalDistance = audioInstance.getTotalDistanceMeters() - audioInstance.getCurrentRepetitionDistance();
            voiceOutput.append(getDistanceTextInterval(totalDistance)).append(" ");
        }

        String message = voiceOutput.toString().trim();
        if (message.length() != 0) {
            speak(message);
        }
    }

    /**
     * Plays a sample readout for the given settings using fake workout data.
     */
    public void playSample(VoiceSettings voiceSettings, FeedbackSettings feedbackSettings, CoachingSettings coachingSettings){
        // Builds a made-up workout so users can hear their settings: 1 mile or 1000 m, 10 minutes,
        // 2.68224 m/s, 88 calories, heart rate 120. The last marks are 0, so splits and coaching
        // windows cover the whole 600 s.
        boolean useImperialDistance = useImperialDistance();
        // Create fake data
        MyVoiceInstance myVoiceInstance = myVoiceInstanceProvider.get();
        myVoiceInstance.setTotalDistanceMeters(useImperialDistance ? (int) Utils.milesToMeters(1.0) : 1000);
        myVoiceInstance.setNow(ntpSystemTime.currentTimeMillis());
        myVoiceInstance.setTotalTimeoutSec(10*60);
        myVoiceInstance.setAvgSpeedMetersPerSec(2.68224f);
        myVoiceInstance.setCurSpeedMetersPerSec(2.68224f);
        myVoiceInstance.setCurCalories(88);
        myVoiceInstance.setIntHeartRate("120");


        myVoiceInstance.setLastFeedbackDurationSec(0);
        myVoiceInstance.setLastFeedbackDistanceMeters(0);
        myVoiceInstance.setLastCoachingDurationSec(0);
        myVoiceInstance.setLastCoachingDistanceMeters(0);
        myVoiceInstance.setCurrentRepetitionEndTime(15*60);
        myVoiceInstance.setCurrentRepetitionDistance(800);
        myVoiceInstance.setCurrentRepetitionStartTime(9*60);
        myVoiceInstance.setDoRecordAudioAd(false);
        myVoiceInstance.setVoiceSettings(voiceSettings);
        myVoiceInstance.setFeedbackSettings(feedbackSettings);
        myVoiceInstance.setCoachingSettings(coachingSettings);

        // Training plan samples run MySampleVoiceTask, because no plan state exists to drive
        // doVoice. All other samples go through doVoice.
        boolean runTrainingPlan = false;
        if(feedbackSettings != null) {
            myVoiceInstance.setDoVoiceFeedback(true);
        }
        if(coachingSettings != null) {
            // Exactly one coaching flag ends up true: the one matching the selected type.
            myVoiceInstance.setDoCoachingInterval(coachingSettings.getType() == CoachingType.INTERVAL_DURATION);
            myVoiceInstance.setDoCoachingGoalDistance(coachingSettings.getType() == CoachingType.GOAL_DISTANCE);
            myVoiceInstance.setDoCoachingGoalDuration(coachingSettings.getType() == CoachingType.GOAL_DURATION);
            myVoiceInstance.setDoCoachingGoalPace(coachingSettings.getType() == CoachingType.GOAL_PACE);
            myVoiceInstance.setDoCoachingGoalSpeed(coachingSettings.getType() == CoachingType.GOAL_SPEED);
            myVoiceInstance.setDoCoachingGoalCalories(coachingSettings.getType() == CoachingType.GOAL_CALORIES);
            myVoiceInstance.setDoCoachingGoalHeartRateZone(coachingSettings.getType() == CoachingType.GOAL_HEART_RATE_ZONE);
            myVoiceInstance.setDoCoachingTrainingPlan(coachingSettings.getType() == CoachingType.GOAL_TRAINING_PLAN);

            if(coachingSettings.getType() == CoachingType.GOAL_CALORIES){
                // The calorie sample sits at the 25% milestone. Both the calorie count and the
                // interval slot are set, because getCoachingCaloriesText and the tone read the
                // slot.
                myVoiceInstance.setCurCalories((int) Math.round(coachingSettings.getCalorieCoachingGoal() * .25));
                myVoiceInstance.setCurCoachingInterval(25);
            }

            if(coachingSettings.getType() == CoachingType.GOAL_HEART_RATE_ZONE){
                int goal = coachingSettings.getHeartRateZoneCoachingGoal();
                // The sample zone is one below the goal, or goal+1 (at most 5) when the goal is 1
                // or less, so a behind or ahead sentence is always heard.
                myVoiceInstance.setCurHrZone(goal > 1 ? goal -1 : Math.min(goal+1, 5));
            }

            runTrainingPlan = coachingSettings.getType() == CoachingType.GOAL_TRAINING_PLAN;
            myVoiceInstance.setIsHalfway(coachingSettings.isGoalTrainingPlanEnableHalfwayMark() || coachingSettings.isGoalTrainingPlanEnableShortHalfwayMark());
            myVoiceInstance.setSayRemainingDuration(coachingSettings.isGoalTrainingPlanEnableRemainingDuration() || coachingSettings.isGoalTrainingPlanEnableShortRemainingDuration());
            myVoiceInstance.setSaySplitPace(coachingSettings.isGoalTrainingPlanEnableSplitPace() || coachingSettings.isGoalTrainingPlanEnableShortSplitPace());
            myVoiceInstance.setSayHeartRate(coachingSettings.isGoalTrainingPlanEnableHeartRate() || coachingSettings.isGoalTrainingPlanEnableShortHeartRate());
            myVoiceInstance.sayTotalDuration(coachingSettings.isGoalTrainingPlanEnableTotalDuration());
            myVoiceInstance.setSayDistance(coachingSettings.isGoalTrainingPlanEnableTotalDistance());
            myVoiceInstance.setSayIntervalDistance(coachingSettings.isGoalTrainingPlanEnableIntervalDistance());
        }

        if(runTrainingPlan){
            new MySampleVoiceTask(myVoiceInstance).execute();
        } else {
            new MyVoiceTask(myVoiceInstance).execute();
        }
    }

    /**
     * Lazily creates a shuffled queue of complement messages. Each retrieved message is
     * moved to the end of the queue, so the messages rotate within the same workout.
     */
    private void initComplementsQueue() {

        if (complementsQueue == null) {
            // The five compliment ids are shuffled once when the queue is first built.
            Integer[] messages = new Integer[]{R.string.voiceComplementGeneric1, R.string.voiceComplementGeneric2, R.string.voiceComplementGeneric3, R.string.voiceComplementGeneric4, R.string.voiceComplementGeneric5};
            List<Integer> messageList = new LinkedList<>(Arrays.asList(messages));
            Collections.shuffle(messageList);
            // Looping through queue & replacing on every retrieval of an item
            Queue<Integer> queue = new LinkedList<>(messageList);
            complementsQueue = queue;
        }
    }

    private String getNextComplement(){
        initComplementsQueue();
        // Poll and re-add rotate the queue: A,B,C returns A and leaves B,C,A. The queue always
        // holds five ids, so poll never returns null.
        int message = complementsQueue.poll();
        complementsQueue.add(message);
        return getString(message);
    }

    @Override
    public void updateCadenceVoiceFeedback(GaitFeedback lastRecordFormDataFeedback) {
        // The id is recorded before the voice checks, so feedback that is not spoken is still
        // tracked once reset has created the list.
        trackRtfcFeedbackId(lastRecordFormDataFeedback.getFeedbackId());
        if(lastRecordFormDataFeedback.getMessageArg() == null) {
            onGaitCoachingFeedback(lastRecordFormDataFeedback.getMessageResId());
        } else {
            onGaitCoachingFeedback(lastRecordFormDataFeedback.getMessageResId(), lastRecordFormDataFeedback.getMessageArg());
        }
    }

    /**
     * Gait coaching is spoken only when form coaching is enabled, deviceManagerWrapper reports the
     * required device as connected, and the activity type is allowed. Settings are not loaded
     * here, so a null voiceSettings stays silent.
     */
    public void onGaitCoachingFeedback(int resourceId) {
        ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        if(voiceSettings != null && voiceSettings.getFormCoachingEnabled()) {
            if(deviceManagerWrapper.isAtlasV2Connected() && activityTypeManagerHelper.isRtfcEnabledActivityType(selectedActivityType, rolloutManager.shouldRestrictRtfcActivityTypes())){
                speak(context.getString(resourceId));
            }
        }
    }

    /**
     * Same checks as the single-argument overload; arg fills the resource's placeholder.
     */
    public void onGaitCoachingFeedback(int resourceId, int arg){
        ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        if(voiceSettings != null && voiceSettings.getFormCoachingEnabled()) {
            if(deviceManagerWrapper.isAtlasV2Connected() && activityTypeManagerHelper.isRtfcEnabledActivityType(selectedActivityType, rolloutManager.shouldRestrictRtfcActivityTypes())){
                speak(context.getString(resourceId, arg));
            }
        }
    }


    /**
     * The checks run in priority order: the first repetition plays START even if it is also the
     * last, then END, then SPEED_UP for work intensities and SLOW_DOWN for rests.
     */
    public Tone getTrainingPlanCoachingIntervalTone(RepetitionIntensity i, boolean isFirst, boolean isLast){
        if(isFirst){
            return Tone.START;
        } else if(isLast){
            return Tone.END;
        } else if(isInterval(i)){
            return Tone.SPEED_UP;
        } else {
            return Tone.SLOW_DOWN;
        }
    }

    /**
     * Status readout for training plan coaching. Remaining time is end minus elapsed, for example
     * 900 - 780 = 120 s spoken as 2 minutes, and is left out for races or a finished session.
     * Races always include total distance.
     */
    private String getTrainingPlanCoachingText(MyVoiceInstance myAudioInstance){
        StringBuilder voiceOutput = new StringBuilder();

        if(!myAudioInstance.isSaySessionDone() && !myAudioInstance.isRace() && (myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableRemainingDuration() || myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableShortRemainingDuration())) {
            int currentInterval = myAudioInstance.getCurrentRepetitionEndTime();
            int remainingTime = currentInterval - myAudioInstance.getTotalTimeoutSec();
            voiceOutput.append(getString(R.string.voiceIntervalDurationRemaining, getDurationText(remainingTime))).append(" ");
        }

        if(myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableSplitPace() || myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableShortSplitPace()){
            String paceText = getSplitText(myAudioInstance.getTotalTimeoutSec(),
                    myAudioInstance.getTotalDistanceMeters(),
                    myAudioInstance.getCurrentRepetitionStartTime(),
                    myAudioInstance.getCurrentRepetitionDistance());
            voiceOutput.append(paceText).append(" ");
        }

        if(myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableHeartRate()|| myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableShortHeartRate()){
            String heartRateText = getCurrentHeartRateText(myAudioInstance.getIntHeartRate());
            voiceOutput.append(heartRateText).append(" ");
        }

        if(myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableTotalDuration()) {
            int curDuration = myAudioInstance.getTotalTimeoutSec();
            voiceOutput.append(getTotalDurationText(curDuration)).append(" ");
        }

        if(myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableTotalDistance() || myAudioInstance.isRace()) {
            int totalDistance = myAudioInstance.getTotalDistanceMeters();
            voiceOutput.append(getDistanceText(totalDistance)).append(" ");
        }

        if(myAudioInstance.getCoachingSettings().isGoalTrainingPlanEnableIntervalDistance()){
            int totalDistance = myAudioInstance.getTotalDistanceMeters() - myAudioInstance.getCurrentRepetitionDistance();
            voiceOutput.append(getDistanceTextInterval(totalDistance));
        }
        return voiceOutput.toString();
    }


    /**
     * Announces the new repetition: "interval N of M" only for work intensities in
     * multi-repetition plans, then the intensity, the duration, and a target pace when both a
     * positive distance and a positive duration are set.
     */
    private String getTrainingPlanNextIntervalText(TrainingPlanSession session, TrainingPlanAudioCoachSettings s){
        StringBuilder text = new StringBuilder();
        boolean hasPace = false;
        if(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().size() > 1) {
            if (isInterval(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getIntensity())) {
                text.append(getString(R.string.voiceIntervalNumber, TrainingPlanAudioCoachSettings.getCurrentInterval(s), TrainingPlanAudioCoachSettings.getTotalIntervals(s)));
                text.append(" ");
            }
        }

        text.append(getIntensityText(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getIntensity()));
        text.append(". ");

        text.append(getDurationText(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDuration().intValue()));
        text.append(". ");

        if(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDistance() != null && ((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDistance() > 0) {
            if (((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDuration() != null && ((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDuration() > 0) {
                hasPace = true;
            }
        }
        if(hasPace) {
            text.append(getString(R.string.voiceIntervalTargetPace, getPaceTextFromDistanceAndDuration(((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDistance(), ((TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(TrainingPlanAudioCoachSettings.getCurrentRepetition(s))).getDuration().intValue(), useImperialDistance())));
            text.append(" ");
        }
        return text.toString();
    }

    /**
     * One row of the frequency matrix, with entries ordered like the RepetitionLength constants.
     */
    public static class MyAudioFeedbackFrequencyRepetitionLength {
        int[] intervalLengths;

        public MyAudioFeedbackFrequencyRepetitionLength(int veryShort, int _short, int medium, int _long){
            intervalLengths = new int[] { veryShort, _short, medium, _long };
        }
    }

    /**
     * Rows are indexed by RepetitionIntensity ordinal and columns by RepetitionLength ordinal, so
     * both orders must match the enums. 0 means no periodic marks, -1 means the plan frequency
     * from coaching settings, and 60 means a mark every minute.
     */
    public static abstract class MyAudioFeedbackFrequencyMatrix {
        // coaching frequency (sec) per intensity ordinal and repetition length; -1 uses the coaching settings frequency
        static MyAudioFeedbackFrequencyRepetitionLength[] intensities = new MyAudioFeedbackFrequencyRepetitionLength[] {
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0, -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0, -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0 , 0,  -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0, -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0,  -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 60,   -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 60, -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 60, -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 60,   -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0,  -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0,   -1),
                new MyAudioFeedbackFrequencyRepetitionLength(0, 0, 0,  -1),
        };


        /**
         * Finds the length class whose inclusive range, in seconds, holds the duration; it returns
         * null when no range matches.
         */
        public static RepetitionLength getRepetitionLength(Double repetitionDuration){
            for(RepetitionLength l : RepetitionLength.values()){
                if(repetitionDuration >= l.getMinLength() && repetitionDuration <= l.getMaxLength()){
                    return l;
                }
            }
            return null;
        }
        /**
         * Plain matrix lookup. Adding a constant to either enum requires a matching row or column
         * here.
         */
        public static int getFrequency(RepetitionIntensity i, RepetitionLength l){
            return intensities[i.ordinal()].intervalLengths[l.ordinal()];
        }


        /**
         * The thirty-second countdown is given only for recovery or warm-up repetitions of SHORT
         * length or longer.
         */
        public static boolean shouldGive30SecCountDown(RepetitionIntensity i, RepetitionLength l){
            if(i == RepetitionIntensity.RECOVERY || i == RepetitionIntensity.WARM_UP){
                if(l != RepetitionLength.VERY_SHORT) return true;
            }
            return false;
        }

        /**
         * Races never get a halfway coach. Short and medium repetitions get one only for hard
         * intensities, and long ones get one for everything except recovery, warm-up and
         * cool-down.
         */
        public static boolean shouldGiveHalfwayCoach(RepetitionIntensity i, RepetitionLength l, TrainingPlanExerciseType type){
            if(type == TrainingPlanExerciseType.RACE) return false;

            switch (l){
                case SHORT:
                    switch (i){
                        case TEMPO:
                        case FAST:
                        case MAXIMUM:
                        case VERY_FAST:
                            return true;
                        default:
                            return false;
                    }
                case MEDIUM:
                    switch (i){
                        case TEMPO:
                        case FAST:
                        case MAXIMUM:
                        case VERY_FAST:
                            return true;
                        default:
                            return false;
                    }
                case LONG:
                    switch (i){
                        case RECOVERY:
                        case WARM_UP:
                        case COOL_DOWN:
                            return false;
                        default:
                            return true;
                    }
                default:
                    return false;
            }
        }

    }
    /**
     * Duration classes in seconds with inclusive bounds; LONG is open-ended. Constant order sets
     * the matrix column.
     */
    public enum RepetitionLength {
        VERY_SHORT(0, 59),
        SHORT(60, 119),
        MEDIUM(120, 360),
        LONG(361, Integer.MAX_VALUE),;

        private int minLength;
        private int maxLength;

        RepetitionLength(int min, int max){
            this.minLength = min;
            this.maxLength = max;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public int getMinLength() {
            return minLength;
        }
    }

    /**
     * Everything except warm-up, cool-down, walking, fast walking, easy and recovery counts as a
     * work interval. The result feeds the interval total, the interval counter, the next-interval
     * text and tones.
     */
    private boolean isInterval(RepetitionIntensity i){ return !(i == RepetitionIntensity.COOL_DOWN || i == RepetitionIntensity.WARM_UP || i == RepetitionIntensity.WALKING || i==RepetitionIntensity.WALKING_FAST || i == RepetitionIntensity.EASY || i == RepetitionIntensity.RECOVERY); }


    /**
     * The order matters. install drops stale settings and registers listeners, reset clears
     * baselines and plan state, and only then does onRecordStarted load settings and speak.
     */
    public void onStartWorkout() {
        install();
        reset();
        onRecordStarted();
    }

    /**
     * Stopping is handled before uninstall because uninstall sets the settings to null, and
     * onRecordStopped would then have to reload them first.
     */
    public void onStopWorkout(ActivityType recordActivityType) {
        onRecordStopped(recordActivityType);
        uninstall();
    }

    /**
     * Clears the current settings and registers for studio and record data events.
     */
    private void install() {
        // Clear existing settings globally
        uninstall();

        // The flag prevents this manager from registering with the studio consumer more than once.
        if (!isConsumerRegistered) {
            studioDataConsumer.register(this);
            isConsumerRegistered = true;
        }
        recordConsumer.register(recordDataEventListener);
        recordConsumer.initialize();
    }

    /**
     * Sets the settings to null so the next event reloads them, clears cached zones, and detaches
     * from both consumers.
     */
    private void uninstall() {

        voiceSettings = null;
        feedbackSettings = null;
        coachingSettings = null;

        cachedHrZones = null;

        if (isConsumerRegistered) {
            studioDataConsumer.unregister(this);
            isConsumerRegistered = false;
        }

        recordConsumer.unregister(recordDataEventListener);
    }

    /**
     * Registers again and clears cached settings; the next event reloads them.
     */
    public void reconnect(){
        install();
    }


    public void onRecordStarted(){

        // When settings are missing, the retriever loads them and onLoaded calls this method
        // again, so the rest runs only with settings present.
        if(shouldLoadVoiceSettings()){
            new VoiceSettingsRetriever(this){
                @Override
                public void onLoaded(){
                    onRecordStarted();
                }
            }.execute();
            return;
        }

        MmfLogger.debug(VoiceFeedbackManager.class, "Voice Settings at beginning of workout are: " + voiceSettings.toString(), UaLogTags.SETTING);
        MmfLogger.debug(VoiceFeedbackManager.class, "Feedback Settings at beginning of workout are: " + feedbackSettings.toString(), UaLogTags.SETTING);
        if(coachingSettings != null) {
            MmfLogger.debug(VoiceFeedbackManager.class, "Coaching Settings at beginning of workout are: " + coachingSettings.toString(), UaLogTags.SETTING);
        }

        // The start message depends on both feedback being enabled and record-event announcements
        // being on.
        if(voiceSettings.getFeedbackEnabled() && feedbackSettings.getRecordEventsEnabled()){
            speak(context.getString(R.string.voiceRecordStarted));
        }

        // announce the coaching goal if coaching is enabled and the goal has an announcement
        if(premiumManager.isPremiumFeatureEnabled() && voiceSettings.getCoachingEnabled() && coachingSettings != null){
            String goalFragment = getCoachingGoalAnnouncementFragment(coachingSettings);
            if(goalFragment != null){
                speak(getString(R.string.voiceCoachGoalIs, goalFragment));
            }
        }
    }


    /**
     * Apart from loading settings, the only effect is clearing the training plan state, and that
     * happens only when record-event announcements are enabled.
     */
    public void onRecordStopped(ActivityType recordActivityType){

        if(shouldLoadVoiceSettings()){
            new VoiceSettingsRetriever(this){
                @Override
                public void onLoaded(){
                    onRecordStopped(recordActivityType);
                }
            }.execute();
            return;
        }

        if(voiceSettings.getFeedbackEnabled() && feedbackSettings.getRecordEventsEnabled()) {
            trainingPlanCoachState.set(null);
        }

    }

    public void onRecordPaused(){
        if(shouldLoadVoiceSettings()){
            new VoiceSettingsRetriever(this){
                @Override
                public void onLoaded(){
                    onRecordPaused();
                }
            }.execute();
            return;
        }

        // The pause message follows the same two switches as the start message.
        if(voiceSettings.getFeedbackEnabled() && feedbackSettings.getRecordEventsEnabled()) {
            String message = getString(R.string.voiceRecordPaused);
            speak(message);
        }
    }

    public void onRecordResumed(){

        if(shouldLoadVoiceSettings()){
            new VoiceSettingsRetriever(this){
                @Override
                public void onLoaded(){
                    onRecordResumed();
                }
            }.execute();
            return;
        }

        // The resume message follows the same two switches as the start message.
        if(voiceSettings.getFeedbackEnabled() && feedbackSettings.getRecordEventsEnabled()){
            speak(getString(R.string.voiceRecordResumed));
        }
    }

    /**
     * onRecording() is the core of the voice feedback logic: it is executed on every duration
     * update while recording. It performs readout speaking based on the currently active voice
     * feedback and coaching settings for the workout, if the conditions for that speaking trigger are met
     */
    public void onRecording(){

        if(shouldLoadVoiceSettings()){
            new VoiceSettingsRetriever(this){
                @Override
                public void onLoaded(){
                    onRecording();
                }
            }.execute();
            return;
        }

        // No triggers are evaluated while paused, so baselines stay fixed until recording resumes.
        if(recordTimer.isPaused()) return;

        if(voiceSettings.getFeedbackEnabled() || voiceSettings.getCoachingEnabled()){
            ActivityType selectedActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();

            MyVoiceInstance myAudioInstance = myVoiceInstanceProvider.get();
            myAudioInstance.setTotalDistanceMeters((int) recordTimer.recordStatsManager.getTotalDistanceMeters());
            myAudioInstance.setNow(ntpSystemTime.currentTimeMillis());

            // With the required device connected and a supported activity, current speed and
            // cadence come from the form statistics medians, and stride length from the median
            // stride.
            boolean useRtfc = deviceManagerWrapper.isAtlasV2Connected() && activityTypeManagerHelper.isRtfcEnabledActivityType(selectedActivityType, rolloutManager.shouldRestrictRtfcActivityTypes());
            long timeOffset = recordTimerStorage.getMovingStartTime();
            // Elapsed seconds are measured from the moving start time. The millisecond difference
            // is cast to int and then divided; for example, 605400 ms becomes 605 s.
            myAudioInstance.setTotalTimeoutSec((int) (myAudioInstance.getNow() - timeOffset) / 1000);
            myAudioInstance.setAvgSpeedMetersPerSec(recordTimer.recordStatsManager.getAvgSpeedMetersPerSec());
            if (useRtfc) {
                myAudioInstance.setCurSpeedMetersPerSec((float) recordTimer.recordFormStatsManager.getMedianSpeed());
            } else {
                myAudioInstance.setCurSpeedMetersPerSec(recordTimer.recordStatsManager.getCurSpeedMetersPerSec());
            }
            myAudioInstance.setCurCalories((int) recordTimer.recordStatsManager.getTotalCalories());
            myAudioInstance.setIntHeartRate(recordTimer.recordStatsManager.getHeartRateInit());

            myAudioInstance.setCurCadence(useRtfc ? (int)Math.round(recordTimer.recordFormStatsManager.getMedianCadence()) : (int)Math.round(recordTimer.recordStatsManager.getCadenceInit()));
            myAudioInstance.setCurStrideLength(useRtfc ? recordTimer.recordStatsManager.getMedStrideLength() : recordTimer.recordStatsManager.getCurStrideLength());

            // Baselines come from UserInfo, where configVoiceFeedback and configCoaching saved
            // them on the last readout.
            myAudioInstance.setLastFeedbackDurationSec(UserInfo.getVoiceFeedbackLastSec());
            myAudioInstance.setLastFeedbackDistanceMeters(UserInfo.getVoiceFeedbackLastMeter());
            myAudioInstance.setLastCoachingDurationSec(UserInfo.getVoiceCoachingLastSec());
            myAudioInstance.setLastCoachingDistanceMeters(UserInfo.getVoiceCoachingLastMeter());
            myAudioInstance.setVoiceSettings(voiceSettings);
            myAudioInstance.setFeedbackSettings(feedbackSettings);
            myAudioInstance.setCoachingSettings(coachingSettings);

            // Feedback is evaluated before coaching; each one sets its own flags and saves its own
            // baseline.
            configVoiceFeedback(myAudioInstance);
            configCoaching(myAudioInstance);

            // A task is started only when at least one trigger fired, so most ticks end here
            // without work.
            if (myAudioInstance.isDoVoiceFeedback() ||
                    myAudioInstance.isDoCoachingInterval() ||
                    myAudioInstance.isDoCoachingGoalDistance() ||
                    myAudioInstance.isDoCoachingGoalDuration() ||
                    myAudioInstance.isDoCoachingGoalPace() ||
                    myAudioInstance.isDoCoachingGoalSpeed() ||
                    myAudioInstance.isDoCoachingGoalCalories() ||
                    myAudioInstance.isDoCoachingGoalHeartRateZone() ||
                    myAudioInstance.isDoCoachingTrainingPlan()) {
                new MyVoiceTask(myAudioInstance).execute();
            }
        }
    }

    /**
     * All three settings must be present, including coaching settings even when coaching is off,
     * or a load is started.
     */
    private boolean shouldLoadVoiceSettings(){
        if(voiceSettings == null || feedbackSettings == null || coachingSettings == null){
            return true;
        }
        return false;
    }

    /**
     * Runs doVoice through BaseWorkTask. Exceptions are caught and logged inside doWork, and both
     * completion callbacks call clear.
     */
    public class MyVoiceTask extends BaseWorkTask<Void, Void> {

        private final MyVoiceInstance data;
        public MyVoiceTask(MyVoiceInstance data){
            super(dispatcherProvider);
            this.data = data;
        }

        @Override
        public Object doWork(Void input, Continuation<? super Void> cont) {
            try {
                runVoice(VoiceFeedbackManager.this, data);
            } catch (Exception e){
                MmfLogger.error(VoiceFeedbackManager.class, "Error during voice feedback.", e);
            }
            return null;
        }

        @Override
        public void onError(Exception e){
            clear();
        }

        @Override
        public void onSuccess(Void value) {
            clear();
        }



    }

    /**
     * Same structure as MyVoiceTask, but runs the training plan sample readout.
     */
    public class MySampleVoiceTask extends BaseWorkTask<Void, Void> {

        private MyVoiceInstance data;

        public MySampleVoiceTask(MyVoiceInstance data){
            super(dispatcherProvider);
            this.data = data;
        }
        @Override
        public Object doWork(Void input, Continuation<? super Void> cont) {
            try{
                runIntervalSampleVoice(VoiceFeedbackManager.this, data);
            } catch (Exception e){
                MmfLogger.error(VoiceFeedbackManager.class, "Error during voice feedback.", e);
            }
            return null;
        }
        @Override
        public void onError(Exception e){
            clear();
        }

        @Override
        public void onSuccess(Void value) {
            clear();
        }
    }

    /**
     * Publish the training plan session for coaching if no session is active yet.
     *
     * @param session training plan session
     * @return true if the session was published
     */
    public boolean publishTrainingPlanCoachState(TrainingPlanSession session){
        // Counts the work intervals so "interval N of M" has its total. Example: warm-up, fast,
        // recovery, fast, cool-down gives 2.
        int intervals = 0;
        for(TrainingPlanRepetition r : (List<TrainingPlanRepetition>) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions()){
            if(isInterval(((TrainingPlanRepetitionImpl) r).getIntensity())) intervals++;
        }

        TrainingPlanCoachState coachState = new TrainingPlanCoachState(session, new TrainingPlanAudioCoachSettings(intervals));
        // Only the first publish succeeds until reset or onRecordStopped sets the reference back
        // to null; later calls return false and leave the active plan in place.
        return trainingPlanCoachState.compareAndSet(null, coachState);
    }

    /**
     * Mutable progress of the active training plan. It is read and written through static helpers
     * by configCoaching, doVoice and setUpCurrentRepetition.
     */
    public class TrainingPlanAudioCoachSettings {

        /**
         * -1 means no repetition has been set up yet.
         */
        private int currentRepetition = -1;
        private int currentInterval = 0;
        private int currentRepetitionStartTime = 0;
        private int currentRepetitionEndTime = 0;
        private int currentRepetitionStartDistance = 0;
        private int halfwayMark;
        private int thirtySecMark;
        private int totalIntervals;
        // upcoming coaching marks (elapsed seconds) of the current repetition
        private List<Integer> marks;
        /**
         * Set directly by configCoaching so the race halfway mark is announced once.
         */
        public boolean isHalfwayDone;
        private boolean isSessionDone = false;

        public TrainingPlanAudioCoachSettings(int totalIntervals){
            this.totalIntervals = totalIntervals;
        }

        public static int getCurrentInterval(TrainingPlanAudioCoachSettings s) {
            return s.currentInterval;
        }

        public static int getCurrentRepetition(TrainingPlanAudioCoachSettings s) {
            return s.currentRepetition;
        }

        public static int getCurrentRepetitionEndTime(TrainingPlanAudioCoachSettings s) {
            return s.currentRepetitionEndTime;
        }

        public static int getCurrentRepetitionStartDistance(TrainingPlanAudioCoachSettings s) {
            return s.currentRepetitionStartDistance;
        }

        public static int getCurrentRepetitionStartTime(TrainingPlanAudioCoachSettings s) {
            return s.currentRepetitionStartTime;
        }

        public static int getHalfwayMark(TrainingPlanAudioCoachSettings s) {
            return s.halfwayMark;
        }

        public static boolean isSessionDone(TrainingPlanAudioCoachSettings s) {
            return s.isSessionDone;
        }

        public static List getMarks(TrainingPlanAudioCoachSettings s) {
            return s.marks;
        }

        public static int getThirtySecMark(TrainingPlanAudioCoachSettings s) {
            return s.thirtySecMark;
        }

        public static int getTotalIntervals(TrainingPlanAudioCoachSettings s) {
            return s.totalIntervals;
        }

        public static void setCurrentInterval(TrainingPlanAudioCoachSettings s, int i) {
            s.currentInterval = i;
        }

        public static void setCurrentRepetition(TrainingPlanAudioCoachSettings s, int i) {
            s.currentRepetition = i;
        }

        public static void setCurrentRepetitionEndTime(TrainingPlanAudioCoachSettings s, int i) {
            s.currentRepetitionEndTime = i;
        }

        public static void setCurrentRepetitionStartDistance(TrainingPlanAudioCoachSettings s, int i) {
            s.currentRepetitionStartDistance = i;
        }

        public static void setCurrentRepetitionStartTime(TrainingPlanAudioCoachSettings s, int i) {
            s.currentRepetitionStartTime = i;
        }

        public static void setHalfwayMark(TrainingPlanAudioCoachSettings s, int i) {
            s.halfwayMark = i;
        }

        public static void markSessionDone(TrainingPlanAudioCoachSettings s) {
            s.isSessionDone = true;
        }

        public static void setMarks(TrainingPlanAudioCoachSettings s, ArrayList i) {
            s.marks = i;
        }

        public static void setThirtySecMark(TrainingPlanAudioCoachSettings s, int i) {
            s.thirtySecMark = i;
        }
    }

    /**
     * Sets up one repetition. Example: a 300 s repetition starting at 600 after a previous end of
     * 600 ends at 900, has its halfway mark at 750, and with frequency 60 gets the marks 660, 720,
     * 780 and 840. The candidate 600 is dropped because it is not after the start.
     */
    private void setUpCurrentRepetition(TrainingPlanSession session, TrainingPlanAudioCoachSettings s, int currentStart, int currentSessionDistance, int nextRepetition, int currentInterval) {
        TrainingPlanRepetitionImpl repetition = (TrainingPlanRepetitionImpl) ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getRepetitions().get(nextRepetition);
        RepetitionIntensity i = repetition.getIntensity();
        RepetitionLength l = MyAudioFeedbackFrequencyMatrix.getRepetitionLength(repetition.getDuration());
        int frequency = MyAudioFeedbackFrequencyMatrix.getFrequency(i, l);

        boolean giveHalfwayCoach = MyAudioFeedbackFrequencyMatrix.shouldGiveHalfwayCoach(i, l, ((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getType());
        boolean giveThirtySecCoach = MyAudioFeedbackFrequencyMatrix.shouldGive30SecCountDown(i, l);
        // -1 disables the halfway mark; the half is measured from the actual start time.
        int halfwayMark = giveHalfwayCoach ? repetition.getDuration().intValue() / 2 + currentStart : -1;
        // The thirty-second mark needs a repetition longer than 30 s; otherwise it would fall at
        // or before the start.
        int thirtySecMark = giveThirtySecCoach && repetition.getDuration() > 30 ? repetition.getDuration().intValue() - 30 + currentStart : -1;
        // The end is added to the previous planned end, not to the actual start, so the plan's
        // timeline holds even when a transition is late.
        int currentEnd = TrainingPlanAudioCoachSettings.getCurrentRepetitionEndTime(s) + repetition.getDuration().intValue();
        ArrayList<Integer> marks = new ArrayList<>();
        // -1 in the matrix means the plan frequency from the loaded coaching settings.
        if (frequency < 0) {
            frequency = coachingSettings.getGoalTrainingPlanFrequencySec();
        }
        if (frequency > 0) {
            // Races get no periodic marks here; their status timing is handled in configCoaching.
            if(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getType() != TrainingPlanExerciseType.RACE) {
                int numCoaches = (currentEnd - currentStart) / frequency;
                int currentCoach = currentEnd;
                while (numCoaches > 0) {
                    currentCoach = currentCoach - frequency;
                    if (currentCoach > currentStart) {
                        // The loop walks backward from the end, so inserting at index 0 keeps the
                        // list in ascending order, which configCoaching relies on.
                        marks.add(0, currentCoach);
                    }
                    numCoaches--;
                }
            }
        }
        // The settings are written only after currentEnd has been computed from the previous end.
        TrainingPlanAudioCoachSettings.setCurrentInterval(s, currentInterval);
        TrainingPlanAudioCoachSettings.setCurrentRepetition(s,nextRepetition);
        TrainingPlanAudioCoachSettings.setCurrentRepetitionStartTime(s, currentStart);

        TrainingPlanAudioCoachSettings.setCurrentRepetitionEndTime(s, currentEnd);
        TrainingPlanAudioCoachSettings.setCurrentRepetitionStartDistance(s, currentSessionDistance);
        TrainingPlanAudioCoachSettings.setHalfwayMark(s, halfwayMark);
        TrainingPlanAudioCoachSettings.setThirtySecMark(s, thirtySecMark);
        TrainingPlanAudioCoachSettings.setMarks(s, marks);
    }

    /**
     * Pairs the session with its progress. It is immutable, so the AtomicReference can swap it as
     * a whole.
     */
    public static final class TrainingPlanCoachState {
        final TrainingPlanSession session;
        final TrainingPlanAudioCoachSettings settings;
        public TrainingPlanCoachState(TrainingPlanSession session, TrainingPlanAudioCoachSettings settings){
            this.session = session;
            this.settings = settings;
        }
    }


    /**
     * Adds the message to the voice feedback queue and records it in the debug cache.
     * @param message text to be spoken
     */
    private void speak(String message){

        // Empty messages are logged and dropped, so nothing empty is queued.
        if(TextUtils.isEmpty(message)) {
            MmfLogger.info(VoiceFeedbackManager.class, "Message to be read is null or empty");
            return;
        }

        // Add to queue
        voiceFeedbackQueue.addMessageToFeedbackQueue(message);

        // Save off voice message string for debug dev
        long elapsedRecordTime = recordTimer.getTotalMsec();
        // The stopped message is stored with active time instead of total time; the match is made
        // against the localized string.
        if(message.equals(getString(R.string.voiceRecordStopped))) {
            elapsedRecordTime = recordTimer.getTotalActiveTime();
        }
        voiceFeedbackDebugCache.addVoiceFeedbackMessage(elapsedRecordTime, message);
    }

    /**
     * Static bridge used by MyVoiceTask to run doVoice.
     */
    public static void runVoice(VoiceFeedbackManager voiceFeedbackMgr, MyVoiceInstance audioInstance){
        voiceFeedbackMgr.doVoice(audioInstance);
    }

    /**
     * Returns the live list, which is null until the first reset.
     */
    public ArrayList<String> getRtfcFeedbackIds() {
        return rtfcFeedbackIds;
    }

    private ArrayList<String> rtfcFeedbackIds = null;
    /**
     * Ids are dropped while the list is null, that is, before reset has run.
     */
    public void trackRtfcFeedbackId(String feedbackId) {
        if(rtfcFeedbackIds != null) {
            rtfcFeedbackIds.add(feedbackId);
        }
    }
}
