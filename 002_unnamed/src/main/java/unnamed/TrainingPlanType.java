package unnamed;

/**
 * The kind of a training plan.
 */
public enum TrainingPlanType {
    UNKNOWN,
    CUSTOM,
    DISTANCE_CUSTOM;

    /**
     * The type's name in lower case, as the API and the analytics give it ("custom").
     */
    public String getName() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
