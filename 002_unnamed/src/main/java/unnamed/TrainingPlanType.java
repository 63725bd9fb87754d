package unnamed;

/**
 * The kind of a training plan.
 */
public enum TrainingPlanType {
    UNKNOWN,
    CUSTOM,
    DISTANCE_CUSTOM,
    DISTANCE_5KM(5000),
    DISTANCE_10KM(10000),
    DISTANCE_HALF_MARATHON(21098),
    DISTANCE_MARATHON(42195);

    private final int distance;

    TrainingPlanType() {
        this(-1);
    }

    TrainingPlanType(int distance) {
        this.distance = distance;
    }

    /**
     * The type's name in lower case, as the API and the analytics give it ("custom").
     */
    public String getName() {
        return name().toLowerCase(java.util.Locale.US);
    }

    /**
     * Target distance in meters of plans of this kind; -1 means the kind has no target distance.
     */
    public int getDistance() {
        return distance;
    }

    /**
     * The kind whose name matches type, in any case; UNKNOWN when none does or type is null.
     */
    public static TrainingPlanType fromType(String type) {
        for (TrainingPlanType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
