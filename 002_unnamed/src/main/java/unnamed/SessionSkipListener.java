package unnamed;

/**
 * Told the reason a training plan session was skipped.
 */
public interface SessionSkipListener {
    void reasonSkipped(SessionStatus reason);
}
