/*
 * An immutable bundle of a name, a value, integer flags and a Class, all set once by the
 * constructor.
 */
package unnamed;

public final class TypedEntry {
    public final String name;
    public final Object value;
    public final int flags;
    public final Class type;

    public TypedEntry(String name, Object value, int flags, Class type) {
        this.name = name;
        this.value = value;
        this.flags = flags;
        this.type = type;
    }
}
