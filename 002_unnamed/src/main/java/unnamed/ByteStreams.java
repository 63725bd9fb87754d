/*
 * Reads a whole InputStream into one byte array, capped at 2147483639 bytes. toByteArray fills a
 * queue of growing chunks, and joinChunks copies them into a single array of exactly the length
 * read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new NullOutputStream((byte) 0);
    }

    /**
     * Expects the chunks to hold at least totalLength bytes, in order. Example: chunks of 128 and
     * 512 with totalLength 300 copy all 128 bytes, then 172 bytes of the second chunk at offset
     * 128. A lone first chunk of exactly totalLength is returned as is.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = chunks.remove();
        if (bytes.length == totalLength) {
            return bytes;
        }
        int remaining = totalLength - bytes.length;
        bytes = Arrays.copyOf(bytes, totalLength);
        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int chunkLen = Math.min(remaining, chunk.length);
            int offset = totalLength - remaining;
            System.arraycopy(chunk, 0, bytes, offset, chunkLen);
            remaining -= chunkLen;
        }
        return bytes;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);


        int bufSize = 8192;
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Chunks then grow fourfold below
        // 4096 and twofold after that, giving 128, 512, 2048, 8192, 16384.
        int newSize = Integer.highestOneBit(0) << 1;
        int initialSize = Math.max(128, newSize);
        bufSize = Math.min(bufSize, initialSize);
        int totalRead = 0;
        while (totalRead < 2147483639) {
            int bytesToRead = Math.min(bufSize, 2147483639 - totalRead);
            byte[] buf = new byte[bytesToRead];
            bufs.add(buf);
            int read = 0;
            while (read < bytesToRead) {
                int r = in.read(buf, read, bytesToRead - read);
                if (r == -1) {
                    return joinChunks(bufs, totalRead);
                }
                read += r;
                totalRead += r;
            }

            int increaseMultiplier = bufSize < 4096 ? 4 : 2;
            long newBufSize = (long) bufSize * increaseMultiplier;
            bufSize = ArraysUtil.saturatedCast(newBufSize);
        }
        // At the cap one extra byte is read; only end of stream there lets the full array be
        // returned.
        if (in.read() == -1) {
            return joinChunks(bufs, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
