/*
 * Registers a new account and signs into it, returning the login result. process() builds a fresh
 * User from the caller's model plus privacy consent fields, asks the user manager to create it,
 * then logs in with the same email and password through a login process taken from the injected
 * provider. If creation fails with an integrity error, it logs in instead, treating the email as
 * already registered. After a successful login it copies location, time zone, measurement system
 * and language onto the current user and saves them, then enqueues a foreground sync.
 */
package com.velvadex.android.registration;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.auth.login.UserLoginResult;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.sync.engine.MmfSyncGroup;
import com.velvadex.android.sync.engine.StartSyncType;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.core.di.scope.ForApplication;
import unnamed.ActivityTypeException;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserCreateProcess {
    private static final String TAG = "UserCreateProcess";

    /**
     * Qualified with ForApplication so the injector supplies that binding of UserManager;
     * process() uses it to create, read and update users.
     */
    @ForApplication
    @Inject
    UserManager userManager;

    @Inject
    AuthenticationManager authManager;

    @Inject
    SyncDataEmitter systemDataEmitter;

    /**
     * A Provider rather than an instance: process() calls get() for each login it performs.
     */
    @Inject
    Provider<UserLoginProcess> userLoginProcessProvider;

    @Inject
    DataPrivacyConsentsManager dataPrivacyConsentsManager;

    @Inject
    UserCreationModelManager userCreationModelManager;

    @Inject
    OptionalConsentStore optionalConsentStore;

    @Inject
    public UserCreateProcess() {
        super();
    }

    /**
     * Create user with required fields.
     */
    private User createUserWithRequiredFields(User createUser, String location) {
        // Only the required profile fields are copied here; location, time zone, measurement
        // system and language are applied after login by updateUserWithOptionalFields.
        User user = userManager.newUser();
        user.setUacfId(createUser.getUacfId());
        user.setEmail(createUser.getEmail());
        user.setFirstName(createUser.getFirstName());
        user.setLastName(createUser.getLastName());
        user.setGender(createUser.getGender());
        user.setBirthdate(createUser.getBirthdate());
        user.setHeight(createUser.getHeight());
        user.setWeight(createUser.getWeight());
        addPrivacyConsentFieldsToUser(user, location);

        return user;
    }

    private void addPrivacyConsentFieldsToUser(User user, String gdprIsoCode) {
        // GDPR ISO code is passed in at user creation
        user.setGdprIsoCode(gdprIsoCode);
        user.setConsentMatrixVersion(dataPrivacyConsentsManager.getConsentMatrixVersion());

        // When no consent status is available, no consents map is set on the user and the optional
        // consent store is left unchanged.
        if (dataPrivacyConsentsManager.getConsentStatus() != null) {
            Map<String, Boolean> consents = new HashMap<>();
            if (dataPrivacyConsentsManager.getConsentStatus().getPrimaryConsent() != null) {
                consents.put(dataPrivacyConsentsManager.getConsentStatus().getPrimaryConsent().getId(),
                             true);
            }

            // Later puts overwrite earlier ones, so an accepted consent with the primary consent's
            // id replaces its true value, and the personalized_ads entry below overrides whatever
            // the accepted map held for that key, e.g. an accepted false becomes true when the
            // optional consent is not shown.
            if (userCreationModelManager.getAcceptedConsents() != null) {
                consents.putAll(userCreationModelManager.getAcceptedConsents());
            }

            // Optional consent is not asked for, so personalized ads are consented by default
            if (!dataPrivacyConsentsManager.shouldShowOptionalConsent()) {
                consents.put("personalized_ads", true);
                // The store is updated alongside the map so location-based ads count as consented
                // and no further consent is required.
                optionalConsentStore.setLocationBasedAdsConsented(true);
                optionalConsentStore.setLocationBasedAdsConsentRequired(false);
            }
            user.setConsents(consents);
        }
    }

    /**
     * Update user with optional fields.
     */
    private User updateUserWithOptionalFields(User user) {
        // Writes onto the signed-in user rather than the passed-in model, so this only has an
        // effect after login; it returns null when there is no current user, and process() then
        // skips the update.
        User currentUser = userManager.getCurrentUser();
        if (currentUser != null) {
            currentUser.setLocation(user.getLocation());
            currentUser.setTimeZone(user.getTimeZone());
            currentUser.setDisplayMeasurementSystem(user.getDisplayMeasurementSystem());
            currentUser.setPreferredLanguage(user.getPreferredLanguage());
        }

        return currentUser;
    }

    public UserLoginResult process(User createUser, String email, String password, String geocomplyISOCode) {
        User user = null;
        ActivityTypeException emailInUseException = null;
        try {
            MmfLogger.info("UserCreateProcess creating user with required fields.");
            user = userManager.createUser(email, password, createUserWithRequiredFields(createUser, geocomplyISOCode));
        } catch (ActivityTypeException ex) {
            MmfLogger.warn("UserCreateProcess failed to create user.", ex);
            // A failure whose text contains the quoted word integrity is treated as the email
            // already being registered and falls through to a login attempt; any other failure
            // returns an unsuccessful result at once, with no login and no sync.
            if(ex.toString().contains("\"integrity\"")) {
                emailInUseException = ex;
            } else {
                return new UserLoginResult(false, ex);
            }
        }

        UserLoginResult result = null;
        if (emailInUseException != null) {
            MmfLogger.info("UserCreateProcess email in use error. attempting login with email and password.");
            UserLoginProcess loginProcess = userLoginProcessProvider.get();
            result = loginProcess.process(email, password);
            // If logging in to the existing account fails, the original creation error is returned
            // flagged as email in use, and no sync is queued.
            if(result.getUaException() != null) {
                MmfLogger.warn("UserCreateProcess email in use error. failed to login. abort.");
                UserLoginResult errorResult =  new UserLoginResult(false, emailInUseException);
                errorResult.setEmailInUse(true);
                return errorResult;
            }
        } else {
            MmfLogger.info("UserCreateProcess logging into created user.");
            UserLoginProcess loginProcess = userLoginProcessProvider.get();
            result = loginProcess.process(email, password);
        }

        // On the email-in-use path user is still null here, so the created user reported is the
        // updated current user, or null if there is none or the update throws.
        if (result.isSuccess()) {
            try {
                MmfLogger.info("UserCreateProcess updating user with optional fields.");
                User userWithOptionalFields = updateUserWithOptionalFields(createUser);
                if (userWithOptionalFields != null) {
                    user = userManager.updateUser(userWithOptionalFields);
                }
            } catch (ActivityTypeException ex) {
                // Update failures are only logged; the login still counts as successful, and on
                // the normal path the user returned by createUser is reported.
                MmfLogger.error(" unable to update created user with optional fields.", ex);
            }

            result.setCreatedUser(user);
        }

        // Queue an "On Foreground Sync" to be run after login
        systemDataEmitter.startSync( Arrays.asList(MmfSyncGroup.FOREGROUND), null, StartSyncType.ENQUEUE);
        // The returned object is the login process's own result, with the created user attached
        // only when login succeeded; the sync above is queued for both successful and unsuccessful
        // logins that reach this point.
        return result;
    }
}
