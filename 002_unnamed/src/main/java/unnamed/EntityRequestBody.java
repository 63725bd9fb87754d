/*
 * OkHttp request body that sends an entity as JSON through a JsonBodyWriter. Built eagerly, it
 * serializes the entity once into a ByteString, so the length is known and every writeTo replays
 * the same bytes. Built lazily, it buffers nothing, reports the length as unknown, and serializes
 * the entity straight into the sink's stream on each writeTo. In both modes jsonWriter must be a
 * JsonBodyWriter, or the cast fails.
 */
package unnamed;

import com.ua.zenvenix.Resource;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class EntityRequestBody<T extends Resource> extends RequestBody {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    private EntityWriter<T> jsonWriter;
    private T entity;
    private ByteString byteString;

    public EntityRequestBody(EntityWriter<T> jsonWriter, T entity, boolean lazyInit) throws IOException {
        this.jsonWriter = jsonWriter;
        this.entity = entity;

        // Eager mode serializes in the constructor, so writer errors come from here instead of
        // from the request.
        if(lazyInit) {
            byteString = null;
        } else {
            Buffer buffer = new Buffer();
            BufferOutputStream outputStream = new BufferOutputStream(buffer, (byte) 0);

            ((JsonBodyWriter<T>) jsonWriter).writeTo(entity, outputStream);
            byteString = buffer.readByteString(buffer.size);
        }
    }

    @Override
    public final long contentLength() {
        if(byteString == null) {
            // -1 tells OkHttp the length is unknown, which happens only in lazy mode.
            return -1;
        }
        return (long) byteString.size();
    }

    @Override
    public final MediaType contentType() {
        return MEDIA_TYPE_JSON;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        if(byteString == null) {
            OutputStream out = null;
            try {
                out = sink.outputStream();
                ((JsonBodyWriter<T>) jsonWriter).writeTo(entity, out);
            } finally {
                // The sink's stream is closed even when serialization throws.
                Util.closeQuietly(out);
            }
        } else {
            sink.write(byteString);
        }
    }
}
