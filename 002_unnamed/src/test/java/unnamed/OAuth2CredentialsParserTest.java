/*
 * Parses a token response body with OAuth2CredentialsParser and checks both tokens and that the
 * expiry is now plus expires_in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ua.zenvenix.authentication.OAuth2Credentials;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OAuth2CredentialsParserTest {

    @Test
    public void tokenResponseBecomesCredentialsExpiringExpiresInSecondsFromNow() {
        String body = "{\"access_token\":\"acc\",\"refresh_token\":\"ref\",\"expires_in\":3600}";
        long before = System.currentTimeMillis();
        OAuth2Credentials credentials = new OAuth2CredentialsParser(new Gson())
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        long after = System.currentTimeMillis();

        assertEquals("acc", credentials.getAccessToken());
        assertEquals("ref", credentials.getRefreshToken());
        // An expires_in of 3600 s is 3,600,000 ms, and because the clock is read inside parse, the
        // expiry is bracketed by the times taken before and after.
        assertTrue(credentials.getExpiresAt() >= before + 3_600_000L);
        assertTrue(credentials.getExpiresAt() <= after + 3_600_000L);
    }
}
