/*
 * Computes a value on the first getValue call through a stored initializer and then caches it.
 * UNINITIALIZED_VALUE.INSTANCE marks a value that is not yet computed. writeReplace forces the
 * value and writes an InitializedLazyImpl, while readObject refuses direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class UnsafeLazyImpl implements Lazy2, Serializable {
    public Function0 initializer;
    public Object _value;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override // unnamed.Lazy2
    public final Object getValue() {
        Object obj = this._value;
        Object obj2 = UNINITIALIZED_VALUE.INSTANCE;
        if (obj == obj2) {
            Function0 function0 = this.initializer;
            function0.getClass();
            Object invoke = function0.invoke();
            this._value = invoke;
            // Dropping the initializer after its one run frees whatever it captured; the cached
            // value answers every later call.
            this.initializer = null;
            return invoke;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Compares the field directly, so toString never runs the initializer.
        if (this._value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
