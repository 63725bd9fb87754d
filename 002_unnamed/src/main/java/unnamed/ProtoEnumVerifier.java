/*
 * Checks whether an integer is a valid value for one of several enum kinds, selected by the kind
 * byte fixed at construction; the five constants cover kinds 0 through 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class ProtoEnumVerifier implements zzel {
    public static final ProtoEnumVerifier KIND_ZERO = new ProtoEnumVerifier((byte) 0);
    public static final ProtoEnumVerifier KIND_ONE = new ProtoEnumVerifier((byte) 1);
    public static final ProtoEnumVerifier KIND_TWO = new ProtoEnumVerifier((byte) 2);
    public static final ProtoEnumVerifier KIND_THREE = new ProtoEnumVerifier((byte) 3);
    public static final ProtoEnumVerifier KIND_FOUR = new ProtoEnumVerifier((byte) 4);
    public final byte kind;

    public ProtoEnumVerifier(byte v) {
        this.kind = v;
    }

    @Override
    public final boolean zza(int i) {
        // Example: with kind 1, 4 passes and 5 fails; KIND_FOUR falls to the default branch and
        // accepts only 0, 1 or 2.
        switch (kind) {
            case 0:
                return i == 0 || i == 1 || i == 2;
            case 1:
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 2:
                // Kinds 2 and 3 accept a value whenever their resolver returns non-zero.
                return ProtoEnumCheck.resolve(i) != 0;
            case 3:
                return ProtoEnumCheckAlt.resolve(i) != 0;
            default:
                return i == 0 || i == 1 || i == 2;
        }
    }
}
