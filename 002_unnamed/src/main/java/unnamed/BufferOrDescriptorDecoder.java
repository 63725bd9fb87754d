package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Decodes images from either {@link ByteBuffer ByteBuffers} or
 * {@link ParcelFileDescriptor}s through a {@link Downsampler}.
 */

public final class BufferOrDescriptorDecoder implements ResourceCodec {
  /**
   * Selects the source kind and must match the type passed to canHandle and decode, or the casts
   * fail.
   */
  public final byte type;
  public final Downsampler downsampler;

  /**
   * @param downsampler The object used to decode the source.
   * @param type 0 for {@link ByteBuffer} sources, anything else for
   *        {@link ParcelFileDescriptor} sources.
   */
  public BufferOrDescriptorDecoder(Downsampler downsampler, byte type) {
    this.type = type;
    this.downsampler = downsampler;
  }

    @Override
    public final boolean canHandle(Object source, DecodeOptions options) {
        // Buffer sources are always accepted.
        switch (type) {
            case 0:
                return true;
            default:
                ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) source;
                // getStatSize gives -1 when the size is unknown, which passes the size check
                // below.
                String str = Build.MANUFACTURER;
                // Descriptors larger than 512 MiB are refused on HUAWEI and HONOR devices.
                if ("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) {
                    return fileDescriptor.getStatSize() <= 536870912L && !"robolectric".equals(Build.FINGERPRINT);
                }
                // Descriptor sources are always refused when the build fingerprint is
                // "robolectric".
                return !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
            // The reader for the source is built from the downsampler's own parsers and array
            // pool.
            switch (type) {
                case 0:
                    return downsampler.decode(new ImageSourceReader(
                            (ByteBuffer) source, downsampler.parsers, downsampler.arrayPool, (byte) 9),
                            width,
                            height,
                            options,
                            Downsampler.NO_CALLBACKS);
                default:
                    return downsampler.decode(new ImageSourceReader(
                            (ParcelFileDescriptor) source,
                            downsampler.parsers,
                            downsampler.arrayPool),
                            width,
                            height,
                            options,
                            Downsampler.NO_CALLBACKS);
            }
    }
}
