/*
 * Round-trip tests of JWTUtility.encode and decode with HS256 keys parsed by Gson. The token
 * helper signs "sub" and "domain" claims with the given key. decode returns the payload as JSON
 * text when the signature and algorithm match, and null otherwise. Garbage input also gives null
 * rather than an exception.
 */
package io.uacf.identity.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jwt.JWTClaimsSet;

import io.uacf.identity.internal.model.JWTKeyDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Id token checks: a token is only read when its signature and algorithm match the server key. */
@RunWith(RobolectricTestRunner.class)
public class JWTUtilityTest {
    // base64url of 32 bytes, enough for HS256
    private static final String SECRET = "c2FqflS3RUkmiK1sd0AnxSFqcYTfGoShAid3PVEabB8fByS";
    /**
     * A second key of the same form, so only the bytes differ between the two keys.
     */
    private static final String OTHER_SECRET = "b3EhEAYpp2E4MGThcx73GOD2vl7lWv1glFEbli2nf57kLX";

    private static JWTKeyDetail key(String alg, String k) {
        // The JSON is built by string concatenation. The alg argument fills the "alg" field and k
        // fills the "k" field, while the key id and use are fixed.
        return new Gson().fromJson("{\"alg\":\"" + alg + "\",\"k\":\"" + k + "\",\"kid\":\"key-1\",\"use\":\"sig\"}",
                JWTKeyDetail.class);
    }

    private static String token(String k) throws Exception {
        JWTClaimsSet claims = new JWTClaimsSet.Builder().subject("user-42").claim("domain", "MMF").build();
        return JWTUtility.INSTANCE.encode(claims, key("HS256", k));
    }

    @Test
    public void signedTokenDecodesToItsClaims() throws Exception {
        String payload = JWTUtility.INSTANCE.decode(token(SECRET), key("HS256", SECRET));
        assertNotNull(payload);
        JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
        assertEquals("user-42", claims.get("sub").getAsString());
        assertEquals("MMF", claims.get("domain").getAsString());
    }

    @Test
    public void tokenFailsAgainstAnotherKeyAnotherAlgorithmOrGarbage() throws Exception {
        String token = token(SECRET);
        assertNull(JWTUtility.INSTANCE.decode(token, key("HS256", OTHER_SECRET)));
        // the key says HS512, the token header says HS256
        assertNull(JWTUtility.INSTANCE.decode(token, key("HS512", SECRET)));
        // Three dot-separated parts that are not a real token give null rather than an exception.
        assertNull(JWTUtility.INSTANCE.decode("not.a.token", key("HS256", SECRET)));
    }
}
