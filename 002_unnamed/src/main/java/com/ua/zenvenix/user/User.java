package com.ua.zenvenix.user;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.location.Location;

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
}
