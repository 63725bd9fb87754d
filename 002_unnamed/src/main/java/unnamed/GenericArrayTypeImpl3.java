/*
 * Represents an array type whose component is itself a generic type, holding that component in
 * canonical form; equality is delegated to AwaitAllHelper.typesEqual against any GenericArrayType,
 * and toString appends [] to the component's text.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl3 implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0;
    public final Type componentType;

    public GenericArrayTypeImpl3(Type componentType) {
        Objects.requireNonNull(componentType);
        // Null is rejected before canonicalizing, so componentType is never null and hashCode can
        // use it directly.
        this.componentType = AwaitAllHelper.canonicalize(componentType);
    }

    public boolean equals(Object obj) {
        return obj instanceof GenericArrayType && AwaitAllHelper.typesEqual(this, (GenericArrayType) obj);
    }

    public Type getGenericComponentType() {
        return this.componentType;
    }

    public int hashCode() {
        return this.componentType.hashCode();
    }

    public String toString() {
        return AwaitAllHelper.typeToString(this.componentType) + "[]";
    }
}
