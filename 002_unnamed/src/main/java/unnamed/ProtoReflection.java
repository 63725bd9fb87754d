/*
 * Resolves one class by name once, during class initialization, and exposes it, or null, through a
 * static field.
 */
package unnamed;

public abstract class ProtoReflection {
    public ProtoReflection() {
    }

    public static final Class extensionRegistryClass;
    static {
        Class registryClass;
        try {
            registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException classnotfoundexception) {
            // If the class is absent the field stays null, so readers must check for null.
            registryClass = null;
        }
        extensionRegistryClass = registryClass;
    }
}
