/*
 * Holds a map of extras; equality, hashing and text come from the map, and the base lookup always
 * returns null.
 */
package unnamed

abstract class CreationExtras internal constructor() {
    @JvmField
    val a = LinkedHashMap<dj2<*>, Any?>()

    open fun <T : Any?> a(key: dj2<T>): T? {
        return null
    }

    override fun equals(other: Any?): Boolean = other is CreationExtras && a == other.a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "CreationExtras(extras=$a)"
}
