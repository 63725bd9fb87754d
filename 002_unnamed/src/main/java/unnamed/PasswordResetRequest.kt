/*
 * Carries a password reset email and optional redirect and reset URIs under the keys in its
 * JsonKey annotations.
 */
package unnamed

class PasswordResetRequest(
    @field:JsonKey("email") @field:JsonField private val email: String,
    @field:JsonKey("redirect_uri") @field:JsonField private val redirectUri: String?,
    @field:JsonKey("password_reset_uri") @field:JsonField private val passwordResetUri: String?
)
