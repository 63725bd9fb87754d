package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ProtoDefaultMessage extends zzeh implements zzfn {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE;

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoDefaultMessage();
            }
            if (i2 == 4) {
                return new ProtoDefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return zzeh.zzS(DEFAULT_INSTANCE, "\u0001\u0000", null);
    }

    static {
        ProtoDefaultMessage protoDefaultMessage = new ProtoDefaultMessage();
        DEFAULT_INSTANCE = protoDefaultMessage;
        zzeh.zzV(ProtoDefaultMessage.class, protoDefaultMessage);
    }
}
