/*
 * LRU cache whose capacity counts each entry's size field rather than the number of entries.
 */
package unnamed;

import android.util.LruCache;

public final class SizedBitmapCache extends LruCache<String, CacheEntry> {
   public SizedBitmapCache(int maxSize) {
      super(maxSize);
   }

   @Override
   public final int sizeOf(String key, CacheEntry value) {
      return value.size;
   }
}
