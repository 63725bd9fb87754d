package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A studio file's body as StudioUploader sends it: the file's own type, length and bytes, written
 * through to the request.
 */
public final class ProgressRequestBody extends RequestBody {
    public final StudioUploader uploader;
    public final RequestBody body;

    public ProgressRequestBody(StudioUploader uploader, RequestBody body) {
        this.uploader = uploader;
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
