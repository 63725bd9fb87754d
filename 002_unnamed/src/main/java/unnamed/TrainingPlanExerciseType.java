/*
 * Exercise types for training plans, with Gson mapping each JSON string to the constant of the
 * same spelling through SerializedName. UNKNOWN has no annotation, so Gson uses its constant name
 * instead. Each constant also stores an identical string in value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum TrainingPlanExerciseType {
    @SerializedName("MANUAL") MANUAL("MANUAL"),
    @SerializedName("INTERVAL") INTERVAL("INTERVAL"),
    @SerializedName("TEMPO") TEMPO("TEMPO"),
    @SerializedName("RACE") RACE("RACE"),
    @SerializedName("EASY") EASY("EASY"),
    @SerializedName("LONG_RUN") LONG_RUN("LONG_RUN"),
    @SerializedName("TEST") TEST("TEST"),
    @SerializedName("EASY_STRIDES") EASY_STRIDES("EASY_STRIDES"),
    @SerializedName("WALKING") WALKING("WALKING"),
    @SerializedName("WALKING_INTERVALS") WALKING_INTERVALS("WALKING_INTERVALS"),
    @SerializedName("FAST_INTERVALS") FAST_INTERVALS("FAST_INTERVALS"),
    @SerializedName("LONG_INTERVALS") LONG_INTERVALS("LONG_INTERVALS"),
    @SerializedName("MARATHON") MARATHON("MARATHON"),
    @SerializedName("HALF_MARATHON") HALF_MARATHON("HALF_MARATHON"),
    @SerializedName("TEMPO_INTERVALS") TEMPO_INTERVALS("TEMPO_INTERVALS"),
    @SerializedName("JOGGING") JOGGING("JOGGING"),
    @SerializedName("JOGGING_STRIDES") JOGGING_STRIDES("JOGGING_STRIDES"),
    /**
     * Only constant without SerializedName.
     */
    UNKNOWN("UNKNOWN");

    private String value;

    TrainingPlanExerciseType(String value) {
        this.value = value;
    }
}
