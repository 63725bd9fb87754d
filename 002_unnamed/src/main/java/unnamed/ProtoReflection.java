package unnamed;

public abstract class ProtoReflection {
    public ProtoReflection() {
    }

    /**
     * Null when the protobuf ExtensionRegistry class is absent at runtime, so callers must check
     * for null.
     */
    public static final Class extensionRegistryClass;
    static {
        Class class1;
        try {
            class1 = Class.forName("com.google.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException classnotfoundexception) {
            class1 = null;
        }
        extensionRegistryClass = class1;
    }
}
