/*
 * Callback for a choice between continuing and cancelling.
 */
package unnamed;

public interface ContinueCancelListener {
    void onCancel();

    void onContinue();
}
