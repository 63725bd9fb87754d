/*
 * Converts audio samples in several input encodings into 16-bit output. configure accepts the
 * supported encodings and reports the output format. convert, called with that input format set,
 * sizes a new output buffer and writes two bytes per input sample.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToPcm16Processor extends ByteBufferTransform {

  @Override
  public final void convert(ByteBuffer buffer) {
      int position = buffer.position();
      int limit = buffer.limit();
      // Example: 300 input bytes in the 3-byte encoding give 300 / 3 * 2 = 200 output bytes. The
      // 1-byte encoding doubles the count, and the 4-byte encodings halve it.
      int size = limit - position;
      // Size of the 16-bit output for the input encoding.
      switch (inputAudioFormat.encoding) {
          case 3:
              size *= 2;
              break;
          case 4:
              size /= 2;
              break;
          case 268435456:
              break;
          case 536870912:
              size /= 3;
              size *= 2;
              break;
          case 805306368:
              size /= 2;
              break;
          default:
              Failures.illegalState();
              return;
      }
      // The output buffer is sized from the first switch, so each branch of the second switch must
      // write exactly the bytes counted there.
      ByteBuffer output = replaceOutputBuffer(size);
      switch (inputAudioFormat.encoding) {
          case 3:
              // Unsigned 8-bit samples are shifted to signed and widened.
              for (; position < limit; position++) {
                  output.put((byte) 0);
                  output.put((byte) ((buffer.get(position) & 0xff) - 128));
              }
              break;
          case 4:
              // Float samples are clamped to [-1, 1] and scaled.
              for (; position < limit; position += 4) {
                  // Example: 0.5 times 32767 is 16383.5, which is truncated to 16383. Values
                  // outside the range are clamped first, so 2.0 gives 32767. The low byte is
                  // written first.
                  short sample = (short) (int) (FloatMath.constrain(buffer.getFloat(position), -1.0F, 1.0F) * 32767.0F);
                  output.put((byte) (sample & 0xff));
                  output.put((byte) (sample >> 8 & 0xff));
              }
              break;
          case 268435456:
              // The two bytes of each sample are swapped.
              for (; position < limit; position += 2) {
                  output.put(buffer.get(position + 1));
                  output.put(buffer.get(position));
              }
              break;
          case 536870912:
              // The two upper bytes of each 3-byte sample are kept.
              for (; position < limit; position += 3) {
                  output.put(buffer.get(position + 1));
                  output.put(buffer.get(position + 2));
              }
              break;
          case 805306368:
              // The two upper bytes of each 4-byte sample are kept.
              for (; position < limit; position += 4) {
                  output.put(buffer.get(position + 2));
                  output.put(buffer.get(position + 3));
              }
              break;
          default:
              Failures.illegalState();
              return;
      }
      ((Buffer) buffer).position(buffer.limit());
      ((Buffer) output).flip();
  }

  @Override
  public final AudioFormat configure(AudioFormat inputAudioFormat)
      throws
          UnhandledFormatException {
    switch (inputAudioFormat.encoding) {
      case 3:
      case 2:
      case 268435456:
      case 536870912:
      case 805306368:
      case 4:
        // Encoding 2 is accepted but yields AudioFormat.NOT_SET. Every other accepted encoding
        // yields a format with the same sample rate and channel count and encoding 2.
        return inputAudioFormat.encoding == 2
            ? AudioFormat.NOT_SET
            : new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
      default:
        // Any other encoding is rejected, with the input format attached to the exception.
        throw new UnhandledFormatException(inputAudioFormat);
    }
  }
}
