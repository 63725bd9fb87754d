/*
 * Wraps a FieldExpression together with an integer index, reporting mode 8 and delegating its
 * continuation, Java class and name to the wrapped expression.
 */
package unnamed;

public final class IndexedFieldExpression implements Expression {
    public final FieldExpression type;
    public final int index;

    public IndexedFieldExpression(FieldExpression fieldExpression, int i) {
        this.type = fieldExpression;
        this.index = i;
    }

    @Override
    public final int getMode() {
        // A fixed mode of 8, whatever the wrapped expression reports.
        return 8;
    }

    @Override
    public final Expression getContinuation() {
        return type;
    }

    @Override
    public final Class getJavaClass() {
        return type.getJavaClass();
    }

    @Override
    public final String getName() {
        return type.getName();
    }
}
