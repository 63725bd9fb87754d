package unnamed;

/**
 * A device named in the debug filter list (DeviceFilterConfig), with whether it is filtered.
 */
public final class DebugDevice {
    public final String name;
    public final boolean filtered;

    public DebugDevice(String name, boolean filtered) {
        this.name = name;
        this.filtered = filtered;
    }
}
