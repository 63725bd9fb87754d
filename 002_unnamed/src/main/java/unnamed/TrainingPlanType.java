package unnamed;

/**
 * The kind of a training plan.
 */
public enum TrainingPlanType {
    UNKNOWN,
    CUSTOM,
    DISTANCE_CUSTOM
}
