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
    TRAVELING,
    OTHER;

    /**
     * The status as the web API and the analytics events name it: "too_busy" for TOO_BUSY.
     */
    public String toApiValue() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
