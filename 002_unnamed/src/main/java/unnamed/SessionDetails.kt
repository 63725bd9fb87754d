/*
 * Holds one session identifier as an immutable value with data-class equality.
 */
package unnamed

data class SessionDetails(val sessionId: String)
