/*
 * Declares a bitmap cache keyed by CacheKey, with lookup, storage with extras and size, and
 * trimming by memory level.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    BitmapWithExtras get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map extras, int size);

    void trimMemory(int level);
}
