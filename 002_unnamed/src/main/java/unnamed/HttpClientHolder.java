/*
 * Wraps one OkHttpClient as a NetworkClientProvider; the constructor reads the client's cache and
 * discards the result.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClientHolder implements NetworkClientProvider {

    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient okHttpClient) {
        this.client = okHttpClient;

        okHttpClient.cache();
    }
}
