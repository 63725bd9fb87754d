/*
 * An Error, not an Exception, for unimplemented operations, with a default message.
 */
package unnamed

class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
