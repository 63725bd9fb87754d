/*
 * Contract for a readable source opened from a data spec, which exposes its URI, accepts transfer
 * listeners and must be closed. Response headers default to an empty map unless an implementation
 * overrides them.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface StreamDataSource
extends ByteReader {
    public long open(mr2 dataSpec) throws UnsupportedEncodingException, ContentReadException, DataSourceError, SourceOpenException;

    public void addTransferListener(yx2 listener);

    public Uri getUri();

    default public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    public void close();
}
