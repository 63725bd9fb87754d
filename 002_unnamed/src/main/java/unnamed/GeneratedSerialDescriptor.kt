/*
 * Describes a serializable type's elements by position. Names, child descriptors, annotations and
 * optional flags from the builder are copied into parallel arrays, and a name-to-index map serves
 * lookups by name. Equality checks the serial name, type parameters, element count and each
 * child's serial name and kind. Element names and annotations are not compared. The hash code uses
 * the same data and is computed lazily once.
 */
package unnamed

class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerializationErrors,
    override val elementCount: Int,
    typeParameters: List<ElementDescriptor>,
    builder: DescriptorBuilder
) : ElementDescriptor, GeneratedSerializer {

    override val annotations: List<Annotation> = builder.annotations
    override val uniqueNames: Set<String> = builder.names.toHashSet()
    /**
     * If the builder repeats a name, the set above keeps one copy and elementIndices keeps the
     * last position for it.
     */
    private val elementNames: Array<String> = builder.names.toTypedArray()
    private val elementDescriptors: Array<ElementDescriptor> = builder.descriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    // Maps each element name to its position
    private val elementIndices: Map<String, Int> =
        elementNames.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<ElementDescriptor> = typeParameters.toDescriptorArray()
    /**
     * Lazy, so the hash is computed on the first hashCode call and reused after that.
     */
    private val hashCodeValue: Int by lazy { computeHashCode() }

    /**
     * The index-based getters expect 0 until elementCount; an index outside the arrays throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): ElementDescriptor = elementDescriptors[index]

    override fun getElementName(index: Int): String = elementNames[index]

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean =
        this === other || other is GeneratedSerialDescriptor &&
                serialName == other.serialName &&
                typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                elementCount == other.elementCount &&
                checkElemDescriptors(other)

    /**
     * Compares child descriptors position by position, so the same children in a different order
     * are not equal.
     */
    private fun checkElemDescriptors(other: GeneratedSerialDescriptor): Boolean {
        for (i in 0 until elementCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue

    private fun computeHashCode(): Int {
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        // Folds from 1, so children with name hashes a and b give 31*(31+a)+b.
        result = 31 * result + elementDescriptors.fold(1) { acc, descriptor -> 31 * acc + descriptor.serialName.hashCode() }
        result = 31 * result + elementDescriptors.fold(1) { acc, descriptor -> 31 * acc + descriptor.kind.hashCode() }
        return result
    }

    /**
     * For serialName "User" with one element id whose descriptor is named "Int", this gives
     * "User(id: Int)".
     */
    override fun toString(): String =
        (0 until elementCount).joinToString(", ", "$serialName(", ")") {
            "${getElementName(it)}: ${getElementDescriptor(it).serialName}"
        }
}
