/*
 * Lookup key for bitmaps made of a pixel size and a config; refresh hands the instance back to its
 * pool for reuse. Equality and hashing use both parts, and a null config counts as 0 in the hash.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Refreshable {
    public int size;
    public final KeyPool pool;
    public Bitmap.Config config;

    public BitmapKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void refresh() {
        KeyPool pool = this.pool;
        pool.offer(this);
    }

    public final boolean equals(Object other) {
        if (other instanceof BitmapKey && this.size == ((BitmapKey) other).size) {
            if (Logger3.areEqual(this.config, ((BitmapKey) other).config)) return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: size 4 with a null config gives 4 * 31 + 0 = 124.
        int result = this.size * 31;
        Bitmap.Config config = this.config;

        if (config != null) {
            result += config.hashCode();
        } else {
            result += 0;
        }

        return result;
    }

    public final String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }
}
