/*
 * A separate IllegalStateException subtype with just a message, distinct from DuplicateException.
 */
package unnamed

class DuplicateProcessorException(message: String) : IllegalStateException(message)
