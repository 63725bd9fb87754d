/*
 * String error codes for failed user registration, including an already existing account.
 */
package io.uacf.identity.sdk.util

object UacfErrorCodes {
    const val USER_REGISTRATION_UNSUCCESSFUL: String = "user_registration_unsuccessful"
    const val USER_REGISTRATION_UNSUCCESSFUL_EMAIL_EXISTS: String = "user_registration_unsuccessful_account_exists"
}
