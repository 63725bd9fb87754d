package unnamed;

public enum NotificationAppType {
    @JsonName("run")
    RUN("run"),
    @JsonName("run_plus")
    RUN_PLUS("run_plus"),
    @JsonName("ride")
    RIDE("ride"),
    @JsonName("ride_plus")
    RIDE_PLUS("ride_plus"),
    @JsonName("walk")
    WALK("walk"),
    @JsonName("walk_plus")
    WALK_PLUS("walk_plus"),
    @JsonName("fitness")
    FITNESS("fitness"),
    @JsonName("fitness_plus")
    FITNESS_PLUS("fitness_plus"),
    @JsonName("hike")
    HIKE("hike"),
    @JsonName("hike_plus")
    HIKE_PLUS("hike_plus"),
    @JsonName("dog_walk")
    DOG_WALK("dog_walk"),
    @JsonName("record")
    RECORD("record"),
    @JsonName("nbafit")
    NBA_FIT("nbafit");
    
    private String value;

    private NotificationAppType(String str) {
        this.value = str;
    }

    /**
     * Matches by substring, and the first constant in declaration order wins. For example, "run"
     * gives RUN, "plus" gives RUN_PLUS and "walk" gives WALK, never DOG_WALK. Reordering constants
     * changes the results. Null skips the loop.
     */
    public static NotificationAppType fromValue(String str) {
        if (str != null) {
            NotificationAppType[] values = values();
            for (NotificationAppType notificationAppType : values) {
                if (notificationAppType.value.contains(str)) {
                    return notificationAppType;
                }
            }
        }
        Checks.fail(str + " is not a valid NotificationApp type");
        return null;
    }
}
