package unnamed

public class NodeVisitor(
  public val self: DocumentNode,
  public val kind: Byte
) : Function1<Node2, Any> {
  /**
   * Kind 0 pushes the value to descendants, and any other kind pulls it from an ancestor.
   */
  override fun invoke(node: Node2): Any {
    when (kind) {
      0.toByte() -> { // pushes this node's value down to descendants
        node as DocumentNode
        val value = self.ownValue
        // Assigns and notifies only on change, so an equal value never fires
        // onInheritedValueChanged.
        if (node.inheritedValue != value) {
          node.inheritedValue = value
          node.onInheritedValueChanged()
        }
        return TraversalResult.SkipSubtreeAndContinueTraversal
      }

      else -> { // takes the value of the first matching ancestor and stops
        self.inheritedValue = (node as DocumentNode).ownValue
        // Returning false stops the walk after the first node visited.
        return false
      }
    }
  }
}
