/*
 * Holds one disk-cache entry: its key, the length of each value, and a clean and a dirty file path
 * per value inside the owning cache's directory.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {

  public CustomTabsIntentBuilder currentEditor;
  public boolean readable;
  public final String key;
  public final long[] lengths;
  
  public final File[] cleanFiles;
  public final File[] dirtyFiles;

  public final DiskCache cache;

  public CacheEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;
    // There are only zero or one value slots: one when the cache's hasValues flag is set, else
    // zero, in which case all three arrays are empty.
    int valueCount = cache.hasValues ? 1 : 0;
    File directory = cache.directory;
    this.lengths = new long[valueCount];
    this.cleanFiles = new File[valueCount];
    this.dirtyFiles = new File[valueCount];
    // Clean files are "key.N", dirty files are "key.N.tmp"
    StringBuilder builder = new StringBuilder(key);
    builder.append('.');
    // Records the length of the key plus dot so each pass can cut the builder back; e.g. key "a"
    // gives "a.0" and "a.0.tmp".
    int truncateTo = builder.length();
    for (int i = 0; i < valueCount; i++) {
      builder.append(i);
      this.cleanFiles[i] = new File(directory, builder.toString());
      builder.append(".tmp");
      this.dirtyFiles[i] = new File(directory, builder.toString());
      builder.setLength(truncateTo);
    }
  }

  /**
   * Builds a space-prefixed list, e.g. lengths {5} gives " 5"; an empty array gives an empty
   * string.
   */
  public final String joinLengths() {
    StringBuilder builder = new StringBuilder();
    for (long length : this.lengths) {
      builder.append(' ');
      builder.append(length);
    }
    return builder.toString();
  }

}
