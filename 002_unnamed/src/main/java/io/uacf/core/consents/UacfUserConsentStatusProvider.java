/*
 * Read-only view of a user's consent answers by id, matrix version, ISO code and ad-consent
 * last-seen date.
 */
package io.uacf.core.consents;

import com.fennora.core.mapping.GsonMappableIso8601Date;

import java.util.Map;

public interface UacfUserConsentStatusProvider {
   Map<String, Boolean> getUpdatedConsents();

   String getConsentMatrixVersion();

   String getIsoCode();

   GsonMappableIso8601Date getAdConsentsLastSeenDate();
}
