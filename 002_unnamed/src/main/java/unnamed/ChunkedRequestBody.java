package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps a request body so that it may be sent using HTTP chunked transfer encoding by writing
 * the body to an {@link ChunkedSink} which then delegates to the {@link BufferedSink}.
 */
class ChunkedRequestBody extends RequestBody {
    final StudioUploader uploader;
    final RequestBody body;

    public ChunkedRequestBody(StudioUploader uploader, RequestBody body) {
        this.uploader = uploader;
        this.body = body;
    }

    @Override
    public final MediaType contentType() {
        return body.contentType();
    }

    @Override
    public final long contentLength() {
        // A length of -1 means unknown, so OkHttp sends the body chunked instead of with a
        // Content-Length header.
        return -1;
    }

    @Override
    public final void writeTo(final BufferedSink bufferedSink) throws IOException {
        RealBufferedSink chunkedSink = new RealBufferedSink(new ChunkedSink(bufferedSink));
        body.writeTo(chunkedSink);
        // Closing flushes the buffered bytes through the chunked sink. Without it, the end of the
        // body may never be written.
        chunkedSink.close();
    }
}
