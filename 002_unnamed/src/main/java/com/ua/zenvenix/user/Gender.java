package com.ua.zenvenix.user;

/**
 * A user's gender as the web API gives it.
 */
public enum Gender {
    MALE,
    FEMALE
}
