/*
 * Claim names written into JWTs: username and password, three social-login claims for provider,
 * app id and OAuth token, plus domain and a source token.
 */
package io.uacf.identity.internal.constants

/**
 * Claim Types
 */
object JWTClaimTypes {
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val UACF_SOCIAL_PROVIDER = "uacf_social_provider"
    const val UACF_SOCIAL_APPID = "uacf_social_appid"
    const val UACF_SOCIAL_OAUTHTOKEN = "uacf_social_oauthtoken"
    const val DOMAIN = "domain"
    const val SOURCE_TOKEN = "source_token"
}
