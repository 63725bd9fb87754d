package com.velvadex.android.registration;

import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation;
import io.uacf.consentservices.sdk.UacfConsentLocation;

/**
 * What the sign-up screens gather for the account that is about to be created: the new user, the
 * credentials, the chosen consent and age gate locations, the accepted consents, the promotional
 * opt-in and the profile photo. It lives until the account is created or the sign-up is left.
 */
@Singleton
public class UserCreationModelManager {

    private User user;
    private String email;
    private String password;
    private File profilePhoto;
    private UacfConsentLocation consentLocation;
    private UacfAgeGateConsentLocation ageGateConsentLocation;
    private Map<String, Boolean> acceptedConsents;
    private boolean promotionalOptIn;

    @Inject
    public UserCreationModelManager() {
    }

    /** Starts the user that the sign-up fills in. */
    public User createNewUser() {
        user = new UserImpl();
        return user;
    }

    public User getUser() {
        return user;
    }

    public UserCreationModelManager setUser(User user) {
        this.user = user;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserCreationModelManager setEmail(String email) {
        this.email = email;
        return this;
    }

    /** True once the user, the credentials and the consent location that the account is created with are all given. */
    public boolean isUserInfoComplete() {
        return user != null && email != null && !email.isEmpty() && password != null && !password.isEmpty()
                && consentLocation != null;
    }

    public String getPassword() {
        return password;
    }

    public UserCreationModelManager setPassword(String password) {
        this.password = password;
        return this;
    }

    public File getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(File profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public UacfConsentLocation getConsentLocation() {
        return consentLocation;
    }

    public void setConsentLocation(UacfConsentLocation consentLocation) {
        this.consentLocation = consentLocation;
    }

    public UacfAgeGateConsentLocation getAgeGateConsentLocation() {
        return ageGateConsentLocation;
    }

    public void setAgeGateConsentLocation(UacfAgeGateConsentLocation ageGateConsentLocation) {
        this.ageGateConsentLocation = ageGateConsentLocation;
    }

    /** The consents accepted during sign-up, by consent id; null before any were. */
    public Map<String, Boolean> getAcceptedConsents() {
        return acceptedConsents;
    }

    public void setAcceptedConsents(Map<String, Boolean> acceptedConsents) {
        this.acceptedConsents = acceptedConsents;
    }

    public boolean isPromotionalOptIn() {
        return promotionalOptIn;
    }

    public void setPromotionalDetails(boolean promotionalOptIn) {
        this.promotionalOptIn = promotionalOptIn;
    }

    /** Forgets the sign-up in progress (on sign-out, so the next sign-up starts empty). */
    public void resetTransientSignupState() {
        user = null;
        email = null;
        password = null;
        profilePhoto = null;
        consentLocation = null;
        ageGateConsentLocation = null;
        acceptedConsents = null;
        promotionalOptIn = false;
    }
}
