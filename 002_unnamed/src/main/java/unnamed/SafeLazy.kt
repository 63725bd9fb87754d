/*
 * Lazy value with double-checked locking. The first read runs the initializer under a lock, caches
 * the result in a volatile field and drops the initializer. Later reads return the cached value
 * without locking.
 */
package unnamed

import java.io.Serializable

class SafeLazy<T> : Lazy2<T>, Serializable {

    @Volatile private var _value: Any? = UninitializedValue
    private var initializer: (() -> T)?

    private val lock: Any

    constructor(initializer: () -> T, lock: Any? = null) : super() {
        this.initializer = initializer;
        // When no lock is given, the instance itself is the monitor, so outside code that
        // synchronizes on this object contends with initialization.
        this.lock = lock ?: this;
    }

    // Serializes as the already computed value.
    private fun writeReplace(): Any = SerializedLazyValue(value)

    override val value: T
        get() {
            val _v1 = _value;
            if (_v1 !== UninitializedValue) {
                return _v1 as T;
            }

            return synchronized (lock) {
                // Re-reads inside the lock, because another thread may have finished initializing
                // between the first check and taking the lock.
                val _v2 = _value;
                if (_v2 !== UninitializedValue) _v2 as T
                else {
                    val typedValue = initializer!!();
                    _value = typedValue;
                    initializer = null;
                    typedValue;
                }
            };
        };

    override fun toString(): String {
        // Checks _value directly, so printing an uninitialized instance does not run the
        // initializer.
        return (if(_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet.");
    }
}
