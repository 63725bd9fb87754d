/*
 * Three plain JUnit tests call ProvisionAdapter directly on Gson's streaming JsonReader and
 * JsonWriter, with no Gson instance. Reading fills ProvisionImpl's fields from matching keys,
 * skips unknown keys and carries on past a value of the wrong JSON type. Writing a provision made
 * from a device id puts that id out as device_uuid.
 */
package com.ua.zenvenix.internal.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;

/**
 * Reading and writing a device provision, field by field.
 */
public class ProvisionAdapterTest {

    /**
     * Each call makes a new adapter and a reader over the given string; the cast expects read to
     * return a ProvisionImpl.
     */
    private static ProvisionImpl read(String json) throws Exception {
        return (ProvisionImpl) new ProvisionAdapter().read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void readsClientFieldsAndAttachesAUserLink() throws Exception {
        // The unknown key holds a nested object with an array, which has to be skipped whole for
        // the read to finish.
        ProvisionImpl provision = read("{\"client_id\":\"abc\",\"client_secret\":\"s\","
                + "\"client_token_expires_in\":3600,\"user_id\":\"9\",\"unknown\":{\"a\":[1,2]}}");
        assertEquals("abc", provision.clientId);
        assertEquals("s", provision.clientSecret);
        // client_token_expires_in lands in clientAccessTokenExpires as the Long 3600.
        assertEquals(Long.valueOf(3600), provision.clientAccessTokenExpires);
        // user_id 9 gives a user link; only that one exists is checked, not its content.
        assertNotNull(provision.userLink);
    }

    @Test
    public void valueOfTheWrongTypeIsSkippedAndReadingGoesOn() throws Exception {
        // A number and an object stand where strings are expected, followed by a valid string
        // field.
        ProvisionImpl provision = read("{\"client_id\":5,\"client_secret\":{\"x\":1},"
                + "\"client_access_token\":\"t\"}");
        // Both wrong-typed values leave their fields null, and client_access_token after them is
        // still read.
        assertNull(provision.clientId);
        assertNull(provision.clientSecret);
        assertEquals("t", provision.clientAccessToken);
    }

    @Test
    public void writesTheDeviceUuid() throws Exception {
        StringWriter out = new StringWriter();
        new ProvisionAdapter().write(new JsonWriter(out), new ProvisionImpl("dev-1"));
        // The written text is passed as the failure message, so a mismatch shows what was written.
        assertTrue(out.toString(), out.toString().contains("\"device_uuid\":\"dev-1\""));
    }
}
