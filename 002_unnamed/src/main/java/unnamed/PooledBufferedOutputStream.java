/*
 * Buffers writes to a file stream in a byte array borrowed from an ArrayPool, writing the array
 * out each time it fills and on flush. close flushes, closes the file stream even if the flush
 * throws, then gives the array back to the pool. After close the buffer is null, so writes after
 * close fail.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    /**
     * Count of buffered bytes not yet written; after any call that returns normally it is below
     * buffer.length.
     */
    public int count;
    public final FileOutputStream outputStream;
    public final ArrayPool arrayPool;
    public byte[] buffer;

    public PooledBufferedOutputStream(FileOutputStream outputStream, ArrayPool byteArrayPool) {
        this.outputStream = outputStream;
        this.arrayPool = byteArrayPool;
        // Requests a 65536-byte array; the limits below all use buffer.length, not this number.
        this.buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.outputStream;
        try {
            this.flush();
        } finally {
            outputStream.close();
        }

        // Reached only if closing the file stream succeeds; if that throws, the array is not
        // returned to the pool.
        byte[] buffer = this.buffer;
        if (buffer != null) {
            this.arrayPool.put(buffer);
            this.buffer = null;
        }

    }

    @Override
    public final void flush() throws IOException {
        int count = this.count;
        FileOutputStream outputStream = this.outputStream;
        if (count > 0) {
            outputStream.write(this.buffer, 0, count);
            this.count = 0;
        }

        // The file stream is flushed even when nothing was buffered.
        outputStream.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        byte[] buffer = this.buffer;
        int count = this.count;
        this.count = count + 1;
        buffer[count] = (byte)b;
        // Draining as soon as the array is full keeps the next write from going past its end.
        if (this.count == buffer.length && this.count > 0) {
            this.outputStream.write(buffer, 0, this.count);
            this.count = 0;
        }

    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    /**
     * Copies the bytes into the buffer, writing it out whenever it fills up.
     */
    @Override
    public final void write(byte[] array, int offset, int length) throws IOException {
        // The do-while runs once even for length 0, which copies nothing and returns.
        int i = 0;
        do {
            int remaining = length - i;
            int start = offset + i;
            // buffer empty and chunk at least a buffer long: write it straight through
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.outputStream.write(array, start, remaining);
                return;
            }

            // With 65000 bytes buffered and 1000 to write, 536 are copied and the full array is
            // drained; on the next pass the remaining 464 are copied.
            int copied = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(array, start, this.buffer, this.count, copied);
            this.count = this.count + copied;
            i += copied;
            // if buffer full, drain to target stream
            if (this.count == this.buffer.length && this.count > 0) {
                this.outputStream.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (i < length);
    }
}
