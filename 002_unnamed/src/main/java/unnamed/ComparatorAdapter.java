/*
 * Turns a Kotlin Function2 into a java.util.Comparator, and kind decides how the function's result
 * becomes an int.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparison;
    public final byte kind;

    public ComparatorAdapter(Function2 function2, byte b) {
        this.kind = b;
        this.comparison = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        Function2 function2 = this.comparison;
        // Kinds 0 to 2 read the result as a Number, so a function returning 3L compares as 3. Any
        // other kind hands the function and both arguments to z8.b.
        switch (b) {
            case 0:
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 2:
                return ((Number) function2.invoke(obj, obj2)).intValue();
            default:
                return io.didomi.sdk.z8.b(function2, obj, obj2);
        }
    }
}
