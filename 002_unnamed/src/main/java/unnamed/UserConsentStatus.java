package unnamed;

import java.util.Map;

public interface UserConsentStatus {
   /**
    * Each consent is keyed by a string and holds true or false.
    */
   Map<String, Boolean> getUpdatedConsents();
}
