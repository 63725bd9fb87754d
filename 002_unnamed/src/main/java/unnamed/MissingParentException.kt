/*
 * An IllegalStateException that carries only the message it is given.
 */
package unnamed

class MissingParentException(message: String) : IllegalStateException(message)
