/*
 * Serializable singleton; readResolve swaps any deserialized copy for INSTANCE, so identity
 * comparisons keep working.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class Singleton2 implements Serializable {
    public static final Singleton2 INSTANCE = new Singleton2();

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
