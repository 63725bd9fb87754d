/*
 * Byte buffer that grows by doubling; count marks the filled length, is reported as the position,
 * and limits the UByteArray copy that getValue returns.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteArray extends PositionCounter {
    public byte[] buffer;
    public int count;

    @Override
    public final Object getValue() {
        byte[] copy = Arrays.copyOf(this.buffer, this.count);
        return new UByteArray(copy);
    }

    // Grows the buffer so that it holds at least i bytes.
    @Override
    public final void setPosition(int i) {
        byte[] bArr = this.buffer;
        if (bArr.length < i) {
            int length = bArr.length * 2;
            // E.g. length 8 and i = 12 gives 16 by doubling, while i = 40 exceeds 16, so 40 is
            // used; a zero-length buffer doubles to 0, so i is used.
            if (i >= length) {
                length = i;
            }
            this.buffer = Arrays.copyOf(bArr, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.count;
    }
}
