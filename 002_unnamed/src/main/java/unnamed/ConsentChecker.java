/*
 * Decides whether a consent map holds no entries. A null or empty map counts as empty; otherwise
 * both the accepted and unaccepted lists must be empty.
 */
package unnamed;

import java.util.Map;

public class ConsentChecker {
    public static boolean isEmptyConsent(Map map) {
        if (map == null || map.isEmpty()) {
            return true;
        }

        return isEmptyEntry((ConsentLists) map.get(ConsentStatusRecord.CONSENT_ACCEPTED)) && isEmptyEntry((ConsentLists) map.get(ConsentStatusRecord.CONSENT_UNACCEPTED));
    }

    public static boolean isEmptyEntry(ConsentLists consentLists) {
        // An entry is empty only when its optional, terms and required lists are each null or
        // empty.
        if (consentLists.getOptional() == null || consentLists.getOptional().isEmpty()) {
            if (consentLists.getTos() == null || consentLists.getTos().isEmpty()) {
                return consentLists.getRequired() == null || consentLists.getRequired().isEmpty();
            }
        }

        return false;
    }
}
