package unnamed;

import okhttp3.Request;

/**
 * Signs the SDK's requests; the app hands in its own (com.velvadex.android.auth.AuthenticationManager).
 */
public interface AuthenticationProvider {

    Request.Builder addAuthentication(Request.Builder requestBuilder, AuthenticationType authenticationType) throws ActivityTypeException;

    boolean isAuthenticated();

    void onLogout();

    void refreshToken(long requestNanos);
}
