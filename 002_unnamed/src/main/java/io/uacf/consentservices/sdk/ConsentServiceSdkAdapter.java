/*
 * Serves the ConsentServiceSdk interface from a ConsentServiceImpl, wrapping the service's record
 * objects in Uacf model objects for callers. Each query casts the stored service back to
 * ConsentServiceImpl, which holds because the constructor accepts only that type. Consent status
 * and consent level both come from the service's getConsentStatus and differ only in the
 * LanguageOption passed. getUacfUserConsentStatus flattens a status model into a
 * UacfUserConsentStatus.
 */
package io.uacf.consentservices.sdk;

import io.uacf.consentservices.internal.service.ConsentServiceImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgeGateConsentLocationRecord;
import unnamed.ConsentLevel;
import unnamed.ConsentLocationRecord;
import unnamed.ConsentRegion;
import unnamed.ConsentService;
import unnamed.ConsentServiceSdk;
import unnamed.ConsentStatusModel;
import io.uacf.core.consents.UacfUserConsentStatus;
import unnamed.ConsentStatusRecord;
import unnamed.LanguageOption;
import io.uacf.core.consents.UacfUserConsentStatusProvider;

public class ConsentServiceSdkAdapter implements ConsentServiceSdk {

    /**
     * Declared as the interface but only ever set from a ConsentServiceImpl, so the casts below
     * depend on that constructor being its sole writer.
     */
    private ConsentService consentService;

    public ConsentServiceSdkAdapter(ConsentServiceImpl consentService) {
        this.consentService = consentService;
    }

    public final UacfAgeGateConsentLocation getAgeGateConsentLocation(String locationKey) {
        AgeGateConsentLocationRecord ageGateConsentLocationRecord = ((ConsentServiceImpl) consentService).getAgeGateConsentLocation(locationKey);
        return new UacfAgeGateConsentLocation(ageGateConsentLocationRecord);
    }

    public final ArrayList<UacfConsentLocation> getConsentLocations() {
        ArrayList<UacfConsentLocation> consentLocationArrayList = new ArrayList<>();

        // The returned list is cast to records and each is wrapped in order; an empty list gives
        // an empty result.
        for (ConsentLocationRecord consentLocationRecord : (List<ConsentLocationRecord>) ((ConsentServiceImpl) consentService).getConsentLocations()) {
            consentLocationArrayList.add(new UacfConsentLocation(consentLocationRecord));
        }

        return consentLocationArrayList;
    }

    public final UacfConsentStatus getConsentStatus(ConsentRegion consentRegion) {
        // Passes the region's ISO code with two true flags, whereas getConsentLevel uses the
        // two-argument form with both flags false.
        LanguageOption languageOption = new LanguageOption(true, true, consentRegion.getIsoCode());
        ConsentStatusRecord consentStatusRecord = ((ConsentServiceImpl) consentService).getConsentStatus(languageOption);
        UacfConsentStatus.Builder builder = new UacfConsentStatus.Builder();
        builder.setIsoCode(consentStatusRecord.getIsoCode());
        builder.setConsents(consentStatusRecord.getConsents());
        builder.setPrimaryConsent(consentStatusRecord.getPrimaryConsent());
        builder.setRegion(consentStatusRecord.getRegion());
        builder.setLanguage(consentStatusRecord.getLanguage());
        builder.setVersion(consentStatusRecord.getVersion());
        // Converted by constant name, so both level enums must share names; an unmatched name
        // makes valueOf throw IllegalArgumentException.
        builder.setConsentLevel(ConsentLevel.valueOf(consentStatusRecord.getConsentLevel().name()));
        builder.setCountry(consentStatusRecord.getCountry());
        return builder.build();
    }

    public final ConsentLevel getConsentLevel() {
        LanguageOption languageOption = new LanguageOption(false, false);
        return ConsentLevel.valueOf(((ConsentServiceImpl) consentService).getConsentStatus(languageOption).getConsentLevel().name());
    }

    @Override
    public UacfUserConsentStatusProvider getUacfUserConsentStatus(ConsentStatusModel consentStatusModel) {

        if (consentStatusModel != null) {
            UacfUserConsentStatus consentStatusProvider = new UacfUserConsentStatus();
            // Only a UacfConsentStatus, such as one returned by getConsentStatus, is accepted; any
            // other implementation fails this cast with ClassCastException.
            UacfConsentStatus uacfConsentStatus = (UacfConsentStatus) consentStatusModel;
            // The primary consent is recorded first, then each listed consent by its id; a null or
            // empty list adds nothing.
            if (uacfConsentStatus.getPrimaryConsent() != null) {
                consentStatusProvider.setConsentStatus(uacfConsentStatus.getPrimaryConsent().getId(), uacfConsentStatus.getPrimaryConsent().getStatus());
            }
            if (uacfConsentStatus.getConsents() != null && !uacfConsentStatus.getConsents().isEmpty()) {
                for (UacfConsent uacfConsent : (List<UacfConsent>) uacfConsentStatus.getConsents()) {
                    consentStatusProvider.setConsentStatus(uacfConsent.getId(), uacfConsent.getStatus());
                }
            }
            // Only ISO code, region and language are copied; version, country and consent level
            // are left out of the provider.
            consentStatusProvider.setIsoCode(uacfConsentStatus.getIsoCode());
            consentStatusProvider.setRegion(uacfConsentStatus.getRegion());
            consentStatusProvider.setLanguage(uacfConsentStatus.getLanguage());

            return consentStatusProvider;
        }

        return null;
    }
}
