package com.velvadex.android.activity.login.viewmodel

/**
 * Enumeration of all possible user input validation errors.
 *
 * @param analyticsKey Map key for analytics values.
 */
enum class SignUpValidationError(val analyticsKey: String) {
    /**
     * Several errors share one key, so analytics cannot tell a missing first or last name from one
     * that is too long.
     */
    EMAIL_REQUIRED("invalid_email"),
    FIRST_NAME_REQUIRED("first_name_error"),
    LAST_NAME_REQUIRED("last_name_error"),
    BIRTHDATE_REQUIRED("birthdate_blank"),
    GENDER_REQUIRED("gender_blank"),
    PASSWORD_REQUIRED("pw_too_short"),
    FIRST_NAME_TOO_LONG("first_name_error"),
    LAST_NAME_TOO_LONG("last_name_error")
}
