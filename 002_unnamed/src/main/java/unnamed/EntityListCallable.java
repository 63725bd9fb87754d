/*
 * Callable that fetches one entity list over HTTP. The entity store supplies the list URL and a
 * request builder carrying its auth and the given cache policy. The request is sent as a GET
 * through the Firebase-instrumented OkHttp call, and the body is parsed by the store's page
 * parser.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * the task to query {@link com.ua.zenvenix.EntityList}s
 *
 */
class EntityListCallable implements Callable {

    final EntityStoreBase entityStore;
    final EntityListRef ref;
    final HttpCachePolicy httpCachePolicy;

    public EntityListCallable(EntityStoreBase entityStore, EntityListRef ref, HttpCachePolicy httpCachePolicy) {

        this.entityStore = entityStore;
        this.ref = ref;
        this.httpCachePolicy = httpCachePolicy;
    }

    @Override
    public final Object call() throws IOException, ActivityTypeException {
        URL url = entityStore.getListUrl(ref);
        Request.Builder builder = entityStore.newRequestBuilder(url, entityStore.getRequestAuth(), httpCachePolicy);
        builder.get();
        Response response = FirebasePerfOkHttpClient.execute(entityStore.okHttpClient.newCall(builder.build()));
        try {
            // The status is checked against 200 before any of the body is read.
            SdkInitializer.checkResponseCode(response, HttpURLConnection.HTTP_OK);
            return (EntityList) entityStore.jsonPageParser.parse(response.body().byteStream());
        } finally {
            // Closing in finally releases the response whether parsing succeeds or throws.
            response.close();
        }
    }

}
