/*
 * Lists the validation failures on the complete-account form, and each one carries the key that is
 * reported to analytics.
 */
package com.velvadex.android.activity.login.viewmodel

enum class CompleteAccountValidationError(val analyticsKey: String) {
    FIRST_NAME_REQUIRED("first_name_error"),
    LAST_NAME_REQUIRED("last_name_error"),
    BIRTHDATE_REQUIRED("birthdate_blank"),
    GENDER_REQUIRED("gender_blank"),
    /**
     * Uses the same analytics key as FIRST_NAME_REQUIRED, so analytics sees the two errors as one;
     * LAST_NAME_TOO_LONG shares its key with LAST_NAME_REQUIRED in the same way.
     */
    FIRST_NAME_TOO_LONG("first_name_error"),
    LAST_NAME_TOO_LONG("last_name_error"),
}
