package unnamed

/**
 * A link from a node to one of its children.
 */
class NodeRef(val node: NodeContainer)
