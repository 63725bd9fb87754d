/*
 * Reorders the channels of interleaved 16-bit samples. getOutputFormat checks channelOrder against
 * the input format, enable copies it into activeChannelOrder, and queueInput writes each frame's
 * samples in that order. enable must run before queueInput, which requires a non-null
 * activeChannelOrder; disable clears both arrays.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelReorderTransform extends ByteBufferTransform {
    public int[] channelOrder;
    public int[] activeChannelOrder;

    // Overrides

    @Override
    public void queueInput(ByteBuffer buffer) {
        int[] finalOrder = this.activeChannelOrder;
        Objects.requireNonNull(finalOrder);
        int start = buffer.position();
        int end = buffer.limit();
        // Example: 8 bytes at 4 bytes per frame give 2 frames; order {1, 0} writes each frame's
        // two samples swapped, and order {0} halves the output.
        int frameCount = (end - start) / this.inputAudioFormat.bytesPerFrame;
        int outputFrameSize = this.outputAudioFormat.bytesPerFrame;

        ByteBuffer destination = replaceOutputBuffer(frameCount * outputFrameSize);

        for (int frameStart = start; frameStart < end; frameStart += this.inputAudioFormat.bytesPerFrame) {
            for (int channel : finalOrder) {
                int sample = buffer.getShort(frameStart + 2 * channel);
                destination.putShort((short) sample);
            }
        }

        buffer.position(end);
        destination.flip();
    }

    @Override
    public AudioFormat2 getOutputFormat(AudioFormat2 input) throws UnhandledFormatException {
        int[] newOrder = this.channelOrder;
        if (newOrder == null) {
            return AudioFormat2.NOT_SET;
        } else {
            int inputEncoding = input.encoding;
            int inputChannels = input.channelCount;

            if (inputEncoding != 2) {
                throw new UnhandledFormatException(input);
            }

            // Output is active when the channel count changes or any slot points elsewhere: two
            // channels with {0, 1} give NOT_SET, while {1, 0} or {0} give a new format. Only
            // encoding 2 is accepted.
            boolean active = inputChannels != newOrder.length;
            for (int i = 0; i < newOrder.length; i++) {
                int channelIndex = newOrder[i];
                if (channelIndex >= inputChannels) {
                    throw new UnhandledFormatException(input);
                }
                active |= channelIndex != i;
            }
            return active ? new AudioFormat2(input.sampleRate, newOrder.length, 2) : AudioFormat2.NOT_SET;
        }
    }

    @Override
    public void enable() {
        this.activeChannelOrder = this.channelOrder;
    }

    @Override
    public void disable() {
        this.activeChannelOrder = null;
        this.channelOrder = null;
    }
}
