/*
 * Serializable parameterized reflection type made from an owner type, a raw class and type
 * arguments. The constructor rejects a missing owner for a non-static nested class, canonicalizes
 * the owner, raw type and each argument through AwaitAllHelper, and keeps its own copy of the
 * arguments. Equality defers to AwaitAllHelper for any ParameterizedType, hashing combines
 * arguments, raw type and owner, and toString renders the raw type name followed by argument names
 * in angle brackets.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.Objects;

public final class GenericType implements ParameterizedType, Serializable {
    private static final long serialVersionUID = 0;
    public final java.lang.reflect.Type ownerType;
    public final java.lang.reflect.Type rawType;
    public final java.lang.reflect.Type[] typeArguments;

    public GenericType(java.lang.reflect.Type type, Class<?> cls, java.lang.reflect.Type... typeArr) {
        Objects.requireNonNull(cls);
        // A null owner is accepted for top-level or static nested classes; a non-static class with
        // a declaring class must name its owner.
        if (type == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            ActivityLifecycleListener.throwIllegalArgumentPrefixed(cls, "Must specify owner type for ");
            throw null;
        }
        this.ownerType = type == null ? null : AwaitAllHelper.canonicalize(type);
        this.rawType = AwaitAllHelper.canonicalize(cls);
        // The varargs array is cloned before it is canonicalized in place, so the caller's array
        // is left unaltered.
        this.typeArguments = (java.lang.reflect.Type[]) typeArr.clone();
        int length = this.typeArguments.length;
        for (int i = 0; i < length; i++) {
            // Each argument must be non-null and not primitive before it is canonicalized.
            Objects.requireNonNull(this.typeArguments[i]);
            AwaitAllHelper.checkNotPrimitive(this.typeArguments[i]);
            java.lang.reflect.Type[] typeArr2 = this.typeArguments;
            typeArr2[i] = AwaitAllHelper.canonicalize(typeArr2[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && AwaitAllHelper.equalsParameterized(this, (ParameterizedType) obj);
    }

    @Override
    public final java.lang.reflect.Type[] getActualTypeArguments() {
        // A clone is returned so callers cannot change the stored arguments.
        return (java.lang.reflect.Type[]) this.typeArguments.clone();
    }

    @Override
    public final java.lang.reflect.Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final java.lang.reflect.Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        java.lang.reflect.Type type = this.ownerType;
        // A null owner contributes 0 to the XOR.
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        java.lang.reflect.Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        java.lang.reflect.Type type = this.rawType;
        // With no arguments only the raw type name is shown, without brackets.
        if (length == 0) {
            return AwaitAllHelper.typeName(type);
        }
        // Capacity reserves about 30 characters per name; e.g. two arguments reserve 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(AwaitAllHelper.typeName(type));
        sb.append("<");
        sb.append(AwaitAllHelper.typeName(typeArr[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(AwaitAllHelper.typeName(typeArr[i]));
        }
        return sb.append(">").toString();
    }
}
