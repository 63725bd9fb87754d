/*
 * Supplies one ByteBuffer as a Cronet upload body, reporting its limit as the length and resetting
 * the position to 0 on rewind so the body can be sent again.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer byteBuffer) {
        buffer = byteBuffer;
    }

    @Override
    public long getLength() {
        return buffer.limit();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            if (byteBuffer.remaining() >= buffer.remaining()) {
                byteBuffer.put(buffer);
            } else {
                int bufferLimit = buffer.limit();
                int bufferPosition = buffer.position();
                // Shrink the limit so put copies only what fits, then restore it; e.g. 10 bytes
                // left and room for 4 copies 4.
                buffer.limit(bufferPosition + byteBuffer.remaining());
                byteBuffer.put(buffer);
                buffer.limit(bufferLimit);
            }
            // false tells the sink this is not the final chunk.
            sink.onReadSucceeded(false);
        } else {
            Checks.fail("Cronet passed a buffer with no bytes remaining");
        }
    }

    @Override
    public void rewind(UploadDataSink sink) {
        buffer.position(0);
        sink.onRewindSucceeded();
    }
}
