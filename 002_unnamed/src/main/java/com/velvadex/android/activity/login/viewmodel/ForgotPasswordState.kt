/*
 * Enumerates forgot-password request states: in flight, invalid email, no network, complete.
 */
package com.velvadex.android.activity.login.viewmodel

enum class ForgotPasswordState {
    IN_FLIGHT,
    INVALID_EMAIL,
    NO_NETWORK,
    COMPLETE
}
