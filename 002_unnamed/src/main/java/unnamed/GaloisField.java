/*
 * Builds exponent and logarithm tables for a binary finite field from a reduction polynomial and a
 * field size, so multiplication becomes adding logs modulo size−1. The static block builds six
 * fields, and QR_FIELD holds the one with polynomial 285 and size 256.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField QR_FIELD;
    public final int[] expTable;
    public final int[] logTable;
    public final short primitive;
    public final short size;
    public final GaloisPolynomial zeroPoly;
    public final boolean zeroBased;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        QR_FIELD = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int i, int i2, int i3) {
        this.primitive = (short) i;
        this.size = (short) i2;
        this.zeroBased = i3 != 0;
        int[] iArr = new int[i2];
        this.expTable = iArr;
        this.logTable = new int[i2];
        int i4 = 1;
        // Each step doubles the previous power. Once it reaches size, XOR with the polynomial and
        // the mask bring it back below size. For 285/256, 128 doubles to 256, and 256^285 gives
        // 29.
        for (int i5 = 0; i5 < i2; i5++) {
            iArr[i5] = i4;
            i4 <<= 1;
            if (i4 >= i2) {
                i4 = (i4 ^ i) & (i2 - 1);
            }
        }
        // Stops before the last power, which for a primitive polynomial returns to 1, so log 1
        // stays 0.
        for (int i6 = 0; i6 < i2 - 1; i6++) {
            this.logTable[iArr[i6]] = i6;
        }
        this.zeroPoly = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(int i, int i2) {
        // Zero has no logarithm, so it must be handled before the table lookup.
        if (i == 0 || i2 == 0) {
            return 0;
        }
        int[] iArr = this.logTable;
        return this.expTable[(iArr[i] + iArr[i2]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(this.primitive));
        sb.append(',');
        return StringUtils.appendSize(sb, this.size, ')');
    }
}
