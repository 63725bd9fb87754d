/*
 * Describes a class-kind serial structure with a fixed number of elements, whose names and
 * optional flags are filled in order by addElement. Child and type-parameter descriptors come
 * lazily from origin, or are empty without it. Equality and the cached hash depend on the serial
 * name, the type parameters and each element's descriptor, not on element names.
 */
package unnamed

class SerialDescriptorImpl(
    val getElementNames: String,
    val origin: ObjectSerializer?,
    val elementCount: Int
) : ElementDescriptor, NamedElements {

    val elementNames: Array<String>
    val elementAnnotations: Array<List<Annotation>?>
    @Suppress("PrivatePropertyName", "ArrayInDataClass")
    val elementOptional: BooleanArray
    /**
     * Stays empty until addElement fills the last slot, so getElementIndex answers -3 for every
     * name before then.
     */
    var indexByName: Map<String, Int>
    val childDescriptors: Lazy<Array<ElementSerializer<*>>>
    val typeParameterDescriptors: Lazy<Array<ElementDescriptor>>
    /**
     * Index of the most recently filled slot; -1 means nothing has been added yet.
     */
    var lastAddedIndex: Int = -1
    val hashCodeValue: Lazy<Int>

    override fun elementNameSet(): Set<String> = indexByName.keys

    override fun getElementIndex(name: String): Int = indexByName[name] ?: -3

    override fun getElementsCount(): Int = elementCount

    override fun getElementName(index: Int): String = elementNames[index]

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Element names, annotations and optional flags are not compared; only the serial names
        // and kinds of each child descriptor are.
        other is SerialDescriptorImpl -> getElementNames == other.getSerialName() && this.typeParameterDescriptors.value.contentEquals(
            other.typeParameterDescriptors.value
        ) &&
                elementCount == other.getElementsCount() &&
                (0 until elementCount).all { index ->
                    getElementDescriptor(index).getSerialName() == other.getElementDescriptor(index)
                        .getSerialName() && getElementDescriptor(index).getKind() == other.getElementDescriptor(
                        index
                    ).getKind()
                }
        else -> false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index] ?: emptyList()

    override fun getElementDescriptor(index: Int): ElementDescriptor =
        childDescriptors.value[index].descriptor

    override fun getAnnotations(): List<Annotation> = emptyList()

    override fun getKind(): SerializationErrors = DescriptorKinds.CLASS

    override fun getSerialName(): String = this.getElementNames

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    fun addElement(name: String, isOptional: Boolean) {
        // Each call fills the next slot, so exactly elementCount calls are needed before the name
        // lookup exists.
        lastAddedIndex++
        this.elementNames[lastAddedIndex] = name
        this.elementOptional[lastAddedIndex] = isOptional
        this.elementAnnotations[lastAddedIndex] = null
        // Once the last element is added, build the name-to-index lookup
        if (lastAddedIndex == elementCount - 1) {
            val indices = HashMap<String, Int>()
            for (index in elementNames.indices) {
                // With duplicate names the later index overwrites the earlier one.
                indices[elementNames[index]] = index
            }
            this.indexByName = indices
        }
    }

    init {
        this.elementNames = Array(elementCount) { "[UNINITIALIZED]" }
        this.elementAnnotations = arrayOfNulls(elementCount)
        this.elementOptional = BooleanArray(elementCount)
        this.indexByName = emptyMap()
        // PUBLICATION mode may run the initializer on several threads at once but publishes only
        // the first result.
        this.childDescriptors = lazy(LazyThreadSafetyMode.PUBLICATION) {
            origin?.createChildSerializers() ?: emptyArray()
        }
        this.typeParameterDescriptors = lazy(LazyThreadSafetyMode.PUBLICATION) {
            origin?.typeParameterSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
        }
        this.hashCodeValue = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Uses only the serial name and type parameters, which equals also checks, so equal
            // descriptors hash alike.
            31 * getElementNames.hashCode() + typeParameterDescriptors.value.contentHashCode()
        }
    }

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    override fun toString(): String {
        val separator = ", "
        val prefix = getElementNames + "("
        val postfix = ")"
        val limit = -1
        val truncated = "..."
        // A limit of -1 disables truncation, giving for example Point(x: Int, y: Int) for two
        // elements.
        return ((0 until elementCount).joinToString(
            separator,
            prefix,
            postfix,
            limit,
            truncated
        ) { index -> getElementName(index) + ": " + getElementDescriptor(index).getSerialName() })
    }
}
