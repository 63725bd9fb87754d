/*
 * Serial descriptor flagged as inline. Two instances are equal when their serial names match,
 * their type parameter descriptors match element by element, and every element has the same serial
 * name and kind.
 */
package unnamed

internal class InlineClassDescriptor(name: String, generatedSerializer: GeneratedSerializer?) : SerialDescriptorImpl(name, generatedSerializer, 1) {

    override val isInline = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (serialName != other.serialName) return false
        // A mismatch in type parameters returns false before any element is compared.
        if (other.isInline && typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            if (elementsCount != other.elementsCount) return false
            for (i in 0 until elementsCount) {
                if (this.getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName || this.getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
            }
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        val base = super.hashCode()
        return base * 31
    }
}
