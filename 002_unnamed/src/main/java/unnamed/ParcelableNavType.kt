/*
 * Navigation argument type that stores Parcelable or Serializable values in a Bundle under a key,
 * checking them against the given class. Default values cannot be parsed from strings.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class ParcelableNavType<T>(val type: Class<T>) : ArgumentType<T>(true) {

    /**
     * Rejects at construction any class that could be stored by neither putParcelable nor
     * putSerializable.
     */
    init {
        require(
            Parcelable::class.java.isAssignableFrom(type) ||
                Serializable::class.java.isAssignableFrom(type)
        ) {
            "$type does not implement Parcelable or Serializable."
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override operator fun get(bundle: Bundle, key: String): T? = bundle.get(key) as? T

    override fun getTypeName() = type.name

    override fun parseValue(value: String): T {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override fun putValue(bundle: Bundle, key: String, value: T) {
        // Throws ClassCastException if a non-null value is not an instance of type. Null passes.
        type.cast(value)

        // Null is written through putParcelable as a null entry.
        if (value == null || value is Parcelable) {
            bundle.putParcelable(key, value as Parcelable?)
        } else if (value is Serializable) {
            bundle.putSerializable(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Needs the exact class, so subclasses never compare equal even with the same type.
        return other?.javaClass == ParcelableNavType::class.java &&
            type == (other as ParcelableNavType<*>).type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
