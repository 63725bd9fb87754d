/*
 * Queues invalidateNodes on the owner's pendingCallbacks as a MethodRef, adding it only if it is
 * absent. It then sets isInvalidationScheduled, so repeat scheduleInvalidate calls do nothing
 * while that flag stays true.
 */
package unnamed;

public final class NodeInvalidator {
  public final NodeTree nodeTree;
  public final HostView owner;
  public final ElementSet pendingNodes;
  public final ElementSet pendingInvalidations;
  public boolean isInvalidationScheduled;

  public NodeInvalidator(NodeTree nodeTree, HostView owner) {
    this.nodeTree = nodeTree;
    this.owner = owner;
    ElementSet emptySet = ElementSets.empty;
    // Both sets start as new, separate instances rather than ElementSets.empty.
    this.pendingNodes = new ElementSet();
    this.pendingInvalidations = new ElementSet();
  }

  public final void scheduleInvalidate() {
    if (!this.isInvalidationScheduled) {
      MethodRef invalidateRef = new MethodRef(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 2);
      LongRingBuffer callbacks = this.owner.pendingCallbacks;
      // Register the callback only once.
      if (callbacks.indexOf(invalidateRef) < 0) {
        callbacks.add(invalidateRef);
      }
      this.isInvalidationScheduled = true;
    }
  }
}
