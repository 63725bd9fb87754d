/*
 * Renderer that reads camera-motion samples from its stream and passes decoded three-float motion
 * vectors to a listener. handleMessage installs the listener, and onEnabled and onPositionReset
 * reset it. onStreamChanged records the stream offset. render pulls buffered samples, decodes each
 * 16-byte sample and reports it with a timestamp relative to that offset.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    public CameraMotionListener listener;
    /**
     * Time of the last sample read. It is set to Long.MIN_VALUE after a position reset, so the
     * next render starts reading at once.
     */
    public long lastTimestampUs;
    /**
     * Subtracted from sample times, so the listener gets times relative to the current stream.
     */
    public long streamOffsetUs;
    public final InputBuffer inputBuffer = new InputBuffer(1);
    public final BitReader scratch = new BitReader();

    @Override
    public final void handleMessage(int messageType, Object message) {
        // Only message type 7 is handled; it replaces the listener, and every other type is
        // ignored.
        if (messageType == 7) {
            this.listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final int supportsFormat(Format format) {
        // Reports 4 only for the camera-motion sample MIME type and 0 for every other format.
        if ("application/x-camera-motion".equals(format.sampleMimeType)) {
            return 4;
        }
        return 0;
    }

    @Override
    public final void onEnabled() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        this.lastTimestampUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads samples up to 100 ms ahead of the current position.
        while (!isEndOfStream() && this.lastTimestampUs < 100000 + positionUs) {
            this.inputBuffer.clear();
            ServiceHandler buffer = this.buffer;
            buffer.reset();
            InputBuffer inputBuffer = this.inputBuffer;
            // Stops this render call when no sample was read (a result other than -4) or when the
            // buffer carries flag 4; the next call tries again.
            if (readSource(buffer, inputBuffer, 0) != -4 || inputBuffer.hasFlag(4)) {
                return;
            }
            long timeUs = inputBuffer.timeUs;
            this.lastTimestampUs = timeUs;
            // Samples with the Integer.MIN_VALUE flag still advance lastTimestampUs but are not
            // delivered.
            if (this.listener != null && !inputBuffer.hasFlag(Integer.MIN_VALUE)) {
                inputBuffer.flip();
                ByteBuffer data = inputBuffer.data;
                int size = ArrayUtils.size;
                float[] motion = null;
                // A sample is 16 bytes: a 4-byte header followed by three floats.
                if (data.remaining() == 16) {
                    byte[] array = data.array();
                    int limit = data.limit();
                    BitReader bitReader = this.scratch;
                    bitReader.reset(limit, array);
                    // Skips the 4-byte header, adding arrayOffset because the reader works on the
                    // whole backing array.
                    bitReader.setPosition(data.arrayOffset() + 4);
                    motion = new float[3];
                    for (int index = 0; index < 3; index++) {
                        motion[index] = Float.intBitsToFloat(bitReader.readInt());
                    }
                }
                if (motion != null) {
                    // Example: a sample at 5,000,000 us with streamOffsetUs of 1,000,000 reaches
                    // the listener as 4,000,000 us.
                    this.listener.onCameraMotion(motion, this.lastTimestampUs - this.streamOffsetUs);
                }
            }
        }
    }

    public CameraMotionRenderer() {
        super(6);
    }
}
