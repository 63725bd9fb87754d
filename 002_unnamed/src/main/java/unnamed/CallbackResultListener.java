/*
 * Single-method callback that is handed a CallbackResult.
 */
package unnamed;

public interface CallbackResultListener {

    void onResult(CallbackResult callbackResult);
}
