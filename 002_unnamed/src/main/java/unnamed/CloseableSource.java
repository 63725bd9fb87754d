/*
 * Serves one file of a FileStore either as its path or as a buffered reader, and ties an extra
 * Closeable to the same lifetime. The reader is opened on the first source() call and reused after
 * that. close() shuts both the reader and the extra resource. Every accessor is synchronized and
 * rejects calls once the object is closed.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableSource extends ImageSourceBase {
    /**
     * Null until source() first opens the file; close() closes it but does not clear the field.
     */
    public ZipDataReader bufferedSource;
    public boolean closed;
    public final FilePath path;
    public final FileStore fileSystem;
    public final String key;
    public final Closeable resource;

    public CloseableSource(FilePath filePath, FileStore fileSystem, String str, Closeable closeable) {
        this.path = filePath;
        this.fileSystem = fileSystem;
        this.key = str;
        this.resource = closeable;
    }

    /**
     * Goes through file(), so after close it throws rather than returning null.
     */
    @Override // unnamed.ImageSourceBase
    public final FilePath fileOrNull() {
        return file();
    }

    @Override // unnamed.ImageSourceBase
    public final synchronized void close() {
        this.closed = true;
        ZipDataReader bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            CoilUtils.closeQuietly(bufferedSource);
        }
        Closeable resource = this.resource;
        if (resource != null) {
            CoilUtils.closeQuietly(resource);
        }
    }

    @Override // unnamed.ImageSourceBase
    public final synchronized BufferedByteSource source() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        ZipDataReader bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // Only reached before close and with no cached reader. The open happens under the instance
        // lock, so concurrent first callers share one reader.
        ZipDataReader opened = ArraysUtil.buffer(this.fileSystem.source(this.path));
        this.bufferedSource = opened;
        return opened;
    }

    @Override // unnamed.ImageSourceBase
    public final synchronized FilePath file() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        return this.path;
    }
}
