/*
 * Event result carrying only a JWT string, compared by value.
 */
package unnamed

data class ReAuthenticateUser(
    val jwt: String
) : EventResult()
