package io.uacf.identity.sdk.model

/**
 * Both tokens are non-null, so a value of this type always carries a refresh token alongside the
 * access token.
 */
class UacfAuthToken(
    /**
     * The user access token.
     *
     * @return The user access token.
     */
    val accessToken: String,
    /**
     * The user refresh token
     *
     * @return The user refresh token.
     */
    val refreshToken: String
)
