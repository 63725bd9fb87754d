/*
 * Wraps a SessionError as the user value of a JwtExpiryHandler subtype.
 */
package unnamed

internal data class PersistedUserReceived(val user: SessionError) : JwtExpiryHandler()
