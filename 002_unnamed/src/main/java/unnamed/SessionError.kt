/*
 * Serializable user record with profile fields, conversations, realtime and typing settings,
 * optional credentials and a flag for more pages; authMethod derives which credential to send.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionError(
    val id: String,
    val externalId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val conversations: List<ConversationDto>,
    val realtimeSettings: UserRealtimeSettings,
    val typingSettings: UserTypingSettings,
    val sessionToken: String? = null,
    val jwt: String? = null,
    val hasMore: Boolean = false
) {
    val authMethod: RoutineFilterList
        get() {
            // jwt takes precedence over sessionToken when both are set, and NoAuthentication is
            // used when neither is. Example: jwt "a" with sessionToken "b" yields
            // AuthHeaderProvider("a").
            return when {
                jwt != null -> AuthHeaderProvider(jwt)
                sessionToken != null -> SessionToken(sessionToken)
                else -> NoAuthentication
            }
        }

    override fun toString(): String {
        return "User(id=$id, externalId=$externalId, givenName=$givenName, surname=$surname, email=$email, " +
            "locale=$locale, signedUpAt=$signedUpAt, conversations=$conversations, " +
            "realtimeSettings=$realtimeSettings, typingSettings=$typingSettings, " +
            "sessionToken=$sessionToken, jwt=$jwt, hasMore=$hasMore)"
    }
}
