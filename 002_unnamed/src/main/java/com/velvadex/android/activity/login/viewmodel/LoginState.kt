/*
 * States that LoginViewModel's validation and login flow can publish to the login screen.
 */
package com.velvadex.android.activity.login.viewmodel

enum class LoginState {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    BOTH_INVALID,
    SUCCESS,
    ERROR,
    IN_FLIGHT,
    NO_INTERNET,
    RETYPE_CREDS,
    ERROR_CREDS
}
