/*
 * Abstracts a media codec behind one interface. Callers dequeue input and output buffer indices,
 * fill and queue inputs (plain or secure), read, render or release outputs, and drive the codec
 * with start, flush and release.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecInterface {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    /**
     * The default answer is false, so an implementation reports no format as supported unless it
     * overrides this.
     */
    default boolean isFormatSupported(CodecFormat format) {
        return false;
    }

    void flush();

    ByteBuffer getInputBuffer(int i);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int i);

    void queueInputBuffer(long j, int i, int i2, int i3);

    void queueSecureInputBuffer(int i, SecureBufferInfo info, long j, int i2);

    void release();

    void releaseOutputBuffer(int i);

    void releaseOutputBufferTimed(int i, long j);

    void setCallback(CodecCallbackHandler codecCallbackHandler, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int i);

    void start();
}
