/*
 * Collects the user's data-privacy consent state from a consent SDK and an identity SDK, caches
 * it, and writes consent choices and a chosen country back to the user's account. Reads go through
 * getConsentStatus, which fetches using the ISO code of the model's consent location and keeps the
 * result until clearCachedConsentStatus runs. The send methods build an updated user consent
 * status, attach it to the account link with the MMF domain, and patch the cached identity user. A
 * separate path uses a local store, a timer, the consent standard and the user's age to decide
 * whether an optional-consent prompt is due, and init sends an automatic acceptance when no prompt
 * is needed. Dependencies arrive by field injection after construction, so no method works before
 * injection finishes.
 */
package com.velvadex.android.dataprivacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.UserAgeUtil;
import com.velvadex.android.user.UserLocationStore;
import com.velvadex.core.di.scope.ForApplication;
import com.fennora.identity.sdk.model.UacfApiException;
import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import com.ua.zenvenix.internal.Precondition;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation;
import io.uacf.consentservices.sdk.UacfConsent;
import io.uacf.consentservices.sdk.UacfConsentIsoCodeProvider;
import io.uacf.consentservices.sdk.UacfConsentLocation;
import io.uacf.consentservices.sdk.UacfConsentStatus;
import io.uacf.core.consents.UacfUserConsentStatus;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.model.UacfPatchUser;
import io.uacf.identity.sdk.model.UacfUser;
import io.uacf.identity.sdk.model.UacfUserAccountLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ConsentLevel;
import unnamed.ConsentServiceSdk;

@ForApplication
public class DataPrivacyConsentsManager {
    @ForApplication
    @Inject
    ConsentServiceSdk consentSdk;

    @ForApplication
    @Inject
    UacfUserIdentitySdk uacfUserIdentitySdk;

    @Inject
    UserCreationModelManager userCreationModelManager;

    @Inject
    UserLocationStore userLocationStore;

    @Inject
    OptionalConsentStore optionalConsentStore;

    @Inject
    UserManager userManager;

    @Inject
    RolloutManager rolloutManager;
    /**
     * Consent id that init sets to true when it records an automatic acceptance.
     */
    public static final String PERSONALIZED_AD_CONSENT_ID = "personalized_ads";
    /**
     * Created lazily by getUserIsoCodeProvider and dropped by clearCachedConsentStatus. It reads
     * the model's consent location on each call, so it never returns a stale code.
     */
    private UserIsoCodeProvider userIsoCodeProvider;
    /**
     * On the US standard, only users younger than this can get the optional-consent prompt. A
     * 15-year-old qualifies; a 16-year-old does not.
     */
    private static final int MIN_US_LOCATION_CONSENT_AGE = 16;

    @Inject
    public DataPrivacyConsentsManager() {
    }

    /**
     * Supplies the ISO code used to fetch the consent status: the code of the consent location
     * stored in the user creation model, or null when none is set. It is an inner class so it can
     * read the manager's injected model.
     */
    private class UserIsoCodeProvider implements UacfConsentIsoCodeProvider {

        @Override
        public String getIsoCode() {
            if (userCreationModelManager.getConsentLocation() != null) {
                return userCreationModelManager.getConsentLocation().getIsoCode();
            }
            return null;
        }

    }

    @Nullable
    public UacfConsentLocation getUacfConsentLocationFromDescription(String consentLocationDescription) {
        // Each call to getConsentLocations goes to the SDK again, so the list is fetched once here.
        List<UacfConsentLocation> consentLocations = getConsentLocations();
        if (consentLocations != null) {
            for (UacfConsentLocation consentLocation : consentLocations) {
                // Display names are compared exactly and case-sensitively, and the first match in
                // list order wins. Null comes back when the fetch failed or no name matched.
                if (consentLocation.getDisplayName().equals(consentLocationDescription)) {
                    return consentLocation;
                }
            }
        }
        return null;
    }

    @Nullable
    private UacfUserAccountLink getMmfAccountLinkFromUacfUser() {
        UacfUserAccountLink mmfLink = null;

        UacfUser user = uacfUserIdentitySdk.getCachedUser();
        List<UacfUserAccountLink> userLinks = user.getUserAccountLinks();

        // The scan does not stop at the first match, so if several links have the MMF domain the
        // last one is returned. Null when none has it.
        for (UacfUserAccountLink link : userLinks) {
            if (link.getDomain() == UacfUserAccountDomain.MMF) {
                mmfLink = link;
            }
        }

        return mmfLink;
    }

    public String getConsentMatrixVersion() {
        // If the first call fetches successfully, the second call reads the cache, so there is
        // only one SDK fetch. If the fetch fails, the cache stays null, the condition is false and
        // null is returned.
        if (getConsentStatus() != null) {
            return getConsentStatus().getConsentMatrixVersion();
        }
        return null;
    }

    @Nullable
    public List<UacfConsentLocation> getConsentLocations() {
        try {
            // Every call asks the SDK, because nothing is cached here. An SDK error is logged and
            // turned into null, so callers must handle null.
            return consentSdk.getConsentLocations();
        } catch (UacfApiException e) {
            MmfLogger.error(DataPrivacyConsentsManager.class, "Ran into error grabbing consent locations.", e);
            return null;
        }
    }

    @Nullable
    public UacfAgeGateConsentLocation getAgeGateConsentLocation(@NonNull String isoCode) {
        UacfAgeGateConsentLocation ageGateConsentLocation;

        try {
            // An error is logged and becomes a null return, the same way as in
            // getConsentLocations.
            ageGateConsentLocation = consentSdk.getAgeGateConsentLocation(isoCode);
        } catch (UacfApiException e) {
            MmfLogger.error(DataPrivacyConsentsManager.class, "Ran into error grabbing age gate consent location for iso:" + isoCode, e);
            return null;
        }

        return ageGateConsentLocation;
    }

    private User getUser() {
        // Prefers the user being built in the user creation model and falls back to the user
        // manager's current user. In this class it is used only for the age check in
        // shouldShowOptionalConsent.
        User currentUser = userCreationModelManager.getUser();
        if (currentUser == null) {
            currentUser = userManager.getCurrentUser();
        }
        return currentUser;
    }

    /*
     * Return the current guess for country: the profile location, then the stored
     * country code, then the device locale.
     */
    @Nullable
    public String getUsersCurrentConsentLocationGuess() {
        String currentLocation = null;

        UacfUser user = uacfUserIdentitySdk.getCachedUser();
        // The profile location wins whenever the location object exists, whatever its country
        // value. A stored country code is used only when it is non-null and non-empty.
        if (user != null && user.getUserProfile().getLocation() != null) {
            currentLocation = user.getUserProfile().getLocation().getCountry();
        } else if (userLocationStore.getCountryCode() != null && !userLocationStore.getCountryCode().isEmpty()) {
            currentLocation = userLocationStore.getCountryCode();
        } else {
            currentLocation = Locale.getDefault().getCountry();
        }

        return currentLocation;
    }

    /*
     * Load the users selected country code from new sdk
     */
    public String getUsersSelectedCountryIsoCodeFromNewSdk() {
        Precondition.isInBackground();

        String currentLocation = null;

        UacfUser user = uacfUserIdentitySdk.getCachedUser();
        // Without a cached identity user this returns null and checks no other source. Otherwise
        // the order is: the consent location chosen in the model, then the consent status ISO code
        // (which may trigger a fetch), then the profile country.
        if (user != null) {
            if (userCreationModelManager.getConsentLocation() != null) {
                currentLocation = userCreationModelManager.getConsentLocation().getIsoCode();
            } else if (getConsentStatus() != null) {
                currentLocation = getConsentStatus().getIsoCode();
            } else if (user.getUserProfile().getLocation() != null) {
                currentLocation = user.getUserProfile().getLocation().getCountry();
            }
        }

        return currentLocation;
    }

    public void sendConsentsToServer(final Map<String, Boolean> consents) throws UacfApiException {
        Utils.assertBackgroundThread();
        // Clearing first forces getConsentStatus to fetch again rather than reuse an older status,
        // so the consents are applied on top of the latest fetched state.
        clearCachedConsentStatus();

        UacfConsentStatus consentStatus = getConsentStatus();
        // Turns the fetched status into the user consent status object that holds the per-consent
        // values sent below.
        UacfUserConsentStatus uacfUserConsentStatus = (UacfUserConsentStatus) consentSdk.getUacfUserConsentStatus(consentStatus);

        // Each map entry sets one consent by its id. Ids not in the map are not touched here.
        for (Map.Entry<String, Boolean> consentToHaveSaved : consents.entrySet()) {
            String consentId = consentToHaveSaved.getKey();
            Boolean consentValue = consentToHaveSaved.getValue();
            uacfUserConsentStatus.setConsentStatus(consentId, consentValue);
        }

        // Get the mmf account link so we can update it
        UacfUserAccountLink link = getMmfAccountLinkFromUacfUser();
        // Without an MMF link nothing is sent and no exception is thrown; the problem is only
        // logged with the user id.
        if (link != null) {
            link.setUacfUserConsentStatusProvider(uacfUserConsentStatus);
            //Now that the link is set up, lets update the user.
            updateUser(link);
        } else {
            String userId = String.valueOf(uacfUserIdentitySdk.getCachedUser().getUserId());
            MmfLogger.error(DataPrivacyConsentsManager.class, "Mmf account link not found for user: " + userId);
        }

    }

    /**
     * Unlike sendConsentsToServer, this reads the status before clearing the cache, so it may use
     * a cached status with the old ISO code until setIsoCode replaces it. Clearing the cache and
     * then storing the chosen location in the model means the next getConsentStatus fetches with
     * the new code.
     */
    public void sendLocationToServer(UacfConsentLocation chosenUacfConsentLocation) throws UacfApiException {
        Utils.assertBackgroundThread();

        // Get the consent status; it is only used to fill out the UacfUserConsentStatus object
        UacfConsentStatus connectionStatus = getConsentStatus();

        // Get UacfUserConsentStatus object from consent sdk using the UacfConsentStatus
        UacfUserConsentStatus uacfUserConsentStatus = (UacfUserConsentStatus) consentSdk.getUacfUserConsentStatus(connectionStatus);
        // Now lets set the users location in uacfUserConsentStatus because this is what we are
        // going to send to the server
        uacfUserConsentStatus.setIsoCode(chosenUacfConsentLocation.getIsoCode());
        //Lets clear our cached consent status so we can send our modified one
        clearCachedConsentStatus();
        // now that we have the users selected location we can store it in this userCreation model
        userCreationModelManager.setConsentLocation(chosenUacfConsentLocation);

        // Get the mmf account link so we can update it
        UacfUserAccountLink link = getMmfAccountLinkFromUacfUser();
        if (link != null) {
            link.setUacfUserConsentStatusProvider(uacfUserConsentStatus);
            //Now that the link is set up, lets update the user.
            updateUser(link);
            // Reads back the code that was just set, which is the chosen location's ISO code.
            String usersIsoCode = uacfUserConsentStatus.getIsoCode();
            MmfLogger.debug(DataPrivacyConsentsManager.class, "User location updated to " + usersIsoCode);
        } else {
            String userId = String.valueOf(uacfUserIdentitySdk.getCachedUser().getUserId());
            MmfLogger.error(DataPrivacyConsentsManager.class, "Mmf account link not found for user: " + userId);
        }
    }

    /**
     * Last fetched consent status, shared by every reader. Only getConsentStatus sets it and only
     * clearCachedConsentStatus resets it. shouldShowOptionalConsent reads it directly, so it sees
     * null until something has fetched.
     */
    private UacfConsentStatus cachedConsentStatus;

    @Nullable
    public UacfConsentStatus getConsentStatus() {
        if (cachedConsentStatus == null) {
            try {
                // The ISO code comes from the model's consent location and is null when none has
                // been chosen. A fetch error leaves the cache null, so the next call tries again.
                cachedConsentStatus = consentSdk.getConsentStatus(getUserIsoCodeProvider().getIsoCode());
                String isoCode = cachedConsentStatus.getIsoCode();
                MmfLogger.debug(DataPrivacyConsentsManager.class, "Fetched consent status (ISO: " + isoCode + ")");
            } catch (UacfApiException e) {
                MmfLogger.error(DataPrivacyConsentsManager.class, "Exception fetching the consent status", e);
            }
        } else {
            String isoCode = cachedConsentStatus.getIsoCode();
            MmfLogger.debug(DataPrivacyConsentsManager.class, "Using cached consent status (ISO: " + isoCode + ")");
        }
        return cachedConsentStatus;
    }

    public void clearCachedConsentStatus() {
        MmfLogger.debug(DataPrivacyConsentsManager.class, "Clearing consent status cache");
        // Clears all three caches together, so later reads fetch the consent status and consent
        // level again and build a new ISO code provider.
        cachedConsentResponseStatus = null;
        userIsoCodeProvider = null;
        cachedConsentStatus = null;
    }

    @Nullable
    public List<UacfConsent> getRequiredUnacceptedContents() {
        Utils.assertBackgroundThread();
        List<UacfConsent> requiredUnacceptedConsents = new ArrayList<>();

        UacfConsentStatus consentStatus = getConsentStatus();
        // Returns an empty list when the status loads and every required consent is accepted, and
        // null only when no status could be fetched, so callers can tell the two cases apart.
        if (consentStatus != null) {
            for (UacfConsent consent : consentStatus.getConsents()) {
                if (consent.isRequired() && !consent.getStatus()) {
                    requiredUnacceptedConsents.add(consent);
                }
            }

            return requiredUnacceptedConsents;
        }

        return null;
    }


    @Nullable
    public List<UacfConsent> getOptionalUnacceptedConsents() {
        Utils.assertBackgroundThread();

        List<UacfConsent> optionalUnacceptedConsents = null;

        UacfConsentStatus consentStatus = getConsentStatus();
        if (consentStatus != null) {
            // Keeps consents that are both optional and not yet accepted. Null when no status is
            // available.
            optionalUnacceptedConsents = filterConsents(consentStatus.getConsents(), false, false);
        }

        return optionalUnacceptedConsents;
    }

    private List<UacfConsent> filterConsents(List<UacfConsent> consents, boolean isRequired, boolean isAccepted) {
        List<UacfConsent> consentsToRel = new ArrayList<>();

        for (UacfConsent consnet : consents) {
            // A consent is kept only when both flags match exactly. With isRequired false and
            // isAccepted false, a required unaccepted consent and an optional accepted consent are
            // both dropped.
            if (consnet.isRequired() == isRequired && consnet.getStatus() == isAccepted) {
                consentsToRel.add(consnet);
            }
        }

        return consentsToRel;
    }

    private void updateUser(UacfUserAccountLink link) throws UacfApiException {
        UacfPatchUser patchUser = new UacfPatchUser();
        try {
            UacfUser user = uacfUserIdentitySdk.getCachedUser();
            // Does nothing when there is no cached user or user id. Update failures are logged
            // and passed on to the caller.
            if (user != null && user.getUserId() != null) {
                // The patch carries only the user id and this one link, so the link's new consent
                // status is the only change it holds.
                patchUser.setUserId(user.getUserId());
                patchUser.getUserAccountLinks().add(link);
                uacfUserIdentitySdk.updateUser(patchUser);
            }
        } catch (UacfApiException e1) {
            MmfLogger.debug(DataPrivacyConsentsManager.class, "Failed to update user in identity sdk");
            // Rethrown after logging, so the send methods, and through them their callers, see the
            // failure.
            throw e1;
        }
    }

    private UserIsoCodeProvider getUserIsoCodeProvider() {
        if (userIsoCodeProvider == null) {
            userIsoCodeProvider = new UserIsoCodeProvider();
        }
        return userIsoCodeProvider;
    }

    /**
     * Cached consent level. Null means it has not been fetched yet, was cleared, or the last fetch
     * failed.
     */
    private ConsentLevel cachedConsentResponseStatus;

    /**
     * Gets the User Consent Status.
     *
     * @return the cached UacfConsentResponseStatus, or UNDEFINED if it could not be fetched
     */
    ConsentLevel getUserConsentStatus() {
        Utils.assertBackgroundThread();

        if (cachedConsentResponseStatus == null) {
            try {
                cachedConsentResponseStatus = consentSdk
                        .getConsentLevel();
            } catch (UacfApiException e) {
                MmfLogger.error("Ran into exception trying to get consent status");
            }

            if (cachedConsentResponseStatus == null) {
                // Not cached, so the next call tries again
                return ConsentLevel.UNDEFINED;
            }
        }

        return cachedConsentResponseStatus;
    }

    /*
     * Checks if we should popup the dialog to present optional consent checkbox in the foreground
     * Checks for the following
     *  - if location based ads consent is required
     *  - if user hasn't given consent before
     *  - if the foreground timer has never been set / has passed
     */
    public boolean shouldCheckForOptionalConsentsForeground() {
        if (!optionalConsentStore.getLocationBasedAdsConsentRequired()) {
            return false;
        }
        if (optionalConsentStore.getLocationBasedAdsConsented()) {
            return false;
        }

        if (!checkOptionalConsentTimerExpired()) {
            return false;
        }

        return true;
    }

    /*
     * If the action is true then they've not seen it in a long time (or never) so they should see it
     */
    private boolean checkOptionalConsentTimerExpired() {
        // The limit is in milliseconds, because it is compared with System.currentTimeMillis.
        // Example: last seen at 0 and now at 31449600001 gives a difference just over the limit,
        // so the prompt is due; a difference of exactly 31449600000 is not over it.
        long lastTimeSeen = optionalConsentStore.getLastSeen();

        // -1 means it has never been seen
        return lastTimeSeen == -1 || (System.currentTimeMillis() - lastTimeSeen > 31449600000L);
    }

    /**
     * Runs the same store and timer checks as the foreground check, then decides from the cached
     * consent status only. It returns false when nothing has been fetched yet, so a fetch must
     * come first, as init does.
     */
    public boolean shouldShowOptionalConsent() {
        if (!shouldCheckForOptionalConsentsForeground()) {
            return false;
        }
        boolean shouldShow = false;
        if (cachedConsentStatus != null) {
            String isoType = cachedConsentStatus.getConsentStandard();
            // This list holds consents that are neither required nor accepted, the same filter
            // that getOptionalUnacceptedConsents uses.
            List<UacfConsent> requiredUnacceptedConsents = filterConsents(cachedConsentStatus.getConsents(), false, false);

            //If we're in an EU standard, we want to show the pop for any optional consents that they have not accepted
            if (isoType.equals("EU1") || isoType.equals("EU2")) {
                if (requiredUnacceptedConsents != null && !requiredUnacceptedConsents.isEmpty()) {
                    shouldShow = true;
                }
            } else {
                User user = getUser();
                // Outside EU1 and EU2, only the US standard with a user younger than
                // MIN_US_LOCATION_CONSENT_AGE can show the prompt. A US user aged 15 with one
                // optional unaccepted consent gets true; at 16 the result is false, and any other
                // standard also gives false.
                if (isoType.equals("US") && UserAgeUtil.getUserAge(user) < MIN_US_LOCATION_CONSENT_AGE) {
                    if (requiredUnacceptedConsents != null && !requiredUnacceptedConsents.isEmpty()) {
                        shouldShow = true;
                    }
                }
            }
        }

        return shouldShow;
    }

    public void init() {
        // Proceeds only when the store says location-based ads consent is still required and not
        // yet given, and the timer has run out.
        if (shouldCheckForOptionalConsentsForeground()) {

            // Fetching here fills cachedConsentStatus, which shouldShowOptionalConsent reads
            // directly, so this call must come first.
            UacfConsentStatus consentStatus = getConsentStatus();
            if (consentStatus != null) {
                if (!shouldShowOptionalConsent()) {
                    try {
                        Map<String, Boolean> consentMap = new HashMap<>();
                        consentMap.put(PERSONALIZED_AD_CONSENT_ID, true);

                        // If sending fails, the catch below only logs it and the store flags stay
                        // as they were, so a later init can try again.
                        sendConsentsToServer(consentMap);

                        // No prompt is needed here, so record the consent and stop asking.
                        optionalConsentStore.setLocationBasedAdsConsented(true);
                        optionalConsentStore.setLocationBasedAdsConsentRequired(false);

                    } catch (UacfApiException e) {
                        String errorString = e.getMessage();
                        MmfLogger.error(DataPrivacyConsentsManager.class, " SendConsentsToServerTask error: " + errorString);
                    }
                }
            }
        }
    }
}
