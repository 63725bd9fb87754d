/*
 * Subclasses IllegalStateException with only a message, so IllegalStateException handlers also
 * catch it.
 */
package unnamed

class InvalidParentException(message: String) : IllegalStateException(message)
