package io.uacf.consentservices.sdk;

/**
 * Gives the ISO code of the region whose consents apply to the user; null leaves the choice to the
 * consent service.
 */
public interface UacfConsentIsoCodeProvider {
    String getIsoCode();
}
