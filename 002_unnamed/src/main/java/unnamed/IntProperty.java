/*
 * Accessor that reads and writes an int value on a given target object.
 */
package unnamed;

public interface IntProperty extends ObjectAccessor {
    int getInt(Object target);

    void setInt(Object target, int value);
}
