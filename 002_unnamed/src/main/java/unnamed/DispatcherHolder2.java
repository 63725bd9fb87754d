/*
 * Pairs a file system with a DiskCacheStore built on that same file system, passing the long
 * value, the path and the dispatcher through unchanged.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherHolder2 {
    public final DiskFileSystem handle;
    public final DiskCacheStore session;

    public DispatcherHolder2(long j, DiskFileSystem fileSystem, FilePath filePath, CoroutineDispatcher coroutineDispatcher) {
        this.handle = fileSystem;
        this.session = new DiskCacheStore(j, fileSystem, filePath, coroutineDispatcher);
    }
}
