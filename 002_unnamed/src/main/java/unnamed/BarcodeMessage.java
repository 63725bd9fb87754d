/*
 * Message type with three text fields and an integer kind code, built on the bundled ML Kit
 * message base. A shared default instance is created and registered when the class loads. zzg
 * answers the base class's requests by operation code, and getKind turns the stored code into a
 * kind number from 1 to 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeMessage extends zzeh implements zzfn {
    private static final BarcodeMessage DEFAULT_INSTANCE;
    private int flags;
    private String textOne_ = "";
    private String textThree_ = "";
    private String textTwo_ = "";
    private int typeCode_;

    public final String getTextOne() {
        return this.textOne_;
    }

    public final String getTextThree() {
        return this.textThree_;
    }

    public final String getTextTwo() {
        return this.textTwo_;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The code is shifted down by one before matching, so an i of 2, or any i outside 1 and 3
        // to 6, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoEnumVerifier.KIND_FOUR, "", "", ""});
            case 3:
                return new BarcodeMessage();
            case 4:
                return new BarcodeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance must exist before zzV registers it. getDefaultInstance and zzg both
        // hand out this one object.
        BarcodeMessage barcodeMessage = new BarcodeMessage();
        DEFAULT_INSTANCE = barcodeMessage;
        zzeh.zzV(BarcodeMessage.class, barcodeMessage);
    }

    /**
     * Codes 0, 1 and 2 give 1, 2 and 3. Any other code first gives 0, which is then replaced by 1,
     * so a code of 7 yields 1, the same as code 0.
     */
    public final int getKind() {
        int typeCode = this.typeCode_;
        int i;
        if (typeCode == 0) {
            i = 1;
        } else if (typeCode == 1) {
            i = 2;
        } else if (typeCode == 2) {
            i = 3;
        } else {
            i = 0;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public static BarcodeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
