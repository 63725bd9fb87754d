/*
 * Represents an array type whose element is any reflective Type, so generic array types can be
 * built at runtime; equality and hashing depend only on the component type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * An implementation of the [GenericArrayType] interface.
 */
class GenericArrayTypeImpl(
    private val genericComponentType: Type,
) : GenericArrayType, Type {
    /**
     * Returns the component type passed to the constructor.
     */
    override fun getGenericComponentType() = genericComponentType

    override fun equals(other: Any?): Boolean {
        // Equality accepts any GenericArrayType with an equal component, not just this class.
        return other is GenericArrayType && genericComponentType == other.genericComponentType
    }

    override fun getTypeName() = "${TypeNameFormatter.typeToString(genericComponentType)}[]"

    override fun hashCode() = genericComponentType.hashCode()

    override fun toString() = typeName
}
