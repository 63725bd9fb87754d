/*
 * Handles animated WebP, and animated AVIF on SDK 31 or later, through the platform ImageDecoder.
 * The type byte fixed at construction selects the input form: 0 means a ByteBuffer and any other
 * value means an InputStream. canHandle sniffs the header with the payload's parsers. decode
 * builds an ImageDecoder source and passes it, with the requested size and options, to
 * ApiClientHolder.decodeSource.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageTypeDecoder implements ResourceCodec {
    public final byte type;
    public final ApiClientHolder payload;

    public ImageTypeDecoder(ApiClientHolder payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final boolean canHandle(Object data, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) data;
                ApiClientHolder p = this.payload;
                // A buffer needs only the parsers; the stream path also passes the payload's array
                // pool.
                ImageHeaderParser$ImageType parsed = ImageHeaderTypes.getTypeFromBuffer((ArrayList) p.parsers, buffer);
                return parsed == ImageHeaderParser$ImageType.ANIMATED_WEBP ||
                        ((Build.VERSION.SDK_INT >= 31 && parsed == ImageHeaderParser$ImageType.ANIMATED_AVIF));
            default:
                InputStream stream = (InputStream) data;
                ApiClientHolder p2 = this.payload;
                ImageHeaderParser$ImageType type = ImageHeaderTypes.getTypeFromStream((ArrayList) p2.parsers, stream, (ArrayPool) p2.arrayPool);
                return type == ImageHeaderParser$ImageType.ANIMATED_WEBP ||
                        ((Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF));
        }
    }

    @Override
    public final DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) data;
                ImageDecoder.Source source = ImageDecoder.createSource(buffer);
                return ApiClientHolder.decodeSource(source, width, height, options);
            default:
                // The stream is read fully into a ByteBuffer first, because the source here is
                // built from a buffer.
                ByteBuffer streamBuffer = Streams.toByteBuffer((InputStream) data);
                ImageDecoder.Source source2 = ImageDecoder.createSource(streamBuffer);
                return ApiClientHolder.decodeSource(source2, width, height, options);
        }
    }
}
