/*
 * SQL substr call on a field expression that keeps the expression's column type. Its arguments
 * start at position 1, so it yields the first length characters.
 */
package unnamed;

public final class SubstrFunction extends SqlFunction {

    public final FieldExpression expression;

    public final int length;

    public SubstrFunction(FieldExpression worker, int i) {
        super(worker.getColumnType(), "substr");
        this.expression = worker;
        this.length = i;
    }

    @Override
    public final Object[] getArguments() {
        return new Object[]{this.expression, 1, Integer.valueOf(this.length)};
    }
}
