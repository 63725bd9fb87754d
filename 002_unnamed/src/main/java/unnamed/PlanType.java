package unnamed;

/**
 * How a training plan is scheduled.
 */
public enum PlanType {
    DYNAMIC,
    RECURRING
}
