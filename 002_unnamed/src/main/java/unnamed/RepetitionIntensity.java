package unnamed;

/**
 * How hard a training plan repetition is.
 */
public enum RepetitionIntensity {
    UNKNOWN
}
