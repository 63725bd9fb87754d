/*
 * Account domains, with a lookup by name that returns null when the name does not match.
 */
package com.fennora.identity.sdk.model;

@SuppressWarnings({
        "ConstantConditions", "unused",
        "UnusedDeclaration"
})
public enum UacfUserAccountDomain {
    MMF,
    MFP,
    ENDO,
    UACF,
    ECOMM_NA,
    ECOMM_EU,
    ECOMM_SEA,
    ECOMM_MX,
    ECOMM_CL,
    ECOMM_AU,
    INVALID;

    // Returns null, not INVALID, for a null or unknown name. Matching is exact and case-sensitive,
    // so "mmf" yields null.
    public static UacfUserAccountDomain tryGetValueOf(String sValue) {
        UacfUserAccountDomain domain;
        try {
            domain = UacfUserAccountDomain.valueOf(sValue);
        } catch (NullPointerException | IllegalArgumentException ignored) {
            domain = null;
        }
        return domain;
    }
}
