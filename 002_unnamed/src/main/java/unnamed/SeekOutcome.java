/*
 * The two results a seek can report: a bound was reached, or it finished.
 */
package unnamed;

public enum SeekOutcome {
    BoundReached,
    Finished;

    private SeekOutcome() {
    }
}
