package unnamed;

/**
 * Single-method factory that supplies a StreamDataSource on demand.
 */
public interface DataSourceFactory2 {
    StreamDataSource createDataSource();
}
