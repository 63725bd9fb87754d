/*
 * Wraps a byte code that decides which data sources a strategy accepts; the three constants use
 * codes 0, 1 and 2.
 */
package unnamed;

public final class CacheStrategy {
    public final byte mType;
    public static final CacheStrategy NONE = new CacheStrategy((byte) 0);
    public static final CacheStrategy DATA_CACHE = new CacheStrategy((byte) 1);
    public static final CacheStrategy REMOTE_ONLY = new CacheStrategy((byte) 2);

    public CacheStrategy(byte type) {
        this.mType = type;
    }

    /**
     * Code 0 accepts nothing; code 1 accepts anything but the disk data cache and memory cache;
     * any other code, such as 2, accepts only REMOTE.
     */
    public final boolean isApplicable(DataSourceType dataSourceType) {
        int i = this.mType;
        return i != 0 ? i != 1 ? dataSourceType == DataSourceType.REMOTE : !(dataSourceType == DataSourceType.DATA_DISK_CACHE || dataSourceType == DataSourceType.MEMORY_CACHE) : false;
    }
}
