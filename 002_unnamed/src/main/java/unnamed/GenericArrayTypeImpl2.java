/*
 * Reflection GenericArrayType for a canonicalized component type, with equality delegated to
 * DiffCalculator.typesEqual and a string form of the component plus brackets.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl2 implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0;
    public final Type componentType;

    public GenericArrayTypeImpl2(Type type) {
        // A null component type is rejected here with a NullPointerException.
        Objects.requireNonNull(type);
        Type type2 = DiffCalculator.canonicalizeType(type);
        this.componentType = type2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any GenericArrayType may compare equal, not only instances of this class.
        return (obj instanceof GenericArrayType) && DiffCalculator.typesEqual(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // For a component printed as T the result is T[].
        return DiffCalculator.typeToString(this.componentType) + "[]";
    }
}
