/*
 * Mutable descriptor of one reflected property: name, declared type, owning type, plus access,
 * serializer, size and flag attributes. Its identity is the triple of name, type and owner, which
 * equals, hashCode and toString rely on. The typed constructor precomputes a code for primitive
 * types. copy builds a detached descriptor whose size is re-read from the size provider when one
 * is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class ReflectedProperty extends PropertyExpression implements PropertyAttribute {
    public Class elementClass;
    public PropertyAccessor readAccess;
    public PropertyAccessor writeAccess;
    public String propertyName;
    public OwnerType owner;
    public Class type;
    public SizeProvider sizeProvider;
    public Integer size;
    public Set flagSet;
    public Class rawType;
    public PropertyConverter converter;
    public int index;
    public int order;
    public boolean isTransient;
    public boolean isRequired;
    public boolean isReadOnly;
    public boolean isWriteOnly;
    public boolean isInherited;
    public boolean isDefault;
    public int primitiveCode;
    public int modifiers;
    public PropertySerializer keySerializer;
    public PropertySerializer valueSerializer;

    public ReflectedProperty(Class type, String propertyName) {
        this.propertyName = propertyName;
        // getClass() throws NullPointerException on a null type after propertyName is already set.
        type.getClass();
        this.type = type;
        int code = 0;
        // Only primitive classes get a nonzero code: int 1, long 2, short 3, boolean 4, float 5,
        // double 6, char 7, byte 8. Example: Integer.TYPE gives 1, but the boxed Integer.class is
        // not primitive and keeps 0.
        if(type.isPrimitive()) {
            if(type == Integer.TYPE) {
                code = 1;
            } else if(type == Long.TYPE) {
                code = 2;
            } else if(type == Short.TYPE) {
                code = 3;
            } else if(type == Float.TYPE) {
                code = 5;
            } else if(type == Double.TYPE) {
                code = 6;
            } else if(type == Boolean.TYPE) {
                code = 4;
            } else if(type == Character.TYPE) {
                code = 7;
            } else if(type == Byte.TYPE) {
                code = 8;
            }
        }

        this.primitiveCode = code;
    }

    @Override
    public final int getKind() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof PropertyDescriptor) {
            PropertyDescriptor descriptor = (PropertyDescriptor)other;
            String name = this.propertyName;
            ReflectedProperty property = (ReflectedProperty)descriptor;
            // Equality needs name, type and owner to match. hashCode hashes the same three fields,
            // so equal descriptors share a hash.
            if(ObjectUtils.areEqual(name, property.propertyName) && ObjectUtils.areEqual(this.type, property.type) && ObjectUtils.areEqual(this.owner, property.owner)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Class getType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return this.propertyName;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.propertyName, this.type, this.owner});
    }

    public ReflectedProperty copy() {
        // The no-argument constructor sets nothing, so every field is copied explicitly below.
        // owner is not among them and stays null on the copy.
        ReflectedProperty copy = new ReflectedProperty();
        copy.modifiers = this.modifiers;
        Set flags = this.flagSet;
        // A null flag set becomes the immutable shared empty set, so the copy never holds null
        // flags.
        if(flags == null) {
            flags = Collections.EMPTY_SET;
        }

        copy.flagSet = flags;
        copy.type = this.type;
        SizeProvider provider = this.sizeProvider;
        copy.sizeProvider = provider;
        copy.index = this.index;
        copy.rawType = this.rawType;
        copy.converter = this.converter;
        copy.isTransient = this.isTransient;
        copy.isInherited = this.isInherited;
        copy.isRequired = this.isRequired;
        copy.isWriteOnly = this.isWriteOnly;
        copy.isReadOnly = this.isReadOnly;
        copy.isDefault = this.isDefault;
        // With a provider, size is a fresh getPersistedSize() result. Without one, the stored
        // Integer is reused, even if it is null.
        if(provider != null) {
            copy.size = provider.getPersistedSize();
        } else {
            Integer persistedSize = this.size;
            copy.size = persistedSize;
        }

        copy.valueSerializer = this.valueSerializer;
        copy.propertyName = this.propertyName;
        copy.primitiveCode = this.primitiveCode;
        copy.readAccess = this.readAccess;
        copy.writeAccess = this.writeAccess;
        copy.keySerializer = this.keySerializer;
        copy.elementClass = this.elementClass;
        copy.order = this.order;
        return copy;
    }

    public final boolean hasModifiers() {
        if(this.modifiers != 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setFlags(final PropertyFlag ... flags) {
        // EnumSet.copyOf on a plain list throws IllegalArgumentException when no flags are given.
        // Duplicate flags collapse into one entry.
        this.flagSet = EnumSet.copyOf(Arrays.asList(flags));
    }

    @Override
    public final String toString() {
        // Example: an owner named Foo with property bar prints Foo.bar; with no owner, only bar.
        return this.owner == null?this.propertyName:this.owner.name + "." + this.propertyName;
    }

    public ReflectedProperty() {
    }
}
