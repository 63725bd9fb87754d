/*
 * A single back-press hook for a screen, which returns a boolean result.
 */
package unnamed;

public interface ScreenTrackable {
    boolean onBackPressed();
}
