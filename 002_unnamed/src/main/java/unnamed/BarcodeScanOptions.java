/*
 * Holds a message with two string fields, primary and secondary text, built on the bundled ML Kit
 * base class zzeh. The static block creates one shared default instance and registers it with the
 * base. zzg answers the base class's numbered requests for initialization state, schema, new
 * instances, builders and the default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeScanOptions extends zzeh implements zzfn {
    private static final BarcodeScanOptions DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Starts at 2, which differs from the 0 and 1 that zzg writes, so an unrecorded state can be
     * told apart from a recorded one.
     */
    private byte memoizedIsInitialized = 2;
    private String primaryText = "";
    private String secondaryText = "";

    static {
        BarcodeScanOptions barcodeScanOptions2 = new BarcodeScanOptions();
        DEFAULT_INSTANCE = barcodeScanOptions2;
        zzeh.zzV(BarcodeScanOptions.class, barcodeScanOptions2);
    }

    public static BarcodeScanOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        // The base passes 1-based request numbers, so i - 1 maps them onto cases 0 to 5. For
        // example, i = 4 reaches case 3 and returns a new empty instance. Any number outside 1 to
        // 6 falls into the case 1 branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Records 1 when obj is non-null and 0 when it is null, and returns nothing.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BarcodeScanOptions();
            case 4:
                return new BarcodeScanOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
