/*
 * Holds an OkHttp Request together with a CachedResponse in two final fields set by the
 * constructor.
 */
package unnamed;

import okhttp3.Request;

public final class RequestRecord {
    public final CachedResponse cachedResponse;
    public final Request request;

    public RequestRecord(Request request, CachedResponse cachedResponse) {
        this.request = request;
        this.cachedResponse = cachedResponse;
    }

}
