/*
 * Parses a fixed V2 user JSON with Gson and converts it to UacfV2User through
 * InternalToUacfObjectConverter. The second test then builds a V2User request body back from that
 * model. Both tests go through parse(), so every expected value traces back to USER_JSON.
 */
package io.uacf.identity.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.uacf.core.consents.UacfUserConsentStatusProvider;
import io.uacf.identity.internal.model.UserAccountLink;
import io.uacf.identity.internal.model.mapper.EnumMapper;
import io.uacf.identity.internal.model.v2.V2User;
import io.uacf.identity.sdk.model.v2.UacfV2User;
import io.uacf.identity.sdk.model.v2.UacfV2UserGender;
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter;

import org.junit.Test;

/** The V2 user as the identity API sends it, turned into the SDK's model and back into a request body. */
public class V2UserModelsTest {
    /**
     * Status and gender hold names that are not constants of their enums. The two emails differ
     * only in the primary flag. The single account link has a consent matrix version and a
     * consents map but no region of its own.
     */
    private static final String USER_JSON = "{\"userId\":5,\"region\":\"DE\",\"status\":\"SOMETHING_NEW\","
            + "\"profile\":{\"firstName\":\"Ann\",\"gender\":\"NOT_A_GENDER\"},"
            + "\"emails\":[{\"email\":\"b@x.test\",\"primary\":false},{\"email\":\"a@x.test\",\"primary\":true}],"
            + "\"accountLinks\":[{\"userId\":5,\"consent_matrix_version\":\"7\",\"consents\":{\"tos\":true,\"ads\":false}}]}";

    // The same enum adapters that UacfIdentitySdkManager registers.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(UacfUserStatus.class, new EnumMapper.Deserializer<UacfUserStatus>())
            .registerTypeAdapter(UacfV2UserGender.class, new EnumMapper.Deserializer<UacfV2UserGender>())
            .create();

    private UacfV2User parse() {
        return InternalToUacfObjectConverter.INSTANCE.convertToUacfV2User(gson.fromJson(USER_JSON, V2User.class));
    }

    @Test
    public void unknownEnumNamesReadAsUnknownAndLinksCarryConsentsWithTheUsersRegion() {
        UacfV2User user = parse();
        // SOMETHING_NEW matches no constant; with the EnumMapper deserializer registered, the
        // status is expected to read as UNKNOWN instead of null.
        assertEquals(UacfUserStatus.UNKNOWN, user.getStatus());
        assertEquals(Long.valueOf(5), user.getUserId());
        assertEquals(2, user.getEmails().size());

        UacfUserConsentStatusProvider consents = user.getUserAccountLinks().get(0).getUacfUserConsentStatusProvider();
        // DE appears only as the user's region, so the link's consent provider must take its ISO
        // code from the user.
        assertEquals("DE", consents.getIsoCode());
        assertEquals("7", consents.getConsentMatrixVersion());
        assertEquals(Boolean.TRUE, consents.getUpdatedConsents().get("tos"));
        assertEquals(Boolean.FALSE, consents.getUpdatedConsents().get("ads"));
    }

    @Test
    public void backToTheRequestBodyKeepsConsentsAndStatus() {
        V2User body = new V2User(parse());
        assertEquals(UacfUserStatus.UNKNOWN, body.getStatus());
        assertEquals("DE", body.getRegion());
        assertEquals(2, body.getEmails().size());
        UserAccountLink link = body.getUserAccountLinks().get(0);
        assertEquals("7", link.getConsentMatrixVersion());
        assertEquals(Boolean.TRUE, link.getConsentMap().get("tos"));
        // The input has no ad-consent timestamp, so nothing is expected to fill one in on the way
        // back to the body.
        assertNull(link.getAdConsentsLastSeen());
    }
}
