/*
 * Callback that receives a single boolean through onToggle.
 */
package unnamed;

public interface BooleanCallback {
    void onToggle(boolean isAvailable);
}
