/*
 * Lists the intensity levels of a repetition. Gson reads and writes each annotated constant as the
 * string in its @SerializedName, which here equals the constant's own name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum RepetitionIntensity {
    @SerializedName("WALKING")
    WALKING("WALKING"),

    @SerializedName("WALKING_FAST")
    WALKING_FAST("WALKING_FAST"),

    @SerializedName("JOGGING")
    JOGGING("JOGGING"),

    @SerializedName("EASY")
    EASY("EASY"),

    @SerializedName("RECOVERY")
    RECOVERY("RECOVERY"),

    @SerializedName("MODERATE")
    MODERATE("MODERATE"),

    @SerializedName("TEMPO")
    TEMPO("TEMPO"),

    @SerializedName("FAST")
    FAST("FAST"),

    @SerializedName("VERY_FAST")
    VERY_FAST("VERY_FAST"),

    @SerializedName("MAXIMUM")
    MAXIMUM("MAXIMUM"),

    @SerializedName("WARM_UP")
    WARM_UP("WARM_UP"),

    @SerializedName("COOL_DOWN")
    COOL_DOWN("COOL_DOWN"),

    /**
     * UNKNOWN has no annotation, so Gson falls back to the constant's name. A JSON string that
     * matches no constant is read as null, not as UNKNOWN.
     */
    UNKNOWN("UNKNOWN");

    private String value;

    RepetitionIntensity(final String value) {
        this.value = value;
    }
}
