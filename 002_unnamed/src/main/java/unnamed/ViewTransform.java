/*
 * Read-only view of a transform: X and Y scale, plus an enabled flag.
 */
package unnamed;

public interface ViewTransform {
    float getScaleX();

    float getScaleY();

    boolean isEnabled();
}
