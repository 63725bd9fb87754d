/*
 * Function object that applies Math.min to two ints; MIN describes itself to the base class as
 * IntMath's min(II)I.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends FunctionReferenceBase implements Function2 {
    public static final MinIntFunction MIN = new MinIntFunction(2, IntMath.class, "min", "min(II)I", 1);

    public MinIntFunction(int i, Class cls, String str, String signature, int flags) {
        super(i, cls, str, signature, flags);
    }

    @Override 
    public final Object invoke(Object obj, Object other) {
        // Any Number subtype is accepted and narrowed by intValue before the comparison.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) other).intValue()));
    }
}
