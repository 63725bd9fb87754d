/*
 * Event result with an optional session error, a success result and client id; toString labels it
 * CheckForPersistedUserResult.
 */
package unnamed

data class CurrentUserResult(
    val user: SessionError?,
    val result: SuccessResult,
    val clientId: String
) : EventResult() {
    override fun toString(): String {
        return "CheckForPersistedUserResult(user=$user, result=$result, clientId=$clientId)"
    }
}
