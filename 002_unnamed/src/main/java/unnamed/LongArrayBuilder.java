/*
 * Growable long buffer: setPosition ensures the capacity, and getValue wraps a copy trimmed to
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PositionCounter {
    public long[] values;
    public int size;

    @Override
    public final Object getValue() {
        long[] copy = Arrays.copyOf(this.values, this.size);
        return new LongArrayWrapper(copy);
    }

    @Override
    public final void setPosition(int newSize) {
        long[] array = this.values;
        int length = array.length;
        if (length < newSize) {
            // Growth at least doubles: at length 8, a request for 10 allocates 16 and a request
            // for 20 allocates 20.
            int capacity = this.values.length * 2;
            if (newSize < capacity) {
                newSize = capacity;
            }
            this.values = Arrays.copyOf(this.values, newSize);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
