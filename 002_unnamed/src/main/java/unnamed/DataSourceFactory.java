/*
 * Builds a new DataSource2 on each call from the cache configuration, the upstream factory's
 * source, an optional fallback source and the flags byte.
 */
package unnamed;

public final class DataSourceFactory implements DataSourceFactory2 {
    public CacheConfig cache;
    public MultiFormatDispatcher upstreamFactory;
    public FallbackSourceFactory upstreamPriority;
    public byte flags;

    @Override
    public final DataSource2 createDataSource() {
        StreamDataSource dataSourceCreateDataSource;
        FallbackSourceFactory fallbackSourceFactory = this.upstreamPriority;
        if (fallbackSourceFactory != null) {
            dataSourceCreateDataSource = fallbackSourceFactory.createDataSource();
        } else {
            dataSourceCreateDataSource = null;
        }
        byte flags = this.flags;
        CacheConfig cacheConfig = this.cache;
        // Fails with a NullPointerException if cache was never assigned.
        cacheConfig.getClass();
        // A cache writer is made only when a fallback source exists, so with upstreamPriority
        // unset both the fallback and the writer are passed as null.
        CacheFileWriter writer = dataSourceCreateDataSource != null ? new CacheFileWriter(cacheConfig) : null;
        MultiFormatDispatcher multiFormatDispatcher = this.upstreamFactory;
        return new DataSource2(cacheConfig, dataSourceCreateDataSource, multiFormatDispatcher.createDataSource(), writer, flags);
    }
}
