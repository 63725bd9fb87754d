/*
 * An IllegalStateException that carries only the given message.
 */
package unnamed

class LinkerNotFoundException(message: String) : IllegalStateException(message)
