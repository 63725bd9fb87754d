/*
 * Kotlin function-reference object for integer min: both arguments are narrowed with intValue and
 * the smaller one is returned boxed, so (7, 3) gives 3.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinFunction extends FunctionReferenceBase implements Function2 {
    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Integer.valueOf(Math.min(((Number) p1).intValue(), ((Number) p2).intValue()));
    }

    public static final MinFunction INSTANCE = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);
}
