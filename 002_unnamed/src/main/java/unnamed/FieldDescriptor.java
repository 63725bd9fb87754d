/*
 * Names a field and carries a map from annotation class to annotation instance. Equality, hashing
 * and toString use both the name and the map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final Map properties;
    public final String name;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // Uses the shared immutable empty map, so a descriptor made here carries no annotations.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public static SharedStateHolder builder(String name) {
        return new SharedStateHolder(name, (byte)17);
    }

    public Annotation getAnnotation(Class type) {
        // The map is keyed by annotation class; a type that was never added gives null.
        return (Annotation)this.properties.get(type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor other = (FieldDescriptor)o;
            return this.name.equals(other.name) && this.properties.equals(other.properties);
        }
    }

    public int hashCode() {
        // Multiplies the name hash by 31 and adds the map hash, so objects that are equal by
        // equals get equal hashes.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    public String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
