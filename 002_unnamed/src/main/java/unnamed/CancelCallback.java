/*
 * Callback pair invoked when an operation is cancelled or when it completes.
 */
package unnamed;

public interface CancelCallback {

	void onCancel();
	void onComplete();
}
