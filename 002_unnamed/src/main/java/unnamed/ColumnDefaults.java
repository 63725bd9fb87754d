/*
 * Builds one shared MapEntrySpec from WireFieldType.STRING, WireFieldType.INT64 and 0L when the
 * class loads.
 */
package unnamed;

public abstract class ColumnDefaults {
    public static final MapEntrySpec DEFAULTS;

    static {
        DEFAULTS = new MapEntrySpec(WireFieldType.STRING, WireFieldType.INT64, 0L);
    }
}
