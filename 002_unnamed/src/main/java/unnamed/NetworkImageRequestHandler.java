/*
 * Loads http and https image requests through OkHttp, maps a small set of cache flags onto
 * CacheControl, and records whether the bytes came from the disk cache or the network. A
 * successful response hands its body source to a PaintHolder for the caller to read, while a
 * failure closes the body and throws. The call runs through the Firebase Performance OkHttp
 * wrapper.
 */
package unnamed;

import android.net.NetworkInfo;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkImageRequestHandler extends AssetFetcherBase {
    public final OkHttpClientWrapper client;
    public final StatsCollector handlerHolder;

    public NetworkImageRequestHandler(OkHttpClientWrapper okHttpClientWrapper, StatsCollector stats) {
        this.client = okHttpClientWrapper;
        this.handlerHolder = stats;
    }

    @Override
    public final boolean canHandleRequest(FetchRequest fetchRequest) {
        String scheme = fetchRequest.uri.getScheme();
        // Any other scheme, or a URI without one, is left to other fetchers.
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public final int getRetryCount() {
        return 2;
    }

    @Override
    public final PaintHolder load(FetchRequest fetchRequest, int i) throws IOException {
        CacheControl cacheControl;
        CacheControl.Builder builder;
        // A flag of 0 sends no cache directive; the value 4 forces the cache and overrides the
        // other bits; otherwise bit 1 adds no-cache and bit 2 adds no-store, so 3 sends both and 5
        // sends only force-cache.
        if (i != 0) {
            if ((i & 4) != 0) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                builder = new CacheControl.Builder();
                if (!((i & 1) == 0)) {
                    builder.noCache();
                }
                if (!((i & 2) == 0)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        } else {
            cacheControl = null;
        }
        Request.Builder requestBuilder = new Request.Builder().url(fetchRequest.uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }
        // The client wrapper must be an OkHttpDownloader; execute runs the call synchronously on
        // the calling thread.
        Response response = FirebasePerfOkHttpClient.execute(((OkHttpDownloader) this.client).httpClient.newCall(requestBuilder.build()));
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            DataSource4 dataSource4;
            if (response.cacheResponse() != null) {
                dataSource4 = DataSource4.DISK;
            } else {
                dataSource4 = DataSource4.NETWORK;
            }
            // A disk hit with zero content length is rejected, while network responses of zero or
            // unknown length pass through without being counted.
            if (dataSource4 != DataSource4.DISK || body.contentLength() != 0) {
                if (dataSource4 == DataSource4.NETWORK && body.contentLength() > 0) {
                    StatsCollector statsCollector = this.handlerHolder;
                    long contentLength = body.contentLength();
                    Handler handler = statsCollector.statsHandler;
                    // Message code 4 carries the byte count to the stats handler.
                    handler.sendMessage(handler.obtainMessage(4, Long.valueOf(contentLength)));
                }
                return new PaintHolder(body.source(), dataSource4);
            }
            body.close();
            throw new ContentLengthException("Received response with 0 content-length header.");
        }
        body.close();
        throw new StreamFailureException(HashCombiner.prefixed(response.code(), "HTTP "));
    }

    @Override
    public final boolean shouldRetry(NetworkInfo networkInfo) {
        return networkInfo == null || networkInfo.isConnected();
    }
}
