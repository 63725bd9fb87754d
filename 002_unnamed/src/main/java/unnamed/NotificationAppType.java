/*
 * Lists notification app types, each tied to one wire string. Gson reads and writes that string
 * through SerializedName, and fromValue uses it to look up a constant from raw text.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum NotificationAppType {
    @SerializedName("run")
    RUN("run"),
    @SerializedName("run_plus")
    RUN_PLUS("run_plus"),
    @SerializedName("ride")
    RIDE("ride"),
    @SerializedName("ride_plus")
    RIDE_PLUS("ride_plus"),
    @SerializedName("walk")
    WALK("walk"),
    @SerializedName("walk_plus")
    WALK_PLUS("walk_plus"),
    @SerializedName("fitness")
    FITNESS("fitness"),
    @SerializedName("fitness_plus")
    FITNESS_PLUS("fitness_plus"),
    @SerializedName("hike")
    HIKE("hike"),
    @SerializedName("hike_plus")
    HIKE_PLUS("hike_plus"),
    @SerializedName("dog_walk")
    DOG_WALK("dog_walk"),
    @SerializedName("record")
    RECORD("record"),
    @SerializedName("nbafit")
    NBA_FIT("nbafit");
    
    private String value;

    private NotificationAppType(String value) {
        this.value = value;
    }

    public static NotificationAppType fromValue(String value) {
        if (value != null) {
            NotificationAppType[] values = values();
            for (NotificationAppType notificationAppType : values) {
                // Matches when the stored value contains the argument, checked in declaration
                // order. So "run" yields RUN, and "_plus" yields RUN_PLUS, the first value that
                // contains it.
                if (notificationAppType.value.contains(value)) {
                    return notificationAppType;
                }
            }
        }
        // Reached for null or when no value matches; the null return follows only if Checks.fail
        // returns normally.
        Checks.fail(value + " is not a valid NotificationApp type");
        return null;
    }
}
