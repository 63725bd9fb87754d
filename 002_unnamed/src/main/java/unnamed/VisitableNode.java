/*
 * Node with three ScaleSpec operands; visit ignores its arguments and returns the node itself.
 */
package unnamed;

public final class VisitableNode extends ModifierNode implements Visitable {
    public ScaleSpec operandA;
    public ScaleSpec operandB;
    public ScaleSpec operandC;

    @Override
    public final Object visit(Placeholder placeholder, Object data) {
        return this;
    }
}
