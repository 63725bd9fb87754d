/*
 * Reports an operation's outcome as either failure or success.
 */
package unnamed;

public interface CompletionCallback {

    public abstract void onFailure();

    public abstract void onSuccess();
}
