/*
 * Callback that reports whether an authentication attempt succeeded, as one boolean.
 */
package unnamed;

public interface AuthenticationCallback {

    void onAuthenticationResult(boolean isSuccess);
}
