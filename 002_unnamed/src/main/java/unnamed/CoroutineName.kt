package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Equality and hashing use only name, so two separately created CoroutineName instances with the
 * same name are equal.
 */
class CoroutineName
/**
 * Creates a coroutine name with the specified [name].
 */
(
    /**
     * Name of the coroutine.
     */
    val name: String
) : AbstractCoroutineContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    companion object Key : kotlin.coroutines.CoroutineContext.Key<CoroutineName>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineName) return false

        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
