/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input, invoking the function and
 * unboxing the returned Number.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionDoubleOperator implements DoubleUnaryOperator {
    public final byte kind;
    public final Function1 function;

    public FunctionDoubleOperator(Function1 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        byte b = this.kind;
        Function1 function1 = this.function;
        // Both branches do the same thing, so kind does not change the result. A return value that
        // is not a Number throws ClassCastException.
        switch (b) {
            case 0:
                return ((Number) function1.invoke(value)).doubleValue();
            default:
                return ((Number) function1.invoke(value)).doubleValue();
        }
    }
}
