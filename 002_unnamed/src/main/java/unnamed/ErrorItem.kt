/*
 * Error case carrying the throwable behind revoked user access.
 */
package unnamed

data class UserAccessRevoked(val cause: Throwable) : JwtExpiryHandler()
