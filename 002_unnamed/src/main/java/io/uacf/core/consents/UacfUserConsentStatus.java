package io.uacf.core.consents;

import com.fennora.core.mapping.GsonMappableIso8601Date;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's consent answers for one account link: the consent matrix version they were given under,
 * the region's ISO code, when ad consents were last seen, and each consent id's answer.
 */
public class UacfUserConsentStatus implements UacfUserConsentStatusProvider {
   private final Map<String, Boolean> updatedConsents = new HashMap<>();
   private String consentMatrixVersion;
   private String isoCode;
   private GsonMappableIso8601Date adConsentsLastSeenDate;
   private String region;
   private String language;

   @Override
   public Map<String, Boolean> getUpdatedConsents() {
      return updatedConsents;
   }

   /** Replaces every answer held with the given ones; null clears them. */
   public void setUpdatedConsents(Map<String, Boolean> consents) {
      updatedConsents.clear();
      if (consents != null) {
         updatedConsents.putAll(consents);
      }
   }

   public void setConsentStatus(String consentId, Boolean status) {
      updatedConsents.put(consentId, status);
   }

   @Override
   public String getConsentMatrixVersion() {
      return consentMatrixVersion;
   }

   public void setConsentMatrixVersion(String consentMatrixVersion) {
      this.consentMatrixVersion = consentMatrixVersion;
   }

   @Override
   public String getIsoCode() {
      return isoCode;
   }

   public void setIsoCode(String isoCode) {
      this.isoCode = isoCode;
   }

   @Override
   public GsonMappableIso8601Date getAdConsentsLastSeenDate() {
      return adConsentsLastSeenDate;
   }

   public void setAdConsentsLastSeenDate(GsonMappableIso8601Date adConsentsLastSeenDate) {
      this.adConsentsLastSeenDate = adConsentsLastSeenDate;
   }

   public String getRegion() {
      return region;
   }

   public void setRegion(String region) {
      this.region = region;
   }

   public String getLanguage() {
      return language;
   }

   public void setLanguage(String language) {
      this.language = language;
   }
}
