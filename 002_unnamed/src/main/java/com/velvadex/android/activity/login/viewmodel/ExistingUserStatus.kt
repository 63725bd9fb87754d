/*
 * Enumerates the existing-user check states, from in progress to success or error.
 */
package com.velvadex.android.activity.login.viewmodel

enum class ExistingUserStatus {
    EMAIL_IN_USE_SIGNED_IN,
    EMAIL_IN_USE,
    ATTEMPTED_WITH_SOCIAL,
    NETWORK_ERROR,
    SUCCESS,
    IN_PROGRESS
}
