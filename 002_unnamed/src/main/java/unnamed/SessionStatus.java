package unnamed;

/**
 * Where a planned training session stands.
 */
public enum SessionStatus {
    PLANNED,
    COMPLETED,
    SICK,
    INJURY,
    TOO_BUSY,
    TRAVELING
}
