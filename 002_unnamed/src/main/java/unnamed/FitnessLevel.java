package unnamed;

/**
 * How fit a training plan's runner is.
 */
public enum FitnessLevel {
    NONE,
    LOW,
    MEDIUM,
    HIGH
}
