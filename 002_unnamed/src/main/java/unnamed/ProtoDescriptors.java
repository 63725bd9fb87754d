/*
 * Holds one descriptor for map entries with string keys and message values, built when the class
 * loads.
 */
package unnamed;

public abstract class ProtoDescriptors {
    public static final MapEntryDescriptor descriptor;

    static {
        descriptor = new MapEntryDescriptor(WireFieldType.STRING, WireFieldType.MESSAGE, ValueMessage.defaultInstance());
    }
}
