/*
 * Base for suspend lambdas that records its arity. toString renders the lambda through
 * Reflection.factory when there is no completion continuation, otherwise uses ContinuationImpl's
 * toString.
 */
package unnamed;

public abstract class SuspendLambda extends ContinuationImpl implements ArityAware {
    private final int arity;

    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override // unnamed.ArityAware
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }
}
