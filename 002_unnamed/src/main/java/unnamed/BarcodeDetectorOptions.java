/*
 * A protobuf-lite message holding a format code, a flag and two strings, registered with its
 * shared default instance when the class loads. The generated base class calls zzg with an
 * operation number to obtain the init byte, the schema, a new instance, a builder or the default
 * instance. getFormatId turns the stored code into a 1-based id.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorOptions extends zzeh implements zzfn {
    private static final BarcodeDetectorOptions DEFAULT_INSTANCE = new BarcodeDetectorOptions();
    private int bitField0;
    private int formatCode;
    private boolean hasFlag;
    /**
     * 2 until zzg stores a value; afterwards 1 or 0 depending on whether the argument passed was
     * non-null.
     */
    private byte memoizedInit = 2;
    private String primaryValue = "";
    private String secondaryValue = "";

    static {
        zzeh.zzV(BarcodeDetectorOptions.class, DEFAULT_INSTANCE);
    }

    public static BarcodeDetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Codes 0 to 4 map to ids 1 to 5, e.g. code 2 gives 3; any other code yields 0 in the switch
     * and is then reported as 1, the same as code 0.
     */
    public final int getFormatId() {
        int i = this.formatCode;
        int i3 = 2;
        switch (i) {
            case 0:
                i3 = 1;
                break;
            case 1:
                break;
            case 2:
                i3 = 3;
                break;
            case 3:
                i3 = 4;
                break;
            case 4:
                i3 = 5;
                break;
            default:
                i3 = 0;
                break;
        }
        return i3 == 0 ? 1 : i3;
    }

    public final String getSecondaryValue() {
        return this.secondaryValue;
    }

    public final String getPrimaryValue() {
        return this.primaryValue;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Operations count from 1: 1 returns memoizedInit, 3 the schema, 4 a new instance, 5 a
        // builder, 6 the default instance, and every other number stores the init byte.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedInit = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BarcodeDetectorOptionsBuilder(DEFAULT_INSTANCE);
                }
                return new BarcodeDetectorOptions();
            }
            Object[] objArr = {"", "", "", ProtoEnumVerifier.KIND_ONE, "", ""};
            // The schema is built from the default instance together with the field table above.
            return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedInit);
    }
}
