/*
 * Unchecked exception whose message ends with the given studioId.
 */
package unnamed

class DuplicateNodeException(studioId: String) : RuntimeException("Attempt to attach duplicate node to studio graph: $studioId")
