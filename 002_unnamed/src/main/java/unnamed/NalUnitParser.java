/*
 * Growable byte buffer for NAL unit data. While isAppending is set, appendData copies a byte range
 * onto the end of buffer and grows the buffer when it runs out of room. Both mode values run the
 * same copying code.
 */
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
     * Copies data[start, end) to writePosition only while isAppending; buffer must be non-null then and
     * start must not exceed end.
     */
    public final void appendData(int start, int end, byte[] data) {
        byte[] target;
        switch (this.mode) {
            case 0: {
                if (this.isAppending) {
                    int count = end - start;
                    target = this.buffer;
                    int length = target.length;
                    int needed = this.writePosition + count;
                    if (length < needed) {
                        // Growth is to twice the required size, not twice the current size. With
                        // 10 bytes held in a 16-byte buffer and 8 more arriving, needed is 18 and
                        // the buffer becomes 36 bytes, so repeated appends do not reallocate each
                        // time.
                        target = Arrays.copyOf(target, needed * 2);
                        this.buffer = target;
                    }
                    System.arraycopy(data, start, target, this.writePosition, count);
                    // writePosition ends just past the copied bytes, so the next call continues
                    // from there.
                    this.writePosition = count + this.writePosition;
                }
            }
            return;
            default: {
                if (this.isAppending) {
                    int count = end - start;
                    target = this.buffer;
                    int length = target.length;
                    int needed = this.writePosition + count;
                    if (length < needed) {
                        target = Arrays.copyOf(target, needed * 2);
                        this.buffer = target;
                    }
                    System.arraycopy(data, start, target, this.writePosition, count);
                    this.writePosition = count + this.writePosition;
                }
            }
            return;
        }
    }
}
