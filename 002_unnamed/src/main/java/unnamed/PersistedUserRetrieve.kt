/*
 * An ApiRequest case carrying a SessionError in its user field.
 */
package unnamed

internal data class PersistedUserRetrieve(val user: SessionError) : ApiRequest()
