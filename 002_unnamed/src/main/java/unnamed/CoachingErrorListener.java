/*
 * Callback interface with a single no-argument method that is called on a coaching error.
 */
package unnamed;

public interface CoachingErrorListener {
    void onCoachingError();
}
