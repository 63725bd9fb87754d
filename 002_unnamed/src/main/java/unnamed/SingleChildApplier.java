/*
 * Step operation that takes a NodeRef from slot 0 of the frame and moves the environment to that
 * node's index within it.
 */
package unnamed;

public final class SingleChildApplier extends BaseStepOperation {
    public static final SingleChildApplier defaultInstance = new SingleChildApplier(0, 1, 1);

    @Override
    public final void apply(Frame token, ExecutionContext displacement, Environment2 rawFrame, ScopeState targetList, StepArguments intersection) {
        NodeRef node = (NodeRef) token.get(0);
        // getClass throws NullPointerException when the slot holds null, before any move happens.
        node.getClass();
        rawFrame.moveTo(rawFrame.indexOf(node));
    }

    public SingleChildApplier(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
