/*
 * Relative request paths, built from private prefixes by string templates, so CANCEL_EMAIL_CHANGE
 * becomes profiles/{user_id}/emails/cancel-change. Each {user_id} segment is a placeholder that
 * must be replaced by the user's id before a request is sent.
 */
package io.uacf.identity.internal.constants

/**
 * HTTP URIs
 */
internal object HttpUris {
    private const val OAUTH = "oauth"
    private const val PROFILES = "profiles"
    private const val USERS = "users"
    private const val SMS = "sms"

    const val CANCEL_EMAIL_CHANGE = "$PROFILES/{user_id}/emails/cancel-change"
    const val RESET_PASSWORD = "password_reset"
    /**
     * The v2 paths start with a slash and the rest do not. Against a base with only a root path,
     * like those in ApiEndpoints, both forms land directly under the host. Against a base with a
     * deeper path, the leading slash would replace that path.
     */
    const val V2_USER = "/v2/users/{user_id}"
    const val V2_CREATE_SOCIAL_USER = "/v2/users/social"
    const val V2_USERS = "/v2/users"
    const val USER = "users/{user_id}"
    const val OAUTH_AUTHORIZE = "$OAUTH/authorize"
    const val OAUTH_TOKEN = "$OAUTH/token"
    const val CHANGE_EMAIL = "$PROFILES/{user_id}/emails/change"
    const val SEARCH_USER_BY_EMAIL = "$USERS/search"
    const val ADD_SOCIAL_MEDIA_LINK = "connect_social"
    const val REMOVE_SOCIAL_MEDIA_LINK = "disconnect_social"
    const val VERIFY_EMAIL = "$PROFILES/{user_id}/emails/verify"
    const val SMS_INIT_VERIFICATION = "$SMS/init-verification"
    const val SMS_CONFIRM_VERIFICATION = "$SMS/confirm-verification"

    const val CLIENT_KEYS = "clientKeys"
    /**
     * jwks.json is the usual file name for a JSON Web Key Set, the published public keys used to
     * check token signatures.
     */
    const val SERVER_KEYS = "jwks.json"
}
