/*
 * Lets stream-based readers consume a ByteBuffer, starting at its position and advancing it.
 */
package com.ua.obvivia.org.commonsguy.exif;

import java.io.InputStream;
import java.nio.ByteBuffer;

class ByteBufferInputStream extends InputStream {
    private final ByteBuffer mBuf;

    public ByteBufferInputStream(ByteBuffer buf) {
        mBuf = buf;
    }

    @Override
    public int read() {
        if (!mBuf.hasRemaining()) return -1;
        // Masking turns a byte of -1 into 255, which keeps -1 free to mean end of stream.
        return mBuf.get() & 0xFF;
    }

    @Override
    public int read(byte[] bytes, int off, int len) {
        if (!mBuf.hasRemaining()) {
            return -1;
        }

        // Reads at most what remains: len 100 with 40 left returns 40.
        int amt = Math.min(len, mBuf.remaining());
        mBuf.get(bytes, off, amt);
        return amt;
    }
}
