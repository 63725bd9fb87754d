/*
 * Holds an optional Function1 and compares holders by reference. Two holders are equal only when
 * they hold the same function object or both hold null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder {
    public static final FunctionHolder DEFAULT_INSTANCE = new FunctionHolder(63, null);
    public final Function1 function;

    public FunctionHolder(int mask, Function1 function1) {
        // Bit 1 of the mask discards the argument. Mask 63 has that bit set, so DEFAULT_INSTANCE
        // holds null.
        function1 = (mask & 1) != 0 ? null : function1;
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionHolder)) {
            return false;
        }
        return this.function == ((FunctionHolder) obj).function;
    }

    @Override
    public final int hashCode() {
        Function1 function1 = this.function;
        return (function1 != null ? function1.hashCode() : 0) * 28629151;
    }
}
