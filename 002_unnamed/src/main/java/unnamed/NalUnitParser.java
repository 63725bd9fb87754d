package unnamed;

import java.util.Arrays;

public final class NalUnitParser {
    public final byte mode;

    public boolean isAppending;
    public byte nalType;
    public byte[] buffer;
    public int payloadStart;
    public int writePosition;

    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public static final byte[] NAL_START_CODE_ALT = {0, 0, 1};

    public NalUnitParser(byte mode) {
        this.mode = mode;
    }

    /**
     * Copies bArr[i, i2) to writePosition only while isAppending; buffer must be non-null then and
     * i must not exceed i2.
     */
    public final void appendData(int i, int i2, byte[] bArr) {
        byte[] bArr2;
        switch (this.mode) {
            case 0: {
                if (this.isAppending) {
                    int i3 = i2 - i;
                    bArr2 = this.buffer;
                    int length = bArr2.length;
                    int i4 = this.writePosition + i3;
                    // Grows to twice the needed size. Example: writePosition 100 plus 60 bytes
                    // into a 128-byte buffer needs 160, so the new length is 320.
                    if (length < i4) {
                        bArr2 = Arrays.copyOf(bArr2, i4 * 2);
                        this.buffer = bArr2;
                    }
                    System.arraycopy(bArr, i, bArr2, this.writePosition, i3);
                    this.writePosition = i3 + this.writePosition;
                }
            }
            return;
            default: {
                if (this.isAppending) {
                    int i3 = i2 - i;
                    bArr2 = this.buffer;
                    int length = bArr2.length;
                    int i4 = this.writePosition + i3;
                    if (length < i4) {
                        bArr2 = Arrays.copyOf(bArr2, i4 * 2);
                        this.buffer = bArr2;
                    }
                    System.arraycopy(bArr, i, bArr2, this.writePosition, i3);
                    this.writePosition = i3 + this.writePosition;
                }
            }
            return;
        }
    }
}
