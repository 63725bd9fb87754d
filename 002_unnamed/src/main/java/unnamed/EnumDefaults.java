package unnamed;

public abstract class EnumDefaults {
    /**
     * Assigned in the static block, so callers read it at runtime instead of inlining a
     * compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Loads the enum together with this class
        MappedEnum.values();
    }
}
