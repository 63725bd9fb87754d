package unnamed;

/**
 * Ends a gear creation: success, or a failure with its message and error (1: no connectivity,
 * 2: any other failure).
 */
public interface ShoeOobeGearCompletionCallback {

    void onSuccess();

    void onFailure(String message, int error);
}
