/*
 * Shares one RandomAccessFile among sources opened at given positions, counting them under a
 * ReentrantLock. close marks the file closed but closes the underlying file only when no source is
 * counted as open; size and openAt throw IllegalStateException after close. Reads of the file
 * itself are done while holding this object's monitor, separate from the lock that guards closed
 * and openCount.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCountedFile implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;
    public boolean closed;
    /**
     * Number of sources handed out by openAt; while it is nonzero close leaves the underlying file
     * open.
     */
    public int openCount;

    /**
     * Rethrows any Throwable without declaring it, since the cast to the unchecked type parameter
     * is not checked at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ReferenceCountedFile(RandomAccessFile file) {
        this.file = file;
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    public final FileHandleSource openAt(long position) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Counted while the lock is still held, so close cannot run between the closed check
            // and the increment.
            ++this.openCount;
        } finally {
            lock.unlock();
        }
        return new FileHandleSource(this, position);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // A repeated close returns at once, so this method closes the file at most once.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // the file itself is closed only once no opened source still uses it
                if (this.openCount != 0) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable thrown) {
            // An IOException from closing the file propagates unchecked even though close declares
            // none.
            throw sneakyThrow(thrown);
        }
    }
}
