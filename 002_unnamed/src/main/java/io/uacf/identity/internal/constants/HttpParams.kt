/*
 * Request parameter names. Those matching OAuth 2.0 and OpenID Connect names (grant_type,
 * client_id, client_secret, scope, response_type, redirect_uri, code, refresh_token, nonce) sit
 * alongside others that do not.
 */
package io.uacf.identity.internal.constants

/**
 * UacfHttpParams
 */
object HttpParams {
    const val GRANT_TYPE = "grant_type"
    const val REDIRECT_URI = "redirect_uri"
    const val CLIENT_ID = "client_id"
    const val CLIENT_SECRET = "client_secret"
    const val SCOPE = "scope"
    const val RESPONSE_TYPE = "response_type"
    const val NONCE = "nonce"
    const val OPERATION = "operation"
    const val CREDENTIALS = "credentials"
    const val USER_ID = "user_id"
    const val APP_NAME = "app_name"
    const val ERROR = "error"
    const val ERROR_DESCRIPTION = "error_description"
    const val TOKEN = "token"
    const val CODE = "code"
    /**
     * Same text as GrantTypes.REFRESH_TOKEN, but here it names the parameter that carries the
     * token, not the grant type.
     */
    const val REFRESH_TOKEN = "refresh_token"
    const val CREATE_ACCOUNT_LINK = "auto_create_account_link"
    const val FETCH_PROFILE_EMAILS = "fetch_emails"
    const val FETCH_USER_PROFILE = "fetch_profile"
    const val FULL = "full"
    /**
     * This is the only camelCase value in the set, so it must be sent exactly as written.
     */
    const val EMAILADDRESS = "emailAddress"
}
