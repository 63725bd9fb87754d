package com.ua.zenvenix.user;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.ImageUrl;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.location.Location;

import java.util.Date;
import java.util.Map;

/**
 * A user of the web API.
 */
public interface User extends Entity<EntityRef<User>> {

    /**
     * The user's id, that of its reference; null for a user not yet saved.
     */
    String getId();

    /**
     * The units the user reads distances and weights in; null when the API gave none.
     */
    MeasurementSystem getMeasurementSystem();

    /**
     * The user's weight in kilograms; null when not given.
     */
    Double getWeight();

    /**
     * Who sees what the user shares by default; null when not given.
     */
    Privacy getPrivacy();

    /** Who sees the user's profile, routes and workouts, and finds the user by email; null when not given. */
    Privacy getProfilePrivacy();

    Privacy getRoutePrivacy();

    Privacy getWorkoutPrivacy();

    Privacy getEmailPrivacy();

    void setProfilePrivacy(Privacy.PrivacyLevel level);

    void setRoutePrivacy(Privacy.PrivacyLevel level);

    void setWorkoutPrivacy(Privacy.PrivacyLevel level);

    void setEmailPrivacy(Privacy.PrivacyLevel level);

    void setWeightPrivacy(Privacy.PrivacyLevel level);

    void setHeartRatePrivacy(Privacy.PrivacyLevel level);

    String getUsername();

    /**
     * Where the user lives, as the profile gives it; null when unset.
     */
    Location getLocation();

    /**
     * The user's date of birth; null when unset.
     */
    LocalDate getBirthdate();

    void setBirthdate(LocalDate birthdate);

    /** The user's id in the identity service; null until the account has one. */
    String getUacfId();

    void setUacfId(String uacfId);

    String getEmail();

    void setEmail(String email);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    Gender getGender();

    void setGender(Gender gender);

    /** The user's height in meters; null when not given. */
    Double getHeight();

    void setHeight(Double height);

    void setWeight(Double weight);

    void setLocation(Location location);

    /** The id of the user's time zone, e.g. "Europe/Berlin". */
    String getTimeZone();

    void setTimeZone(String timeZone);

    MeasurementSystem getDisplayMeasurementSystem();

    void setDisplayMeasurementSystem(MeasurementSystem displayMeasurementSystem);

    String getPreferredLanguage();

    void setPreferredLanguage(String preferredLanguage);

    /** The privacy region (ISO code) whose consents the account was created under. */
    void setGdprIsoCode(String gdprIsoCode);

    void setConsentMatrixVersion(String consentMatrixVersion);

    /** The consents the user gave at sign-up, by consent id. */
    void setConsents(Map<String, Boolean> consents);

    /** When the user registered; null when not given. */
    Date getDateJoined();

    /** The user's profile photo in its sized forms; null when not given. */
    ImageUrl getUserProfilePhoto();
}
