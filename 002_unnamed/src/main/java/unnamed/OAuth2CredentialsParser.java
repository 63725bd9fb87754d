/*
 * Reads a JSON token response from a stream with Gson and turns it into OAuth2 credentials with an
 * absolute expiry time.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.authentication.OAuth2Credentials;
import com.ua.zenvenix.authentication.OAuth2CredentialsImpl;

import java.io.InputStream;
import java.io.InputStreamReader;

public class OAuth2CredentialsParser implements EntityCallback<OAuth2Credentials> {
    private Gson gson;

    public OAuth2CredentialsParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final OAuth2Credentials parse(InputStream inputStream) {
        JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
        TokenResponse tokenResponse = gson.fromJson(reader, TokenResponse.class);

        OAuth2CredentialsImpl credentials = new OAuth2CredentialsImpl();
        credentials.setAccessToken(tokenResponse.accessToken);
        credentials.setRefreshToken(tokenResponse.refreshToken);

        // expiresIn is treated as seconds and added to the current wall-clock time in
        // milliseconds; for example, 3600 gives now plus 3,600,000 ms, one hour later.
        long expiresAt = System.currentTimeMillis() + tokenResponse.expiresIn * 1000L;
        credentials.setExpiresAt(expiresAt);

        return credentials;
    }
}
