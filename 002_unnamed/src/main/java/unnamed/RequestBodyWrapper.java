/*
 * Request body that gzip-compresses the body of a wrapped Request as it is written. The content
 * type comes from the wrapped body, or else from the interceptor's mediaType, and the length is
 * reported as unknown.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class RequestBodyWrapper extends RequestBody {
    public final Request originalBody;
    public final GzipRequestInterceptor defaultContentType;

    public RequestBodyWrapper(Request originalBody, GzipRequestInterceptor defaultContentType) {
        this.originalBody = originalBody;
        this.defaultContentType = defaultContentType;
    }

    @Override
    public final long contentLength() {
        // -1 tells OkHttp the length is unknown, because the compressed size exists only after
        // writing.
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        // A missing body, or one without its own type, falls back to the interceptor's mediaType.
        RequestBody body = this.originalBody.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                return mediaType;
            }
        }
        return this.defaultContentType.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.getClass();
        // Writes through okio's GzipSink. The buffered sink is closed on success, or through
        // closeFinally with the error when writing throws. A missing body writes nothing, but the
        // sink is still closed.
        BufferedSink bufferedSink = Okio.buffer(new GzipSink(sink));
        Throwable th = null;
        try {
            RequestBody requestBody = this.originalBody.body();
            if (requestBody != null) {
                requestBody.writeTo(bufferedSink);
            }
        } catch (Throwable th2) {
            try {
                // The error is recorded before rethrowing, so closeFinally can close the sink
                // without losing the original failure.
                th = th2;
                throw th2;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bufferedSink, th);
            }
        }
        // This line is reached only when writing succeeded, and closing also finishes the gzip
        // stream.
        bufferedSink.close();
    }
}
