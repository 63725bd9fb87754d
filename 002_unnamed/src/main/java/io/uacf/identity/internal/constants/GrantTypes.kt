/*
 * Standard OAuth 2.0 grant_type values: refresh token, client credentials and authorization code.
 */
package io.uacf.identity.internal.constants

/**
 * UacfGrantTypes
 */
object GrantTypes {
    const val REFRESH_TOKEN = "refresh_token"
    const val CLIENT_CREDENTIALS = "client_credentials"
    const val AUTHORIZATION_CODE = "authorization_code"
}
