/*
 * Adapts a two-int callback to two state holders. Invoking it unboxes both arguments, stores the
 * first in first and the second in second, then returns Unit. Every kind value, including any
 * outside 0 to 2, takes an identical path, so kind does not alter the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairSetterAdapter implements Function2 {
    public final byte kind;
    public final IntStateHolder first;
    public final IntStateHolder second;

    public IntPairSetterAdapter(IntStateHolder first, IntStateHolder second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws if either argument is null or is not an Integer, and in that case
        // neither holder is updated.
        int firstValue = (Integer) obj;
        int secondValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                this.first.setValue(firstValue);
                this.second.setValue(secondValue);
                return Unit.INSTANCE;
            case 1:
                this.first.setValue(firstValue);
                this.second.setValue(secondValue);
                return Unit.INSTANCE;
            case 2:
                this.first.setValue(firstValue);
                this.second.setValue(secondValue);
                return Unit.INSTANCE;
            default:
                this.first.setValue(firstValue);
                this.second.setValue(secondValue);
                return Unit.INSTANCE;
        }
    }
}
