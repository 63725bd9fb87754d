/*
 * Builds the short, localized labels a workout screen shows for the voice coaching goal and the
 * start delay, using injected formatters and the application's string resources. Every dependency
 * arrives by field injection after the empty constructor runs, so no method works on a bare new
 * instance. Coaching text comes from the goal type: each branch supplies a type label, a value and
 * an optional unit, and one summary format joins the three. Training-plan goals show an
 * upper-cased short name for the plan's current session type, read at call time.
 */
package com.velvadex.android.record;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.core.di.scope.ForApplication;
import com.velvadex.android.dal.settings.record.RecordStartDelay;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import unnamed.TrainingPlanExerciseType;

import javax.inject.Inject;

public class WorkoutSettingsHelper {

    /**
     * Package-private rather than private so the generated members injector in this package can
     * assign it directly; the same holds for each injected field below.
     */
    @Inject
    PremiumManager premiumManager;

    @Inject
    DurationFormat durationFormat;

    @Inject
    DistanceFormat distanceFormat;

    @Inject
    PaceSpeedFormat paceSpeedFormat;

    @Inject
    SponsorshipManager sponsorshipManager;

    @Inject
    @ForApplication
    BaseApplication context;

    /**
     * Takes nothing: Dagger calls it and then assigns the six fields, so they stay null until
     * injection finishes.
     */
    @Inject
    public WorkoutSettingsHelper() {

    }

    /**
     * Returns the "off" text unless coaching is available, a typed coaching setting exists and
     * voice coaching is enabled. Otherwise the matching goal branch fills type, value and unit.
     * The unit stays empty for duration, interval and training-plan goals.
     */
    public String getCoachingSettingText(VoiceSettings voiceSettings, CoachingSettings coachingSettings) {

        String coachingSettingText = null;
        String coachingSettingUnit = "";
        String coachingSettingType = null;

        // Sponsorship is checked first, so premium status is only queried when no campaign
        // applies. The null checks run before getType and getCoachingEnabled, so a missing setting
        // yields "off" instead of throwing. voiceSettings must be non-null whenever this last
        // check is reached.
        if ((sponsorshipManager.shouldFeatureBeEnabledForSponsorCampaign() || premiumManager.isPremiumFeatureEnabled())
                && coachingSettings != null && coachingSettings.getType() != null && voiceSettings.getCoachingEnabled()) {
            switch (coachingSettings.getType()) {
                case GOAL_DURATION: {
                    int newCoachingSettingDuration = coachingSettings.getGoalDurationSec();
                    coachingSettingText = durationFormat.formatShort(newCoachingSettingDuration);
                    coachingSettingType = getString(R.string.duration);
                    break;
                }
                case GOAL_DISTANCE: {
                    double newCoachingSettingDistance = coachingSettings.getGoalDistanceMeters();
                    // The unit label is picked separately from useImperialForDistance and
                    // lower-cased before it joins the summary.
                    coachingSettingText = distanceFormat.formatLong(newCoachingSettingDistance, false);
                    coachingSettingUnit = distanceFormat.useImperialForDistance()
                            ? getString(R.string.mileText).toLowerCase() : getString(R.string.kmText).toLowerCase();
                    coachingSettingType = getString(R.string.distance);
                    break;
                }
                case INTERVAL_DURATION: {
                    int newCoachingSettingIntervalOnSec = coachingSettings.getIntervalOnSec();
                    int newCoachingSettingIntervalOffSec = coachingSettings.getIntervalOffSec();
                    String intervalOnDuration = durationFormat.formatShort(newCoachingSettingIntervalOnSec);
                    String intervalOffDuration = durationFormat.formatShort(newCoachingSettingIntervalOffSec);
                    coachingSettingText = getString(R.string.coachingTimeSettingsShort, intervalOnDuration, intervalOffDuration);
                    coachingSettingType = getString(R.string.intervals);
                    break;
                }
                case GOAL_SPEED: {
                    double goalSpeedMetersPerSecond = coachingSettings.getGoalSpeedMetersPerSecond();
                    // Speed and pace goals both read the stored meters-per-second value and
                    // convert it to seconds per meter. Only the formatter call and the unit label
                    // differ between the two cases.
                    double goalPaceSecondsPerMeter = Utils.metersPerSecondToSecondsPerMeter(goalSpeedMetersPerSecond);
                    coachingSettingText = paceSpeedFormat.formatSpeed(goalPaceSecondsPerMeter, true);
                    coachingSettingUnit = distanceFormat.useImperialForDistance()
                            ? getString(R.string.milePerHour) : getString(R.string.kmPerHour);
                    coachingSettingType = getString(R.string.speed);
                    break;
                }
                case GOAL_PACE: {
                    double goalSpeedMetersPerSecond = coachingSettings.getGoalSpeedMetersPerSecond();
                    double goalPaceSecondsPerMeter = Utils.metersPerSecondToSecondsPerMeter(goalSpeedMetersPerSecond);
                    coachingSettingText = paceSpeedFormat.formatPace(goalPaceSecondsPerMeter, true, true);
                    coachingSettingUnit = distanceFormat.useImperialForDistance()
                            ? getString(R.string.minPerMile) : getString(R.string.minPerKm);
                    coachingSettingType = getString(R.string.pace);
                    break;
                }
                case GOAL_TRAINING_PLAN: {
                    // A null session type gives an empty value string.
                    coachingSettingText = getShortName(TrainingPlanSettings.getInstance(context).getCurrentSessionType());
                    coachingSettingType = getString(R.string.coachingTypeTrainingPlan);
                    break;
                }
                // An unlisted type leaves type and text null with an empty unit, and those values
                // still reach the summary format below.
                default:
                    break;
            }
        } else {
            return getString(R.string.off);
        }

        return getString(R.string.coachingSummaryFormat, coachingSettingType,
                coachingSettingText, coachingSettingUnit);
    }

    /**
     * Zero means off. Values below RecordStartDelay.ONE_MIN show whole seconds and the rest show
     * whole minutes, both by integer division. For example, 150000 ms in the minute branch shows
     * 2, and the leftover 30 seconds are dropped. A negative value falls into the seconds branch.
     */
    public String getDelayStartFriendly(long delayStartMillis) {
        if (delayStartMillis == 0) {
            return getString(R.string.off);
        } else if (delayStartMillis < RecordStartDelay.ONE_MIN.toMillis()) {
            return (delayStartMillis / 1000) + " " + getString(R.string.sec);
        } else if (delayStartMillis >= RecordStartDelay.ONE_MIN.toMillis()) {
            return (delayStartMillis / 60000) + " " + getString(R.string.min);
        }
        return null;
    }

    /**
     * Several types share one label: the strides variants use easy or jog, the marathon distances
     * and tempo intervals use tempo. Null or any unlisted type gives an empty string. toUpperCase
     * follows the device's default locale.
     */
    private String getShortName(TrainingPlanExerciseType trainingPlanExerciseType) {
        if (trainingPlanExerciseType == null) {
            return "";
        }

        switch (trainingPlanExerciseType) {
            case JOGGING:
                return getString(R.string.tp_exercise_type_shortname_jog).toUpperCase();
            case EASY:
                return getString(R.string.tp_exercise_type_shortname_easy).toUpperCase();
            case EASY_STRIDES:
                return getString(R.string.tp_exercise_type_shortname_easy).toUpperCase();
            case JOGGING_STRIDES:
                return getString(R.string.tp_exercise_type_shortname_jog).toUpperCase();
            case LONG_RUN:
                return getString(R.string.tp_exercise_type_shortname_long).toUpperCase();
            case INTERVAL:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            case TEMPO:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case RACE:
                return getString(R.string.tp_exercise_type_shortname_race).toUpperCase();
            case TEST:
                return getString(R.string.tp_exercise_type_shortname_test).toUpperCase();
            case MARATHON:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case HALF_MARATHON:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case FAST_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            case LONG_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_long).toUpperCase();
            case TEMPO_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case WALKING:
                return getString(R.string.tp_exercise_type_shortname_walk).toUpperCase();
            case WALKING_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            default:
                return "";
        }
    }

    /**
     * With no arguments the varargs array is empty. Otherwise the arguments fill the resource's
     * format placeholders.
     */
    private String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
