/*
 * Growable short buffer; getValue returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends PositionCounter {
    public short[] buffer;
    public int size;

    public final Object getValue() {
        return Arrays.copyOf(this.buffer, this.size);
    }

    public final void setPosition(int n) {
        short[] buf = this.buffer;
        if(buf.length < n) {
            int length = buf.length;
            int doubled = length * 2;
            // Growth is at least double the current length: a buffer of length 8 asked for 10
            // grows to 16, and asked for 40 grows to 40.
            if(n < doubled) {
                n = doubled;
            }

            this.buffer = Arrays.copyOf(buf, n);
        }
    }

    public final int getPosition() {
        return this.size;
    }
}
