/*
 * Machine-readable error codes as lowercase snake_case strings, grouped by the area that fails:
 * general, API keys, username, phone, password, user id, email, social, tokens, region and
 * account. Unlike ErrorMessages, these are short identifiers rather than sentences. A few constant
 * names, such as METHOD_CALL_ON_MAIN_THREAD, appear in both objects.
 */
package io.uacf.identity.internal.constants

/**
 * Service Error Codes
 */
object ErrorCodes {
    // General
    const val UNKNOWN = "unknown"
    const val INVALID_SERVER_RESPONSE = "invalid_server_response"
    /**
     * The value is a full phrase rather than the constant name in lower case, so any search for
     * the raw code must use this exact string.
     */
    const val METHOD_CALL_ON_MAIN_THREAD = "should_not_call_this_method_on_main_thread"

    // API Keys
    const val INVALID_PROVIDER = "invalid_provider"
    const val INVALID_REDIRECT_URI = "invalid_redirect_uri"
    const val INVALID_APP_ID = "invalid_app_id"

    // Username
    const val INVALID_USERNAME = "invalid_username"
    /**
     * The value spells out what "multiple" means here: more than one account for the same email
     * and domain.
     */
    const val MULTIPLE_USER_ACCOUNTS = "multiple_user_accounts_for_single_email_and_domain"

    // Phone Number
    const val INVALID_PHONE_NUMBER = "invalid_phone_number"

    // Password/Login
    const val INVALID_PASSWORD = "invalid_password"
    const val INVALID_USER = "invalid_user"

    // User Id
    const val INVALID_USER_ID = "invalid_user_id"

    // Email
    const val INVALID_EMAIL_ADDRESS = "invalid_email_address"

    // Social
    const val UNABLE_FETCH_AUTHORIZATION_CODE = "unable_fetch_authorization_code"
    const val INVALID_SOCIAL_NETWORK_ACCESS_TOKEN = "invalid_social_network_access_token"

    // Tokens
    const val FAIL_JWTCREATION = "failed_to_create_jwt_credentials"
    const val FAIL_USER_ID_DECODING = "failed_to_decode_user_id"
    const val FAIL_USER_REFRESH = "failed_to_refresh_user"
    const val UNABLE_FETCH_CLIENT_TOKEN = "unable_to_fetch_client_token"
    const val USER_TOKEN_REFRESH_FAILED = "refresh_user_token_failed"

    const val INVALID_REFRESH_TOKEN = "invalid_refresh_token"
    const val INVALID_USER_TOKEN = "invalid_user_token"
    /**
     * These codes pair a token kind (client or user) with the stage at which the token was found
     * invalid: before refresh, after refresh, or after an initial, implicit or explicit refresh.
     * Only the client set has an initial-refresh variant.
     */
    const val INVALID_CLIENT_TOKEN_BEFORE_REFRESH = "invalid_client_token_before_refresh"
    const val INVALID_CLIENT_TOKEN_AFTER_INITIAL_REFRESH = "invalid_client_token_after_initial_refresh"
    const val INVALID_CLIENT_TOKEN_AFTER_REFRESH = "invalid_client_token_after_refresh"
    const val INVALID_CLIENT_TOKEN_AFTER_IMPLICIT_REFRESH = "invalid_client_token_after_implicit_refresh"
    const val INVALID_CLIENT_TOKEN_AFTER_EXPLICIT_REFRESH = "invalid_client_token_after_explicit_refresh"
    const val INVALID_USER_TOKEN_BEFORE_REFRESH = "invalid_user_token_before_refresh"
    const val INVALID_USER_TOKEN_AFTER_REFRESH = "invalid_user_token_after_refresh"
    const val INVALID_USER_TOKEN_AFTER_IMPLICIT_REFRESH = "invalid_user_token_after_implicit_refresh"
    const val INVALID_USER_TOKEN_AFTER_EXPLICIT_REFRESH = "invalid_user_token_after_explicit_refresh"

    // ISO/Region
    const val INVALID_ISO_CODE = "invalid_iso_code"

    // MyAccount
    const val INVALID_ACCOUNT_VERIFICATION_REQUEST_ID = "invalid_account_verification_request_id"
    const val INVALID_ACCOUNT_VERIFICATION_PASSCODE = "invalid_account_verification_passcode"
    const val INVALID_ACCESS_TOKEN_FOR_OTHER_APP = "invalid_access_token_for_other_app"
    const val INVALID_CONSENT_MATRIX_VERSION = "invalid_consent_matrix_version"
    /**
     * The value uses "consents" in the plural while the constant name does not, so any check on
     * the raw string must use the value as written.
     */
    const val INVALID_CONSENT_STATUS_PROVIDER = "invalid_consents_status_provider"
}
