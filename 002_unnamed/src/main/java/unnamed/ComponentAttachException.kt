/*
 * Runtime error whose message embeds the given studioId after a missing-parent notice.
 */
package unnamed

class ComponentAttachException(
  studioId: String
) : RuntimeException("Attempt to attach component to a parent that does not exist on the graph: $studioId")
