/*
 * Lambda base that stores the arity given at construction and reports it through getArity.
 */
package unnamed;

public abstract class ArityLambda extends LambdaBase implements ArityAware {
    public final byte arity;

    public ArityLambda(int i, Continuation2 continuation) {
        super(continuation);
        // The int is narrowed to a byte, so values above 127 wrap.
        this.arity = (byte) i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Without a completion the reflection factory renders the lambda; otherwise the base text
        // is used.
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
            renderLambdaToString.getClass();
            return renderLambdaToString;
        }
        return super.toString();
    }
}
