/*
 * Callback that receives a float progress value and a completion flag.
 */
package unnamed;

public interface br1 {
    void onProgress(float progress, boolean isComplete);
}
