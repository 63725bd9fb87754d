/*
 * Data class wrapping a session token string, built on EnumEntriesFactory with argument 0.
 */
package unnamed

data class SessionToken(val value: String) : EnumEntriesFactory(0)
