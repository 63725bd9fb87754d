/*
 * Callback type with one no-argument method, onFinished, returning nothing.
 */
package unnamed;

public interface FinishListener {
    void onFinished();
}
