/*
 * Converts packed integer samples to float bit patterns. queueInput picks a path by input encoding
 * and writes one int per sample, from position to limit, into a fresh output buffer. It then
 * consumes the input and flips the output for reading.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmFloatConverter extends ByteBufferTransform {

    /**
     * A converted sample with this bit pattern is written as 0.0 instead.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Overrides

    @Override
    public void queueInput(ByteBuffer input) {
        int start = input.position();
        int end = input.limit();
        int size = end - start;

        int encoding = this.inputAudioFormat.encoding;

        if (encoding == 536870912) {
            double factor = 4.656612875245797e-10;

            // 24-bit packed
            int output24Size = (size / 3) * 4;
            // Three input bytes become four output bytes, so 6 bytes in give 8 bytes out.
            ByteBuffer output24 = replaceOutputBuffer(output24Size);

            for (int i = start; i < end; i += 3) {
                int b0 = input.get(i) & 0xFF;
                int b1 = input.get(i + 1) & 0xFF;
                int b2 = input.get(i + 2) & 0xFF;

                // Bytes are read low first into the top 24 bits, so the third byte carries the
                // sign; bytes 00 00 40 give 0x40000000, which times the factor is 0.5.
                int sample = (b0 << 8) | (b1 << 16) | (b2 << 24);
                float floatSample = (float) (sample * factor);
                int floatBits = Float.floatToIntBits(floatSample);

                if (floatBits == NAN_BITS) {
                    floatBits = Float.floatToIntBits(0.0f);
                }

                output24.putInt(floatBits);
            }

            input.position(input.limit());
            output24.flip();
        } else if (encoding == 805306368) {
            double factor = 4.656612875245797e-10;

            // Four-byte samples keep the same size, each assembled low byte first.
            ByteBuffer output32 = replaceOutputBuffer(size);

            for (int i = start; i < end; i += 4) {
                int b0 = input.get(i) & 0xFF;
                int b1 = input.get(i + 1) & 0xFF;
                int b2 = input.get(i + 2) & 0xFF;
                int b3 = input.get(i + 3) & 0xFF;

                int sample = b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
                float floatSample = (float) (sample * factor);
                int floatBits = Float.floatToIntBits(floatSample);

                if (floatBits == NAN_BITS) {
                    floatBits = Float.floatToIntBits(0.0f);
                }

                output32.putInt(floatBits);
            }

            input.position(input.limit());
            output32.flip();
        } else {
            // Unsupported encoding
            CoroutineYield.throwIllegalState();
        }
    }
}
