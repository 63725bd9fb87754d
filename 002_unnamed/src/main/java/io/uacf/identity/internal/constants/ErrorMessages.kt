/*
 * Human-readable English messages for failures, grouped by cause: wrong thread, content provider
 * checks, missing values, bad values, server responses, refresh token, username, social login and
 * cached user. Three messages carry a %s placeholder and need one argument filled in before use.
 * The rest are complete as written.
 */
package io.uacf.identity.internal.constants

/**
 * Error Messages
 */
object ErrorMessages {
    // Method Invocations
    const val METHOD_CALL_ON_MAIN_THREAD = "This synchronous method should not be called on the main thread"
    const val UNKNOWN_ERROR = "An unknown error occurred"
    const val FAILED_USER_ID_DECODING = "Failed to decode userId from idToken value"
    const val FAILED_USER_REFRESH = "Failed to refresh user"

    // Content Provider Security
    const val CONTENT_PROVIDER_OPERATION_INVALID_SIGNATURE = "Calling package %s does not have a valid signature"
    const val CONTENT_PROVIDER_OPERATION_NOT_ALLOWED_DEBUGGABLE_APP = "Caller is %s, Operation not allowed from a debuggable app"
    const val CONTENT_PROVIDER_OPERATION_NOT_ALLOWED_EMULATOR = "Caller is %s, Operation not allowed from inside emulator"

    // Empty/Null Values
    const val ERROR_EMPTY_DEVICE_ID = "DeviceIdProvider cannot be null"
    const val ERROR_EMPTY_FIRST_NAME = "First name cannot be empty"
    const val ERROR_EMPTY_LAST_NAME = "Last name cannot be empty"
    const val ERROR_EMPTY_USERNAME = "Username cannot be null or empty"
    const val ERROR_EMPTY_PASSWORD = "Password cannot be null or empty"
    const val ERROR_EMPTY_EMAIL_ADDRESS = "Email address cannot be null or empty"
    const val ERROR_EMPTY_USER_TOKEN = "User token cannot be empty"
    const val ERROR_EMPTY_PHONE_NUMBER = "Phone number cannot be null or empty"
    const val ERROR_EMPTY_USER_ID = "User id cannot be null"
    const val ERROR_EMPTY_OTHER_ACCESS_TOKEN = "Access token for other Acme app may not be null or empty"
    /**
     * ERROR_EMPTY_INVALID_REDIRECT_URI and ERROR_EMPTY_REDIRECT_URI both describe a missing
     * redirect URI. The first names redirectUri and covers null or empty; the second covers only
     * empty.
     */
    const val ERROR_EMPTY_INVALID_REDIRECT_URI = "redirectUri cannot be null or empty"
    const val ERROR_EMPTY_NETWORK_APP_ID = "socialNetworkAppId may not be null or empty"
    const val ERROR_EMPTY_NETWORK_ROVIDER = "socialNetworkProvider may not be null or empty"
    const val ERROR_EMPTY_NETWORK_ACCESS_TOKEN = "socialNetworkAccessToken may not be null or empty"
    const val ERROR_EMPTY_REDIRECT_URI = "RedirectUri cannot be empty"
    const val ERROR_EMPTY_ISO_CODE = "ISO code/Region cannot e null"
    const val ERROR_EMPTY_ANALYTICS_CALLBACK = "AnalyticsCallback cannot be null"
    const val ERROR_EMPTY_CONSENT_MATRIX_VERSION = "Consent matrix version cannot be null or empty"

    // Bad Values
    const val ERROR_INVALID_EMAIL_ADDRESS = "Incorrectly formatted email address"
    const val ERROR_INVALID_USER_TOKEN = "User token is not valid"
    const val ERROR_INVALID_CLIENT_TOKEN = "Client token is not valid"
    /**
     * These two carry EMPTY names under the bad-values heading. They cover a missing
     * account-verification request id and passcode, and sit beside codes of similar name in
     * ErrorCodes.
     */
    const val ERROR_EMPTY_ACCOUNT_VERIFICATION_REQUEST_ID = "Request Id cannot be null or empty"
    const val ERROR_EMPTY_ACCOUNT_VERIFICATION_PASSCODE = "Passcode cannot be null or empty"

    // Server Response
    const val SERVER_RESPONSE_NULL_OR_EMPTY_ACCESS_TOKEN = "Server sent null or empty access token"
    const val SERVER_RESPONSE_NULL_OR_EMPTY_REFRESH_TOKEN = "Server sent null or empty refresh token"

    // Refresh Token
    const val MISSING_REFRESH_TOKEN = "Refresh token is missing"

    // Username
    const val USER_HAS_MULTIPLE_ACCOUNTS = "User has multiple accounts for given email address and domain"

    // Social
    const val UNABLE_TO_OBTAIN_AUTHORIZATION_CODE = "Unable to obtain authorization code"

    // UpdateProvider
    const val ERROR_NO_CACHED_USER = "No cached user exists"

}
