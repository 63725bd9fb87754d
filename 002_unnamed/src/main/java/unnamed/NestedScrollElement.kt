/*
 * Modifier element that creates a NestedScrollNode for a connection and an optional dispatcher. On
 * recomposition it moves an existing node onto new values instead of creating a new one. Compose
 * calls update only when equals, which compares connection and dispatcher, finds the element
 * changed.
 */
package unnamed

/**
 * Element to connect nested scroll modifier implementation with a certain scroll connection.
 */
internal class NestedScrollElement(
    val connection: NestedScrollConnection,
    val dispatcher: NestedScrollDispatcher?,
) : ModifierNodeElement<NestedScrollNode>() {
    override fun create(): NestedScrollNode {
        return NestedScrollNode(connection, dispatcher)
    }

    override fun update(node: NestedScrollNode) {
        node.connection = connection
        val previousDispatcher = node.resolvedDispatcher
        // release the previous dispatcher only if it still points at this node
        if (previousDispatcher.nestedScrollNode === node) {
            previousDispatcher.nestedScrollNode = null
        }
        // A null dispatcher gets a fresh internal dispatcher on every update. A non-null one
        // replaces the current one only when it differs from it.
        if (dispatcher == null) {
            node.resolvedDispatcher = NestedScrollDispatcher()
        } else if (dispatcher != previousDispatcher) {
            node.resolvedDispatcher = dispatcher
        }
        // The dispatcher is wired back to the node only while the node is attached. Cached parent
        // links on both sides are cleared, so the parent is looked up again.
        if (node.isAttached) {
            val resolvedDispatcher = node.resolvedDispatcher
            resolvedDispatcher.nestedScrollNode = node
            resolvedDispatcher.lastKnownParentNode = null
            node.lastKnownParentNode = null
            // The lambda reads the node's nested scope on each call, so the dispatcher sees that
            // scope's current value rather than a copy taken here.
            resolvedDispatcher.calculateNestedScrollScope = { node.nestedCoroutineScope }
            node.resolvedDispatcher.scope = node.coroutineScope
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "nestedScroll"
        properties.b(connection, "connection")
        properties.b(dispatcher, "dispatcher")
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NestedScrollElement) return false
        if (other.connection != connection) return false
        if (other.dispatcher != dispatcher) return false
        return true
    }

    override fun hashCode(): Int {
        var result = connection.hashCode()
        result = 31 * result + dispatcher.hashCode()
        return result
    }
}
