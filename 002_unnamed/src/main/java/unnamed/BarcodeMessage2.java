/*
 * A message type with title and description strings. At class load it registers one shared default
 * instance with its base class, and it answers the base class's runtime requests through zzg.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeMessage2 extends zzeh implements zzfn {
    private static final BarcodeMessage2 DEFAULT_INSTANCE = new BarcodeMessage2();
    private int bitField;
    /**
     * Starts at 2, a value distinct from the 0 or 1 that zzg later stores here.
     */
    private byte memoizedIsInitialized = 2;
    private String title = "";
    private String description = "";

    static {
        zzeh.zzV(BarcodeMessage2.class, DEFAULT_INSTANCE);
    }

    public static BarcodeMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    // Dispatches on the method ordinal passed in by the message runtime.
    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The ordinal is shifted down by one. Ordinal 1 returns the stored flag, 3 builds the
        // schema object, 4 a fresh instance, 5 a builder over the default instance and 6 the
        // default instance itself; 2 and any other ordinal fall through to the store below.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            Object[] objects = {"", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
        }
        if (i2 == 3) {
            return new BarcodeMessage2();
        }
        if (i2 == 4) {
            return new BarcodeMessage2Builder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Stores 1 when a non-null argument is passed and 0 otherwise, then returns null.
        this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
        return null;
    }
}
