/*
 * An IllegalStateException subtype that carries only its message, so callers can catch it apart.
 */
package unnamed

class DuplicateException(message: String) : IllegalStateException(message)
