/*
 * Named function with two forms, picked by kind. Kind 0 takes a class and a name, and reports that
 * class as its only argument, or null while argument is unset. Kind 1 is "sum" over a field
 * expression, which supplies both its type and its argument.
 */
package unnamed;

public final class AggregateFunction extends NamedFunction {
    public final byte kind;
    public Object argument;

    public AggregateFunction(Class cls, String str) {
        super(cls, str);
        this.kind = (byte) 0;
    }

    @Override
    public final Object[] getArguments() {
        switch (this.kind) {
            case 0:
                Class cls = (Class) this.argument;
                if (cls != null) {
                    return new Object[]{cls};
                }
                return null;
            default:
                return new Object[]{(FieldExpression) this.argument};
        }
    }

    public AggregateFunction(FieldExpression fieldExpression) {
        super(fieldExpression.getType(), "sum");
        this.kind = (byte) 1;
        this.argument = fieldExpression;
    }
}
