/*
 * Lazy value computed once from an initializer and published by compare-and-swap on field b rather
 * than by a lock. getValue returns b once it no longer holds the UninitializedValue marker.
 * Otherwise it runs the initializer and tries to swap the result in, and the thread that wins
 * clears the initializer. Serialization writes an InitializedLazy holding the computed value, and
 * direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy2, Serializable {
    public static final LazyCompanion Companion;
    public static final AtomicReferenceFieldUpdater valueUpdater;
    public static final long valueOffset;
    public volatile Function0 initializer;
    // Looked up by its name "b" through the field updater and the Unsafe offset.
    public volatile Object b;

    static {
        Companion = new LazyCompanion(null);
        Class lazyClass = SynchronizedLazy.class;
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(lazyClass, Object.class, "b");

        long offset;
        try {
            // This offset is what getValue's Unsafe swap and volatile read use. If the field
            // cannot be found, the error is rethrown from static initialization, so the class
            // fails to load.
            offset = UnsafeAccess.UNSAFE.objectFieldOffset(lazyClass.getDeclaredField("b"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

        valueOffset = offset;
    }

    /**
     * Rejects any stream that tries to restore this class directly, since only the replacement
     * written by writeReplace is meant to be read back.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Calling getValue here runs the initializer if it has not run yet, so the written form always
     * holds a computed value.
     */
    private final Object writeReplace() {
        return new InitializedLazy(this.getValue());
    }

    /**
     * The unchecked cast lets any Throwable, including a checked one, be thrown without being
     * declared. The method never returns normally; the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final Object getValue() {
        Object currentValue = this.b;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (currentValue != uninitialized) {
            return currentValue;
        } else {
            Function0 initializerFunction = this.initializer;
            if (initializerFunction != null) {
                // Several threads can reach this point and run the initializer at the same time,
                // but only one result is kept.
                Object newValue = initializerFunction.invoke();

                // The swap is retried only while b still holds the marker. Once another thread has
                // installed a value, the loop ends.
                do {
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, valueOffset, uninitialized, newValue)) {
                        // Dropping the initializer after a successful swap makes later callers
                        // skip it, and it is not needed again.
                        this.initializer = null;
                        return newValue;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, valueOffset) == uninitialized);
            }

            // A thread that lost the race, or found the initializer already cleared, returns the
            // value the winning thread installed.
            return this.b;
        }
    }

    @Override
    public final String toString() {
        String text;
        // b is checked directly so that toString never triggers initialization.
        if (this.b != UninitializedValue.INSTANCE) {
            text = String.valueOf(this.getValue());
        } else {
            text = "Lazy value not initialized yet.";
        }

        return text;
    }
}
