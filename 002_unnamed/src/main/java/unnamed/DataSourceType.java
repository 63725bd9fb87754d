/*
 * Lists where loaded data came from: local, remote, disk caches or memory cache.
 */
package unnamed;

public enum DataSourceType {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;

    DataSourceType() {
    }
}
