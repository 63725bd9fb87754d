/*
 * Wraps another element descriptor as its nullable form. isNullable is true and the serial name is
 * the delegate's with '?' appended, so a delegate named Int reports Int?. Element lookups,
 * annotations, kind and the inline flag pass straight through to the delegate. The serial-name set
 * is computed once at construction and returned from the field on each read.
 */
package unnamed

class NullableDescriptor(val delegate: ElementDescriptor) : ElementDescriptor, SerialNamesHolder {
    val nullableName: String = delegate.serialName + '?'
    val elementNames: Set<String> = RetryLogger.cachedSerialNames(delegate)

    override val serialNames: Set<String>
        get() = elementNames

    override val isNullable: Boolean
        get() = true

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): ElementDescriptor = delegate.getElementDescriptor(index)

    override val annotations: List<Annotation>
        get() = delegate.annotations

    override val kind: SerializationErrors
        get() = delegate.kind

    override val serialName: String
        get() = nullableName

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override val isInline: Boolean
        get() = delegate.isInline

    /**
     * Equality depends only on the delegate, and hashCode multiplies the delegate's hash by 31, so
     * wrappers of equal delegates hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false
        return delegate == other.delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode() * 31
    }

    override fun toString(): String {
        return "$delegate?"
    }
}
