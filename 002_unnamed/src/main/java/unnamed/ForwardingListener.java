/*
 * Adapts a Continuation3 to the CardSelectionListener interface by passing each dispatch call to
 * it with the node and int unchanged.
 */
package unnamed;

public final class ForwardingListener implements CardSelectionListener {
    public final Continuation3 delegate;

    public ForwardingListener(Continuation3 continuation3) {
        this.delegate = continuation3;
    }

    @Override
    public final void dispatch(PointerCountedNode pointerCountedNode, int i) {
        this.delegate.dispatch(pointerCountedNode, i);
    }
}
