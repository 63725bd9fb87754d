/*
 * Reads JSON string literals with the Gson instance from UacfGsonFactory into the ISO 8601 and
 * year-month-day date types and into the account domain enum, and writes one date back. Each test
 * instance builds one Gson and uses it for both reading and writing.
 */
package com.fennora.core.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared Gson reads the server's date formats and account domains, and never fails a parse on a bad value. */
@RunWith(RobolectricTestRunner.class)
public class UacfGsonFactoryTest {
    private final Gson gson = UacfGsonFactory.newInstance(null);

    @Test
    public void iso8601DatesAreReadAsUtcWithOrWithoutFraction() {
        GsonMappableIso8601Date plain = gson.fromJson("\"1970-01-01T00:00:10Z\"", GsonMappableIso8601Date.class);
        // Ten seconds after the epoch is 10,000 ms. The Z suffix pins the time to UTC, so the
        // result does not depend on the machine's time zone.
        assertEquals(10_000L, plain.getTime());
        GsonMappableIso8601Date withFraction = gson.fromJson("\"1970-01-01T00:00:10.5Z\"", GsonMappableIso8601Date.class);
        assertEquals(10_005L, withFraction.getTime());
        // Writing a date with no milliseconds gives the form without a fraction.
        assertEquals("\"1970-01-01T00:00:10Z\"", gson.toJson(plain));
    }

    @Test
    public void emptyOrUnreadableDatesBecomeNull() {
        // Both an empty value and text that is not a date come back as null.
        assertNull(gson.fromJson("\"\"", GsonMappableIso8601Date.class));
        assertNull(gson.fromJson("\"yesterday\"", GsonMappableYmdDate.class));
    }

    @Test
    public void unknownAccountDomainFallsBackToInvalid() {
        assertEquals(UacfUserAccountDomain.ECOMM_NA, gson.fromJson("\"ECOMM_NA\"", UacfUserAccountDomain.class));
        // A value that matches no constant maps to INVALID, not to null.
        assertEquals(UacfUserAccountDomain.INVALID, gson.fromJson("\"mmf\"", UacfUserAccountDomain.class));
    }
}
