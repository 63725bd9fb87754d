/*
 * Serializable holder with a positional value array and a name-to-value map, both sized by the
 * constructor. Equality and hashing look only at the array, while toString prints only the map's
 * values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueBag implements Serializable {
    /**
     * Covers all eight primitive types, e.g. int.class maps to Integer.class.
     */
    public static final HashMap PRIMITIVE_WRAPPERS = new HashMap<>();

    public final HashMap namedValues;
    public final Object[] values;

    static {
        PRIMITIVE_WRAPPERS.put(boolean.class,Boolean.class);
        PRIMITIVE_WRAPPERS.put(int.class, Integer.class);
        PRIMITIVE_WRAPPERS.put(long.class,Long.class);

        PRIMITIVE_WRAPPERS.put(short.class,Short.class);
        PRIMITIVE_WRAPPERS.put(float.class,Float.class);
        PRIMITIVE_WRAPPERS.put(double.class,Double.class);

        PRIMITIVE_WRAPPERS.put(char.class,Character.class);
        PRIMITIVE_WRAPPERS.put(byte.class,Byte.class);
    }

    public ValueBag(int i) {
        // A size of zero or less is rejected before anything is allocated.
        if( i <= 0) {
            CoroutineYield.throwIllegalState();
            throw null;
        }
        this.namedValues = new HashMap<>(i);
        this.values = new Object[i];
    }

    public final boolean equals(Object o) {
        boolean equals = false;
        // instanceof lets a subclass compare equal when its array matches.
        if ( o instanceof ValueBag) {
            equals = Arrays.equals(values, ((ValueBag) o).values);}
        return equals;
    }

    public final int hashCode() {
        return Arrays.hashCode(values);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(" [ ");
        int index = 0;
        // Values print in HashMap order, e.g. values 1 and null print as " [ 1, null ]" or
        // reversed.
        for (Map.Entry entry : (Set<Map.Entry>) namedValues.entrySet()) {
            if (index > 0) {
                sb.append(", ");
            }
            sb.append((entry.getValue()==null? "null" : entry.getValue().toString()));
            index++;
        }
        sb.append(" ]");
        return sb.toString();
    }
}
