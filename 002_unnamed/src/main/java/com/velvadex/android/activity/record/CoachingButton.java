/*
 * Shows the current voice-coaching goal as a value text and a type label inside a button that gets
 * premium-overlay behaviour from MvpButtonOverlay. Callers wire the click listeners with setUp and
 * pass settings through update, which stores them and redraws. updateView checks that the feature
 * is unlocked and that coaching is set up, then picks a branch by coaching type and formats the
 * goal with the injected formatters. Otherwise it shows an "off" state. The injected fields must
 * be set before updateView runs, because it dereferences them without checks.
 */
package com.velvadex.android.activity.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.MvpButtonOverlay;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.ua.zenvenix.internal.trainingplan.exercise.type.TrainingPlanExerciseType;

import javax.inject.Inject;

public class CoachingButton extends MvpButtonOverlay {

    private static final String EMPTY_STRING = "";
    private TextView title;
    private TextView value;
    private TextView type;

    /**
     * Null until update is first called. updateView treats null the same as coaching being
     * disabled.
     */
    private VoiceSettings voiceSettings;

    /**
     * Protected and non-final so that the injection adapter in this package can assign it
     * directly.
     */
    @Inject
    protected DurationFormat durationFormat;
    @Inject
    protected DistanceFormat distanceFormat;
    @Inject
    protected PaceSpeedFormat paceSpeedFormat;
    @Inject
    protected SponsorshipManager sponsorshipManager;

    public CoachingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass supplies the content view from getContentViewId, so these ids must exist
        // in that layout.
        title = ((TextView) getContentView().findViewById(R.id.title));
        value = ((TextView) getContentView().findViewById(R.id.value));
        type = ((TextView) getContentView().findViewById(R.id.type));
        // The title from XML is uppercased once, here. Text set on it later is not changed.
        if (title.getText() != null) {
            title.setText(title.getText().toString().toUpperCase());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.view_coaching_button;
    }

    @Override
    protected PremiumUpgradeDialog.DialogType getType() {
        return PremiumUpgradeDialog.DialogType.COACHING;
    }

    @Override
    public void setTitleVisibility(int visibility) {
        // Guards against calls that come before the constructor has assigned title.
        if (title != null) {
            title.setVisibility(visibility);
        }
    }

    /**
     * The premium listener goes to the superclass. The coaching listener covers the whole content
     * view and replaces any listener set on it before.
     */
    public void setUp(OnOverlayClickListener premiumListener, View.OnClickListener coachingClickListener) {
        super.setUp(premiumListener);
        getContentView().setOnClickListener(coachingClickListener);
    }

    public void update(VoiceSettings voiceSettings) {
        // Kept so that later redraws, including ones the superclass starts, use the same settings.
        this.voiceSettings = voiceSettings;
        updateView();
    }

    @Override
    protected void updateView() {
        // Lets the superclass refresh its own overlay state before the text is set.
        super.updateView();

        String valueString = null;
        String typeString = null;
        // The goal is shown only when a sponsor campaign or premium unlocks the feature. The
        // settings, their coaching settings and the type must also be non-null, and coaching must
        // be enabled. Short-circuit evaluation makes the null checks run before each following
        // getter.
        if ((sponsorshipManager.shouldFeatureBeEnabledForSponsorCampaign() || premiumManager.isPremiumFeatureEnabled()) && voiceSettings != null && voiceSettings.getCoachingSettings() != null && voiceSettings.getCoachingSettings().getType() != null && voiceSettings.getCoachingEnabled()) {
            CoachingSettings coachingSettings = voiceSettings.getCoachingSettings();

            // A type with no case here leaves both strings null, so the value shows empty text and
            // the type label is cleared.
            switch (coachingSettings.getType()) {
                case GOAL_DISTANCE: {
                    double goalDistanceMeters = coachingSettings.getGoalDistanceMeters();
                    valueString = distanceFormat.formatLong(goalDistanceMeters, false);
                    // The unit label is lowercased, while the value is uppercased at the end of
                    // the method.
                    typeString = getString(distanceFormat.useImperialForDistance() ? R.string.mileText : R.string.kmText)
                            .toLowerCase();
                }
                break;
                case GOAL_DURATION: {
                    valueString = durationFormat.formatShort(coachingSettings.getGoalDurationSec());
                    typeString = getString(R.string.duration);
                }
                break;
                case GOAL_SPEED: {
                    // A missing speed falls back to 0.0 before the conversion.
                    double goalSpeed = 0.0d;
                    if (coachingSettings.getGoalSpeedMetersPerSecond() != null) {
                        goalSpeed = coachingSettings.getGoalSpeedMetersPerSecond();
                    }
                    // The speed and pace formatters both take seconds per meter, so the stored
                    // meters-per-second goal is converted first.
                    double secondsPerMeter = Utils.metersPerSecondToSecondsPerMeter(goalSpeed);
                    valueString = paceSpeedFormat.formatSpeed(secondsPerMeter, true);
                    typeString = getString(distanceFormat.useImperialForDistance() ? R.string.milePerHour : R.string.kmPerHour);
                }
                break;
                case GOAL_PACE: {
                    double goalPace = 0.0d;
                    // The pace goal reads the same speed field as GOAL_SPEED. Only the formatter
                    // and the unit label differ.
                    if (coachingSettings.getGoalSpeedMetersPerSecond() != null) {
                        goalPace = coachingSettings.getGoalSpeedMetersPerSecond();
                    }
                    double secondsPerMeter = Utils.metersPerSecondToSecondsPerMeter(goalPace);
                    valueString = paceSpeedFormat.formatPace(secondsPerMeter, true, true);
                    typeString = getString(distanceFormat.useImperialForDistance() ? R.string.minPerMile : R.string.minPerKm);
                }
                break;
                case INTERVAL_DURATION: {
                    // A missing on or off length counts as 0 seconds before formatting.
                    int onSec = 0;
                    if (coachingSettings.getIntervalOnSec() != null) {
                        onSec = coachingSettings.getIntervalOnSec();
                    }
                    int offSec = 0;
                    if (coachingSettings.getIntervalOffSec() != null) {
                        offSec = coachingSettings.getIntervalOffSec();
                    }
                    // Both durations are formatted first, then passed as the two arguments of the
                    // short time-settings format string.
                    valueString = getString(R.string.coachingTimeSettingsShort, durationFormat.formatShort(onSec),
                            durationFormat.formatShort(offSec));
                    typeString = getString(R.string.intervals);
                }
                break;
                case GOAL_TRAINING_PLAN: {
                    // The value comes from the current session of the training plan, not from the
                    // coaching settings.
                    final TrainingPlanExerciseType type = TrainingPlanSettings.getInstance(getContext())
                            .getCurrentSessionType();
                    valueString = getShortName(type);
                    typeString = getString(R.string.coachingTypeTrainingPlan);
                }
                break;
            }
        } else {
            valueString = getString(R.string.off);
            typeString = getString(R.string.noneSelected);
        }

        // A null value becomes empty text. Otherwise the value is uppercased; training-plan names
        // from getShortName are already uppercase.
        value.setText(valueString == null ? EMPTY_STRING : valueString.toUpperCase());
        type.setText(typeString);
    }

    /**
     * A call with only an id picks this overload, because Java prefers a non-varargs match.
     */
    private String getString(int resourceId) {
        return getContext().getString(resourceId);
    }

    /**
     * Passes the arguments to Context.getString as format arguments for the resource string.
     */
    private String getString(int resourceId, Object...args) {
        return getContext().getString(resourceId, args);
    }

    /**
     * Several exercise types share one short name. For example TEMPO, TEMPO_INTERVALS,
     * HALF_MARATHON and MARATHON all show the tempo name uppercased. A null type returns an empty
     * string.
     */
    public String getShortName(TrainingPlanExerciseType type) {
        if (type == null) {
            return EMPTY_STRING;
        }
        switch (type) {
            case TEST:
                return getString(R.string.tp_exercise_type_shortname_test).toUpperCase();
            case TEMPO_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case WALKING_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            case HALF_MARATHON:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case FAST_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            case MARATHON:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case JOGGING:
                return getString(R.string.tp_exercise_type_shortname_jog).toUpperCase();
            case LONG_RUN:
                return getString(R.string.tp_exercise_type_shortname_long).toUpperCase();
            case JOGGING_STRIDES:
                return getString(R.string.tp_exercise_type_shortname_jog).toUpperCase();
            case TEMPO:
                return getString(R.string.tp_exercise_type_shortname_tempo).toUpperCase();
            case LONG_INTERVALS:
                return getString(R.string.tp_exercise_type_shortname_long).toUpperCase();
            case INTERVAL:
                return getString(R.string.tp_exercise_type_shortname_interval).toUpperCase();
            case RACE:
                return getString(R.string.tp_exercise_type_shortname_race).toUpperCase();
            case EASY:
                return getString(R.string.tp_exercise_type_shortname_easy).toUpperCase();
            case EASY_STRIDES:
                return getString(R.string.tp_exercise_type_shortname_easy).toUpperCase();
            case WALKING:
                return getString(R.string.tp_exercise_type_shortname_walk).toUpperCase();
            // Any exercise type not listed above also gives an empty string, and updateView then
            // shows empty value text.
            default:
                return EMPTY_STRING;
        }
    }
}
