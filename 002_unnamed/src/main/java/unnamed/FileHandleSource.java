/*
 * Reads bytes from a shared, reference-counted file into a segmented buffer, keeping its own file
 * position so several sources can read one file independently. Each read seeks and reads while
 * holding the file's monitor, so sources sharing the file don't disturb each other's offsets.
 * close decrements the shared open count under the file's lock. It closes the underlying file only
 * when this was the last open source and the file was already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandleSource implements ByteSource {
    /**
     * Shared with other sources; its open count and closed flag are guarded by its lock, and file
     * access by its monitor.
     */
    public final ReferenceCountedFile handle;
    public boolean closed;
    /**
     * Absolute file offset of the next read; it advances only by bytes actually read.
     */
    public long position;

    public FileHandleSource(ReferenceCountedFile referenceCountedFile, long j) {
        this.handle = referenceCountedFile;
        this.position = j;
    }

    @Override // unnamed.ByteSource
    public final void close() throws IOException {
        ReferenceCountedFile referenceCountedFile = this.handle;
        // A repeated close does nothing, so each source decrements the shared count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = referenceCountedFile.lock;
        reentrantLock.lock();
        try {
            // Another source still holds the file open, so the file must stay open.
            if (--referenceCountedFile.openCount != 0) {
                return;
            }
            // The file itself is not yet marked closed, so the underlying file stays open for
            // later sources.
            if (!referenceCountedFile.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Runs after the lock is released but under the file's monitor, the same one reads hold,
        // so it can't interleave with a read.
        synchronized (referenceCountedFile) {
            referenceCountedFile.file.close();
        }
    }

    @Override // unnamed.ByteSource
    public final long read(Buffer2 sink, long byteCount) {
        try {
            sink.getClass();
            if (!this.closed) {
                ReferenceCountedFile referenceCountedFile = this.handle;
                long start = this.position;
                if (byteCount >= 0L) {
                    // The range read is [start, start + byteCount): position 100 and byteCount 50
                    // read offsets 100 to 149 at most, and byteCount 0 skips the loop and returns
                    // 0.
                    long end = byteCount + start;
                    long current = start;
                    long bytesRead;
                    while (true) {
                        if (current < end) {
                            BufferSegment segment = sink.writableSegment(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Bounded by the room left in an 8192-byte segment: with limit 8000
                            // and 500 bytes still wanted, 192 are read in this pass.
                            int toRead = (int) Math.min(end - current, 8192 - limit);
                            int readCount;
                            // Reads until the segment is filled or the file ends; -1 when nothing was read
                            synchronized (referenceCountedFile) {
                                data.getClass();
                                referenceCountedFile.file.seek(current);
                                readCount = 0;
                                while (readCount < toRead) {
                                    int read = referenceCountedFile.file.read(data, limit + readCount, toRead - readCount);
                                    if (read != -1) {
                                        readCount += read;
                                        continue;
                                    }
                                    if (readCount == 0) {
                                        readCount = -1;
                                    }
                                    break;
                                }
                            }
                            // Bytes read are added to the segment limit, the buffer size and the
                            // cursor, and the loop runs until the range is filled.
                            if (readCount != -1) {
                                segment.limit += readCount;
                                long count = readCount;
                                current += count;
                                sink.size += count;
                                continue;
                            }
                            // At end of file, a segment that was taken but left empty is popped
                            // from the buffer head and recycled, so the buffer never keeps an
                            // empty segment.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentRecycler.recycle(segment);
                            }
                            // End of file before any byte yields -1; otherwise the partial count
                            // so far is returned.
                            if (start == current) {
                                bytesRead = -1L;
                                break;
                            }
                        }
                        bytesRead = current - start;
                        break;
                    }
                    // A result of -1 leaves the position unchanged, so a later read retries the
                    // same offset.
                    if (bytesRead != -1L) {
                        this.position += bytesRead;
                    }
                    return bytesRead;
                }
                ErrorUtils.throwIllegalArgument(Strings.prefixed(byteCount, "byteCount < 0: "));
                return 0L;
            }
            ErrorUtils.throwIllegalState("closed");
            return 0L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // unnamed.ByteSource
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
