/*
 * Describes a serial type with no child elements. elementsCount is zero, and every per-element
 * lookup throws an IllegalStateException that names the serialName.
 */
package unnamed

class PrimitiveDescriptor(override val serialName: String, override val kind: ViewHolderType) : ElementDescriptor {

    fun throwNoElements(): Nothing {
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")
    }

    override val elementsCount: Int
        get() = 0

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throwNoElements()
    }

    override fun getElementDescriptor(index: Int): ElementDescriptor {
        throwNoElements()
    }

    override fun getElementIndex(name: String): Int {
        throwNoElements()
    }

    override fun getElementName(index: Int): String {
        throwNoElements()
    }

    override fun isElementOptional(index: Int): Boolean {
        throwNoElements()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        // Equality uses both serialName and kind, so descriptors with the same name but different
        // kinds are unequal. hashCode combines the same two fields to stay consistent with equals.
        return this.serialName == other.serialName && this.kind == other.kind
    }

    override fun hashCode(): Int =
        this.kind.hashCode() * 31 + this.serialName.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
