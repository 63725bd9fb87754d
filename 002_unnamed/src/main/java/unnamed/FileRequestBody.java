/*
 * OkHttp request body that streams a file with a given media type, or writes one zero byte when
 * the file length read at construction is zero or less.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class FileRequestBody extends RequestBody {

    public final File file;
    public final MediaType mediaType;
    /**
     * Read once in the constructor; contentLength and writeTo both use this snapshot, so a later
     * change to the file's size does not change the declared length.
     */
    public final long fileLength;
    public final byte[] buffer;

    public FileRequestBody(File file, MediaType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
        this.fileLength = file.length();
        this.buffer = new byte[1];
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        long length = this.fileLength;
        if (length > 0) {
            return length;
        }
        return this.buffer.length;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        if (this.fileLength > 0) {
            hb0 source = OkioFacade.fileSource(this.file);
            try {
                // If the write fails, my0.G receives the source and the error before the error is
                // rethrown; on success the source is closed directly.
                bufferedSink.c1(source);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    my0.G(source, th);
                }
            }
            source.close();
            return;
        } else {
            bufferedSink.write(this.buffer);
        }
    }
}
