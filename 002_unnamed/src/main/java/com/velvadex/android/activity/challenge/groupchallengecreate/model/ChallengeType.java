package com.velvadex.android.activity.challenge.groupchallengecreate.model;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataType;

/**
 * This enum is used to define the different type of Group Challenges the app can create.
 * Depending on the type of group challenge created, the data fields for Data type required to
 * create a group challenge with that data type is initialized.
 */

public enum ChallengeType {
    /**
     * STEPS has no suggested name id (0), so getSuggestedString() must not be called for it.
     */
    STEPS (R.string.most_steps, R.drawable.ic_steps_purple, 0, "Most Steps"),
    WORKOUTS(R.string.most_workouts, R.drawable.ic_workouts_blue, R.string.most_workouts_suggestion, "Most Workouts"),
    DISTANCE (R.string.most_distance, R.drawable.ic_distance_teal, R.string.most_distance_suggestion, "Most Distance"),
    CALORIES (R.string.most_calories, R.drawable.ic_cal_orange, R.string.most_calories_suggestion, "Most Calories Burned"),
    /**
     * WORKOUT_TIME reuses the workouts suggestion string.
     */
    WORKOUT_TIME (R.string.most_workout_time, R.drawable.ic_duration_green, R.string.most_workouts_suggestion, "Most Workout Time")
    ;
    public static final String ARG_CHALLENGE_TYPE = "ChallengeType";

    private int resourceId;
    private int imageId;
    private int suggestedNameId;
    private String eventLabel;

    private ChallengeType(int id, int drawableId, int suggestedNameId, String eventLabel){
        this.resourceId = id;
        this.imageId = drawableId;
        this.suggestedNameId = suggestedNameId;
        this.eventLabel = eventLabel;
    }

    /**
     * @return {@code String} description of the Challenge Type.
     */
    public String getString(Context context){
        return context.getString(resourceId);
    }

    /**
     * @return {@code String} suggested challenge name of the ChallengeType
     */
    public String getSuggestedString(Context context) {
        return context.getString(suggestedNameId);
    }

    /**
     * @return {@code int} image id for the challenge type.
     */
    public int getIcon() {
        return imageId;
    }

    /**
     * @return {@code String} label of the challenge type
     */
    public String getEventLabel() {
        return eventLabel;
    }

    /**
     * @return {@code DataType} supported by the Challenge Type.
     */
    public DataType getDataType() {

        switch (this) {
            case STEPS: return BaseDataTypes.TYPE_STEPS_SUMMARY;
            case CALORIES: return BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY;
            case WORKOUTS: return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
            case WORKOUT_TIME: return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
            case DISTANCE: return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
            // This is unreachable while every constant has a case, but a new constant without one
            // throws here.
            default: throw new NullPointerException("Unable to find data type.");
        }
    }

    /**
     * @return {@code DataField} supported by the Challenge Type.
     */
    public DataField getDataField() {
        switch (this) {

            case STEPS: return BaseDataTypes.FIELD_STEPS_SUM;

            case CALORIES: return BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM;

            case WORKOUTS: return BaseDataTypes.FIELD_SESSIONS_SUM;

            case WORKOUT_TIME: return BaseDataTypes.FIELD_SESSIONS_DURATION_SUM;

            case DISTANCE: return BaseDataTypes.FIELD_SESSIONS_DISTANCE_SUM;

            default: throw new NullPointerException("Unable to find data type.");
        }
    }

    public static ChallengeType[] getActiveChallengeType() {
        // Skips the first constant (STEPS), so it assumes STEPS stays first. For example, 5 values
        // give a 4-element array from WORKOUTS to WORKOUT_TIME.
        ChallengeType[] challenges = new ChallengeType[values().length - 1];
        System.arraycopy(values(), 1, challenges, 0, values().length - 1);
        return challenges;
    }

    /**
     * @param message Used to retrieve the type of ChallengeType from its display text.
     * @return {@code ChallengeType} the challenge type desired.
     */
    public static ChallengeType getType(Context context, String message) {
        for (ChallengeType challengeType : ChallengeType.values()) {
            // Matches on localized display text, so the result depends on the current locale. No
            // match returns null.
            if (challengeType.getString(context).equals(message))
                return challengeType;
        }
        return null;
    }

    /**
     * @param enumAsInt Used to retrieve the type of ChallengeType from the 0th index enum.
     * @return {@code ChallengeType} the challenge type desired.
     */
    public static ChallengeType getType(int enumAsInt){
        // Uses the ordinal directly, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return values()[enumAsInt];
    }

    /**
     * @param dataField Data Field to retrieve the type of ChallengeType.
     * @return {@code ChallengeType} enum
     */
    public static ChallengeType getType(DataField dataField) {

        for (ChallengeType challengeType: ChallengeType.values()) {
            // Compares by field id, not by reference, and a null dataField throws.
            if (challengeType.getDataField().getId().equals(dataField.getId()))
                return challengeType;
        }
        return null;
    }

    /**
     * @param dataField Data Field id to find the type of ChallengeType.
     * @return {@code ChallengeType} enum
     */
    public static ChallengeType getType(String dataField) {

        for (ChallengeType challengeType: ChallengeType.values()) {
            if (challengeType.getDataField().getId().equals(dataField))
                return challengeType;
        }
        return null;
    }

    /**
     * Generates an array of the display strings of all enum values.
     * @return {@code String[]} of all enum values.
     */
    public static String[] getAllValues(Context context) {
        String[] list = new String[values().length];
        for (int i = 0; i < list.length; i++)
            list[i] = values()[i].getString(context);
        return list;
    }
 }
